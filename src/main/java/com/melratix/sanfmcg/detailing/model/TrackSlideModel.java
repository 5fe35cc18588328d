/*
 * Holds one tracked slide record as twelve String fields. The constructor fills them all at once,
 * and paired getters and setters read or replace each one. Nothing is converted or validated: ids,
 * rating, times and path are stored exactly as passed, and null is kept as null. The fields have
 * no access modifier, so code in the same package can bypass the accessors. Its group_id shares a
 * name with a field of TrackGroupModel, but nothing in either class checks that the two values
 * match.
 */
package com.melratix.sanfmcg.detailing.model;

public class TrackSlideModel {

    /**
     * Every field is a String, so ids and rating stay text and must be parsed by any caller that
     * compares them as numbers.
     */
    String foreign_id;
    String group_id;
    String slide;
    String slide_id;
    String slide_path;
    String slide_remark;
    String slide_type;
    String slide_rating;
    /**
     * Start and end times are stored independently; no order between them is enforced here.
     */
    String slide_start_time;
    String slide_end_time;
    String created_date;
    String identity_code;

    /**
     * Twelve String parameters are assigned in order. A call that swaps two of them still compiles
     * and puts the values in the wrong fields, so argument order matters at every call site.
     */
    public TrackSlideModel(String foreign_id, String group_id, String slide, String slide_id, String slide_path, String slide_remark,
                           String slide_type, String slide_rating, String slide_start_time, String slide_end_time, String created_date, String identity_code) {
        this.foreign_id = foreign_id;
        this.group_id = group_id;
        this.slide = slide;
        this.slide_id = slide_id;
        this.slide_path = slide_path;
        this.slide_remark = slide_remark;
        this.slide_type = slide_type;
        this.slide_rating = slide_rating;
        this.slide_start_time = slide_start_time;
        this.slide_end_time = slide_end_time;
        this.created_date = created_date;
        this.identity_code = identity_code;
    }

    public String getForeign_id() {
        return foreign_id;
    }

    public void setForeign_id(String foreign_id) {
        this.foreign_id = foreign_id;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getSlide() {
        return slide;
    }

    public void setSlide(String slide) {
        this.slide = slide;
    }

    public String getSlide_id() {
        return slide_id;
    }

    public void setSlide_id(String slide_id) {
        this.slide_id = slide_id;
    }

    public String getSlide_path() {
        return slide_path;
    }

    public void setSlide_path(String slide_path) {
        this.slide_path = slide_path;
    }

    public String getSlide_remark() {
        return slide_remark;
    }

    public void setSlide_remark(String slide_remark) {
        this.slide_remark = slide_remark;
    }

    public String getSlide_type() {
        return slide_type;
    }

    public void setSlide_type(String slide_type) {
        this.slide_type = slide_type;
    }

    public String getSlide_rating() {
        return slide_rating;
    }

    public void setSlide_rating(String slide_rating) {
        this.slide_rating = slide_rating;
    }

    public String getSlide_start_time() {
        return slide_start_time;
    }

    public void setSlide_start_time(String slide_start_time) {
        this.slide_start_time = slide_start_time;
    }

    public String getSlide_end_time() {
        return slide_end_time;
    }

    public void setSlide_end_time(String slide_end_time) {
        this.slide_end_time = slide_end_time;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getIdentity_code() {
        return identity_code;
    }

    public void setIdentity_code(String identity_code) {
        this.identity_code = identity_code;
    }
}
