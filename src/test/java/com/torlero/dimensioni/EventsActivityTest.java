package com.torlero.dimensioni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.torlero.dimensioni.Activity.EventsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class EventsActivityTest {

    @Test
    public void listsTheEventsOfTheBackEnd() throws Exception {
        assertNotNull(App.getInstance().getDefaultTracker());
        try (Backend backend = new Backend(Map.of("events", "[" + Fixtures.event("Yoga", "Respiro", 0, 1, "02") + "]"))) {
            EventsActivity activity = Robolectric.buildActivity(EventsActivity.class).setup().get();
            RecyclerView list = activity.findViewById(R.id.list);
            Backend.waitFor(() -> list.getChildCount() > 0);
            assertEquals("Yoga", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
            assertEquals("Oggi - Domani", ((TextView) list.getChildAt(0).findViewById(R.id.date)).getText().toString());
        }
    }
}
