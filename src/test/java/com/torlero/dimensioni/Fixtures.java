/*
 * Builds back end JSON for events and organizers with fixed contents and with dates a chosen
 * number of days from now. It also parses that JSON with Gson into the app's model classes.
 */
package com.torlero.dimensioni;

import com.google.gson.Gson;
import com.torlero.dimensioni.Model.Events;
import com.torlero.dimensioni.Model.Organizers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Back end JSON for tests, with dates relative to today.
 */
public class Fixtures {

    /**
     * Shifts the current moment by whole days and keeps the time of day, formatted as yyyy-MM-dd
     * HH:mm:ss; for example, -1 gives yesterday at this same clock time.
     */
    public static String day(int fromToday) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, fromToday);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ITALIAN).format(calendar.getTime());
    }

    public static String event(String title, String descr, int start, int end, String contact) {
        // The JSON is written with single quotes, and each one becomes a double quote at the end.
        // Arguments must therefore not contain an apostrophe, and a double quote inside one must
        // arrive already escaped as backslash-quote.
        return ("{'occurenceID':'7','title':'" + title + "','descr':'" + descr + "','extraInfo':'Porta un tappetino',"
                + "'imagename1':'yoga.jpg','startDate':'" + day(start) + "','endDate':'" + day(end) + "',"
                + "'categories':[{'category':'mente'},{'category':'corpo'}],'tags':[{'tag':'yoga'},{'tag':'respiro'}],"
                + "'contact':'" + contact + "','email':'info@zen.example','website':'http://zen.example','facebook':'',"
                + "'location':'Sala Zen','street':'Via Roma 1','city':'Milano','province':'MI','zipCode':'20100',"
                + "'country':'Italia','latitude':'45.46','longitude':'9.19'}").replace('\'', '"');
    }

    public static String organizer(String title) {
        // The empty website and instagram fields and the filled phone, email, facebook and youtube
        // ones are what OrganizerTest expects to be hidden or shown.
        return ("{'title':'" + title + "','descr':'Insegna yoga','cosafacciamo':'Corsi e ritiri','imagename1':'a.jpg',"
                + "'imagename2':'b.jpg','imagename3':'c.jpg','categories':[{'category':'natura'}],'tags':[{'tag':'yoga'}],"
                + "'phone':'021234','email':'chiara@zen.example','website':'','facebook':'http://fb.example/chiara',"
                + "'instagram':'','youtube':'http://yt.example/chiara','street':'','city':'Bergamo','province':'BG',"
                + "'zipCode':'24100','country':'Italia','latitude':'45.69','longitude':'9.67'}").replace('\'', '"');
    }

    public static Events parseEvent(String json) {
        return new Gson().fromJson(json, Events.class);
    }

    public static Organizers parseOrganizer(String json) {
        return new Gson().fromJson(json, Organizers.class);
    }
}
