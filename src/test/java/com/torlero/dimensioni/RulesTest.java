/*
 * Checks rules of the helpers and the events adapter directly, without starting a screen. It
 * covers date comparison by calendar day, relative day names and the sixty-character cut in event
 * rows, and toolbar colours chosen by dimension or type.
 */
package com.torlero.dimensioni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.torlero.dimensioni.Adapter.EventAdapter;
import com.torlero.dimensioni.Helper.Utility;
import com.torlero.dimensioni.Model.Events;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    private final Context context = App.getInstance();

    @Test
    public void datesCompareByCalendarDayOnly() {
        // GregorianCalendar months start at 0, so 11 is December. Two times on 16 December, 22
        // hours apart, must compare equal.
        assertEquals(0, Utility.compare(new GregorianCalendar(2026, 11, 16, 0, 1).getTime(), new GregorianCalendar(2026, 11, 16, 23, 59).getTime()));
        // These two times are only two minutes apart but fall on different days, so the earlier
        // one compares smaller.
        assertTrue(Utility.compare(new GregorianCalendar(2026, 11, 16, 23, 59).getTime(), new GregorianCalendar(2026, 11, 17, 0, 1).getTime()) < 0);
        assertTrue(Utility.compare(new GregorianCalendar(2027, 0, 1).getTime(), new GregorianCalendar(2026, 11, 31).getTime()) > 0);
    }

    /**
     * Binds the first event into a holder made by the real adapter. The events go into an
     * ArrayList because List.of gives an unmodifiable list.
     */
    private static EventAdapter.ViewHolder row(Events... events) {
        EventAdapter adapter = new EventAdapter(new ArrayList<>(List.of(events)), App.getInstance());
        EventAdapter.ViewHolder holder = adapter.onCreateViewHolder(new LinearLayout(App.getInstance()), 0);
        adapter.onBindViewHolder(holder, 0);
        return holder;
    }

    @Test
    public void aRowNamesYesterdayTodayAndTomorrowAtBothEnds() {
        assertEquals("Ieri - Domani", row(Fixtures.parseEvent(Fixtures.event("Yoga", "Respiro", -1, 1, ""))).date.getText().toString());
        assertEquals("Oggi", row(Fixtures.parseEvent(Fixtures.event("Yoga", "Respiro", 0, 0, ""))).date.getText().toString());
        // Only the start is named here; the end, five days away, is a plain date and is not
        // checked.
        assertTrue(row(Fixtures.parseEvent(Fixtures.event("Yoga", "Respiro", 1, 5, ""))).date.getText().toString().startsWith("Domani - "));
    }

    @Test
    public void aLongDescriptionIsCutAtSixtyCharacters() {
        String sixty = "Una giornata di yoga, respiro e meditazione sul lago di Como ";
        // sixty is 61 characters, counting its final space. The 73-character description keeps its
        // first 60, up to Como, and gains three dots; a short description stays whole.
        assertEquals(sixty.substring(0, 60) + "...", row(Fixtures.parseEvent(Fixtures.event("Yoga", sixty + "e poi pranzo", 0, 0, ""))).descr.getText().toString());
        assertEquals("Breve", row(Fixtures.parseEvent(Fixtures.event("Yoga", "Breve", 0, 0, ""))).descr.getText().toString());
    }

    @Test
    public void theBannerTakesTheColourOfItsDimensionOrType() {
        FrameLayout root = new FrameLayout(context);
        View toolbar = new View(context);
        toolbar.setId(R.id.toolbar);
        root.addView(toolbar);
        // A null dimension leaves the toolbar without a background. The upper-case NATURA still
        // picks the natura colour, and a type name such as Associazioni picks its own colour.
        Utility.setBanner(root, null, context);
        assertNull(toolbar.getBackground());
        Utility.setBanner(root, "NATURA", context);
        assertEquals(context.getColor(R.color.natura), ((ColorDrawable) toolbar.getBackground()).getColor());
        Utility.setBanner(root, "Associazioni", context);
        assertEquals(context.getColor(R.color.associazioni), ((ColorDrawable) toolbar.getBackground()).getColor());
    }
}
