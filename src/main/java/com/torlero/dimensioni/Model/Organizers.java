/*
 * Holds one teacher or association as parsed from the back end's JSON answer. Every getter returns
 * its field as is, null included, and nothing in the class assigns the fields. Compared with
 * Events, it has a single phone field, up to three images and more social links, but no dates or
 * venue name. OrganizersActivity stores the tapped one in App for the detail and mail screens.
 */
package com.torlero.dimensioni.Model;

import java.util.List;

/**
 * A teacher or association as the back end sends it; coordinates are strings.
 */
public class Organizers {
    private String title;
    private String descr;
    private String cosafacciamo;
    private String imagename1;
    private String imagename2;
    private String imagename3;
    /**
     * Each dimension and each tag is a small object of its own, not a plain string.
     */
    private List<Categories> categories;
    private List<Tags> tags;
    private String phone;
    /**
     * MailActivity uses this address only when App holds no event.
     */
    private String email;
    private String website;
    private String facebook;
    private String instagram;
    private String youtube;
    private String street;
    private String city;
    private String province;
    private String zipCode;
    private String country;
    /**
     * Both coordinates stay strings, as in Events.
     */
    private String latitude;
    private String longitude;

    public String getTitle() {
        return title;
    }

    public String getDescr() {
        return descr;
    }

    public String getCosafacciamo() {
        return cosafacciamo;
    }

    public String getImagename1() {
        return imagename1;
    }

    public String getImagename2() {
        return imagename2;
    }

    public String getImagename3() {
        return imagename3;
    }

    public List<Categories> getCategories() {
        return categories;
    }

    public List<Tags> getTags() {
        return tags;
    }

    public String getPhone() {
        return phone;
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

    public String getInstagram() {
        return instagram;
    }

    public String getYoutube() {
        return youtube;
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
