package com.torlero.dimensioni.Helper;

import android.content.Context;
import android.view.View;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.torlero.dimensioni.App;
import com.torlero.dimensioni.R;

import java.util.Calendar;
import java.util.Date;

/**
 * Helpers shared by the screens: day comparison for the Oggi / Ieri / Domani labels, page
 * tracking and the banner colour of a dimension or organizer type.
 */
public class Utility {

    /**
     * Compares two dates by calendar day only, ignoring the time: 0 when both fall on the same day,
     * less than 0 when the first day comes before the second, greater than 0 after it.
     */
    public static int compare(Date first, Date second) {
        return Integer.compare(day(first), day(second));
    }

    private static int day(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Sends a screen view with the given name through the application's tracker.
     */
    public static void trackPage(String page) {
        Tracker tracker = App.getInstance().getDefaultTracker();
        tracker.setScreenName(page);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * Colours the toolbar under root with the colour of a dimension (natura, corpo, mente, spirito)
     * or of an organizer type: one containing "Insegnanti" takes the operatori colour, any other the
     * associazioni colour. A null category leaves the theme colour.
     */
    public static void setBanner(View root, String category, Context context) {
        if (category == null)
            return;

        int colour;
        if (category.equalsIgnoreCase("natura"))
            colour = R.color.natura;
        else if (category.equalsIgnoreCase("corpo"))
            colour = R.color.corpo;
        else if (category.equalsIgnoreCase("mente"))
            colour = R.color.mente;
        else if (category.equalsIgnoreCase("spirito"))
            colour = R.color.spirito;
        else if (category.contains("Insegnanti"))
            colour = R.color.operatori;
        else
            colour = R.color.associazioni;

        root.findViewById(R.id.toolbar).setBackgroundColor(context.getResources().getColor(colour));
    }
}
