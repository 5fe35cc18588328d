/*
 * Holds one slide row of the day-wise detailing report with the same eleven String fields and
 * constructor order as the child slide row model. It is a separate type, so the two cannot be
 * passed for each other. The constructor stores each argument unchanged, and each getter and
 * setter reads or replaces one field.
 */
package com.melratix.sanfmcg.detailing.model;

public class DetailingSlideWiseDayReportMainModel {

    String TransDG_SlNo;
    String GroupID;
    String SlideID;
    String SlideName;
    String SlideType;
    String StartTime;
    String EndTime;
    /**
     * Kept as text and never derived here from StartTime and EndTime; changing either time does
     * not update it.
     */
    String SpendTime;
    String Path;
    /**
     * Rating and Remarks can hold any string, including null, since neither the constructor nor
     * the setters check them.
     */
    String Rating;
    String Remarks;

    /**
     * Arguments map to fields by position: transaction serial, group, slide id, name, type, start,
     * end, spend time, path, rating, remarks.
     */
    public DetailingSlideWiseDayReportMainModel(String TransDG_SlNo, String groupID, String slideID, String slideName, String slideType,
                                                String startTime, String endTime, String spendTime, String path, String rating, String remarks) {
        this.TransDG_SlNo = TransDG_SlNo;
        GroupID = groupID;
        SlideID = slideID;
        SlideName = slideName;
        SlideType = slideType;
        StartTime = startTime;
        EndTime = endTime;
        SpendTime = spendTime;
        Path = path;
        Rating = rating;
        Remarks = remarks;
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

    public String getSlideID() {
        return SlideID;
    }

    public void setSlideID(String slideID) {
        SlideID = slideID;
    }

    public String getSlideName() {
        return SlideName;
    }

    public void setSlideName(String slideName) {
        SlideName = slideName;
    }

    public String getSlideType() {
        return SlideType;
    }

    public void setSlideType(String slideType) {
        SlideType = slideType;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getSpendTime() {
        return SpendTime;
    }

    public void setSpendTime(String spendTime) {
        SpendTime = spendTime;
    }

    public String getPath() {
        return Path;
    }

    public void setPath(String path) {
        Path = path;
    }

    public String getRating() {
        return Rating;
    }

    public void setRating(String rating) {
        Rating = rating;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }
}
