package com.torlero.dimensioni.Activity;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.torlero.dimensioni.R;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Frame shared by the list screens: the toolbar, the list of what the back end answers through the
 * screen's adapter, and a short message in its place when the back end cannot be reached.
 */
public abstract class BaseListActivity<T> extends AppCompatActivity {

    private RecyclerView list;
    private TextView message;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Shows the list layout with the given title, and the Up button when the screen is not the
     * launcher.
     */
    protected void setUp(String title, boolean up) {
        setContentView(R.layout.activity_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(up);
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(title);

        list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        message = findViewById(R.id.messaggio);
    }

    /**
     * Starts a request for the given path of the back end, whose address is the base_url setting.
     */
    protected ANRequest.GetRequestBuilder request(String path) {
        return AndroidNetworking.get(getString(R.string.base_url) + path);
    }

    protected void load(ANRequest.GetRequestBuilder request, Class<T> type) {
        request.build().getAsObjectList(type, new ParsedRequestListener<List<T>>() {
            @Override
            public void onResponse(List<T> response) {
                list.setAdapter(adapter(new ArrayList<>(response)));
            }

            @Override
            public void onError(ANError error) {
                Log.e("Dimensioni", "Back end not reached", error);
                message.setText(R.string.errore);
                message.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Builds the adapter that shows the answer; a row tap opens its item.
     */
    protected abstract RecyclerView.Adapter<?> adapter(ArrayList<T> items);

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
