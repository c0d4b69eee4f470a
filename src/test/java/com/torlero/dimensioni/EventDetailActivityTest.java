/*
 * Robolectric tests of the event detail screen. Each test starts the screen through open, which
 * puts a fixture event in App and passes the from, to and category extras that EventsActivity
 * would forward. click taps a view, drains the main looper and returns the next started intent, or
 * null when the tap started nothing. The tag chip test also builds EventsActivity against a
 * Backend to check the search query the chip produces.
 */
package com.torlero.dimensioni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlero.dimensioni.Activity.EventDetailActivity;
import com.torlero.dimensioni.Activity.EventsActivity;
import com.torlero.dimensioni.Activity.MailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class EventDetailActivityTest {

    private EventDetailActivity open(String contact) {
        // The event is parsed from JSON, as the back end would send it, so the screen sees the
        // same model the app gets.
        App.getInstance().setEvent(Fixtures.parseEvent(Fixtures.event("Yoga", "Respiro", 0, 1, contact)));
        Intent intent = new Intent().putExtra("from", "2027-01-01").putExtra("to", "2027-01-31").putExtra("category", "mente");
        EventDetailActivity activity = Robolectric.buildActivity(EventDetailActivity.class, intent).setup().get();
        // Draining the looper lets work the screen posted during setup finish before any
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static Intent click(EventDetailActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity consumes the intent it returns, so each click sees only its own
        // start.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsTheEvent() {
        EventDetailActivity activity = open("02");
        assertEquals("Evento", text(activity.findViewById(R.id.toolbar_title)));
        // The colour follows the mente category passed in open.
        assertEquals(activity.getColor(R.color.mente), ((ColorDrawable) activity.findViewById(R.id.toolbar).getBackground()).getColor());
        assertEquals("Yoga", text(activity.findViewById(R.id.title)));
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.dimensions)).getChildCount());
        // The Oggi and Domani words come from the day comparison in Utility, not from the raw
        // dates.
        assertEquals("Da Oggi", text(activity.findViewById(R.id.da)));
        assertEquals("A Domani", text(activity.findViewById(R.id.a)));
        assertEquals("Sala Zen\nVia Roma 1\nMilano MI - 20100\nItalia", text(activity.findViewById(R.id.location)));
        assertEquals(View.GONE, activity.findViewById(R.id.notag).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mail).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.facebook).getVisibility());
        // The map fragment's view text gives the marker and the camera centre, both built from the
        // event's coordinate strings.
        assertEquals("Evento: 45.46,9.19\nCentro 45.46,9.19, zoom 12.0", text(activity.getSupportFragmentManager().findFragmentById(R.id.map).getView()));

        // The extra info stays hidden until mostra is tapped, after which the button itself
        // disappears.
        assertEquals(View.GONE, activity.findViewById(R.id.info).getVisibility());
        click(activity, R.id.mostra);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.info).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.mostra).getVisibility());
    }

    @Test
    public void oneNumberIsDialledAndSeveralArePickedFrom() {
        // With a single number the tap starts the dial intent directly.
        assertEquals("tel:02", click(open("02"), R.id.telephone).getDataString());

        EventDetailActivity activity = open("02 03");
        // With two numbers nothing starts yet and a picker dialog opens. Item 1 is the second
        // number, so the call goes to 03 with ACTION_CALL.
        assertNull(click(activity, R.id.telephone));
        Dialog picker = ShadowDialog.getLatestDialog();
        ((AlertDialog) picker).getListView().performItemClick(null, 1, 1);
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:03", call.getDataString());
    }

    @Test
    public void theButtonsWriteVisitShareAndOpenMaps() {
        EventDetailActivity activity = open("02");
        // An organizer is put in App first to show that the mail button clears it and keeps the
        // event, so MailActivity writes about this event.
        App.getInstance().setOrganizer(Fixtures.parseOrganizer(Fixtures.organizer("Chiara")));
        assertEquals(MailActivity.class.getName(), click(activity, R.id.mail).getComponent().getClassName());
        assertEquals("Yoga", App.getInstance().getEvent().getTitle());
        assertNull(App.getInstance().getOrganizer());

        assertEquals("http://zen.example", click(activity, R.id.web).getDataString());

        Intent maps = click(activity, R.id.apriMaps);
        // The map query carries the coordinates and is restricted to the maps app's package.
        assertEquals("geo:0,0?q=45.46,9.19", maps.getDataString());
        assertEquals("com.google.android.apps.maps", maps.getPackage());

        shadowOf(activity).clickMenuItem(R.id.share);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("/7"));
    }

    @Test
    public void aTagChipListsTheEventsWithThatTag() throws Exception {
        EventDetailActivity activity = open("02");
        ((ViewGroup) activity.findViewById(R.id.chip_cloud)).getChildAt(1).performClick();
        // The chip opens the events list. The returned intent is then used to start that list
        // against the test back end.
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(EventsActivity.class.getName(), list.getComponent().getClassName());

        // Backend answers the events path with an empty list; any other path gets a 500.
        try (Backend backend = new Backend(Map.of("events", "[]"))) {
            Robolectric.buildActivity(EventsActivity.class, list).setup();
            // The request runs off the main thread, so the test waits until the back end has
            // recorded a query.
            Backend.waitFor(() -> !backend.queries.isEmpty());
            // The query carries the chip's tag and the from and to extras given in open. The
            // category extra does not appear in it.
            assertEquals("/events?tags=respiro&from=2027-01-01&to=2027-01-31", backend.queries.get(0));
        }
    }
}
