package com.torlero.dimensioni.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlero.dimensioni.Helper.Utility;
import com.torlero.dimensioni.Model.News;
import com.torlero.dimensioni.R;
import com.facebook.drawee.view.SimpleDraweeView;

import io.realm.Realm;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Adapter for News rows. It reuses the event_row layout and hides the category strip.
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {
    private ArrayList<News> mDataset;
    private ItemClickListener mClickListener;
    private Context mContext;
    private Realm realm;
    private int selected_position = Integer.MAX_VALUE;
    private SimpleDateFormat dateget = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ITALIAN);
    private SimpleDateFormat dateprint = new SimpleDateFormat("E, d MMM yyyy", Locale.ITALIAN);

    // Provide a suitable constructor (depends on the kind of dataset)
    public NewsAdapter(ArrayList<News> myDataset, Context context) {
        mDataset = myDataset;
        mContext = context;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        LinearLayout v = (LinearLayout) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.event_row, parent, false);
        return new ViewHolder(v);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        News news = mDataset.get(position);
        if (news != null) {
            // getImage() is passed as the full image URI; unlike events, no base path is added in
            // front.
            holder.image.setImageURI(news.getImage());

            holder.title.setText(news.getTitle());

            // News has no categories, so the icon strip is hidden. Every holder this adapter
            // creates hides it, so it never needs to be made visible again.
            holder.dimensions.setVisibility(View.GONE);

            // The length is tested on the parsed text, from which the cut is taken.
            // Adding "..." turns the result into a plain String, which drops any styling from
            // Html.fromHtml.
            Spanned descr = Html.fromHtml(news.getDescription());
            if (descr.length() > 60)
                holder.descr.setText(descr.subSequence(0,60)+"...");
            else
                holder.descr.setText(descr);

            try {
                // Only the creation timestamp is shown. If it fails to parse, the date text is
                // left empty.
                Date start = dateget.parse(news.getCreated());
                String date1 = dateprint.format(start);
                Date oggi = new Date();

                // yesterday and tomorrow, relative to today
                Calendar c = Calendar.getInstance();
                c.setTime(oggi);
                c.add(Calendar.DATE, -1);
                Date yesterday = c.getTime();

                Calendar c1 = Calendar.getInstance();
                c1.setTime(oggi);
                c1.add(Calendar.DATE, 1);
                Date tomorrow = c1.getTime();

                // The checks run in order, and a later match overwrites an earlier one.
                if (Utility.compare(start, oggi) == 0)
                    date1 = "Oggi";

                if (Utility.compare(start, yesterday) == 0)
                    date1 = "Ieri";

                if (Utility.compare(start, tomorrow) == 0)
                    date1 = "Domani";

                // With a single date there is no range, so the label is always one value.
                holder.date.setText(date1);
            } catch (ParseException e) {
                e.printStackTrace();
                holder.date.setText("");
            }
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public void setSelected(int position) {
        notifyItemChanged(selected_position);
        selected_position = position;
        notifyItemChanged(selected_position);
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView title;
        public LinearLayout dimensions;
        public TextView date;
        public SimpleDraweeView image;
        public TextView descr;
        public ImageButton favorite;
        public ViewHolder(LinearLayout v) {
            super(v);
            title = v.findViewById(R.id.title);
            dimensions = v.findViewById(R.id.dimensions);
            date = v.findViewById(R.id.date);
            image = v.findViewById(R.id.image);
            descr = v.findViewById(R.id.descr);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mClickListener != null)
                mClickListener.onItemClick(view, getAdapterPosition());

            // The listener is still called with NO_POSITION; only the selection change is skipped.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            notifyItemChanged(selected_position);
            selected_position = getAdapterPosition();
            notifyItemChanged(selected_position);
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
