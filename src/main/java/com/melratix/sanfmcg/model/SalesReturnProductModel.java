/*
 * Holds one product line on a sales return: product codes and name, unit, MRP, price, the invoice
 * amount, tax and quantity, the returned amount, tax and quantity, margin, conversion factor,
 * batch and date details, and discount. It is built either by the all-argument constructor or
 * empty and then filled by setters. The fields have package-level access, so classes in this
 * package can also read and write them directly.
 */
package com.melratix.sanfmcg.model;

public class SalesReturnProductModel {


    /**
     * Positional constructor with many same-typed parameters. batch_no, mfg_date and exp_date are
     * all Strings, so swapping them compiles without error. The doubles and ints are the same, so
     * the argument order must match exactly. invamt is stored as invAmount. returntype is not a
     * parameter and stays null after this constructor.
     */
    public SalesReturnProductModel(String product_Code, String product_Name, String sale_Erp_Code,
                                   String UOM, double MRP, double price, double invamt, double invTax,
                                   double margin, double retAmount, double retTax, int invQty, int con_Fac,
                                   int retQty, String batch_no, String mfg_date, String exp_date, double discount) {
        Product_Code = product_Code;
        Product_Name = product_Name;
        Sale_Erp_Code = sale_Erp_Code;
        this.UOM = UOM;
        this.MRP = MRP;
        this.Price = price;
        this.invAmount = invamt;
        this.invTax = invTax;
        this.Margin = margin;
        this.retAmount = retAmount;
        this.retTax = retTax;
        this.invQty = invQty;
        this.Con_Fac = con_Fac;
        this.retQty = retQty;
        this.mfg_date=mfg_date;
        this.exp_date=exp_date;
        this.batch_no=batch_no;
        this.discount=discount;
    }

    /**
     * Returns the product code set by the constructor or the setter. Amounts are kept as doubles,
     * so sums of retAmount or invTax can carry binary rounding error.
     */
    public String getProduct_Code() {
        return Product_Code;
    }

    public void setProduct_Code(String product_Code) {
        Product_Code = product_Code;
    }

    public String getProduct_Name() {
        return Product_Name;
    }

    public void setProduct_Name(String product_Name) {
        Product_Name = product_Name;
    }

    public String getSale_Erp_Code() {
        return Sale_Erp_Code;
    }

    public void setSale_Erp_Code(String sale_Erp_Code) {
        Sale_Erp_Code = sale_Erp_Code;
    }

    public String getUOM() {
        return UOM;
    }

    public void setUOM(String UOM) {
        this.UOM = UOM;
    }

    public double getMRP() {
        return MRP;
    }
    public String getReturntype() {
        return returntype;
    }

    public void setReturntype(String returntype) {
        this.returntype = returntype;
    }
    public String getMfg_date() {
        return mfg_date;
    }

    public void setMfg_date(String mfg_date) {
        this.mfg_date = mfg_date;
    }
    public String getBatch_no() {
        return batch_no;
    }

    public void setBatch_no(String batch_no) {
        this.batch_no = batch_no;
    }
    public String getExp_date() {
        return exp_date;
    }

    public void setExp_date(String exp_date) {
        this.exp_date = exp_date;
    }

    public void setMRP(double MRP) {
        this.MRP = MRP;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public double getInvAmount() {
        return invAmount;
    }

    public void setInvAmount(double invAmount) {
        this.invAmount = invAmount;
    }

    public double getInvTax() {
        return invTax;
    }

    public void setInvTax(double invTax) {
        this.invTax = invTax;
    }

    public double getMargin() {
        return Margin;
    }

    public void setMargin(double margin) {
        Margin = margin;
    }

    public double getRetAmount() {
        return retAmount;
    }

    public void setRetAmount(double retAmount) {
        this.retAmount = retAmount;
    }

    public double getRetTax() {
        return retTax;
    }

    public void setRetTax(double retTax) {
        this.retTax = retTax;
    }

    public int getInvQty() {
        return invQty;
    }

    public void setInvQty(int invQty) {
        this.invQty = invQty;
    }

    /**
     * An int conversion factor that defaults to 0 when built through the empty constructor. Divide
     * by it only after checking it is non-zero.
     */
    public int getCon_Fac() {
        return Con_Fac;
    }

    public void setCon_Fac(int con_Fac) {
        Con_Fac = con_Fac;
    }

    public int getRetQty() {
        return retQty;
    }

    public void setRetQty(int retQty) {
        this.retQty = retQty;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    String Product_Code;
    String Product_Name;
    String Sale_Erp_Code;
    String UOM;
    double MRP;
    double Price;
    double invAmount;
    double invTax;
    double Margin;
    double retAmount;
    double retTax;
    int invQty;
    int Con_Fac;
    int retQty;
    /**
     * Set only through setReturntype, so it is null until a caller assigns it.
     */
    String returntype;
    String mfg_date, exp_date, batch_no;
    double discount;
    /**
     * Leaves every String null and every number 0 until setters are called.
     */
    public SalesReturnProductModel() {
        super();
    }



}
