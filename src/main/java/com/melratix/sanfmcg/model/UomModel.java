/*
 * Holds one unit-of-measure row from Gson: its name and return, damage and issued quantities. The
 * quantities stay strings as received, so callers must parse them before any arithmetic.
 */
package com.melratix.sanfmcg.model;

import com.google.gson.annotations.SerializedName;

public class UomModel {

    @SerializedName("return_qty")
    private String returnQty;
    @SerializedName("damage_qty")
    private String damageQty;
    @SerializedName("issued_qty")
    private String issuedQty;
    /**
     * Read from key "uom_name"; null if the payload omits it.
     */
    @SerializedName("uom_name")
    private String uomName;

    public String getReturnQty() {
        return returnQty;
    }

    public void setReturnQty(String returnQty) {
        this.returnQty = returnQty;
    }

    public String getDamageQty() {
        return damageQty;
    }

    public void setDamageQty(String damageQty) {
        this.damageQty = damageQty;
    }

    public String getIssuedQty() {
        return issuedQty;
    }

    public void setIssuedQty(String issuedQty) {
        this.issuedQty = issuedQty;
    }

    public String getUomName() {
        return uomName;
    }

    public void setUomName(String uomName) {
        this.uomName = uomName;
    }
}
