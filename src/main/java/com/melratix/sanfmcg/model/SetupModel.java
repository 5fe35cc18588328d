/*
 * Holds a list of records for Gson to map from and to JSON: the outer object carries the list, and
 * each inner record maps one JSON object's keys onto fields through @SerializedName. The accessors
 * store and return values with no checks or conversion. Both toString methods build a debug
 * string, and the record's version hides the password value.
 */
package com.melratix.sanfmcg.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SetupModel {

    @Expose
    private ArrayList<SetupItem> signInItems = null;

    /**
     * Returns null until the list is set or filled by Gson, so callers must null-check before
     * iterating.
     */
    public ArrayList<SetupItem> getSignInItems() {
        return signInItems;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through this
     * model.
     */
    public void setSignInItems(ArrayList<SetupItem> signInItems) {
        this.signInItems = signInItems;
    }

    /**
     * Relies on ArrayList.toString, which calls each SetupItem's toString, so the password masking
     * below also applies here.
     */
    @Override
    public String toString() {
        return "SignInModel{" +
                "signInItems=" + signInItems +
                '}';
    }

    /**
     * Being a non-static inner class, code must build an instance from an existing outer object,
     * as in model.new SetupItem().
     */
    public class SetupItem {
        /**
         * Boxed Integer, so a missing or null JSON value leaves this null rather than 0.
         */
        @SerializedName("SF_Code")
        @Expose
        private Integer SF_Code;
        @SerializedName("SF_Name")
        @Expose
        private String SF_Name;
        /**
         * Kept in plain text in memory; only the toString below hides it.
         */
        @SerializedName("SF_Password")
        @Expose
        private String SF_Password;
        @SerializedName("desig_Code")
        @Expose
        private String desig_Code;
        @SerializedName("SFStat")
        @Expose
        private String SFStat;
        @SerializedName("Division_Code")
        @Expose
        private String Division_Code;
        @SerializedName("Employee_Id")
        @Expose
        private String Employee_Id;
        @SerializedName("State_Code")
        @Expose
        private String State_Code;
        /**
         * Kept as raw strings; no date or timezone parsing happens in this class.
         */
        @SerializedName("date")
        @Expose
        private String date;
        @SerializedName("timezone_type")
        @Expose
        private String timezone_type;
        @SerializedName("timezone")
        @Expose
        private String timezone;
        @SerializedName("CompanyName")
        @Expose
        private String CompanyName;
        @SerializedName("Addr1")
        @Expose
        private String Addr1;
        @SerializedName("Addr2")
        @Expose
        private String Addr2;
        @SerializedName("City")
        @Expose
        private String City;
        @SerializedName("GSTN")
        @Expose
        private String GSTN;
        @SerializedName("BatteryStatus")
        @Expose
        private String BatteryStatus;

        /**
         * Unboxing this result into an int throws NullPointerException when the code was absent
         * from the JSON.
         */
        public Integer getSF_Code() {
            return SF_Code;
        }

        public void setSF_Code(Integer SF_Code) {
            this.SF_Code = SF_Code;
        }

        public String getSF_Name() {
            return SF_Name;
        }

        public void setSF_Name(String SF_Name) {
            this.SF_Name = SF_Name;
        }

        public String getSF_Password() {
            return SF_Password;
        }

        public void setSF_Password(String SF_Password) {
            this.SF_Password = SF_Password;
        }

        public String getDesig_Code() {
            return desig_Code;
        }

        public void setDesig_Code(String desig_Code) {
            this.desig_Code = desig_Code;
        }

        public String getSFStat() {
            return SFStat;
        }

        public void setSFStat(String SFStat) {
            this.SFStat = SFStat;
        }

        public String getDivision_Code() {
            return Division_Code;
        }

        public void setDivision_Code(String Division_Code) {
            this.Division_Code = Division_Code;
        }

        public String getEmployee_Id() {
            return Employee_Id;
        }

        public void setEmployee_Id(String Employee_Id) {
            this.Employee_Id = Employee_Id;
        }

        public String getState_Code() {
            return State_Code;
        }

        public void setState_Code(String State_Code) {
            this.State_Code = State_Code;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getTimezone_type() {
            return timezone_type;
        }

        public void setTimezone_type(String timezone_type) {
            this.timezone_type = timezone_type;
        }

        public String getTimezone() {
            return timezone;
        }

        public void setTimezone(String timezone) {
            this.timezone = timezone;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        /**
         * Works without this because the parameter differs from the field in case; giving the
         * parameter the field's exact name would turn this line into a self-assignment.
         */
        public void setCompanyName(String companyName) {
            CompanyName = companyName;
        }

        public String getAddr1() {
            return Addr1;
        }

        public void setAddr1(String addr1) {
            Addr1 = addr1;
        }

        public String getAddr2() {
            return Addr2;
        }

        public void setAddr2(String addr2) {
            Addr2 = addr2;
        }

        public String getCity() {
            return City;
        }

        public void setCity(String city) {
            City = city;
        }

        public String getGSTN() {
            return GSTN;
        }

        public void setGSTN(String GSTN) {
            this.GSTN = GSTN;
        }

        public String getBatteryStatus() {
            return BatteryStatus;
        }

        public void setBatteryStatus(String batteryStatus) {
            BatteryStatus = batteryStatus;
        }

        @Override
        public String toString() {
            // Only states whether a password is present: "abc" prints SF_Password='****', and null
            // prints SF_Password='null', because the null branch is concatenated as the text null.
            return "SignInItem{" +
                    "SF_Code=" + SF_Code +
                    ", SF_Name='" + SF_Name + '\'' +
                    ", SF_Password='" + (SF_Password == null ? null : "****") + '\'' +
                    ", desig_Code='" + desig_Code + '\'' +
                    ", SFStat='" + SFStat + '\'' +
                    ", Division_Code='" + Division_Code + '\'' +
                    ", Employee_Id='" + Employee_Id + '\'' +
                    ", State_Code='" + State_Code + '\'' +
                    ", date='" + date + '\'' +
                    ", timezone_type='" + timezone_type + '\'' +
                    ", timezone='" + timezone + '\'' +
                    ", CompanyName='" + CompanyName + '\'' +
                    ", Addr1='" + Addr1 + '\'' +
                    ", Addr2='" + Addr2 + '\'' +
                    ", City='" + City + '\'' +
                    ", GSTN='" + GSTN + '\'' +
                    ", BatteryStatus='" + BatteryStatus + '\'' +
                    '}';
        }
    }
}
