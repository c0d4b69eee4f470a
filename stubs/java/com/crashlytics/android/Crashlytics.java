// Stand-in for the Crashlytics crash-reporting kit, which cannot be had here: it reports nothing.
package com.crashlytics.android;

public class Crashlytics {
}
