/*
 * Describes one tracked location point read by Gson from JSON: a time string, coordinates, labels,
 * two numeric values and a nested date object. Each field is bound by its @SerializedName key, and
 * the getters and setters pass values through unchanged. The nested date class is a non-static
 * inner class, so each instance is tied to an enclosing instance.
 */
package com.melratix.sanfmcg.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocationTrackModel {

    @SerializedName("DtTime")
    @Expose
    private String dtTime;
    /**
     * Latitude and longitude are strings, so any map or distance calculation must parse them, and
     * "" or null will not parse as a number.
     */
    @SerializedName("lat")
    @Expose
    private String lat;
    @SerializedName("lng")
    @Expose
    private String lng;
    @SerializedName("Trans_Detail_Name")
    @Expose
    private String transDetailName;
    @SerializedName("ChannelName")
    @Expose
    private String channelName;
    /**
     * Integer, so a JSON value with a fraction such as 12.5 makes Gson's parse fail, and an absent
     * key leaves null.
     */
    @SerializedName("POB_Value")
    @Expose
    private Integer pOBValue;
    @SerializedName("net_weight_value")
    @Expose
    private Integer netWeightValue;
    @SerializedName("GeoAddrs")
    @Expose
    private String geoAddrs;
    /**
     * Read from a different key than dtTime; the two are not derived from each other here.
     */
    @SerializedName("DtTm")
    @Expose
    private DtTm dtTm;
    @SerializedName("ordfld")
    @Expose
    private Integer ordfld;
    @SerializedName("typ")
    @Expose
    private Integer typ;

    public String getDtTime() {
        return dtTime;
    }

    public void setDtTime(String dtTime) {
        this.dtTime = dtTime;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getTransDetailName() {
        return transDetailName;
    }

    public void setTransDetailName(String transDetailName) {
        this.transDetailName = transDetailName;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    /**
     * Gson reads fields, not accessors, so renaming getPOBValue or the field leaves the JSON key
     * "POB_Value" unchanged.
     */
    public Integer getPOBValue() {
        return pOBValue;
    }

    public void setPOBValue(Integer pOBValue) {
        this.pOBValue = pOBValue;
    }

    public Integer getNetWeightValue() {
        return netWeightValue;
    }

    public void setNetWeightValue(Integer netWeightValue) {
        this.netWeightValue = netWeightValue;
    }

    public String getGeoAddrs() {
        return geoAddrs;
    }

    public void setGeoAddrs(String geoAddrs) {
        this.geoAddrs = geoAddrs;
    }

    public DtTm getDtTm() {
        return dtTm;
    }

    public void setDtTm(DtTm dtTm) {
        this.dtTm = dtTm;
    }

    public Integer getOrdfld() {
        return ordfld;
    }

    public void setOrdfld(Integer ordfld) {
        this.ordfld = ordfld;
    }

    public Integer getTyp() {
        return typ;
    }

    public void setTyp(Integer typ) {
        this.typ = typ;
    }

    /**
     * Building one by hand needs an outer instance, as in track.new DtTm(); its fields come from
     * the keys date, timezone_type and timezone inside "DtTm".
     */
    public class DtTm {

        @SerializedName("date")
        @Expose
        private String date;
        @SerializedName("timezone_type")
        @Expose
        private Integer timezoneType;
        @SerializedName("timezone")
        @Expose
        private String timezone;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public Integer getTimezoneType() {
            return timezoneType;
        }

        public void setTimezoneType(Integer timezoneType) {
            this.timezoneType = timezoneType;
        }

        public String getTimezone() {
            return timezone;
        }

        public void setTimezone(String timezone) {
            this.timezone = timezone;
        }

    }
}
