package com.torlero.dimensioni.Model;

/**
 * A free tag of an event or organizer; a tap on it lists the events that carry it.
 */
public class Tags {
    private String tag;

    public String getTag() {
        return tag;
    }
}
