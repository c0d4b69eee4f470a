/*
 * Shows a list of Organizers in rows built from the same event_row layout as the event list:
 * image, title, one icon per category, a shortened description and, in the date slot, the
 * organizer's city in capitals. The type string passed to the constructor picks the icon set. A
 * type containing "Insegnanti" uses the _operatori drawables, and any other type uses the
 * _associazioni ones. Clicks notify the ItemClickListener and then move selected_position,
 * redrawing the old and new rows.
 */
package com.torlero.dimensioni.Adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlero.dimensioni.Model.Categories;
import com.torlero.dimensioni.Model.Organizers;
import com.torlero.dimensioni.R;
import com.facebook.drawee.view.SimpleDraweeView;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class OrganizerAdapter extends RecyclerView.Adapter<OrganizerAdapter.ViewHolder> {
    private ArrayList<Organizers> mDataset;
    private ItemClickListener mClickListener;
    private Context mContext;
    private Realm realm;
    private int selected_position = Integer.MAX_VALUE;
    private SimpleDateFormat dateget = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ITALIAN);
    private SimpleDateFormat dateprint = new SimpleDateFormat("E, d MMM yyyy", Locale.ITALIAN);
    /**
     * Read for each category on every bind. It must not be null, and the match on "Insegnanti" is
     * case-sensitive.
     */
    private String type;

    // Provide a suitable constructor (depends on the kind of dataset)
    public OrganizerAdapter(ArrayList<Organizers> myDataset, Context context, String type) {
        mDataset = myDataset;
        mContext = context;
        this.type = type;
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
        Organizers organizers = mDataset.get(position);
        if (organizers != null) {
            // Writes the full image address to the debug log under tag "TEST" each time a row is
            // bound.
            Log.d("TEST", "Test: http://www.events-site.example/images/jevents/" + organizers.getImagename1());
            // The address is a fixed base path plus getImagename1(); here it is parsed into a Uri
            // before being given to the image view.
            Uri uri = Uri.parse("http://www.events-site.example/images/jevents/" + organizers.getImagename1());
            holder.image.setImageURI(uri);

            holder.title.setText(organizers.getTitle());

            // Clears icons left over from whichever organizer this recycled row showed before.
            holder.dimensions.removeAllViews();

            for (Categories category : organizers.getCategories()) {
                ImageView child = new ImageView(mContext);

                final float scale = mContext.getResources().getDisplayMetrics().density;
                // 30 dp in pixels: a density of 3.0 gives 90 by 90 px icons. The 10 px right
                // margin is not scaled.
                int pixels = (int) (scale * 30.0f);

                LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(pixels, pixels);
                lparams.rightMargin = 10;

                // Uses contains, not equals, so any type with "Insegnanti" anywhere in it picks
                // the _operatori set.
                if (type.contains("Insegnanti")) {
                    if (category.getCategory().equalsIgnoreCase("natura")) {
                        child.setImageResource(R.drawable.natura_operatori);
                    } else if (category.getCategory().equalsIgnoreCase("corpo"))
                        child.setImageResource(R.drawable.corpo_operatori);
                    else if (category.getCategory().equalsIgnoreCase("mente"))
                        child.setImageResource(R.drawable.mente_operatori);
                    else if (category.getCategory().equalsIgnoreCase("spirito"))
                        child.setImageResource(R.drawable.spirito_operatori);
                } else {
                    // A category name outside the four leaves the ImageView empty but still adds
                    // it, leaving a blank 30 dp gap.
                    if (category.getCategory().equalsIgnoreCase("natura"))
                        child.setImageResource(R.drawable.natura_associazioni);
                    else if (category.getCategory().equalsIgnoreCase("corpo"))
                        child.setImageResource(R.drawable.corpo_associazioni);
                    else if (category.getCategory().equalsIgnoreCase("mente"))
                        child.setImageResource(R.drawable.mente_associazioni);
                    else if (category.getCategory().equalsIgnoreCase("spirito"))
                        child.setImageResource(R.drawable.spirito_associazioni);
                }


                child.setLayoutParams(lparams);

                holder.dimensions.addView(child);
            }

            // The length is tested on the parsed text, and its first 60 characters are cut from
            // it. Adding "..." makes the result plain text.
            Spanned descr = Html.fromHtml(organizers.getDescr());
            // For example, parsed text of 80 characters shows its first 60 characters and "...",
            // 63 in all. Text of exactly 60 characters is shown whole, with its styling.
            if (descr.length() > 60)
                holder.descr.setText(descr.subSequence(0,60)+"...");
            else
                holder.descr.setText(descr);

            // The date view is reused for the city, in light gray. The color is set again on every
            // bind of this adapter.
            holder.date.setTextColor(mContext.getResources().getColor(R.color.lightGray));
            // toUpperCase uses the device's default locale; a null city throws here.
            holder.date.setText(organizers.getCity().toUpperCase());
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    /**
     * Notifies the old selected row, stores the new position and notifies that row, so both
     * rebind.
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
            // Runs before the position check, so the listener may be handed
            // RecyclerView.NO_POSITION.
            if (mClickListener != null)
                mClickListener.onItemClick(view, getAdapterPosition());

            // A row without a valid adapter position is not selected.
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
