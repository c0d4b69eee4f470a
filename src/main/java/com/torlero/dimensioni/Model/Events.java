/*
 * Holds one event as parsed from the back end's JSON answer. Nothing in the class assigns its
 * fields; they keep what the parsing put in them. Every getter returns its field as is, null
 * included. The list screen and the detail screen read it through App after a row tap.
 */
package com.torlero.dimensioni.Model;

import java.util.List;

/**
 * An event as the back end sends it. Dates are "yyyy-MM-dd HH:mm:ss", coordinates are strings and
 * contact holds one or more phone numbers separated by single spaces.
 */
public class Events {
    private String occurenceID;
    private String title;
    private String descr;
    private String extraInfo;
    private String imagename1;
    private String startDate;
    private String endDate;
    /**
     * Each dimension and each tag is a small object of its own, not a plain string.
     */
    private List<Categories> categories;
    private List<Tags> tags;
    /**
     * The detail screen dials a single number at once. For several, such as "02 03", it offers a
     * choice first, as the detail test checks.
     */
    private String contact;
    /**
     * MailActivity writes to this address whenever App holds this event, in preference to any
     * organizer.
     */
    private String email;
    private String website;
    private String facebook;
    private String location;
    private String street;
    private String city;
    private String province;
    private String zipCode;
    private String country;
    /**
     * Both coordinates stay strings. The detail screen joins them with a comma for the map query,
     * giving "45.46,9.19" in the test.
     */
    private String latitude;
    private String longitude;

    public String getOccurenceID() {
        return occurenceID;
    }

    public String getTitle() {
        return title;
    }

    public String getDescr() {
        return descr;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getImagename1() {
        return imagename1;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public List<Categories> getCategories() {
        return categories;
    }

    public List<Tags> getTags() {
        return tags;
    }

    public String getContact() {
        return contact;
    }

    public String getEmail() {
        return email;
    }

    public String getWebsite() {
        return website;
    }

    public String getFacebook() {
        return facebook;
    }

    public String getLocation() {
        return location;
    }

    public String getStreet() {
        return street;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getCountry() {
        return country;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
