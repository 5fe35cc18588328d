/*
 * Describes one photo entry: an id, the photoNeed and photoMandatory values, a photo string, a
 * title and remarks, expense remarks, a count, and an optional list of image Uris. title and
 * remarks start as empty strings, while every other reference starts null. The class is
 * Serializable and has plain accessors with no checks. toString gives a summary intended for
 * logging.
 */
package com.melratix.sanfmcg.model;

import android.net.Uri;

import java.io.Serializable;
import java.util.ArrayList;

public class PhotoModel implements Serializable {

    private String id, photoNeed;
    private String photo;
    /**
     * title and remarks start as "", so callers get an empty string and not null before any setter
     * runs. expense_remarks starts null.
     */
    private String title = "", remarks = "", expense_remarks;
    private int photo_count;
    /**
     * Stays null until set. The setter keeps the caller's list, so later changes to that list are
     * visible here.
     */
    private ArrayList<Uri> multiple_imgList;

    public ArrayList<Uri> getMultiple_imgList() {
        return multiple_imgList;
    }

    public void setMultiple_imgList(ArrayList<Uri> multiple_imgList) {
        this.multiple_imgList = multiple_imgList;
    }

    public int getPhoto_count() {
        return photo_count;
    }

    public void setPhoto_count(int photo_count) {
        this.photo_count = photo_count;
    }

    public String getExpense_remarks() {
        return expense_remarks;
    }

    public void setExpense_remarks(String expense_remarks) {
        this.expense_remarks = expense_remarks;
    }

    private String photoMandatory;

    public String getPhotoMandatory() {
        return photoMandatory;
    }

    public void setPhotoMandatory(String photoMandatory) {
        this.photoMandatory = photoMandatory;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhotoNeed() {
        return photoNeed;
    }

    public void setPhotoNeed(String photoNeed) {
        this.photoNeed = photoNeed;
    }

    /**
     * Includes photo_count and the Uri list through the list's own toString. It leaves out
     * expense_remarks and photoMandatory.
     */
    @Override
    public String toString() {
        return "PhotoModel{" +
                "id='" + id + '\'' +
                ", photoNeed='" + photoNeed + '\'' +
                ", photo='" + photo + '\'' +
                ", title='" + title + '\'' +
                ", remarks='" + remarks + '\'' +
                ", photoCount='" + photo_count + '\'' +
                ", multiplephoto='" + multiple_imgList + '\'' +
                '}';
    }
}
