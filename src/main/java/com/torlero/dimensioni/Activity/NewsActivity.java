/*
 * Sets up the shared list frame with the Up button and asks the back end's news path. When the
 * answer arrives, BaseListActivity wraps it in a NewsAdapter. Unlike the other lists, no row tap
 * is wired here.
 */
package com.torlero.dimensioni.Activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.torlero.dimensioni.Adapter.NewsAdapter;
import com.torlero.dimensioni.Helper.Utility;
import com.torlero.dimensioni.Model.News;
import com.torlero.dimensioni.R;

import java.util.ArrayList;

/**
 * The portal's news from the back end.
 */
public class NewsActivity extends BaseListActivity<News> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp(getString(R.string.news), true);
        load(request("news"), News.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utility.trackPage("SCHERMATA - NEWS");
    }

    @Override
    protected RecyclerView.Adapter<?> adapter(ArrayList<News> news) {
        return new NewsAdapter(news, this);
    }
}
