/*
 * Plain holder for shift timing data: a cutoff time and four more time values, all kept as
 * strings, plus an integer id, each with a getter and setter. Values are stored exactly as given,
 * including null; nothing here parses, validates or compares the times, so any format checks must
 * happen in the code that fills or reads this object.
 */
package com.melratix.sanfmcg.ui.mydayplan;

public class ShifttimeModel {

    private String cutoffTime;
    private String shiftsectime;
    private String breakhrtime;
    private String shiftendtime;
    private String shiftstrtime;
    private int id;


    public String getCutoffTime() {
        return cutoffTime;
    }

    public void setCutoffTime(String cutoffTime) {
        this.cutoffTime = cutoffTime;
    }

    public String getShiftsectime() {
        return shiftsectime;
    }

    public void setShiftsectime(String shiftsectime) {
        this.shiftsectime = shiftsectime;
    }

    public String getBreakhrtime() {
        return breakhrtime;
    }

    public void setBreakhrtime(String breakhrtime) {
        this.breakhrtime = breakhrtime;
    }

    public String getShiftendtime() {
        return shiftendtime;
    }

    public void setShiftendtime(String shiftendtime) {
        this.shiftendtime = shiftendtime;
    }

    public String getShiftstrtime() {
        return shiftstrtime;
    }

    public void setShiftstrtime(String shiftstrtime) {
        this.shiftstrtime = shiftstrtime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
