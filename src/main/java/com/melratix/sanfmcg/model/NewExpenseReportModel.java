/*
 * Holds one row of an expense report together with its totals, allowance figures and route
 * breakdown, as a data carrier that other code fills through setters or reflective mapping and
 * reads back through getters. Most amounts are kept as strings, while allowance, fare and fuel
 * figures are boxed Doubles and type and distance counts are boxed Integers, so an absent value
 * shows up as null. Both this class and its nested route type implement Serializable, so the whole
 * object graph, route list included, can go through standard Java serialization. No method
 * computes or checks anything; each accessor reads or writes one field.
 */
package com.melratix.sanfmcg.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NewExpenseReportModel implements Serializable {
    private String date,mot,work_typ,work_place,placeType,remarks,from_place,to_place,distance,da_expense,da_type,amount="",tot_amount,tot_amount_not_reject,  tot_added_amount, tot_deducted_amount, rej_amount,rej_remarks,hotel_amount;
    private String fare,returnkm;
    private String DailyAddDeduct,DAdditionalAmnt,dAmount;
    private String miscellaneousExp,returnKmFare;
    private String sf_name,Exp_Status,Sf_hq;
    private String routeId,routes,switchRoutedSfCode;
    /**
     * Boxed types mean an unset value is null, and unboxing getSfType() or getTotalKilometer()
     * into an int then throws NullPointerException.
     */
    private Integer sfType,totalKilometer;
    private String sfMemberCode,totalPlaceType;
    /**
     * The same null rule holds for these Double amounts: with exAllowanceAmount unset, adding it
     * to 250.0 fails on unboxing instead of giving 250.0, so callers must check for null before
     * summing.
     */
    private Double exAllowanceAmount,hqAllowanceAmount,osAllowanceAmount,sfcFareAmount,fuelAmount;
    /**
     * Elements are sfcRouteModel, which is Serializable, so Java serialization of the report
     * succeeds as long as the List implementation itself is serializable.
     */
    private List<sfcRouteModel> sfcRouteList;
    private String totalAmount;

    public String getTotalPlaceType() {
        return totalPlaceType;
    }

    public void setTotalPlaceType(String totalPlaceType) {
        this.totalPlaceType = totalPlaceType;
    }

    public Double getSfcFareAmount() {
        return sfcFareAmount;
    }

    public void setSfcFareAmount(Double sfcFareAmount) {
        this.sfcFareAmount = sfcFareAmount;
    }

    public Integer getTotalKilometer() {
        return totalKilometer;
    }

    public void setTotalKilometer(Integer totalKilometer) {
        this.totalKilometer = totalKilometer;
    }

    public String getSf_hq() {
        return Sf_hq;
    }

    /**
     * The parameter differs from the field Sf_hq only in case, so the unqualified assignment
     * writes the field; renaming the parameter to match would turn it into a self-assignment.
     */
    public void setSf_hq(String sf_hq) {
        Sf_hq = sf_hq;
    }

    public Integer getSfType() {
        return sfType;
    }

    public void setSfType(Integer sfType) {
        this.sfType = sfType;
    }

    public String getSfMemberCode() {
        return sfMemberCode;
    }

    public void setSfMemberCode(String sfMemberCode) {
        this.sfMemberCode = sfMemberCode;
    }
    public Double getExAllowanceAmount() {
        return exAllowanceAmount;
    }

    public void setExAllowanceAmount(Double exAllowanceAmount) {
        this.exAllowanceAmount = exAllowanceAmount;
    }
    public Double getHqAllowanceAmount() {
        return hqAllowanceAmount;
    }

    public void setHqAllowanceAmount(Double hqAllowanceAmount) {
        this.hqAllowanceAmount = hqAllowanceAmount;
    }
    public Double getOsAllowanceAmount() {
        return osAllowanceAmount;
    }

    public void setOsAllowanceAmount(Double osAllowanceAmount) {
        this.osAllowanceAmount = osAllowanceAmount;
    }
    public String getRoutes() {
        return routes;
    }

    public void setRoutes(String routes) {
        this.routes = routes;
    }
    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public String getReturnKmFare() {
        return returnKmFare;
    }

    public void setReturnKmFare(String returnKmFare) {
        this.returnKmFare = returnKmFare;
    }

    public String getSwitchRoutedSfCode() {
        return switchRoutedSfCode;
    }

    public void setSwitchRoutedSfCode(String switchRoutedSfCode) {
        this.switchRoutedSfCode = switchRoutedSfCode;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen through this model.
     */
    public List<sfcRouteModel> getSfcRouteList() {
        return sfcRouteList;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits by the caller show up
     * here.
     */
    public void setSfcRouteList(List<sfcRouteModel> sfcRouteList) {
        this.sfcRouteList = sfcRouteList;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getReturnkm() {
        return returnkm;
    }

    public void setReturnkm(String returnkm) {
        this.returnkm = returnkm;
    }

    public String getPlaceType() {
        return placeType;
    }

    public void setPlaceType(String placeType) {
        this.placeType = placeType;
    }
    public Double getFuelAmount() {
        return fuelAmount;
    }

    public void setFuelAmount(Double fuelAmount) {
        this.fuelAmount = fuelAmount;
    }

    public String getdAmount() {
        return dAmount;
    }

    public void setdAmount(String dAmount) {
        this.dAmount = dAmount;
    }

    public String getMiscellaneousExp() {
        return miscellaneousExp;
    }

    public void setMiscellaneousExp(String miscellaneousExp) {
        this.miscellaneousExp = miscellaneousExp;
    }


    public String getSf_name() {
        return sf_name;
    }

    public void setSf_name(String sf_name) {
        this.sf_name = sf_name;
    }

    public String getExp_Status() {
        return Exp_Status;
    }

    /**
     * As in setSf_hq, the parameter differs from Exp_Status only in case, which is what lets the
     * bare assignment reach the field.
     */
    public void setExp_Status(String exp_Status) {
        Exp_Status = exp_Status;
    }

    public void setRej_remarks(String rej_remarks) {
        this.rej_remarks = rej_remarks;
    }
    public String getRej_remarks() {
        return rej_remarks;
    }

    public String getHotel_amount() {
        return hotel_amount;
    }

    public void setHotel_amount(String hotel_amount) {
        this.hotel_amount = hotel_amount;
    }

    public String getTot_added_amount() {
        return tot_added_amount;
    }

    public void setTot_added_amount(String tot_added_amount) {
        this.tot_added_amount = tot_added_amount;
    }

    public String getTot_deducted_amount() {
        return tot_deducted_amount;
    }

    public void setTot_deducted_amount(String tot_deducted_amount) {
        this.tot_deducted_amount = tot_deducted_amount;
    }
    public String getRej_amount() {
        return rej_amount;
    }

    public void setRej_amount(String rej_amount) {
        this.rej_amount = rej_amount;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMot(String mot) {
        this.mot = mot;
    }

    public void setWork_typ(String work_typ) {
        this.work_typ = work_typ;
    }

    public void setWork_place(String work_place) {
        this.work_place = work_place;
    }

    public void setFrom_place(String from_place) {
        this.from_place = from_place;
    }

    public void setTo_place(String to_place) {
        this.to_place = to_place;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDa_expense(String da_expense) {
        this.da_expense = da_expense;
    }

    public void setDa_type(String da_type) {
        this.da_type = da_type;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }


    /**
     * The same case-only difference separates dailyAddDeduct from the field DailyAddDeduct.
     */
    public void setDailyAddDeduct(String dailyAddDeduct) {
        DailyAddDeduct = dailyAddDeduct;
    }

    public void setTot_amount(String tot_amount) {
        this.tot_amount = tot_amount;
    }

    public void setTot_amount_not_reject(String tot_amount_not_reject) {
        this.tot_amount_not_reject = tot_amount_not_reject;
    }

    public void setFare(String fare) {
        this.fare = fare;
    }
    public void setDAdditionalAmnt(String DAdditionalAmnt) {
        this.DAdditionalAmnt = DAdditionalAmnt;
    }

    public String getDAdditionalAmnt() {
        return DAdditionalAmnt;
    }

    public String getDailyAddDeduct() {
        return DailyAddDeduct;
    }
    public String getDate() {
        return date;
    }

    public String getMot() {
        return mot;
    }

    public String getWork_typ() {
        return work_typ;
    }

    public String getWork_place() {
        return work_place;
    }

    public String getFrom_place() {
        return from_place;
    }

    public String getTo_place() {
        return to_place;
    }

    public String getDistance() {
        return distance;
    }

    public String getDa_expense() {
        return da_expense;
    }

    public String getDa_type() {
        return da_type;
    }

    /**
     * Returns "" instead of null when setAmount was never called, because of the field
     * initializer; passing null to setAmount does replace it with null.
     */
    public String getAmount() {
        return amount;
    }

    public String getRemarks() {
        return remarks;
    }


    public String getTot_amount() {
        return tot_amount;
    }

    public String getTot_amount_not_reject() {
        return tot_amount_not_reject;
    }

    public String getFare() {
        return fare;
    }


    public static class sfcRouteModel implements Serializable{
        /**
         * total is a boxed Integer that reads as null when missing, while Km and per_Km are
         * strings, so any arithmetic on them needs parsing first.
         */
        @SerializedName("total")
        Integer total;
        @SerializedName("Km")
        String Km;
        @SerializedName("per_Km")
        String per_Km;
        @SerializedName("from_place")
        String from_place;
        @SerializedName("to_place")
        String to_place;

        public String getFrom_place_code() {
            return from_place_code;
        }

        public void setFrom_place_code(String from_place_code) {
            this.from_place_code = from_place_code;
        }

        public String getTo_place_code() {
            return to_place_code;
        }

        public void setTo_place_code(String to_place_code) {
            this.to_place_code = to_place_code;
        }

        /**
         * These mapped fields sit below the accessors that use them; Java resolves field names
         * across the whole class body, so the order has no effect.
         */
        @SerializedName("from_place_code")
        String from_place_code;
        @SerializedName("to_place_code")
        String to_place_code;

        /**
         * The JSON key place_type differs from the field name placeType, and this annotation is
         * the only link between them.
         */
        @SerializedName("place_type")
        String placeType;

        public String getPlaceType() {
            return placeType;
        }

        public void setPlaceType(String placeType) {
            this.placeType = placeType;
        }

        public String getPer_Km() {
            return per_Km;
        }

        public void setPer_Km(String per_Km) {
            this.per_Km = per_Km;
        }
        public String getFrom_place() {
            return from_place;
        }

        public void setFrom_place(String from_place) {
            this.from_place = from_place;
        }

        public String getTo_place() {
            return to_place;
        }

        public void setTo_place(String to_place) {
            this.to_place = to_place;
        }

        public String getKm() {
            return Km;
        }

        /**
         * The parameter km differs from the field Km only in case, so the bare assignment reaches
         * the field.
         */
        public void setKm(String km) {
            Km = km;
        }

        public Integer getTotal() {
            return total;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

    }
}
