// Small working replacement for the RateThisApp library, which is not served: it keeps the install
// date and launch count in SharedPreferences and, once the configured days and launches are
// reached, asks the user to rate the app (rate now, ask later, or never ask again).
package com.kobakei.ratethisapp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class RateThisApp {

    private static final String PREFERENCES = "RateThisApp";
    private static final String INSTALL_DATE = "install_date";
    private static final String LAUNCH_TIMES = "launch_times";
    private static final String OPT_OUT = "opt_out";
    private static final long DAY = 24L * 60 * 60 * 1000;

    private static Config config = new Config(7, 10);

    public static class Config {
        private final int installDays;
        private final int launchTimes;
        private int title;
        private int message;

        public Config(int installDays, int launchTimes) {
            this.installDays = installDays;
            this.launchTimes = launchTimes;
        }

        public void setTitle(int title) {
            this.title = title;
        }

        public void setMessage(int message) {
            this.message = message;
        }
    }

    public static void init(Config config) {
        RateThisApp.config = config;
    }

    /**
     * Counts a launch, and keeps the date of the first one as the install date.
     */
    public static void onCreate(Context context) {
        SharedPreferences preferences = preferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        if (!preferences.contains(INSTALL_DATE))
            editor.putLong(INSTALL_DATE, System.currentTimeMillis());
        editor.putInt(LAUNCH_TIMES, preferences.getInt(LAUNCH_TIMES, 0) + 1).apply();
    }

    public static boolean showRateDialogIfNeeded(final Context context) {
        final SharedPreferences preferences = preferences(context);
        long installedFor = System.currentTimeMillis() - preferences.getLong(INSTALL_DATE, System.currentTimeMillis());
        if (preferences.getBoolean(OPT_OUT, false) || preferences.getInt(LAUNCH_TIMES, 0) < config.launchTimes
                || installedFor < config.installDays * DAY)
            return false;

        // The button labels here are fixed Italian strings, while the library takes its labels
        // from its own localized resources.
        new AlertDialog.Builder(context)
                .setTitle(config.title)
                .setMessage(config.message)
                .setPositiveButton("Valuta ora", (dialog, which) -> {
                    preferences.edit().putBoolean(OPT_OUT, true).apply();
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + context.getPackageName())));
                })
                .setNeutralButton("Più tardi", (dialog, which) -> preferences.edit()
                        .putLong(INSTALL_DATE, System.currentTimeMillis()).putInt(LAUNCH_TIMES, 0).apply())
                .setNegativeButton("No, grazie", (dialog, which) -> preferences.edit().putBoolean(OPT_OUT, true).apply())
                .show();
        return true;
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
