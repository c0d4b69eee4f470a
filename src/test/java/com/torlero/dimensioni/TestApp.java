package com.torlero.dimensioni;

import com.facebook.soloader.SoLoader;

/**
 * The app as Robolectric hosts it: Robolectric gives no native library folder, so Fresco's
 * SoLoader runs in its test mode before App starts.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
