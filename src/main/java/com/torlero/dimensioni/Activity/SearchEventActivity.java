/*
 * Builds up filters in views and fields. Tags go in tagList, the range in from and to as
 * yyyy-MM-dd strings, the dimension in the spinner, and keyword and place in text fields. cerca
 * turns them into extras on an EventsActivity intent and leaves out the empty ones, so
 * EventsActivity adds only the query parameters actually given. pulisci resets every one of them.
 * ButterKnife binds the views in onCreate, before any click handler can run.
 */
package com.torlero.dimensioni.Activity;

import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlero.dimensioni.Helper.Utility;
import com.torlero.dimensioni.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The event search form. Cerca opens the events list with the filters that are filled in.
 */
public class SearchEventActivity extends AppCompatActivity {

	/**
	 * dateget writes a chosen day as the back end reads it; dateprint shows it on its button.
	 */
	private SimpleDateFormat dateget = new SimpleDateFormat("yyyy-MM-dd", Locale.ITALIAN);
	private SimpleDateFormat dateprint = new SimpleDateFormat("E, d MMM yyyy", Locale.ITALIAN);
	@Nullable
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@Nullable
	@BindView(R.id.spinnerDimensione)
	Spinner spinnerDimensione;
	@Nullable
	@BindView(R.id.tags)
	TextView tags;
	@Nullable
	@BindView(R.id.pulisci)
	Button pulisci;
	@Nullable
	@BindView(R.id.parolaChiave)
	TextView parolaChiave;
	@Nullable
	@BindView(R.id.da)
	Button da;
	@Nullable
	@BindView(R.id.a)
	Button a;
	@Nullable
	@BindView(R.id.dove)
	TextView dove;
	/**
	 * Each confirmed tag is appended, duplicates included. Only pulisci empties the list.
	 */
	private ArrayList<String> tagList = new ArrayList<>();
	/**
	 * from and to stay null until a day is chosen. Null means no bound, and cerca then sends no
	 * extra.
	 */
	private String from;
	private String to;

	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
	}

	@Override
	protected void onResume() {
		super.onResume();
		Utility.trackPage("SCHERMATA - RICERCA EVENTI");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_event);
		// Binding must come first: setSupportActionBar and the title line below use the bound
		// toolbar.
		ButterKnife.bind(this);

		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(getString(R.string.cerca));
	}

	@OnClick(R.id.pulisci)
	public void pulisci(View v) {
		// Back to position 0, so cerca sends no category.
		spinnerDimensione.setSelection(0);
		tagList.clear();
		tags.setText(R.string.nessun_tag);
		parolaChiave.setText("");
		dove.setText("");
		from = null;
		to = null;
		da.setText(R.string.da);
		a.setText(R.string.a);
	}

	@OnClick(R.id.da)
	public void da(View v) {
		chooseDay(da);
	}

	@OnClick(R.id.a)
	public void a(View v) {
		chooseDay(a);
	}

	/**
	 * Asks for a day, keeps it as the start (da) or end (a) of the range and shows it on the button.
	 */
	private void chooseDay(final Button button) {
		// A fresh calendar at the current time, so the picker always opens on today rather than on
		// the day chosen before.
		final Calendar calendar = Calendar.getInstance();
		new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int month, int day) {
				// DatePicker and Calendar both count months from 0, so they pass straight through.
				// Picking 31 January 2027 gives month 0 and a stored value of "2027-01-31". The
				// time of day is left as it was, but dateget keeps only the date.
				calendar.set(year, month, day);
				// Compared by identity with the bound field to tell the start button from the end
				// button.
				if (button == da)
					from = dateget.format(calendar.getTime());
				else
					to = dateget.format(calendar.getTime());
				// The label keeps the button's own prefix, da or a, followed by the day in the
				// longer dateprint form.
				button.setText(getString(button == da ? R.string.da : R.string.a) + " " + dateprint.format(calendar.getTime()));
			}
		}, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
	}

	@OnClick(R.id.aggiungiTag)
	public void aggiungiTag(View v) {
		final EditText input = new EditText(this);
		new AlertDialog.Builder(this)
				.setTitle("Aggiungi tag")
				.setView(input)
				.setNegativeButton("Chiudi", null)
				.setPositiveButton("Aggiungi", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Blank input shows a toast and the dialog closes without adding anything.
						String tag = input.getText().toString().trim();
						if (tag.isEmpty()) {
							Toast.makeText(SearchEventActivity.this, R.string.tag_vuoto, Toast.LENGTH_SHORT).show();
							return;
						}
						tagList.add(tag);
						// Shown joined with a comma and space. cerca sends the same list joined
						// with a bare comma, so tags yoga and respiro appear as "yoga, respiro"
						// and are sent as "yoga,respiro".
						tags.setText(TextUtils.join(", ", tagList));
					}
				})
				.show();
	}

	@OnClick(R.id.mappa)
	public void mappa(View v) {
		// Opens the place typed in dove in Google Maps; without that app the tap does nothing.
		Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(dove.getText().toString()));
		Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
		mapIntent.setPackage("com.google.android.apps.maps");

		try {
			startActivity(mapIntent);
		} catch (ActivityNotFoundException ex) {
			// The failure is only printed and the user sees nothing.
			ex.printStackTrace();
		}
	}

	@OnClick(R.id.cerca)
	public void cerca(View v) {
		Intent intent = new Intent(this, EventsActivity.class);
		intent.putExtra("search", true);
		// An empty list joins to an empty string, which putIfGiven skips.
		putIfGiven(intent, "stringTags", TextUtils.join(",", tagList));
		putIfGiven(intent, "from", from);
		putIfGiven(intent, "to", to);
		// The first entry, Tutte, searches every dimension.
		if (spinnerDimensione.getSelectedItemPosition() > 0)
			intent.putExtra("category", spinnerDimensione.getSelectedItem().toString().toLowerCase(Locale.ITALIAN));
		// Keyword and place are trimmed, so input of only spaces sends nothing.
		putIfGiven(intent, "keyword", parolaChiave.getText().toString().trim());
		putIfGiven(intent, "place", dove.getText().toString().trim());
		startActivity(intent);
	}

	private static void putIfGiven(Intent intent, String name, String value) {
		// TextUtils.isEmpty is true for both null and "", so unset dates and empty texts alike
		// produce no extra. EventsActivity applies the same check when reading them back.
		if (!TextUtils.isEmpty(value))
			intent.putExtra(name, value);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Up closes the form and goes back to the list it came from.
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
