/*
 * Supplies a pager with one page per image address in IMAGES. Each page inflates slider_layout and
 * loads its address into the SimpleDraweeView. Pages are removed from the container when the pager
 * discards them.
 */
package com.torlero.dimensioni.Adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlero.dimensioni.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class SlidingImage_Adapter extends PagerAdapter {


    private ArrayList<String> IMAGES;
    private LayoutInflater inflater;
    private Context context;


    public SlidingImage_Adapter(Context context,ArrayList<String> IMAGES) {
        this.context = context;
        this.IMAGES=IMAGES;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return IMAGES.size();
    }


    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        View imageLayout = inflater.inflate(R.layout.slider_layout, view, false);

        SimpleDraweeView imageView = imageLayout
                .findViewById(R.id.image);

        imageView.setImageURI(IMAGES.get(position));

        // The inflated layout itself is returned as the page key. isViewFromObject matches it by
        // equality, and destroyItem removes it from the container.
        view.addView(imageLayout, 0);

        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    /**
     * Saves and restores no state, so pages are rebuilt from IMAGES after a restore.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }


}
