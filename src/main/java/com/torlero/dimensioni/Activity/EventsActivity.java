/*
 * The launcher and the search results share this screen. It builds the events request, adding one
 * query parameter for each non-empty filter extra when opened as a search, and hands it to
 * BaseListActivity.load, which calls adapter once the answer arrives. A row tap stores the tapped
 * event in App and opens the detail screen, passing on the from, to and category extras this
 * screen was given. The menu leads to the search form, the two organizer lists and the news.
 */
package com.torlero.dimensioni.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.androidnetworking.common.ANRequest;
import com.kobakei.ratethisapp.RateThisApp;
import com.torlero.dimensioni.Adapter.EventAdapter;
import com.torlero.dimensioni.App;
import com.torlero.dimensioni.Helper.Utility;
import com.torlero.dimensioni.Model.Events;
import com.torlero.dimensioni.R;

import java.util.ArrayList;

/**
 * The app's launcher: the events of the back end. Opened with extra search true, it lists only the
 * events that match the filters it is given.
 */
public class EventsActivity extends BaseListActivity<Events> {

    /**
     * Each filter as the extra that carries it and the back end's query parameter.
     */
    private static final String[][] FILTERS = {{"stringTags", "tags"}, {"from", "from"}, {"to", "to"},
            {"category", "category"}, {"keyword", "keyword"}, {"place", "place"}};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A launch has no search extra, so it reads false: setUp hides the Up button and no
        // filters are read.
        boolean search = getIntent().getBooleanExtra("search", false);
        setUp(getString(R.string.eventi), search);

        ANRequest.GetRequestBuilder request = request("events");
        if (search) {
            // Extras that are missing or empty add nothing. With stringTags "respiro", from
            // "2027-01-01" and to "2027-01-31", the request carries tags, from and to, as the
            // detail screen test checks.
            for (String[] filter : FILTERS) {
                String value = getIntent().getStringExtra(filter[0]);
                if (!TextUtils.isEmpty(value))
                    request.addQueryParameter(filter[1], value);
            }
        } else {
            // Only a launch counts towards the rating prompt, a search does not.
            RateThisApp.onCreate(this);
            RateThisApp.showRateDialogIfNeeded(this);
        }
        // load builds the request, so every query parameter must be added before this call.
        load(request, Events.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utility.trackPage("SCHERMATA - EVENTI");
    }

    @Override
    protected RecyclerView.Adapter<?> adapter(final ArrayList<Events> events) {
        EventAdapter adapter = new EventAdapter(events, this);
        adapter.setClickListener(new EventAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The detail screen gets its event through App, not through the intent, so it must
                // be set before startActivity.
                App.getInstance().setEvent(events.get(position));
                Intent intent = new Intent(EventsActivity.this, EventDetailActivity.class);
                // Passing the range and category on lets a tag tapped in the detail screen search
                // within the same dates, as the tag chip test shows. On the launcher these extras
                // are null.
                intent.putExtra("from", getIntent().getStringExtra("from"));
                intent.putExtra("to", getIntent().getStringExtra("to"));
                intent.putExtra("category", getIntent().getStringExtra("category"));
                startActivity(intent);
            }
        });
        return adapter;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.events, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.cerca:
                startActivity(new Intent(this, SearchEventActivity.class));
                return true;
            case R.id.insegnanti:
            case R.id.associazioni:
                Intent intent = new Intent(this, OrganizersActivity.class);
                // Both items open the same screen. The chosen string is its title and also the
                // type query parameter it sends.
                intent.putExtra("type", getString(item.getItemId() == R.id.insegnanti ? R.string.insegnanti : R.string.associazioni));
                startActivity(intent);
                return true;
            case R.id.news:
                startActivity(new Intent(this, NewsActivity.class));
                return true;
        }
        // Any other item, including Up, goes to BaseListActivity, which finishes the screen.
        return super.onOptionsItemSelected(item);
    }
}
