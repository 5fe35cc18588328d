/*
 * Maps one retailer address record from JSON through Gson. Each @SerializedName gives the exact
 * key to read and write. An address can be built by Gson through the empty constructor or by hand
 * with the six-argument constructor. The int fields become 0, and the String fields null, when
 * their keys are missing from the JSON.
 */
package com.melratix.sanfmcg.model;

import com.google.gson.annotations.SerializedName;

public class RetailerAddressModel {

    @SerializedName("ListedDrCode")
    String listedDrCode;

    @SerializedName("Address")
    String retAddress;

    @SerializedName("CrDate")
    String crtDate;

    @SerializedName("ModDate")
    String modDate;

    @SerializedName("id")
    String id;

    @SerializedName("Category")
    String category;

    @SerializedName("State_Name")
    String stateName;

    /**
     * A primitive int, so a missing "State_Code" key gives 0 rather than null, and callers cannot
     * tell absent from zero.
     */
    @SerializedName("State_Code")
    int stateCode;

    /**
     * The JSON key here includes a trailing space, and Gson matches key names exactly.
     */
    @SerializedName("addr_edit_delete ")
    int addrEditDelete;

    public String getListedDrCode() {
        return listedDrCode;
    }

    public void setListedDrCode(String listedDrCode) {
        this.listedDrCode = listedDrCode;
    }

    public String getRetAddress() {
        return retAddress;
    }

    public void setRetAddress(String retAddress) {
        this.retAddress = retAddress;
    }

    public String getCrtDate() {
        return crtDate;
    }

    public void setCrtDate(String crtDate) {
        this.crtDate = crtDate;
    }

    public String getModDate() {
        return modDate;
    }

    public void setModDate(String modDate) {
        this.modDate = modDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public int getStateCode() {
        return stateCode;
    }

    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
    }
    /**
     * Sets six of the nine fields. crtDate and modDate stay null and addrEditDelete stays 0, so an
     * address built this way looks unedited until the setters are called.
     */
    public RetailerAddressModel(String listedDrCode, String retAddress,  String id, String category, String stateName, int stateCode) {
        this.listedDrCode = listedDrCode;
        this.retAddress = retAddress;
        this.id = id;
        this.category = category;
        this.stateName = stateName;
        this.stateCode = stateCode;
    }
    /**
     * Gson can use this no-argument constructor to build the object before filling its fields from
     * JSON.
     */
    public RetailerAddressModel()
    {

    }
    public int getAddrEditDelete() {
        return addrEditDelete;
    }

    public void setAddrEditDelete(int addrEditDelete) {
        this.addrEditDelete = addrEditDelete;
    }



}
