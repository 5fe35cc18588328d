/*
 * Holds five strings, each with a getter and setter. No constructor sets anything, so every value
 * is null until its setter runs, and nothing here checks or converts a value.
 */
package com.melratix.sanfmcg.model;

/**
 * A circular (document) to download and view: its file id, name, subject, size text and URL.
 */
public class CircularViewModel {
    private String fileID;
    private String filename;
    private String filesubject;
    /**
     * filesize is text, not a number, so it can be shown as given but cannot be compared or summed
     * without parsing.
     */
    private String filesize;
    private String url;

    public String getFileID() {
        return fileID;
    }

    public void setFileID(String fileID) {
        this.fileID = fileID;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getFilesubject() {
        return filesubject;
    }

    public void setFilesubject(String filesubject) {
        this.filesubject = filesubject;
    }

    public String getFilesize() {
        return filesize;
    }

    public void setFilesize(String filesize) {
        this.filesize = filesize;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
