/*
 * Holds one van's id, name and registration id, plus a separate combined name-with-registration
 * string. The combined value is not built from the other two; each is set on its own.
 */
package com.melratix.sanfmcg.model;

public class VanDetailsModel {

    /**
     * Package-private fields, so same-package code can change them without the setters.
     */
    int vanId;
    String VanName;
    String VanRegId;

    public String getNameWithRegId() {
        return nameWithRegId;
    }

    public void setNameWithRegId(String nameWithRegId) {
        this.nameWithRegId = nameWithRegId;
    }

    /**
     * Stored on its own; changing VanName or VanRegId leaves this text unchanged.
     */
    String nameWithRegId;

    public String getVanName() {
        return VanName;
    }

    public void setVanName(String vanName) {
        VanName = vanName;
    }

    public int getVanId() {
        return vanId;
    }

    public void setVanId(int vanId) {
        this.vanId = vanId;
    }

    public String getVanRegId() {
        return VanRegId;
    }

    public void setVanRegId(String vanRegId) {
        VanRegId = vanRegId;
    }
}
