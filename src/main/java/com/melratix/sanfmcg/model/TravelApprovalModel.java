/*
 * Plain record of one travel-claim entry: date and period, travel mode and its id, from and to
 * places, start and end odometer readings with their images, personal and shown distance, fare, a
 * date range and a key. It has no annotations, so Gson would match JSON keys to these exact field
 * names. Fields are package-private, so classes in the same package can read and write them
 * without the accessors.
 */
package com.melratix.sanfmcg.model;

public class TravelApprovalModel {

    /**
     * Every value, including distances, fare and dates, is a string; comparing or adding them
     * needs parsing first.
     */
    String date;
    String travel_mode;
    String from_place;
    String to_place;
    /**
     * srt_km and end_km are separate readings; no difference is computed or checked here, so an
     * end below the start is stored as given.
     */
    String srt_km;
    String end_km;
    /**
     * srt_img and end_img hold the start and end images as strings, in whatever form the caller
     * stores.
     */
    String srt_img;
    String end_img;
    String period_name;
    String period_id;
    /**
     * Held as given; not derived from the distance fields.
     */
    String fare;
    /**
     * to_date and from_date are separate from date and are not checked against each other.
     */
    String to_date;
    String from_date;
    String mode_id;
    /**
     * personal_km and show_km are independent of srt_km and end_km; nothing recalculates them when
     * readings change.
     */
    String personal_km;
    String show_km;
    /**
     * Returned and set as is; no uniqueness is enforced here.
     */
    String ukey;

    public String getUkey() {
        return ukey;
    }

    public void setUkey(String ukey) {
        this.ukey = ukey;
    }

    public String getTo_date() {
        return to_date;
    }

    public void setTo_date(String to_date) {
        this.to_date = to_date;
    }

    public String getFrom_date() {
        return from_date;
    }

    public void setFrom_date(String from_date) {
        this.from_date = from_date;
    }

    public String getPeriod_name() {
        return period_name;
    }

    public void setPeriod_name(String period_name) {
        this.period_name = period_name;
    }

    public String getPeriod_id() {
        return period_id;
    }

    public void setPeriod_id(String period_id) {
        this.period_id = period_id;
    }

    public String getFare() {
        return fare;
    }

    public void setFare(String fare) {
        this.fare = fare;
    }

    public String getMode_id() {
        return mode_id;
    }

    public void setMode_id(String mode_id) {
        this.mode_id = mode_id;
    }

    public String getPersonal_km() {
        return personal_km;
    }

    public void setPersonal_km(String personal_km) {
        this.personal_km = personal_km;
    }

    public String getShow_km() {
        return show_km;
    }

    public void setShow_km(String show_km) {
        this.show_km = show_km;
    }

    public String getDate() {
        return date;
    }

    public String getSrt_img() {
        return srt_img;
    }

    public void setSrt_img(String srt_img) {
        this.srt_img = srt_img;
    }

    public String getEnd_img() {
        return end_img;
    }

    public void setEnd_img(String end_img) {
        this.end_img = end_img;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTravel_mode() {
        return travel_mode;
    }

    public void setTravel_mode(String travel_mode) {
        this.travel_mode = travel_mode;
    }

    public String getFrom_place() {
        return from_place;
    }

    public void setFrom_place(String from_place) {
        this.from_place = from_place;
    }

    public String getTo_place() {
        return to_place;
    }

    public void setTo_place(String to_place) {
        this.to_place = to_place;
    }

    public String getSrt_km() {
        return srt_km;
    }

    public void setSrt_km(String srt_km) {
        this.srt_km = srt_km;
    }

    public String getEnd_km() {
        return end_km;
    }

    public void setEnd_km(String end_km) {
        this.end_km = end_km;
    }
}
