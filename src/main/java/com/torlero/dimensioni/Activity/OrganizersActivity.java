/*
 * Reads the type extra once and uses it as the toolbar title, as the type query parameter of the
 * organizers request, and as the value handed to the adapter and to the detail screen. A row tap
 * stores the tapped organizer in App before opening OrganizerDetailActivity.
 */
package com.torlero.dimensioni.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torlero.dimensioni.Adapter.OrganizerAdapter;
import com.torlero.dimensioni.App;
import com.torlero.dimensioni.Helper.Utility;
import com.torlero.dimensioni.Model.Organizers;

import java.util.ArrayList;

/**
 * The organizers of one type (extra type: Insegnanti or Associazioni) from the back end.
 */
public class OrganizersActivity extends BaseListActivity<Organizers> {

    /**
     * Kept in a field because the adapter and its click listener run after onCreate, when the
     * answer arrives.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getStringExtra("type");
        setUp(type, true);
        load(request("organizers").addQueryParameter("type", type), Organizers.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utility.trackPage("SCHERMATA - ORGANIZZATORI");
    }

    @Override
    protected RecyclerView.Adapter<?> adapter(final ArrayList<Organizers> organizers) {
        OrganizerAdapter adapter = new OrganizerAdapter(organizers, this, type);
        adapter.setClickListener(new OrganizerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The detail screen reads the organizer from App, so it must be set before
                // startActivity.
                App.getInstance().setOrganizer(organizers.get(position));
                Intent intent = new Intent(OrganizersActivity.this, OrganizerDetailActivity.class);
                intent.putExtra("type", type);
                startActivity(intent);
            }
        });
        return adapter;
    }
}
