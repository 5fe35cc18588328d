/*
 * Holds one row of a group-wise monthly detailing report with the same nine String fields as the
 * child row model but no repeat flag. The constructor sets them and getter and setter pairs expose
 * them. Values are stored exactly as passed, with no parsing of the date or time strings and no
 * null checks.
 */
package com.melratix.sanfmcg.detailing.model;

public class DetailingGroupWiseMonthlyReportMainModel {
    String Trans_SlNo;
    String SF_Code;
    String ActivityDate;
    String TransDG_SlNo;
    String GroupID;
    String GroupName;
    String GPStartTime;
    String GPEndTime;
    String GPSpendTime;

    public DetailingGroupWiseMonthlyReportMainModel(String trans_SlNo, String SF_Code,
                                                    String activityDate, String TransDG_SlNo, String groupID, String groupName,
                                                    String GPStartTime, String GPEndTime, String GPSpendTime) {
        // The constructor copies its nine arguments in declaration order; since all are Strings, a
        // caller that swaps two of them, such as the start and end time, gets no compile error.
        Trans_SlNo = trans_SlNo;
        this.SF_Code = SF_Code;
        ActivityDate = activityDate;
        // this. is required because the parameter has exactly the field's name; without it the
        // assignment would leave the field null.
        this.TransDG_SlNo = TransDG_SlNo;
        GroupID = groupID;
        GroupName = groupName;
        this.GPStartTime = GPStartTime;
        this.GPEndTime = GPEndTime;
        this.GPSpendTime = GPSpendTime;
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
}
