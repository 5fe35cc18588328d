/*
 * Public mutable totals for one unit-of-measure type; the int fields start at 0 and callers update
 * them directly.
 */
package com.melratix.sanfmcg.model;

public class UOMTypeTotal {
    public int totalReturnQty;
    public int totalDamageQty;
    public String uomType;
    public int qty;
    public int conversionQty;
}
