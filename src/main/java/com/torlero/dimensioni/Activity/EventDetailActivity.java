/*
 * Shows one event in detail. The event comes from the shared App instance, not from the Intent,
 * whose extras carry only a from/to range and a category. onCreate fills every section in one
 * pass: header image, title, one icon per category, tag chips, HTML description and extra info, a
 * localized date range, contact buttons and a composed address. The map is filled later by
 * onMapReady. The click handlers act on the same event: dialing, mail, web or Facebook links,
 * revealing the extra info, sharing, and opening the location in Google Maps. Tapping a tag opens
 * EventsActivity with a tag search over the same range.
 */
package com.torlero.dimensioni.Activity;

import android.annotation.SuppressLint;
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
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adroitandroid.chipcloud.ChipCloud;
import com.adroitandroid.chipcloud.ChipListener;
import com.torlero.dimensioni.App;
import com.torlero.dimensioni.Helper.Utility;
import com.torlero.dimensioni.Model.Categories;
import com.torlero.dimensioni.Model.Events;
import com.torlero.dimensioni.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class EventDetailActivity extends AppCompatActivity implements OnMapReadyCallback {

	/**
	 * Parses the event's start and end strings, which must match year-month-day
	 * hours:minutes:seconds; any other form makes parse throw and leaves both date labels blank.
	 */
	private SimpleDateFormat dateget = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ITALIAN);
	/**
	 * Prints an abbreviated Italian weekday, the day, an abbreviated month name and the year.
	 */
	private SimpleDateFormat dateprint = new SimpleDateFormat("E, d MMM yyyy", Locale.ITALIAN);
	@Nullable
	@BindView(R.id.scrollView)
	ScrollView scrollView;
	@Nullable
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@Nullable
	@BindView(R.id.title)
	TextView title;
	@Nullable
	@BindView(R.id.image)
	SimpleDraweeView image;
	@Nullable
	@BindView(R.id.dimensions)
	LinearLayout dimensions;
	@Nullable
	@BindView(R.id.da)
	TextView da;
	@Nullable
	@BindView(R.id.a)
	TextView a;
	@Nullable
	@BindView(R.id.descrizione)
	TextView descrizione;
	@Nullable
	@BindView(R.id.mostra)
	Button mostra;
	@Nullable
	@BindView(R.id.info)
	TextView info;
	@Nullable
	@BindView(R.id.chip_cloud)
	ChipCloud chip_cloud;
	@Nullable
	@BindView(R.id.notag)
	TextView notag;
	@Nullable
	@BindView(R.id.contactsList)
	LinearLayout contactsList;
	@Nullable
	@BindView(R.id.telephone)
	ImageButton telephone;
	@Nullable
	@BindView(R.id.web)
	ImageButton web;
	@Nullable
	@BindView(R.id.mail)
	ImageButton mail;
	@Nullable
	@BindView(R.id.facebook)
	ImageButton facebook;
	@Nullable
	@BindView(R.id.location)
	TextView location;
	/**
	 * Set once in onCreate from App and read by every click handler and by onMapReady.
	 */
	private Events event;
	/**
	 * Kept from the launching Intent so a tapped tag can reopen EventsActivity over the same
	 * range; either may be null if the extra was absent.
	 */
	private String from;
	private String to;
	private String category;

	@Override
	protected void attachBaseContext(Context newBase) {
		// Wrapping the context lets Calligraphy apply the default font configured in App to every
		// view this screen inflates.
		super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to the screen, so each visit is tracked, not only the first
		// creation.
		Utility.trackPage("SCHERMATA - DETTAGLIO EVENTO"); // Tracking
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_event_detail);

		// Must follow setContentView, since the bindings look views up in the inflated layout.
		ButterKnife.bind(this);

		View viewRoot = getWindow().getDecorView();

		// The toolbar's own title is hidden and the custom toolbar_title view shows the screen
		// name instead; the up arrow enabled here arrives as android.R.id.home in
		// onOptionsItemSelected.
		setSupportActionBar(toolbar);

		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(getString(R.string.evento));

		SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
				.findFragmentById(R.id.map);
		// The map is prepared asynchronously: onMapReady is called back later and places the
		// marker from the event's coordinates.
		mapFragment.getMapAsync(this);

		// The event is passed through App, so whoever opens this screen must store it there with
		// setEvent before starting it.
		event = App.getInstance().getEvent();

		from = getIntent().getStringExtra("from");
		to = getIntent().getStringExtra("to");
		category = getIntent().getStringExtra("category");
		// The category extra is used only here, passed to Utility.setBanner together with the
		// window's root view.
		Utility.setBanner(viewRoot, category, this);

		// Resets the scroll so the screen opens at the top.
		scrollView.smoothScrollTo(0, 0);

		// Fresco loads the header image from the portal's image folder, with the event's image
		// file name appended.
		image.setImageURI("http://www.events-portal.example/images/jevents/" + event.getImagename1());

		title.setText(event.getTitle());

		// Clears any children already in the layout so only the icons added below remain.
		dimensions.removeAllViews();

		// Adds one icon per category in list order; names are matched ignoring case, and a name
		// outside the four known ones still adds an ImageView with no picture, which keeps its
		// slot.
		for (Categories categories : event.getCategories()) {

			ImageView image = new ImageView(this);
			float multiplier = getResources().getDisplayMetrics().density;
			// The icon is 30 density-independent pixels square: on a screen of density 2.0, size
			// is 60 pixels. The right margin of 10 is in raw pixels.
			int size = (int) (30 * multiplier);

			LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(size, size);

			parms.rightMargin = 10;
			if (categories.getCategory().equalsIgnoreCase("natura"))
				image.setImageResource(R.drawable.natura);

			else if (categories.getCategory().equalsIgnoreCase("corpo"))
				image.setImageResource(R.drawable.corpo);

			else if (categories.getCategory().equalsIgnoreCase("mente"))
				image.setImageResource(R.drawable.mente);

			else if (categories.getCategory().equalsIgnoreCase("spirito"))
				image.setImageResource(R.drawable.spirito);

			image.setLayoutParams(parms);
			dimensions.addView(image);
		}

		// Labels are copied in the same order as event.getTags(), which lets chipSelected map a
		// chip index straight back to its tag.
		String[] tags = new String[event.getTags().size()];

		for (int i = 0; i < event.getTags().size(); i++) {

			tags[i] = event.getTags().get(i).getTag();
		}

		// With no tags the notag message is shown; otherwise it is removed from the layout.
		if (tags.length == 0) {

			notag.setVisibility(View.VISIBLE);

		} else
			notag.setVisibility(View.GONE);

		// Only selection is handled; deselecting a chip does nothing.
		new ChipCloud.Configure()
				.chipCloud(chip_cloud)
				.labels(tags)
				.chipListener(new ChipListener() {
					@Override
					public void chipSelected(int index) {

						Log.d("Dimensioni", "Tag: " + event.getTags().get(index).getTag());

						// Starts a tag search in EventsActivity, forwarding the from and to extras
						// unchanged and setting search to true; the category extra is not passed
						// on.
						Intent intent = new Intent(EventDetailActivity.this, EventsActivity.class);
						intent.putExtra("stringTags", event.getTags().get(index).getTag());
						intent.putExtra("from", from);
						intent.putExtra("to", to);
						intent.putExtra("search", true);

						startActivity(intent);
					}

					@Override
					public void chipDeselected(int index) {
					}
				})
				.build();


		// The description and extra info arrive as HTML and are rendered as styled text.
		descrizione.setText(Html.fromHtml(event.getDescr()));

		info.setText(Html.fromHtml(event.getExtraInfo()));
        // The extra info starts hidden; the mostra button reveals it.
        info.setVisibility(View.GONE);

        Date date_start, date_end;
		String startText = "";
        String endText = "";

		// Taken once, so today, yesterday and tomorrow are all measured from the same instant.
		Date date = new Date();

        try {

            date_start = dateget.parse(event.getStartDate());
            date_end = dateget.parse(event.getEndDate());

            startText = dateprint.format(date_start);
       		endText = dateprint.format(date_end);

			// Yesterday and tomorrow are now shifted by one calendar day, keeping the time of day.
			Calendar c = Calendar.getInstance();
			c.setTime(date);
			c.add(Calendar.DATE, -1);
			Date date_yesterday = c.getTime();

			Calendar d = Calendar.getInstance();
			d.setTime(date);
			d.add(Calendar.DATE, 1);
			Date date_tomorrow = d.getTime();

            // Each comparison that returns 0 replaces the printed date with Oggi, Ieri or Domani.
            // Start and end are relabelled independently, so a range ending today reads Da
            // followed by the printed start date, then A Oggi.
            if (Utility.compare(date_start, date) == 0)
				startText = "Oggi";

            if (Utility.compare(date_start, date_yesterday) == 0)
                startText = "Ieri";

            if (Utility.compare(date_start, date_tomorrow) == 0)
                startText = "Domani";

            if (Utility.compare(date_end, date) == 0)
				endText = "Oggi";

            if (Utility.compare(date_end, date_yesterday) == 0)
				endText = "Ieri";

            if (Utility.compare(date_end, date_tomorrow) == 0)
				endText = "Domani";

			Log.d("DAV", "TO: "+endText);
            da.setText("Da " +startText);
            a.setText("A " +endText);

        } catch (ParseException e) {
            e.printStackTrace();
            // A malformed date clears both labels instead of leaving partial text.
            da.setText("");
            a.setText("");
        }

		// All four contact buttons are hidden first and each is shown only when its field is
		// non-empty; TextUtils.isEmpty also treats null as empty.
		telephone.setVisibility(View.GONE);
		mail.setVisibility(View.GONE);
		web.setVisibility(View.GONE);
		facebook.setVisibility(View.GONE);

		if(!TextUtils.isEmpty(event.getContact()))
			telephone.setVisibility(View.VISIBLE);

		if(!TextUtils.isEmpty(event.getEmail()))
			mail.setVisibility(View.VISIBLE);

		if(!TextUtils.isEmpty(event.getWebsite()))
		    web.setVisibility(View.VISIBLE);

		if(!TextUtils.isEmpty(event.getFacebook()))
			facebook.setVisibility(View.VISIBLE);

		// The location name always starts the address on its own line; each further part is added
		// only when non-empty. With every part present the text reads location, street, then city,
		// province and ' - ' zip on one line, then country.
		String address = event.getLocation()+"\n";

		if(event.getStreet().length() > 0)
			address += event.getStreet()+"\n";

		if(event.getCity().length() > 0)
			address += event.getCity();

		if(event.getProvince().length() > 0)
			address += " "+event.getProvince();

		if(event.getZipCode().length() > 0)
			address += " - "+event.getZipCode();

		if(event.getCountry().length() > 0)
			address += "\n"+event.getCountry();

		location.setText(address);
	}

	/**
	 * The lint suppression covers the ACTION_CALL intents below, which dial directly and need the
	 * call permission.
	 */
	@SuppressLint("MissingPermission")
	@OnClick(R.id.telephone)
	public void telephone(View v) {

		// The contact field may hold several numbers separated by single spaces: two or more
		// pieces open a single-choice dialog, one piece is dialed directly. Doubled spaces inside
		// the text yield empty pieces, which also appear in the list.
		if (event.getContact().split(" ").length > 1) {

			AlertDialog.Builder builderSingle = new AlertDialog.Builder(this);
			builderSingle.setTitle("Seleziona il numero");

			final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_singlechoice);

			for (String contacts : event.getContact().split(" ")) {

				arrayAdapter.add(contacts);
			}


			builderSingle.setNegativeButton("Chiudi", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});

			// Selecting an entry closes the list and dials that number at once.
			builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(final DialogInterface dialog, final int which) {

					String strName = arrayAdapter.getItem(which);

					Intent i = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + strName));
					startActivity(i);
				}
			});
			builderSingle.show();

		} else {

			Intent i = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + event.getContact()));
			startActivity(i);
		}
	}

	@OnClick(R.id.mail)
	public void mail(View v) {

		// The event travels to MailActivity through App, not through the Intent, and any organizer
		// stored there is cleared to null first.
		Intent eventDetail = new Intent(EventDetailActivity.this, MailActivity.class);
		App.getInstance().setEvent(event);
		App.getInstance().setOrganizer(null);
		startActivity(eventDetail);
	}

	@OnClick(R.id.web)
	public void web(View v) {

		// Opens the stored address with whatever app handles the URI; the text is used as is, so
		// it needs a scheme to be recognised as a web link.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(event.getWebsite()));
		startActivity(intent);
	}

	@OnClick(R.id.facebook)
	public void facebook(View v) {

		// Works like web, using the event's Facebook address.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(event.getFacebook()));
		startActivity(intent);
	}

	@OnClick(R.id.mostra)
	public void mostra(View v) {

		// One-way: the button hides itself once the extra info is shown, and nothing hides the
		// info again.
		info.setVisibility(View.VISIBLE);
		mostra.setVisibility(View.GONE);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

			case android.R.id.home:

				// The up arrow closes this screen, returning to whatever opened it.
				finish();
				return true;

			case R.id.share:

				// The shared text ends with the event's occurrence ID appended to the portal
				// address, sent as plain text to any app that accepts ACTION_SEND.
				String sBody = "Guarda che evento interessante su: http://www.events-portal.example/" + event.getOccurenceID();
				Intent sharingIntent = new Intent();
				sharingIntent.setAction(Intent.ACTION_SEND);
				sharingIntent.putExtra(Intent.EXTRA_TEXT, sBody);
				sharingIntent.setType("text/plain");
				startActivity(sharingIntent);

				return true;

		}
		// Any other item goes to the default handling.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {

		super.onBackPressed();
	}

	@Override
	public void onMapReady(GoogleMap googleMap) {

		MarkerOptions marker = new MarkerOptions();
		// Latitude and longitude are stored as strings and parsed here; the camera then centres on
		// the same point at zoom level 12.
		marker.position(new LatLng(Double.parseDouble(event.getLatitude()), Double.parseDouble(event.getLongitude())));
		marker.title("Evento");

		googleMap.addMarker(marker);
		LatLng camLatLng = new LatLng(Double.parseDouble(event.getLatitude()), Double.parseDouble(event.getLongitude()));

		googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(camLatLng, 12));
	}

	@OnClick(R.id.apriMaps)
	public void apriMaps(View v) {

		// Open the event position in Google Maps
		Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + event.getLatitude() + "," + event.getLongitude());
		// A geo URI with 0,0 and a query of latitude,longitude asks the maps app to search that
		// coordinate; setPackage restricts the intent to Google Maps.
		Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
		mapIntent.setPackage("com.google.android.apps.maps");

		try {

			// If Google Maps is not installed the exception is caught and only logged, so the tap
			// has no visible effect.
			startActivity(mapIntent);

		} catch (ActivityNotFoundException ex) {

			ex.printStackTrace();
		}
	}
}
