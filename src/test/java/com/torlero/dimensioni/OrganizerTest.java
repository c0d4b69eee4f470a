/*
 * Covers the organizers list and the organizer detail screen. The list asks the back end for one
 * organizer type and stores a tapped row's organizer on App before opening it. The detail screen
 * reads the organizer from App and colours itself by type. It shows only the contacts the
 * organizer has, runs an image slider that also moves by itself, and turns a tag tap into an
 * events search.
 */
package com.torlero.dimensioni;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlero.dimensioni.Activity.EventsActivity;
import com.torlero.dimensioni.Activity.OrganizerDetailActivity;
import com.torlero.dimensioni.Activity.OrganizersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class OrganizerTest {

    @Test
    public void theListShowsTheOrganizersOfATypeAndOpensATappedOne() throws Exception {
        // Luca's description is swapped for an HTML link. Its quotes are escaped twice, once for
        // Java and once for the JSON string.
        try (Backend backend = new Backend(Map.of("organizers", "[" + Fixtures.organizer("Chiara") + ","
                + Fixtures.organizer("Luca").replace("Insegna yoga", "<a href=\\\"http://www.zen.example/insegnanti/luca/corsi\\\">Corsi di yoga</a>") + "]"))) {
            Intent intent = new Intent().putExtra("type", "Insegnanti");
            OrganizersActivity activity = Robolectric.buildActivity(OrganizersActivity.class, intent).setup().get();
            RecyclerView list = activity.findViewById(R.id.list);
            Backend.waitFor(() -> list.getChildCount() > 0);
            // The type extra passed to the screen must reach the back end as the type query
            // parameter.
            assertEquals("/organizers?type=Insegnanti", backend.queries.get(0));
            View row = list.getChildAt(0);
            // The date field of an organizer row carries the city, in capitals.
            assertEquals("BERGAMO", ((TextView) row.findViewById(R.id.date)).getText().toString());
            ImageView icon = (ImageView) ((ViewGroup) row.findViewById(R.id.dimensions)).getChildAt(0);
            // The fixture's natura category must put the natura_operatori icon first in the
            // dimensions area.
            assertEquals(R.drawable.natura_operatori, shadowOf(icon.getDrawable()).getCreatedFromResId());
            assertEquals("Corsi di yoga", ((TextView) list.getChildAt(1).findViewById(R.id.descr)).getText().toString());

            row.performClick();
            Intent detail = shadowOf(activity).getNextStartedActivity();
            assertEquals(OrganizerDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals("Insegnanti", detail.getStringExtra("type"));
            assertEquals("Chiara", App.getInstance().getOrganizer().getTitle());
        }
    }

    /**
     * Idles the main looper after every tap, so work the click posts has run before the next tap
     * or assertion.
     */
    private static void tap(OrganizerDetailActivity activity, int id, int times) {
        for (int tap = 0; tap < times; tap++) {
            activity.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theOrganizerScreenShowsSliderContactsAndTags() throws Exception {
        App.getInstance().setOrganizer(Fixtures.parseOrganizer(Fixtures.organizer("Chiara")));
        Intent intent = new Intent().putExtra("type", "Insegnanti");
        ActivityController<OrganizerDetailActivity> screen = Robolectric.buildActivity(OrganizerDetailActivity.class, intent).setup();
        OrganizerDetailActivity activity = screen.get();
        // Lets work posted during the screen's start run before its views are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Insegnanti", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(activity.getColor(R.color.operatori), ((ColorDrawable) activity.findViewById(R.id.toolbar).getBackground()).getColor());
        // The fixture's street is empty, so the address begins with city, province and zip code.
        assertEquals("Bergamo BG - 24100\nItalia", ((TextView) activity.findViewById(R.id.location)).getText().toString());
        int[] shown = {R.id.telephone, R.id.mail, R.id.facebook, R.id.youtube};
        // Web and instagram are empty in the fixture, and twitter, google and linkedin are not in
        // it at all, so all five must be hidden.
        int[] hidden = {R.id.web, R.id.instagram, R.id.twitter, R.id.google, R.id.linkedin};
        for (int id : shown)
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        for (int id : hidden)
            assertEquals(View.GONE, activity.findViewById(id).getVisibility());

        ViewPager slider = activity.findViewById(R.id.slider);
        // Three pages, one per imagename field of the fixture.
        assertEquals(3, slider.getAdapter().getCount());
        tap(activity, R.id.nextButton, 2);
        assertEquals(1, slider.getCurrentItem());
        tap(activity, R.id.previousButton, 1);
        assertEquals(0, slider.getCurrentItem());
        tap(activity, R.id.nextButton, 3);
        tap(activity, R.id.previousButton, 1);
        assertEquals(0, slider.getCurrentItem());
        tap(activity, R.id.nextButton, 1);
        assertEquals(2, slider.getCurrentItem());
        // Without any tap, the slider must move on its own from the last page back to the first.
        Backend.waitFor(() -> slider.getCurrentItem() == 0);
        assertEquals(0, slider.getCurrentItem());

        activity.findViewById(R.id.telephone).performClick();
        assertEquals("tel:021234", shadowOf(activity).getNextStartedActivity().getDataString());
        ((ViewGroup) activity.findViewById(R.id.chip_cloud)).getChildAt(0).performClick();
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(EventsActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("yoga", list.getStringExtra("stringTags"));

        // After the screen is destroyed, 3.5 seconds pass and the looper is idled. The slider
        // staying on page 0 shows that its automatic movement stopped with the screen.
        screen.pause().stop().destroy();
        Thread.sleep(3500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, slider.getCurrentItem());
    }
}
