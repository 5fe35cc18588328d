/*
 * Holds one notification's identifiers, subject, message, dates, type and read state as strings,
 * read and written only through accessors that each touch one field.
 */
package com.melratix.sanfmcg.model;

public class NotificationModel {
    private String date,Active_Flag;
    private String NotifyID;
    private String Subject;
    private String NtfyMsg;
    private String CrDt;
    private String typ;
    /**
     * read_sign starts as "0", so a notification never given a value reports "0" rather than null,
     * while every other field stays null until set.
     */
    private String read_sign = "0";
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
    public String getNotifyID() {
        return NotifyID;
    }

    public void setNotifyID(String notifyID) {
        this.NotifyID = notifyID;
    }

    public String getSubject() {
        return Subject;
    }

    public void setSubject(String subject) {
        this.Subject = subject;
    }

    public String getNtfyMsg() {
        return NtfyMsg;
    }

    /**
     * The parameter ntfyMsg differs from the field NtfyMsg only in case, so the bare assignment
     * writes the field.
     */
    public void setNtfyMsg(String ntfyMsg) {
        NtfyMsg = ntfyMsg;
    }

    public String getCrDt() {
        return CrDt;
    }

    public void setCrDt(String crDt) {
        CrDt = crDt;
    }

    public String getTyp() {
        return typ;
    }

    public void setTyp(String typ) {
        this.typ = typ;
    }

    public String getRead_sign() {
        return read_sign;
    }

    public void setRead_sign(String read_sign) {
        this.read_sign = read_sign;
    }

    public String getActive_Flag() {
        return Active_Flag;
    }

    public void setActive_Flag(String active_Flag) {
        this.Active_Flag = active_Flag;
    }
}
