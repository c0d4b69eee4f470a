/*
 * Shows a list of Events in a RecyclerView, one event_row per item, with the event image, title,
 * one icon per category, a shortened description and a date range. onBindViewHolder fills a
 * recycled row from mDataset at the given position. Dates are parsed from their stored text form
 * and shown as Italian dates, or as Oggi, Ieri or Domani when Utility.compare matches today,
 * yesterday or tomorrow. A row click first tells the registered ItemClickListener, then moves the
 * selected position, which setSelected can also change, and redraws the old and new selected rows.
 */
package com.torlero.dimensioni.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlero.dimensioni.Helper.Utility;
import com.torlero.dimensioni.Model.Categories;
import com.torlero.dimensioni.Model.Events;
import com.torlero.dimensioni.R;
import com.facebook.drawee.view.SimpleDraweeView;

import io.realm.Realm;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class EventAdapter extends RecyclerView.Adapter<EventAdapter.ViewHolder> {
    private ArrayList<Events> mDataset;
    private ItemClickListener mClickListener;
    private Context mContext;
    private Realm realm;
    /**
     * Integer.MAX_VALUE stands for no row selected yet.
     */
    private int selected_position = Integer.MAX_VALUE;
    /**
     * Reads the event's stored start and end strings; text in any other shape raises
     * ParseException, handled at the end of onBindViewHolder.
     */
    private SimpleDateFormat dateget = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ITALIAN);
    /**
     * Formats parsed dates as abbreviated Italian weekday, day, month name and year.
     */
    private SimpleDateFormat dateprint = new SimpleDateFormat("E, d MMM yyyy", Locale.ITALIAN);

    // Provide a suitable constructor (depends on the kind of dataset)
    public EventAdapter(ArrayList<Events> myDataset, Context context) {
        mDataset = myDataset;
        mContext = context;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        // create a new view
        LinearLayout v = (LinearLayout) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.event_row, parent, false);
        return new ViewHolder(v);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element

        Events events = mDataset.get(position);
        if (events != null) {
            // The image address is a fixed base path plus getImagename1(); string concatenation
            // turns a null name into the text "null".
            holder.image.setImageURI("http://www.events-site.example/images/jevents/" + events.getImagename1());

            holder.title.setText(events.getTitle());

            // Rows are recycled, so icons added for a previous event must be removed before this
            // event's icons are added.
            holder.dimensions.removeAllViews();

            for (Categories category : events.getCategories()) {

                ImageView child = new ImageView(mContext);

                // Converts 30 dp to pixels: with density 2.0 each icon is 60 by 60 px, and with
                // density 1.5 it is 45 by 45 px. The right margin of 10 is not scaled.
                final float scale = mContext.getResources().getDisplayMetrics().density;
                int pixels = (int) (scale * 30.0f);

                LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(pixels, pixels);
                lparams.rightMargin = 10;

                // A category other than the four names still gets an ImageView, with no image,
                // which takes up its 30 dp square in the row.
                if (category.getCategory().equalsIgnoreCase("natura"))
                    child.setImageResource(R.drawable.natura);
                else if (category.getCategory().equalsIgnoreCase("corpo"))
                    child.setImageResource(R.drawable.corpo);
                else if (category.getCategory().equalsIgnoreCase("mente"))
                    child.setImageResource(R.drawable.mente);
                else if (category.getCategory().equalsIgnoreCase("spirito"))
                    child.setImageResource(R.drawable.spirito);

                child.setLayoutParams(lparams);

                holder.dimensions.addView(child);
            }

            // The cut is taken from the raw description before Html.fromHtml parses it, so markup
            // counts toward the 60. A 75-character text becomes its first 60 characters plus
            // "...", 63 in all, before parsing. getDescr must not return null.
            if (events.getDescr().length() > 60)
                holder.descr.setText(Html.fromHtml(events.getDescr().substring(0,60)+"..."));
            else
                holder.descr.setText(Html.fromHtml(events.getDescr()));

            try {
                Date start = dateget.parse(events.getStartDate());
                Date end = dateget.parse(events.getEndDate());
                String date1 = dateprint.format(start);
                String date2 = dateprint.format(end);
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

                // The checks run in order and each may overwrite date1, so if several comparisons
                // report 0 the last one, Domani, wins.
                if (Utility.compare(start, oggi) == 0)
                    date1 = "Oggi";

                if (Utility.compare(start, yesterday) == 0)
                    date1 = "Ieri";

                if (Utility.compare(start, tomorrow) == 0)
                    date1 = "Domani";

                if (Utility.compare(end, oggi) == 0)
                    date2 = "Oggi";

                if (Utility.compare(end, yesterday) == 0)
                    date2 = "Ieri";

                if (Utility.compare(end, tomorrow) == 0)
                    date2 = "Domani";

                // Equal labels collapse to one, so an event that starts and ends today shows
                // "Oggi" instead of "Oggi - Oggi".
                if (date1.equalsIgnoreCase(date2))
                    holder.date.setText(date1);
                else
                    holder.date.setText(date1 + " - " + date2);
            } catch (ParseException e) {
                // An unparsable start or end clears the date text, so a recycled row does not keep
                // the previous event's date.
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

    /**
     * Notifies the old position before replacing it and the new one after, so both rows are
     * redrawn.
     */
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
            // The listener is called before the NO_POSITION check, so it may receive
            // RecyclerView.NO_POSITION when the row has no valid adapter position.
            if (mClickListener != null)
                mClickListener.onItemClick(view, getAdapterPosition());

            // Only a row with a valid position becomes selected; the old and new selected rows are
            // notified so both redraw.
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
