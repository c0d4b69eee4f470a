/*
 * Sets up the app's libraries when the process starts and serves as a process-wide holder. It
 * keeps a static self reference, a lazily created analytics tracker, and the event, organizer and
 * news item that screens hand to each other in memory. Values stored here last only as long as the
 * process.
 */
package com.torlero.dimensioni;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.androidnetworking.AndroidNetworking;
import com.crashlytics.android.Crashlytics;
import com.torlero.dimensioni.Model.Events;
import com.torlero.dimensioni.Model.News;
import com.torlero.dimensioni.Model.Organizers;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.kobakei.ratethisapp.RateThisApp;

import io.fabric.sdk.android.Fabric;
import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class App extends Application {

	private static GoogleAnalytics sAnalytics;
	private static Tracker sTracker;

	/**
	 * Gets the default {@link Tracker} for this {@link Application}.
	 *
	 * @return tracker
	 */
	synchronized public Tracker getDefaultTracker() {
		// Created on first use and then reused; it requires onCreate to have set sAnalytics, and
		// the synchronization keeps two callers from creating two trackers.
		if (sTracker == null) {
			sTracker = sAnalytics.newTracker(R.xml.global_tracker);
		}
		return sTracker;
	}

	private static App mInstance;

    /**
     * Set by a screen before starting the next one, which reads it back; a new process starts with
     * null.
     */
    private Events event;

	private Organizers organizer;

	public Events getEvent(){
		return this.event;
	}

	public void setEvent(Events event){
		this.event = event;
	}

	public Organizers getOrganizer(){
		return this.organizer;
	}

	public void setOrganizer(Organizers organizer){
		this.organizer = organizer;
	}

	private News news;

	public News getNews(){
		return this.news;
	}

	public void setNews(News news){
		this.news = news;
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// Must run before any class from a secondary dex file is loaded, which is why it sits in
		// attachBaseContext rather than onCreate.
		MultiDex.install(this);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Fabric.with(this, new Crashlytics());

		// The two numbers set the install-day and launch-count thresholds that RateThisApp checks
		// before prompting.
		RateThisApp.Config config = new RateThisApp.Config(1, 3);
		config.setTitle(R.string.titleRate);
		config.setMessage(R.string.messageRate);
		RateThisApp.init(config);

		sAnalytics = GoogleAnalytics.getInstance(this);
		Fresco.initialize(this);
		AndroidNetworking.initialize(getApplicationContext());
		AndroidNetworking.enableLogging();

		// Calligraphy uses this font for all text unless a view sets the fontPath attribute.
		CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
				.setDefaultFontPath("fonts/Fontin-Regular.ttf")
				.setFontAttrId(R.attr.fontPath)
				.build()
		);
		// Initialize Realm
		Realm.init(this);
		// Create your Realm configuration
		RealmConfiguration config_realm = new RealmConfiguration.Builder()
				.schemaVersion(1)
				.migration(new RealmMigration() {
					// The migration does nothing; deleteRealmIfMigrationNeeded makes Realm delete
					// and recreate the file when the stored schema no longer matches version 1,
					// discarding local data.
					@Override
					public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
					}
				})
				.deleteRealmIfMigrationNeeded()
				.build();
		// Use the config
		Realm.setDefaultConfiguration(config_realm);

		// Assigned last, so getInstance returns null until this point of onCreate has been
		// reached.
		mInstance = this;
	}

	public static synchronized App getInstance() {
		return mInstance;
	}

}
