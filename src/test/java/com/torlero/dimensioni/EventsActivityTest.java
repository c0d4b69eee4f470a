/*
 * Drives the events launcher screen under Robolectric. The screen fills its list from the back end
 * or shows an error message, opens a tapped event, routes its menu items to other screens and
 * decides when to show the rating prompt. Tests that need data open a Backend in
 * try-with-resources, so it is closed when the test ends; the others run with no back end at all.
 * Background loading is awaited with Backend.waitFor before any view is read.
 */
package com.torlero.dimensioni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torlero.dimensioni.Activity.EventDetailActivity;
import com.torlero.dimensioni.Activity.EventsActivity;
import com.torlero.dimensioni.Activity.NewsActivity;
import com.torlero.dimensioni.Activity.OrganizersActivity;
import com.torlero.dimensioni.Activity.SearchEventActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class EventsActivityTest {

    @Test
    public void theLauncherListsTheEventsAndOpensATappedOne() throws Exception {
        assertNotNull(App.getInstance().getDefaultTracker());
        // Start 0 and end 1 make the event run from today to tomorrow, which the row must print as
        // Oggi - Domani.
        try (Backend backend = new Backend(Map.of("events", "[" + Fixtures.event("Yoga", "Respiro", 0, 1, "02") + "]"))) {
            EventsActivity activity = Robolectric.buildActivity(EventsActivity.class).setup().get();
            RecyclerView list = activity.findViewById(R.id.list);
            // Rows appear only after the request answers on another thread, so the list is polled
            // rather than read at once.
            Backend.waitFor(() -> list.getChildCount() > 0);
            View row = list.getChildAt(0);
            assertEquals("Yoga", ((TextView) row.findViewById(R.id.title)).getText().toString());
            assertEquals("Oggi - Domani", ((TextView) row.findViewById(R.id.date)).getText().toString());

            // A tap must both start the detail screen and store the tapped event on App; both
            // effects are checked.
            row.performClick();
            assertEquals(EventDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertEquals("Yoga", App.getInstance().getEvent().getTitle());
        }
    }

    @Test
    public void withoutTheBackEndTheListShowsAMessage() throws Exception {
        // No Backend is open, so the request fails and the screen must show the errore text in
        // place of the list.
        EventsActivity activity = Robolectric.buildActivity(EventsActivity.class).setup().get();
        TextView message = activity.findViewById(R.id.messaggio);
        Backend.waitFor(() -> message.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.errore), message.getText().toString());
    }

    @Test
    public void theMenuOpensSearchOrganizersAndNews() {
        EventsActivity activity = Robolectric.buildActivity(EventsActivity.class).setup().get();
        // Each row holds a menu id, the expected target screen and the expected type extra. Search
        // and news take no type, so their extra must be null. Both organizer entries open the same
        // screen and are told apart only by Insegnanti or Associazioni.
        Object[][] items = {{R.id.cerca, SearchEventActivity.class, null}, {R.id.insegnanti, OrganizersActivity.class, "Insegnanti"},
                {R.id.associazioni, OrganizersActivity.class, "Associazioni"}, {R.id.news, NewsActivity.class, null}};
        for (Object[] item : items) {
            shadowOf(activity).clickMenuItem((Integer) item[0]);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) item[1]).getName(), intent.getComponent().getClassName());
            assertEquals(item[2], intent.getStringExtra("type"));
        }
    }

    @Test
    public void theRatingPromptWaitsForItsDaysAndLaunches() {
        // Three fresh launches in a row must never show the prompt.
        for (int launch = 1; launch <= 3; launch++) {
            Robolectric.buildActivity(EventsActivity.class).setup();
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        }
        Context context = App.getInstance();
        long twoDaysAgo = System.currentTimeMillis() - 2 * 24 * 60 * 60 * 1000L;
        // Backdates the install time stored in the RateThisApp preferences by two days
        // (172,800,000 ms), so the days condition is met without waiting.
        context.getSharedPreferences("RateThisApp", Context.MODE_PRIVATE).edit().putLong("install_date", twoDaysAgo).apply();

        // A launch carrying the search extra, as a search sends it, must still show no prompt.
        Robolectric.buildActivity(EventsActivity.class, new Intent().putExtra("search", true)).setup();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The next plain launch, with both the launches and the days behind it, must show the
        // rating dialog.
        Activity activity = Robolectric.buildActivity(EventsActivity.class).setup().get();
        assertEquals(activity.getString(R.string.titleRate), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }
}
