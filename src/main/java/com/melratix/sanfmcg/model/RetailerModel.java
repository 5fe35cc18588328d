/*
 * Read-only holder that Gson fills by reflection from a reply row. There are no setters, so every
 * value comes from the JSON and a missing key leaves its field null. Coordinates and most codes
 * are strings, while the two category codes are boxed integers.
 */
package com.melratix.sanfmcg.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A retailer row of the vwDoctor_Master_APP "table/list" reply; the keys are the column names (or
 * aliases, "doctor_code as id", "doctor_name as name") the request asks for.
 */
public class RetailerModel {
    // Kept as text: the callers build SelectionModel(name, id, type), whose String id the next
    // screens read (an Integer would fill only its "ids" and leave the id null).
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("town_code")
    @Expose
    private String townCode;
    @SerializedName("town_name")
    @Expose
    private String townName;
    /**
     * lat and _long are text and must be parsed before being used as coordinates; a missing value
     * is null.
     */
    @SerializedName("lat")
    @Expose
    private String lat;
    @SerializedName("long")
    @Expose
    private String _long;
    @SerializedName("ListedDr_Address1")
    @Expose
    private String listedDrAddress1;
    @SerializedName("ListedDr_Sl_No")
    @Expose
    private String listedDrSlNo;
    @SerializedName("Mobile_Number")
    @Expose
    private String mobileNumber;
    /**
     * Boxed, so an absent code is null. A value that is not a whole number makes Gson throw
     * JsonSyntaxException and fails the whole reply, not just this field.
     */
    @SerializedName("Doc_cat_code")
    @Expose
    private Integer docCatCode;
    @SerializedName("Doc_Special_Code")
    @Expose
    private Integer docSpecialCode;
    @SerializedName("Doctor_Active_flag")
    @Expose
    private String doctorActiveFlag;
    @SerializedName("ListedDr_Email")
    @Expose
    private String listedDrEmail;
    @SerializedName("debtor_code")
    @Expose
    private String debtorCode;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTownCode() {
        return townCode;
    }

    public String getTownName() {
        return townName;
    }

    public String getLat() {
        return lat;
    }

    public String getLong() {
        return _long;
    }

    public String getListedDrAddress1() {
        return listedDrAddress1;
    }

    public String getListedDrSlNo() {
        return listedDrSlNo;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public Integer getDocCatCode() {
        return docCatCode;
    }

    /**
     * Unboxing the result into an int throws NullPointerException when the key was absent.
     */
    public Integer getDocSpecialCode() {
        return docSpecialCode;
    }

    public String getDoctorActiveFlag() {
        return doctorActiveFlag;
    }

    public String getListedDrEmail() {
        return listedDrEmail;
    }

    public String getDebtorCode() {
        return debtorCode;
    }
}
