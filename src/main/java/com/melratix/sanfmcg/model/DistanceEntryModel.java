/*
 * Mutable holder for a distance between a from-place code and a to-place code, with a place type
 * and an sf_code, each field reached through a getter and setter placed just above it.
 */
package com.melratix.sanfmcg.model;

public class DistanceEntryModel {

    public String getFromPlaceCode() {
        return fromPlaceCode;
    }

    public void setFromPlaceCode(String fromPlaceCode) {
        this.fromPlaceCode = fromPlaceCode;
    }

    private String fromPlaceCode;

    public String getToPlaceCode() {
        return toPlaceCode;
    }

    public void setToPlaceCode(String toPlaceCode) {
        this.toPlaceCode = toPlaceCode;
    }

    private String toPlaceCode;

    /**
     * Boxed Integer, null until setDistanceKm is called, so unboxing it for arithmetic before then
     * throws a NullPointerException.
     */
    public Integer getDistanceKm() {
        return distanceKm;
    }

    public void setDistanceKm(Integer distanceKm) {
        this.distanceKm = distanceKm;
    }

    private Integer distanceKm;

    public String getPlaceType() {
        return placeType;
    }

    public void setPlaceType(String placeType) {
        this.placeType = placeType;
    }

    private String placeType;

    public String getSfCode() {
        return sfCode;
    }

    public void setSfCode(String sfCode) {
        this.sfCode = sfCode;
    }

    private String sfCode;
}
