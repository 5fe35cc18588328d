/*
 * Holds one route's summary values, filled by Gson from JSON and passed between Android components
 * as a Parcelable. Seven fields go through the Parcel: Route, Ord, Ac, Tc, Pc, Bac and
 * Last_UPdated. They are written and read back in the same fixed order. The M* fields are set only
 * through their setters and are not included in the Parcel.
 */
package com.melratix.sanfmcg.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RouteModel implements Parcelable {
    @Expose
    @SerializedName("Route")
    private String Route;

    @Expose
    @SerializedName("Ord")
    private String Ord;

    @Expose
    @SerializedName("AC")
    private String Ac;

    @Expose
    @SerializedName("TC")
    private String Tc;

    @Expose
    @SerializedName("PC")
    private String Pc;

    @Expose
    @SerializedName("BAC")
    private String Bac;

    @Expose
    @SerializedName("Last_Update")
    private String Last_UPdated;

    private String MTC;
    private String MPC;
    private String MTAR;
    private String MACH;
    private String MVANACH;

    public String getMTC() {
        return MTC;
    }

    public void setMTC(String MTC) {
        this.MTC = MTC;
    }

    public String getMPC() {
        return MPC;
    }

    public void setMPC(String MPC) {
        this.MPC = MPC;
    }

    public String getMTAR() {
        return MTAR;
    }

    public void setMTAR(String MTAR) {
        this.MTAR = MTAR;
    }

    public String getMACH() {
        return MACH;
    }

    public void setMACH(String MACH) {
        this.MACH = MACH;
    }

    public String getMVANACH() {
        return MVANACH;
    }

    public void setMVANACH(String MVANACH) {
        this.MVANACH = MVANACH;
    }


    public String getRoute() {
        return Route;
    }

    public void setRoute(String route) {
        Route = route;
    }

    public String getOrd() {
        return Ord;
    }

    public void setOrd(String ord) {
        Ord = ord;
    }

    public String getAc() {
        return Ac;
    }

    public void setAc(String ac) {
        Ac = ac;
    }

    public String getTc() {
        return Tc;
    }

    public void setTc(String tc) {
        Tc = tc;
    }

    public String getPc() {
        return Pc;
    }

    public void setPc(String pc) {
        Pc = pc;
    }

    public String getBac() {
        return Bac;
    }

    public void setBac(String bac) {
        Bac = bac;
    }

    public String getLast_UPdated() {
        return Last_UPdated;
    }

    public void setLast_UPdated(String last_UPdated) {
        Last_UPdated = last_UPdated;
    }

    /**
     * Reads strings in exactly the order writeToParcel writes them. If a field is added, moved or
     * removed on one side only, every later value is shifted into the wrong field.
     */
    protected RouteModel(Parcel in) {
        Route = in.readString();
        Ord = in.readString();
        Ac = in.readString();
        Tc = in.readString();
        Pc = in.readString();
        Bac = in.readString();
        Last_UPdated = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild RouteModel objects and arrays from a Parcel.
     * Parcelable classes must provide it.
     */
    public static final Creator<RouteModel> CREATOR = new Creator<RouteModel>() {
        @Override
        public RouteModel createFromParcel(Parcel in) {
            return new RouteModel(in);
        }

        @Override
        public RouteModel[] newArray(int size) {
            // Returns an array of nulls of the requested length. Android fills it when
            // unparcelling a list.
            return new RouteModel[size];
        }
    };

    public RouteModel() {
    }

    /**
     * Writes seven strings in the order the Parcel constructor reads them. flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Route);
        dest.writeString(Ord);
        dest.writeString(Ac);
        dest.writeString(Tc);
        dest.writeString(Pc);
        dest.writeString(Bac);
        dest.writeString(Last_UPdated);
    }

    /**
     * Returns 0 because the class holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
