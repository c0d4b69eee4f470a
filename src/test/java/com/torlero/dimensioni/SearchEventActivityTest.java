/*
 * Fills the search form through its dialogs. It checks that the filters travel in the search
 * intent to the events screen and from there into the back end query. It also checks that blank
 * tags are refused and that pulisci clears the form.
 */
package com.torlero.dimensioni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.torlero.dimensioni.Activity.EventsActivity;
import com.torlero.dimensioni.Activity.SearchEventActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SearchEventActivityTest {

    /**
     * JUnit builds a new instance for each test, so each test gets a fresh search screen.
     */
    private final SearchEventActivity activity = Robolectric.buildActivity(SearchEventActivity.class).setup().get();

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void addTag(String tag) {
        click(R.id.aggiungiTag);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The tag dialog's text field is the first child of the dialog's custom view area.
        ViewGroup custom = dialog.findViewById(android.support.v7.appcompat.R.id.custom);
        ((EditText) custom.getChildAt(0)).setText(tag);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void chooseDay(int button, int day) {
        click(button);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months start at 0, so the day is picked in January 2027.
        dialog.updateDate(2027, 0, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aSearchReachesTheBackEndWithItsFilters() throws Exception {
        ((Spinner) activity.findViewById(R.id.spinnerDimensione)).setSelection(3);
        addTag("yoga");
        addTag("respiro");
        ((TextView) activity.findViewById(R.id.parolaChiave)).setText("Seminario");
        chooseDay(R.id.da, 10);
        chooseDay(R.id.a, 12);
        assertEquals("yoga, respiro", text(R.id.tags));
        // 10 January 2027 is a Sunday, shown in Italian as dom.
        assertEquals("Da dom, 10 gen 2027", text(R.id.da));
        click(R.id.cerca);

        Intent search = shadowOf(activity).getNextStartedActivity();
        // The place field was left empty, so no place extra is sent.
        assertFalse(search.hasExtra("place"));
        try (Backend backend = new Backend(Map.of("events", "[]"))) {
            Robolectric.buildActivity(EventsActivity.class, search).setup();
            Backend.waitFor(() -> !backend.queries.isEmpty());
            // The query must hold the tags joined by commas without spaces and the days as
            // yyyy-MM-dd. Spinner position 3 must arrive as category mente, with the keyword last.
            assertEquals("/events?tags=yoga,respiro&from=2027-01-10&to=2027-01-12&category=mente&keyword=Seminario", backend.queries.get(0));
        }
    }

    @Test
    public void anEmptyTagIsRefusedAndPulisciEmptiesTheForm() {
        addTag(" ");
        // A blank tag shows the tag_vuoto toast and leaves the list at its Nessun tag text.
        assertEquals(activity.getString(R.string.tag_vuoto), ShadowToast.getTextOfLatestToast());
        assertEquals("Nessun tag", text(R.id.tags));

        addTag("yoga");
        ((Spinner) activity.findViewById(R.id.spinnerDimensione)).setSelection(2);
        ((TextView) activity.findViewById(R.id.dove)).setText("Milano");
        chooseDay(R.id.a, 12);
        click(R.id.pulisci);
        assertEquals("Nessun tag", text(R.id.tags));
        assertEquals("", text(R.id.dove));
        // The to-date button goes back to its plain A label.
        assertEquals("A", text(R.id.a));
        assertEquals(0, ((Spinner) activity.findViewById(R.id.spinnerDimensione)).getSelectedItemPosition());
        click(R.id.cerca);
        // With the form cleared, the search intent must carry only the search extra.
        assertEquals(Set.of("search"), shadowOf(activity).getNextStartedActivity().getExtras().keySet());
    }
}
