/*
 * Holds one row of a group-wise monthly detailing report as plain String fields plus one int flag,
 * filled in once through the constructor and then read or replaced through the matching getters
 * and setters. Nothing is parsed or checked: times, dates and serial numbers stay as the text they
 * were given, and null is stored like any other value. The fields have no access modifier, so
 * other classes in this package can read and write them directly without going through the
 * setters.
 */
package com.melratix.sanfmcg.detailing.model;

public class DetailingGroupWiseMonthlyReportChildModel {

    String Trans_SlNo;
    String SF_Code;
    String ActivityDate;
    String TransDG_SlNo;
    String GroupID;
    String GroupName;
    String GPStartTime;
    String GPEndTime;
    String GPSpendTime;
    /**
     * The only primitive field here; the constructor sets it from an int argument, so unlike every
     * String field it can never be null.
     */
    int RepeatedGroupCodeFlag;

    public DetailingGroupWiseMonthlyReportChildModel(String trans_SlNo, String SF_Code,
                                                      String activityDate, String TransDG_SlNo, String groupID, String groupName,
                                                     String GPStartTime, String GPEndTime, String GPSpendTime, int RepeatedGroupCodeFlag) {
        // Parameters whose names differ from their field only in letter case are assigned without
        // this., while parameters with the exact field name need this. so the parameter is not
        // assigned to itself.
        Trans_SlNo = trans_SlNo;
        this.SF_Code = SF_Code;
        ActivityDate = activityDate;
        this.TransDG_SlNo = TransDG_SlNo;
        GroupID = groupID;
        GroupName = groupName;
        this.GPStartTime = GPStartTime;
        this.GPEndTime = GPEndTime;
        this.GPSpendTime = GPSpendTime;
        this.RepeatedGroupCodeFlag = RepeatedGroupCodeFlag;
    }

    public String getTrans_SlNo() {
        return Trans_SlNo;
    }

    public void setTrans_SlNo(String trans_SlNo) {
        Trans_SlNo = trans_SlNo;
    }

    public String getSF_Code() {
        return SF_Code;
    }

    public void setSF_Code(String SF_Code) {
        this.SF_Code = SF_Code;
    }

    public String getActivityDate() {
        return ActivityDate;
    }

    public void setActivityDate(String activityDate) {
        ActivityDate = activityDate;
    }

    public String getTransDG_SlNo() {
        return TransDG_SlNo;
    }

    public void setTransDG_SlNo(String TransDG_SlNo) {
        this.TransDG_SlNo = TransDG_SlNo;
    }

    public String getGroupID() {
        return GroupID;
    }

    public void setGroupID(String groupID) {
        GroupID = groupID;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    public String getGPStartTime() {
        return GPStartTime;
    }

    public void setGPStartTime(String GPStartTime) {
        this.GPStartTime = GPStartTime;
    }

    public String getGPEndTime() {
        return GPEndTime;
    }

    public void setGPEndTime(String GPEndTime) {
        this.GPEndTime = GPEndTime;
    }

    public String getGPSpendTime() {
        return GPSpendTime;
    }

    public void setGPSpendTime(String GPSpendTime) {
        this.GPSpendTime = GPSpendTime;
    }

    public int getRepeatedGroupCodeFlag() {
        return RepeatedGroupCodeFlag;
    }

    public void setRepeatedGroupCodeFlag(int RepeatedGroupCodeFlag) {
        this.RepeatedGroupCodeFlag = RepeatedGroupCodeFlag;
    }
}
