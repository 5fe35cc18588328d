/*
 * Holds one stock-approval row for a headquarters and distributor pair, filled by Gson from JSON
 * keys named in the annotations or by one of two constructors. One constructor describes a van by
 * its combined name and registration text; the other describes a transfer by its destination name,
 * source and destination code. All values, including the date, stay as raw strings with no parsing
 * or checks.
 */
package com.melratix.sanfmcg.model;

import com.google.gson.annotations.SerializedName;

public class StockApprovalModel {

    @SerializedName("hq_id")
    private String hq_id;
    @SerializedName("hq_name")
    private String hq_name;
    @SerializedName("distributor_id")
    private String distributor_id;
    @SerializedName("distributor_name")
    private String distributor_name;
    @SerializedName("submitted_date")
    private String submitted_date;
    /**
     * Read from the key "VanNameWitRegId"; only the first constructor sets it, so it stays null
     * for objects built as transfers.
     */
    @SerializedName("VanNameWitRegId")
    private String vanNameWitRegId;
    /**
     * The next three fields are set only by the second constructor or by JSON; their keys
     * ("TransferToNm", "TransferFrom", "TransferToCode") do not follow the Java field names, so
     * renaming a field leaves the mapping intact but changing a key breaks it.
     */
    @SerializedName("TransferToNm")
    private String vanTransferToNm;
    @SerializedName("TransferFrom")
    private String vanTransferFromNm;
    @SerializedName("TransferToCode")
    private String vanTransferToCode;

    /**
     * Builds a van-style record; the three transfer fields are left null.
     */
    public StockApprovalModel(String hq_id, String hq_name, String distributor_id, String distributor_name, String submitted_date, String vanNameWitRegId) {
        this.hq_id = hq_id;
        this.hq_name = hq_name;
        this.distributor_id = distributor_id;
        this.distributor_name = distributor_name;
        this.submitted_date = submitted_date;
        this.vanNameWitRegId = vanNameWitRegId;
    }

    /**
     * Builds a transfer-style record; vanNameWitRegId is left null. The last three arguments are
     * all Strings, so swapping them compiles without error and silently mixes up to-name,
     * from-name and to-code.
     */
    public StockApprovalModel(String hq_id, String hq_name, String distributor_id, String distributor_name, String submitted_date, String vanTransferToNm,String vanTransferFromNm,String vanTransferToCode) {
        this.hq_id = hq_id;
        this.hq_name = hq_name;
        this.distributor_id = distributor_id;
        this.distributor_name = distributor_name;
        this.submitted_date = submitted_date;
        this.vanTransferToNm = vanTransferToNm;
        this.vanTransferFromNm = vanTransferFromNm;
        this.vanTransferToCode = vanTransferToCode;
    }


    /**
     * With no no-argument constructor, Gson can still create instances without running either
     * constructor, and then every field comes only from the JSON keys present.
     */
    public String getHq_name() {
        return hq_name;
    }

    public void setHq_name(String hq_name) {
        this.hq_name = hq_name;
    }

    public String getDistributor_name() {
        return distributor_name;
    }

    public void setDistributor_name(String distributor_name) {
        this.distributor_name = distributor_name;
    }

    public String getDistributor_id() {
        return distributor_id;
    }

    public void setDistributor_id(String distributor_id) {
        this.distributor_id = distributor_id;
    }

    public String getHq_id() {
        return hq_id;
    }

    public void setHq_id(String hq_id) {
        this.hq_id = hq_id;
    }

    public String getSubmitted_date() {
        return submitted_date;
    }

    public void setSubmitted_date(String submitted_date) {
        this.submitted_date = submitted_date;
    }

    public String getVanNameWitRegId() {
        return vanNameWitRegId;
    }

    public void setVanNameWitRegId(String vanNameWitRegId) {
        this.vanNameWitRegId = vanNameWitRegId;
    }

    public String getVanTransferFromNm() {
        return vanTransferFromNm;
    }

    public void setVanTransferFromNm(String vanTransferFromNm) {
        this.vanTransferFromNm = vanTransferFromNm;
    }

    public String getVanTransferToNm() {
        return vanTransferToNm;
    }

    public void setVanTransferToNm(String vanTransferToNm) {
        this.vanTransferToNm = vanTransferToNm;
    }

    public String getVanTransferToCode() {
        return vanTransferToCode;
    }

    public void setVanTransferToCode(String vanTransferToCode) {
        this.vanTransferToCode = vanTransferToCode;
    }
}
