/*
 * Plain data holder with no checks or derived values: screens fill it through the setters and read
 * it back through the getters, the strings stay null until set, and lat and lon start at 0.0.
 */
package com.melratix.sanfmcg.model;

/**
 * The last known position of a field force for the team map: code, name, profile picture and
 * latitude/longitude.
 */
public class LocationModel {
    private String sfcode;
    private String name;
    private String profile;
    /**
     * 0.0 is also a valid coordinate, so an instance whose position was never set looks the same
     * as one at latitude 0, longitude 0.
     */
    private double lat;
    private double lon;

    public String getSfcode() {
        return sfcode;
    }

    public void setSfcode(String sfcode) {
        this.sfcode = sfcode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
