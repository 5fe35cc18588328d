/*
 * All values are fixed by the constructor and only getters exist, so showing a changed count means
 * building a new object.
 */
package com.melratix.sanfmcg.model;

/**
 * A dashboard count card: title, count text, icon resource, the colour of the count text and
 * divider (tvColor) and the card background colour (cvColor).
 */
public class AttendanceModel2 {
    private String title;
    private String number;
    /**
     * icon, tvColor and cvColor are stored as raw ints; nothing here resolves or checks them, so
     * the caller must pass the kind of int that the binding code expects.
     */
    private int icon;
    private int tvColor;
    private int cvColor;

    public AttendanceModel2(String title, String number, int icon, int tvColor, int cvColor) {
        this.title = title;
        this.number = number;
        this.icon = icon;
        this.tvColor = tvColor;
        this.cvColor = cvColor;
    }

    public String getTitle() {
        return title;
    }

    public String getNumber() {
        return number;
    }

    public int getIcon() {
        return icon;
    }

    public int getTvColor() {
        return tvColor;
    }

    public int getCvColor() {
        return cvColor;
    }
}
