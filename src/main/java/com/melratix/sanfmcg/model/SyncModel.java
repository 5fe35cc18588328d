/*
 * Describes one sync step: an action string, the JSON request body, a target table name and a
 * display name, plus flags for headquarters sync and loading from shared preferences. These seven
 * values have no setters and are fixed when the object is built. The mutable part is a synced
 * flag, a counter and two views, an animated image and a text view, that the caller attaches to
 * show progress and failure for this step.
 */
package com.melratix.sanfmcg.model;

import android.widget.TextView;

import com.google.gson.JsonObject;

import pl.droidsonroids.gif.GifImageView;

public class SyncModel {
    private  int id;
    private String axn;
    /**
     * Stored and returned unchanged; nothing in this class checks it against the action or the
     * input.
     */
    private  String tableName;
    private  String name;
    private JsonObject inputValue;
    private GifImageView gifImageView;
    private TextView failImageView;
    private boolean isHQSync;
    private boolean isLoadFrmPreference;
    /**
     * Starts false and changes only through setDataSynced, so a new step always reports not yet
     * synced.
     */
    private boolean isDataSynced  = false;
    /**
     * Starts at 0 and only changes through setCount; this class never increments it itself.
     */
    private int count= 0 ;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public TextView getFailImageView() {
        return failImageView;
    }

    public void setFailImageView(TextView failImageView) {
        this.failImageView = failImageView;
    }

    public boolean isDataSynced() {
        return isDataSynced;
    }

    public void setDataSynced(boolean dataSynced) {
        isDataSynced = dataSynced;
    }

    /**
     * Returns isLoadFrmPreference, which stays false for objects made with the six-argument
     * constructor.
     */
    public boolean isLoadFromSharedPreference() {
        return isLoadFrmPreference;
    }

    public boolean isHQSync() {
        return isHQSync;
    }

    public int getId() {
        return id;
    }
    public String getAxn() {
        return axn;
    }
    public JsonObject getInputValue() {
        return inputValue;
    }
    public String getTableName() {
        return tableName;
    }
    public String getName() {
        return name;
    }
    /**
     * Six-argument form: leaves isLoadFrmPreference false and both views null until setters attach
     * them.
     */
    public SyncModel(int id, String axn, JsonObject inputValue, String tableName, String name, boolean isHQSync) {
        this.id = id;
        this.axn = axn;
        this.inputValue = inputValue;
        this.tableName = tableName;
        this.name = name;
        this.isHQSync = isHQSync;
    }

    /**
     * Same as the other constructor but also sets isLoadFrmPreference; argument order puts
     * inputValue before tableName and name.
     */
    public SyncModel(int id, String axn, JsonObject inputValue, String tableName, String name, boolean isHQSync, boolean isLoadFrmPreference) {
        this.id = id;
        this.axn = axn;
        this.inputValue = inputValue;
        this.tableName = tableName;
        this.name = name;
        this.isHQSync = isHQSync;
        this.isLoadFrmPreference = isLoadFrmPreference;
    }

    /**
     * Null until setGifImageView is called, so callers reading it before attaching must handle
     * null.
     */
    public GifImageView getGifImageView() {
        return gifImageView;
    }
    public void setGifImageView(GifImageView gifImageView) {
        this.gifImageView = gifImageView;
    }

    /**
     * Includes the whole JsonObject and both view objects, so the text grows with the request body
     * and prints the views' own toString output.
     */
    @Override
    public String toString() {
        return "SyncModel{" +
                "id=" + id +
                ", axn='" + axn + '\'' +
                ", tableName='" + tableName + '\'' +
                ", name='" + name + '\'' +
                ", inputValue=" + inputValue +
                ", gifImageView=" + gifImageView +
                ", failImageView=" + failImageView +
                ", isHQSync=" + isHQSync +
                ", isLoadFrmPreference=" + isLoadFrmPreference +
                ", isDataSynced=" + isDataSynced +
                ", count=" + count +
                '}';
    }
}
