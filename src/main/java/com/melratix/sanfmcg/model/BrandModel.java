/*
 * id and name have getters only, so after parsing they are read-only to callers; avail and ec have
 * no annotations and are the only values that can change.
 */
package com.melratix.sanfmcg.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A brand of the outlet review, read by Gson from the cached category or product master (its "id"
 * and "name"); avail and ec are the marks the user sets on the review screen.
 */
public class BrandModel {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * These are primitive booleans, so a brand that was never marked reads false rather than null.
     */
    private boolean avail;
    private boolean ec;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean getAvail() {
        return avail;
    }

    public void setAvail(boolean avail) {
        this.avail = avail;
    }

    public boolean getEc() {
        return ec;
    }

    public void setEc(boolean ec) {
        this.ec = ec;
    }
}
