/*
 * Checks the news list and the mail screen. News rows must turn HTML descriptions into plain text,
 * shorten long ones and name relative days. The mail screen must address the current event, or
 * else the current organizer stored on App, and must refuse a blank message.
 */
package com.torlero.dimensioni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torlero.dimensioni.Activity.MailActivity;
import com.torlero.dimensioni.Activity.NewsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NewsAndMailTest {

    @Test
    public void theNewsListShowsTheNews() throws Exception {
        // The first description mixes bold tags into a text longer than sixty characters. The
        // second is only a link, whose visible words must become the row text.
        String news = "[{\"title\":\"Nuovo calendario\",\"description\":\"<b>Il calendario</b> degli incontri del nuovo anno è online, con tante novità\","
                + "\"image\":\"http://img.example/1.jpg\",\"created\":\"" + Fixtures.day(-1) + "\"},"
                + "{\"title\":\"Orari\",\"description\":\"<a href=\\\"http://www.portale.example/news/2027/nuovi-orari\\\">Nuovi orari</a>\","
                + "\"image\":\"http://img.example/2.jpg\",\"created\":\"" + Fixtures.day(-1) + "\"}]";
        try (Backend backend = new Backend(Map.of("news", news))) {
            NewsActivity activity = Robolectric.buildActivity(NewsActivity.class).setup().get();
            RecyclerView list = activity.findViewById(R.id.list);
            Backend.waitFor(() -> list.getChildCount() > 0);
            View row = list.getChildAt(0);
            assertEquals("Nuovo calendario", ((TextView) row.findViewById(R.id.title)).getText().toString());
            // The news was created one day ago, so the row shows Ieri instead of a date.
            assertEquals("Ieri", ((TextView) row.findViewById(R.id.date)).getText().toString());
            // Tags are dropped before the cut. The remaining text is counted up to ta, exactly
            // sixty characters, and three dots follow.
            assertEquals("Il calendario degli incontri del nuovo anno è online, con ta...", ((TextView) row.findViewById(R.id.descr)).getText().toString());
            // The dimensions area, which organizer rows fill with icons, is hidden for news.
            assertEquals(View.GONE, row.findViewById(R.id.dimensions).getVisibility());
            assertEquals("Nuovi orari", ((TextView) list.getChildAt(1).findViewById(R.id.descr)).getText().toString());
        }
    }

    /**
     * Builds a fresh mail screen, types the message and presses send. Each call therefore works
     * with whatever event or organizer App holds at that moment.
     */
    private static MailActivity write(String message) {
        MailActivity activity = Robolectric.buildActivity(MailActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.messaggio)).setText(message);
        activity.findViewById(R.id.invia).performClick();
        return activity;
    }

    @Test
    public void theMailGoesToTheEventOrElseTheOrganizer() {
        App.getInstance().setEvent(Fixtures.parseEvent(Fixtures.event("Yoga", "Respiro", 0, 1, "02")));
        MailActivity activity = write("Ci sono posti?");
        // The recipient label puts the event title above the event's email.
        assertEquals("Yoga\ninfo@zen.example", ((TextView) activity.findViewById(R.id.destinatario)).getText().toString());
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:info@zen.example", mail.getDataString());
        assertEquals("Yoga", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Ci sono posti?", mail.getStringExtra(Intent.EXTRA_TEXT));

        // The event is cleared first so that the organizer's address is the one under test.
        App.getInstance().setEvent(null);
        App.getInstance().setOrganizer(Fixtures.parseOrganizer(Fixtures.organizer("Chiara")));
        assertEquals("mailto:chiara@zen.example", shadowOf(write("Salve")).getNextStartedActivity().getDataString());
    }

    @Test
    public void anEmptyMessageIsNotSent() {
        App.getInstance().setOrganizer(Fixtures.parseOrganizer(Fixtures.organizer("Chiara")));
        // A message of only spaces must start no mail and must set messaggio_vuoto as the field's
        // error.
        MailActivity activity = write("  ");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.messaggio_vuoto), ((EditText) activity.findViewById(R.id.messaggio)).getError().toString());
    }
}
