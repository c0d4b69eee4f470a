/*
 * Shows one organizer's detail screen, using the organizer held by App and the "type" intent
 * extra. onCreate fills the toolbar, a three-image slider that advances on its own, category
 * icons, tag chips, the HTML description texts, contact buttons and an address of several lines.
 * The map fragment later calls onMapReady, which parses the organizer's latitude and longitude
 * strings to place a marker. Click handlers for chips, contacts and the map button each start
 * another activity. The slider index currentPage is shared by the timer's posted task and the
 * previous and next buttons, and all of them run on the main thread.
 */
package com.torlero.dimensioni.Activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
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
import com.torlero.dimensioni.Adapter.SlidingImage_Adapter;
import com.torlero.dimensioni.App;
import com.torlero.dimensioni.Helper.Utility;
import com.torlero.dimensioni.Model.Categories;
import com.torlero.dimensioni.Model.Organizers;
import com.torlero.dimensioni.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Implements OnMapReadyCallback so that getMapAsync in onCreate can hand the map back to this
 * activity once it is ready.
 */
public class OrganizerDetailActivity extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * Every view field is filled by OrganizerDetailActivity_ViewBinding when ButterKnife.bind runs
     * in onCreate, so no field may be read before that call.
     */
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
    @BindView(R.id.imageType)
    ImageView imageType;
    @Nullable
    @BindView(R.id.slider)
    ViewPager bannerSlider;
    @Nullable
    @BindView(R.id.dimensions)
    LinearLayout dimensions;
    @Nullable
    @BindView(R.id.descrizione)
    TextView descrizione;
    @Nullable
    @BindView(R.id.cosafacciamo)
    TextView cosafacciamo;
    @Nullable
    @BindView(R.id.info)
    TextView info;
    @Nullable
    @BindView(R.id.chip_cloud)
    ChipCloud chip_cloud;
    @Nullable
    @BindView(R.id.contactsList)
    LinearLayout contactsList;
    @Nullable
    @BindView(R.id.notag)
    TextView notag;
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
    @BindView(R.id.instagram)
    ImageButton instagram;
    @Nullable
    @BindView(R.id.twitter)
    ImageButton twitter;
    @Nullable
    @BindView(R.id.google)
    ImageButton google;
    @Nullable
    @BindView(R.id.youtube)
    ImageButton youtube;
    @Nullable
    @BindView(R.id.linkedin)
    ImageButton linkedin;
    @Nullable
    @BindView(R.id.location)
    TextView location;
    /**
     * Read from App's shared holder in onCreate; onMapReady and every click handler take their
     * values from it.
     */
    private Organizers organizer;
    /**
     * Comes from the "type" intent extra; it is passed to Utility.setBanner and also used as the
     * toolbar title text.
     */
    private String type;
    private SimpleDateFormat dateget = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ITALIAN);
    private SimpleDateFormat dateprint = new SimpleDateFormat("E, d MMM yyyy", Locale.ITALIAN);
    /**
     * Holds exactly three image URLs, so NUM_PAGES is always 3.
     */
    private ArrayList<String> sliderArray;
    /**
     * Index of the page that the next automatic swipe will show; the timer task, previousButton
     * and nextButton all move it, and the timer task wraps it back to 0.
     */
    private int currentPage;
    private int NUM_PAGES;
    private SlidingImage_Adapter sliderAdapter;
    /**
     * Created in onCreate and cancelled in onDestroy; its own thread only posts work to the
     * main-thread Handler.
     */
    private Timer swipeTimer;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so that views inflated by this activity can get
        // the library's fonts.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from an activity launched here logs the page again.
        Utility.trackPage("SCHERMATA - DETTAGLIO ORGANIZZATORI");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The slider's timer stops with the screen, so it no longer posts to it once it is gone.
        swipeTimer.cancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_organizer_detail);
        // Must run before any view field is used below, because the binding is what fills those
        // fields.
        ButterKnife.bind(this);
        View root = getWindow().getDecorView();
        type = getIntent().getStringExtra("type");
        Utility.setBanner(root, type, OrganizerDetailActivity.this);
        // App must already hold an organizer when this activity starts; every later step
        // dereferences it.
        organizer = App.getInstance().getOrganizer();

        scrollView.smoothScrollTo(0,0);
        setSupportActionBar(toolbar);
        // The default title is hidden and the custom toolbar_title view shows type instead; the up
        // arrow set here arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        TextView st = toolbar.findViewById(R.id.toolbar_title);
        st.setText(type);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map arrives later in onMapReady, so the marker is placed after onCreate has
        // returned.
        mapFragment.getMapAsync(this);

        sliderArray = new ArrayList<>();
        // Each image name is appended to the same base path; a null name becomes the text "null",
        // so the slider has three pages whatever the names are.
        sliderArray.add("http://www.organizer-images.example/images/jevents/" + organizer.getImagename1());
        sliderArray.add("http://www.organizer-images.example/images/jevents/" + organizer.getImagename2());
        sliderArray.add("http://www.organizer-images.example/images/jevents/" + organizer.getImagename3());
        sliderAdapter = new SlidingImage_Adapter(OrganizerDetailActivity.this, sliderArray);
        bannerSlider.setAdapter(sliderAdapter);
        NUM_PAGES = sliderArray.size();
        currentPage = 0;

        // The Handler is created on the main thread, so Update runs there and may touch
        // bannerSlider even though the TimerTask runs on the timer's thread.
        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {
            public void run() {
                // With currentPage starting at 0, ticks show pages 0, 1 and 2, then currentPage
                // reaches 3, is reset here, and page 0 shows again.
                if (currentPage >= NUM_PAGES) {
                    currentPage = 0;
                }
                bannerSlider.setCurrentItem(currentPage++, true);
            }
        };

        swipeTimer = new Timer();
        swipeTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                // The first tick comes 3000 ms after scheduling, and later ticks come every 3000
                // ms.
                handler.post(Update);
            }
        }, 3000, 3000);


        title.setText(organizer.getTitle());

        // TAGS
        String[] labels = new String[organizer.getTags().size()];
        // Labels keep the tags' order, so a chip's index in chipSelected is also its index in
        // organizer.getTags().
        for (int j = 0; j < organizer.getTags().size(); j++) {
            labels[j] = organizer.getTags().get(j).getTag();
        }

        //DIMENSIONE IMMAGINI
        dimensions.removeAllViews();
        ImageView immagine;
        for (Categories categories : organizer.getCategories()){
            immagine = new ImageView(OrganizerDetailActivity.this);
            int dimension = (int) (30 * getResources().getDisplayMetrics().density);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dimension, dimension);
            layoutParams.rightMargin = 10;
            if (categories.getCategory().equalsIgnoreCase("natura")){
                immagine.setImageResource(R.drawable.natura);
            } else
            if (categories.getCategory().equalsIgnoreCase("corpo")){
                immagine.setImageResource(R.drawable.corpo);
            } else
            if (categories.getCategory().equalsIgnoreCase("mente")){
                immagine.setImageResource(R.drawable.mente);
            } else
            if (categories.getCategory().equalsIgnoreCase("spirito")){
                immagine.setImageResource(R.drawable.spirito);
            }
            immagine.setLayoutParams(layoutParams);
            dimensions.addView(immagine);
        }

        // The "no tag" text shows only when the organizer has no tags; the chip cloud is built
        // either way.
        if (labels.length == 0){
            notag.setVisibility(View.VISIBLE);
        } else {
            notag.setVisibility(View.GONE);
        }
        new ChipCloud.Configure()
                .chipCloud(chip_cloud)
                .labels(labels)
                .chipListener(new ChipListener() {
                    @Override
                    public void chipSelected(int index) {
                        // A chosen tag opens EventsActivity with the tag text and search set to
                        // true.
                        Intent intent = new Intent(OrganizerDetailActivity.this, EventsActivity.class);
                        intent.putExtra("stringTags", organizer.getTags().get(index).getTag());
                        intent.putExtra("search", true);
                        startActivity(intent);
                    }

                    @Override
                    public void chipDeselected(int index) {
                    }
                })
                .build();

        // Dettagli organizzatore
        descrizione.setText(Html.fromHtml(organizer.getDescr()));
        cosafacciamo.setText(Html.fromHtml(organizer.getCosafacciamo()));

        //contatti
        telephone.setVisibility(View.GONE);
        mail.setVisibility(View.GONE);
        web.setVisibility(View.GONE);
        facebook.setVisibility(View.GONE);
        instagram.setVisibility(View.GONE);
        youtube.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(organizer.getPhone())){
            telephone.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(organizer.getEmail())){
            mail.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(organizer.getWebsite())){
            web.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(organizer.getFacebook())){
            facebook.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(organizer.getYoutube())){
            youtube.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(organizer.getInstagram())){
            instagram.setVisibility(View.VISIBLE);
        }
        twitter.setVisibility(View.GONE);
        google.setVisibility(View.GONE);
        linkedin.setVisibility(View.GONE);

        //INDIRIZZO
        String location = "";
        if (organizer.getStreet().length()>0) {
            location += organizer.getStreet() +"\n";
        }
        if (organizer.getCity().length()>0) {
            location += organizer.getCity();
        }
        if (organizer.getProvince().length()>0) {
            location += " "+organizer.getProvince();
        }
        if (organizer.getZipCode().length()>0) {
            location += " - "+ organizer.getZipCode();
        }
        if (organizer.getCountry().length()>0) {
            location += "\n"+ organizer.getCountry();
        }

        this.location.setText(location);
    }


    /**
     * ACTION_CALL places the call with no dialer step, and Android allows that only when the app
     * holds the call permission; the lint warning about that permission is suppressed here.
     */
    @SuppressLint("MissingPermission")
    @OnClick(R.id.telephone)
    public void telephone(View view){

        Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + organizer.getPhone()));
        startActivity(callIntent);

    }

    @OnClick(R.id.mail)
    public void mail(View view){
        Intent intent = new Intent(OrganizerDetailActivity.this, MailActivity.class);
        // The shared holder is left carrying this organizer and no event when MailActivity starts.
        App.getInstance().setEvent(null);
        App.getInstance().setOrganizer(organizer);
        startActivity(intent);
    }

    @OnClick(R.id.web)
    public void web(View view){
        // The stored website string is used as the URI as it stands. The facebook, instagram and
        // youtube handlers below follow the same pattern with their own strings.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(organizer.getWebsite()));
        startActivity(browserIntent);
    }

    @OnClick(R.id.facebook)
    public void facebook(View view){
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(organizer.getFacebook()));
        startActivity(browserIntent);
    }

    @OnClick(R.id.instagram)
    public void instagram(View view){
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(organizer.getInstagram()));
        startActivity(browserIntent);
    }

    @OnClick(R.id.youtube)
    public void youtube(View view){
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(organizer.getYoutube()));
        startActivity(browserIntent);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        MarkerOptions markerOptions = new MarkerOptions();
        // Both coordinates are stored as strings and parsed on each use; text that is not a number
        // makes parseDouble throw NumberFormatException. The camera is centred on the same point
        // at zoom 12.
        markerOptions.position(new LatLng(Double.parseDouble(organizer.getLatitude()), Double.parseDouble(organizer.getLongitude())));
        markerOptions.title("Organizzatore");

        googleMap.addMarker(markerOptions);
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(organizer.getLatitude()),
                Double.parseDouble(organizer.getLongitude())), 12));

    }

    @OnClick(R.id.apriMaps)
    public void apriMaps(View view){
        // Create a Uri from an intent string. Use the result to create an Intent.
        Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + organizer.getLatitude() + "," + organizer.getLongitude());

        // Create an Intent from gmmIntentUri. Set the action to ACTION_VIEW
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        // Make the Intent explicit by setting the Google Maps package
        mapIntent.setPackage("com.google.android.apps.maps");

        // Attempt to start an activity that can handle the Intent
        try {
            // If the maps app is not installed, the exception is only logged and nothing is shown
            // to the user.
            startActivity(mapIntent);
        } catch ( ActivityNotFoundException e ) {
            e.printStackTrace();

        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Finishes this activity, which returns to whatever screen started it.
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.previousButton)
    public void previousButton(View view){
        // If currentPage is 2 (page 1 on screen), it becomes 1 and page 0 shows. If it is 1, it
        // stays 1 and page 0 shows. If it has reached NUM_PAGES, page 0 shows and currentPage is
        // not changed.
        if (currentPage < NUM_PAGES){
            // Show the page before the one on screen (currentPage - 1), and keep currentPage one past it.
            currentPage = Math.max(currentPage - 1, 1);
            bannerSlider.setCurrentItem(currentPage - 1);
        } else {
            bannerSlider.setCurrentItem(0);
        }
    }


    @OnClick(R.id.nextButton)
    public void nextButton(View view){
        // Shows page currentPage and then increments it; for example, 1 shows page 1 and leaves 2.
        // Repeated taps can push it past the last page, and the next timer tick resets any value
        // of NUM_PAGES or more to 0.
        bannerSlider.setCurrentItem(currentPage++);
    }
}
