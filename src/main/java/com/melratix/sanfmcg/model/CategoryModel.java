/*
 * Holds plain data carriers for catalogue browsing and order entry: a category that can carry a
 * list of products, plus static nested types for products, pricing schemes, stock batches, units
 * of measure and tax lines. No method computes anything. Quantities, prices, discounts, taxes and
 * totals stay exactly as callers store them through constructors and setters, and one field never
 * updates another. Lists and maps are held by reference, so a collection fetched through a getter
 * and changed elsewhere changes the model that owns it. Only BatchDetailModel carries Gson key
 * annotations. Every type implements Serializable, so a whole category can travel as one object
 * graph.
 */
package com.melratix.sanfmcg.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A category row. After construction only grpno, groupno, the selection flag and the product list
 * can change, because the other fields have getters but no setters.
 */
public class CategoryModel implements Serializable {
    /**
     * id and divisionCode start at 0 rather than null, so constructors that leave them out still
     * produce non-null Integers. A constructor that is passed null for either one replaces the 0
     * with null, and unboxing that later throws NullPointerException.
     */
    private Integer id = 0;
    private Integer divisionCode = 0;
    /**
     * Starts as an empty string, so the two- and three-argument constructors give a non-null code
     * that can be compared safely.
     */
    private String productCatCode = "";
    private String name;
    private String catImage;
    /**
     * Kept as a String and stays null unless one of the six- or seven-argument constructors
     * supplies it.
     */
    private String SampleQty;
    /**
     * A UI-side flag that starts false. The copy constructor does not carry it over, and toString
     * does not print it.
     */
    private boolean isSelected = false;
    /**
     * Null until setProductModelArrayList or the copy constructor assigns it, so callers must
     * check for null before iterating.
     */
    private ArrayList<ProductModel> productModelArrayList;
    /**
     * grpno and groupno are independent fields. grpno is set by the three- and seven-argument
     * constructors and by setGrpno. groupno is set only by setGroupno. Neither one ever updates
     * the other.
     */
    private String grpno;
    private String groupno;

    /**
     * Same as the six-argument constructor, with grpno added. The product list and groupno stay
     * null, and isSelected stays false.
     */
    public CategoryModel(Integer id, Integer divisionCode, String productCatCode, String name, String catImage, String SampleQty, String grpno) {
        this.id = id;
        this.divisionCode = divisionCode;
        this.productCatCode = productCatCode;
        this.name = name;
        this.catImage = catImage;
        this.SampleQty = SampleQty;
        this.grpno = grpno;
    }

    /**
     * Sets only id, name and grpno. For example, new CategoryModel(5, "Soaps", "G1") leaves
     * divisionCode at 0, productCatCode at "", and catImage and SampleQty null.
     */
    public CategoryModel(Integer id, String name, String grpno) {
        this.id = id;
        this.name = name;
        this.grpno = grpno;
    }

    public String getGroupno() {
        return groupno;
    }

    public void setGroupno(String groupno) {
        this.groupno = groupno;
    }

    /**
     * Sets only id and name. grpno is null here as well, unlike the three-argument form.
     */
    public CategoryModel(Integer id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Copies seven fields but shares the source's product list reference, so a product added
     * through either category appears in both. The copy starts unselected, with null grpno and
     * groupno. A null argument throws NullPointerException on the first field read.
     */
    public CategoryModel(CategoryModel categoryModel) {
        this.id = categoryModel.id;
        this.divisionCode = categoryModel.divisionCode;
        this.productCatCode = categoryModel.productCatCode;
        this.name = categoryModel.name;
        this.catImage = categoryModel.catImage;
        this.SampleQty = categoryModel.SampleQty;
        this.productModelArrayList = categoryModel.productModelArrayList;
    }

    /**
     * Fills every scalar field except grpno and groupno. The product list stays null until set.
     */
    public CategoryModel(Integer id, Integer divisionCode, String productCatCode, String name, String catImage, String SampleQty) {
        this.id = id;
        this.divisionCode = divisionCode;
        this.productCatCode = productCatCode;
        this.name = name;
        this.catImage = catImage;
        this.SampleQty = SampleQty;
    }

    public String getGrpno() {
        return grpno;
    }

    public void setGrpno(String grpno) {
        this.grpno = grpno;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getProductModelArrayList.
     */
    public void setProductModelArrayList(ArrayList<ProductModel> productModelArrayList) {
        this.productModelArrayList = productModelArrayList;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public Integer getId() {
        return id;
    }

    public Integer getDivisionCode() {
        return divisionCode;
    }

    public String getProductCatCode() {
        return productCatCode;
    }

    public String getName() {
        return name;
    }

    public String getCatImage() {
        return catImage;
    }

    /**
     * Returns the live list, or null when none was assigned.
     */
    public ArrayList<ProductModel> getProductModelArrayList() {
        return productModelArrayList;
    }

    public String getSampleQty() {
        return SampleQty;
    }

    /**
     * Prints each product through ProductModel.toString, which in turn prints each product's
     * scheme list, so a category with many products yields very long output. isSelected, grpno and
     * groupno are not printed.
     */
    @Override
    public String toString() {
        return "CategoryModel{" +
                "id=" + id +
                ", divisionCode=" + divisionCode +
                ", productCatCode=" + productCatCode +
                ", name='" + name + '\'' +
                ", catImage='" + catImage + '\'' +
                ", SampleQty='" + SampleQty + '\'' +
                ", productModelArrayList=" + productModelArrayList +
                '}';
    }

    /**
     * Gson maps JSON keys to these fields through the annotations; for example, key "mfg_date"
     * fills mfg_date and key "BatchQty" fills BatchQty. Gson can build it with the implicit
     * no-argument constructor, so BatchQty keeps its 0 when the key is absent, while the other
     * fields stay null.
     */
    public static class BatchDetailModel implements Serializable {
        /**
         * The JSON key is "batch_no", while the Java field and accessors use batchNo. Renaming the
         * field does not change the wire format as long as the annotation stays.
         */
        @SerializedName("batch_no")
        String batchNo;
        /**
         * Both dates are kept as raw strings and are never parsed, so their format is whatever the
         * source supplies.
         */
        @SerializedName("mfg_date")
        String mfg_date;
        @SerializedName("exp_date")
        String exp_date;
        /**
         * instock and balance_instock are nullable Integers. Code that unboxes them, for example
         * in arithmetic, throws NullPointerException when the JSON omitted them.
         */
        @SerializedName("instock")
        Integer instock;
        @SerializedName("balance_instock")
        Integer balance_instock;
        /**
         * The only field with a default (0), so adding or comparing with getBatchQty is safe even
         * before any value is loaded.
         */
        @SerializedName("BatchQty")
        Integer BatchQty = 0;

        public String getBatchNo() {
            return batchNo;
        }

        public void setBatchNo(String batchNo) {
            this.batchNo = batchNo;
        }

        public Integer getInstock() {
            return instock;
        }

        public void setInstock(Integer instock) {
            this.instock = instock;
        }

        public String getMfg_date() {
            return mfg_date;
        }

        public void setMfg_date(String mfg_date) {
            this.mfg_date = mfg_date;
        }

        public String getExp_date() {
            return exp_date;
        }

        public void setExp_date(String exp_date) {
            this.exp_date = exp_date;
        }


        public Integer getBalance_instock() {
            return balance_instock;
        }

        public void setBalance_instock(Integer balance_instock) {
            this.balance_instock = balance_instock;
        }

        public Integer getBatchQty() {
            return BatchQty;
        }

        /**
         * The parameter is batchQty and the field is BatchQty; they differ only by case, so this
         * assignment targets the field.
         */
        public void setBatchQty(Integer batchQty) {
            BatchQty = batchQty;
        }

    }

    /**
     * Has no Gson annotations and an implicit no-argument constructor. pCode, retCode, schemeType
     * and schemeFor start as "", discountType as "%", the two ints at 0, disc at 0.0, and every
     * other String as null.
     */
    public static class Scheme implements Serializable {
        private String pkg;
        private String offProd;
        private String schType;
        private String offProdNm;
        private String stockistCode;
        /**
         * These empty-string defaults let callers compare or concatenate these four fields without
         * null checks, until a setter stores null.
         */
        private String pCode = "";
        private String schUnit;
        private String freeUnit;
        private String retCode = "";
        private String schemeType = "";
        private String schemeFor = "";

        private String freeUnitName;
        /**
         * scheme and fq are plain ints, so they read as 0 rather than null when never set.
         */
        private int scheme = 0;
        private int fq = 0;
        private double disc = 0;
        /**
         * A primitive boolean, so it defaults to false. It is exposed through getSelected and
         * setSelected, not an is-prefixed getter.
         */
        private boolean isSelected;
        /**
         * Defaults to "%", while ProductModel's own discountType defaults to "". They are separate
         * fields, and nothing here copies one into the other.
         */
        private String discountType = "%";

        public String getFreeUnitName() {
            return freeUnitName;
        }

        public void setFreeUnitName(String freeUnitName) {
            this.freeUnitName = freeUnitName;
        }

        public String getRetCode() {
            return retCode;
        }

        public void setRetCode(String retCode) {
            this.retCode = retCode;
        }

        public String getSchemeType() {
            return schemeType;
        }

        public void setSchemeType(String schemeType) {
            this.schemeType = schemeType;
        }

        public String getSchemeFor() {
            return schemeFor;
        }

        public void setSchemeFor(String schemeFor) {
            this.schemeFor = schemeFor;
        }

        /**
         * Returns "" until setPCode is called, and returns null only if a caller stores null.
         */
        public String getPCode() {
            return pCode;
        }

        public void setPCode(String pCode) {
            this.pCode = pCode;
        }

        public int getScheme() {
            return scheme;
        }

        public void setScheme(int scheme) {
            this.scheme = scheme;
        }

        public int getFq() {
            return fq;
        }

        public void setFq(int fq) {
            this.fq = fq;
        }

        public double getDisc() {
            return disc;
        }

        public void setDisc(double disc) {
            this.disc = disc;
        }

        public String getPkg() {
            return pkg;
        }

        public void setPkg(String pkg) {
            this.pkg = pkg;
        }

        public String getOffProd() {
            return offProd;
        }

        public void setOffProd(String offProd) {
            this.offProd = offProd;
        }

        public String getSchType() {
            return schType;
        }

        public void setSchType(String schType) {
            this.schType = schType;
        }

        public String getOffProdNm() {
            return offProdNm;
        }

        public void setOffProdNm(String offProdNm) {
            this.offProdNm = offProdNm;
        }

        public String getStockistCode() {
            return stockistCode;
        }

        public void setStockistCode(String stockistCode) {
            this.stockistCode = stockistCode;
        }

        public String getDiscountType() {
            return discountType;
        }

        public void setDiscountType(String discountType) {
            this.discountType = discountType;
        }

        public String getSchUnit() {
            return schUnit;
        }

        public void setSchUnit(String schUnit) {
            this.schUnit = schUnit;
        }

        public String getFreeUnit() {
            return freeUnit;
        }

        public void setFreeUnit(String freeUnit) {
            this.freeUnit = freeUnit;
        }

        /**
         * Reads the same flag that setSelected writes; nothing else in the class changes it.
         */
        public boolean getSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            this.isSelected = selected;
        }

        /**
         * retCode, schemeType, schemeFor, freeUnitName and the selection flag are not printed, so
         * log output alone cannot show them.
         */
        @Override
        public String toString() {
            return "Scheme{" +
                    "pCode='" + pCode + '\'' +
                    ", scheme=" + scheme +
                    ", fq=" + fq +
                    ", disc=" + disc +
                    ", pkg='" + pkg + '\'' +
                    ", offProd='" + offProd + '\'' +
                    ", schType='" + schType + '\'' +
                    ", schUnit='" + schUnit + '\'' +
                    ", freeUnit='" + freeUnit + '\'' +
                    ", offProdNm='" + offProdNm + '\'' +
                    ", stockistCode='" + stockistCode + '\'' +
                    ", discountType='" + discountType + '\'' +
                    '}';
        }
    }

    /**
     * Each field is independent: setting quantity, price or discount does not recompute
     * totalAmount, taxAmt or any other field. Every such value must be set by the caller.
     */
    public static class ProductModel implements Serializable {
        /**
         * Code starts as "", while Min_price, Min_price_type, id, name and the other Strings
         * declared with it start null.
         */
        private String Code = "", Min_price, Min_price_type, id, name, productUnitName, productTypeCode, productDescription, unitCode, product_netwt;
        /**
         * Among these Integers, OrdConv alone starts at 1 and the rest start at 0. A constructor
         * or setter given null replaces the default with null, and unboxing it later throws
         * NullPointerException.
         */
        private Integer pSINo = 0, catid = 0, OrdConv = 1, crate = 0, stateCod = 0, divisionCode = 0, quantity = 0, orgQuantity = 0, freeCount = 0, actualFree = 0, orgFreeCount = 0, isFreeEdited = 0, borderNeed = 0;
        /**
         * Starts as an empty list, so iteration is safe until setCompetitorModel stores null.
         */
        private List<CompetitorModel> competitorModel = new ArrayList<>();
        /**
         * All three scheme lists start null and are never created here, so callers must null-check
         * before iterating or adding.
         */
        private List<Scheme> schemeList, baseSchemeList, retSchemeList;
        /**
         * The doubles in this declaration start at 0.0, with retailerPrice and distributorPrice
         * set to 0 explicitly. price, actualPrice and the org-prefixed prices are separate values
         * that nothing here keeps in step.
         */
        private double retailerPrice = 0, distributorPrice = 0, price,actualPrice, discountAmt, totalAmount, distCasePrice, discountPercent, vansalesPrice, orgRetailerPrice, orgVanSalesPrice,orgDistributorPrice;
        /**
         * These prices are Strings, not doubles, so callers must parse them before doing any
         * arithmetic.
         */
        private String retailCasePrice, mrpPrice, procutDetailCode;
        /**
         * A nullable Integer with no default. Unboxing getIsMarginRate before a value is set
         * throws NullPointerException.
         */
        private Integer isMarginRate;
        /**
         * Package-private ints that default to 0. getProductSubCatId and getProductGroupId box
         * them into Integer, so those getters never return null.
         */
        int productSubCatId, productGroupId, productBrdCode, productCatCode, productGrpCode;
        /**
         * Package-private fields can be read and written directly by any class in this package,
         * bypassing the setters.
         */
        double ssBaseRate, ssCaseRate;
        double retailerRate;
        int d_id;
        int old_total_qty;
        int balance_stock;
        /**
         * returnQty is a String here but an int in UomModel; moving a value between them needs
         * parsing or formatting.
         */
        String returnQty = "";
        int spinPos;
        String returnType = "";
        String remarks = "";
        /**
         * Both default to 0 and change only through their setters.
         */
        private int categoryPosition, currentItemPosition;
        private int ratedEdited = 0;
        private boolean promoterNd;
        /**
         * Starts as an empty list. setUomList replaces it with the caller's reference.
         */
        private List<UomModel> UomList = new ArrayList<>();
        /**
         * The selected-scheme fields start at 0 and empty strings, so a product with no chosen
         * scheme still returns non-null values.
         */
        private int selectedScheme = 0;
        private String selectedOffProCode = "";
        private String selectedOffProName = "";
        private String selectedOffProUnit = "";
        private String selectedOffProUnitCode = "";
        private String selectedOffProUnitName = "";
        /**
         * FreeP_Code, imgUrl and discountType start as "", which is different from the "%" default
         * of Scheme.discountType.
         */
        private String FreeP_Code = "", imgUrl = "", discountType = "";
        /**
         * Null until set. OrdConvSec is a String, distinct from the Integer OrdConv, and neither
         * is derived from the other.
         */
        String Base_Unit_code, OrdConvSec, Product_Sale_Unit;
        /**
         * Stored as given, not computed from taxList, so the two can disagree unless a caller
         * keeps them in step.
         */
        private double taxPercent = 0, taxAmt = 0;
        /**
         * Null until setTaxList runs.
         */
        private List<TaxModel> taxList;

        /**
         * The edit flags start false and the org values start at 0. Nothing in the class sets them
         * together, so callers decide when they change.
         */
        boolean isEditedDiscount = false, iseditedFree = false;
        int orgFree = 0;
        double orgDiscPercentage = 0;
        /**
         * Null until setBatchDetailList runs, unlike the rate maps, which start empty.
         */
        private List<BatchDetailModel> batchDetailList;
        int pieceQty = 0;
        /**
         * These batch strings start as "" and are independent of any BatchDetailModel in
         * batchDetailList.
         */
        String mgf = "", batchNo = "", date = "";
        int stockType = 0;
        String claimType = "", claimTypeNm = "", stockTypeNm = "", sName = "";
        /**
         * Every product gets its own empty HashMaps at construction, so maps are never shared
         * between products unless a setter passes the same map to several.
         */
        HashMap<String, Double> distList = new HashMap<>(), newDistList = new HashMap<>(), retRateList = new HashMap<>(), newRetRateList = new HashMap<>();
        HashMap<String, String> distListUnitName = new HashMap<>(), newDistListUnitName = new HashMap<>(), retRateListUnitName = new HashMap<>();
        /**
         * Stock counts are ints defaulting to 0; negative values are not rejected by the setters.
         */
        int carry_fwd_case_qty = 0, carry_fwd_piece_qty = 0, dmg_case_qty = 0, dmg_piece_qty = 0, op_stock_qty = 0, op_stock_case = 0, op_stock_piece = 0, cl_stock_qty = 0, productBilledQty = 0, clOption = 0;
        private String uomType;
        int closingStockOrder = 0;
        String free_product_name = "";
        String loadingStockId = "";
        /**
         * Division_Code is a separate int from the Integer divisionCode, and setDivision_Code does
         * not touch divisionCode.
         */
        int Order_flag = 0, Division_Code = 0;
        String Trans_POrd_No = "";
        /**
         * Field initializers run in declaration order before any constructor body, and catid has
         * already been set to 0 above. So Instock is always 0 at construction. With the
         * eleven-argument constructor and catid 7, Instock is still 0, because catid becomes 7
         * only afterwards.
         */
        private Integer Instock = catid;
        /**
         * Starts as an empty list.
         */
        ArrayList<SelectionModel> productTemplateSelected = new ArrayList<>();
        String templateIds = "", templateNames = "";
        String saleErpCode = "";
        /**
         * Gets 0 in the same way as Instock, whatever catid a constructor later assigns.
         */
        Integer batchNeed = catid;

        /**
         * Leaves every field at its declared default: Code "", OrdConv 1, other Integers 0, empty
         * lists and maps, null scheme, tax and batch lists.
         */
        public ProductModel() {
        }

        /**
         * Argument order matters: code comes second to last and ordConv last. Passing null for
         * ordConv overwrites the default 1 with null. Instock and batchNeed keep 0, because their
         * initializers ran before catid was assigned here.
         */
        public ProductModel(String id, String name, String productUnitName, String productTypeCode, String productDescription, String unitCode, Integer pSINo, Integer catid, String product_netwt, String code, Integer ordConv) {
            this.id = id;
            this.name = name;
            this.productUnitName = productUnitName;
            this.productTypeCode = productTypeCode;
            this.productDescription = productDescription;
            this.unitCode = unitCode;
            this.pSINo = pSINo;
            this.catid = catid;
            this.product_netwt = product_netwt;
            this.Code = code;
            this.OrdConv = ordConv;
        }

        public boolean isPromoterNd() {
            return promoterNd;
        }

        public void setPromoterNd(boolean promoterNd) {
            this.promoterNd = promoterNd;
        }

        public Integer getIsMarginRate() {
            return isMarginRate;
        }

        public void setIsMarginRate(Integer isMarginRate) {
            this.isMarginRate = isMarginRate;
        }

        public Integer getOrgQuantity() {
            return orgQuantity;
        }

        public void setOrgQuantity(Integer orgQuantity) {
            this.orgQuantity = orgQuantity;
        }

        public Integer getActualFree() {
            return actualFree;
        }

        public void setActualFree(Integer actualFree) {
            this.actualFree = actualFree;
        }

        public Integer getOrgFreeCount() {
            return orgFreeCount;
        }

        public void setOrgFreeCount(Integer orgFreeCount) {
            this.orgFreeCount = orgFreeCount;
        }

        /**
         * Returns the Integer isFreeEdited, not a boolean. It is 0 by default and only
         * setFreeEdited changes it.
         */
        public Integer getFreeEdited() {
            return isFreeEdited;
        }

        public void setFreeEdited(Integer freeEdited) {
            isFreeEdited = freeEdited;
        }

        public Integer getBorderNeed() {
            return borderNeed;
        }

        public void setBorderNeed(Integer borderNeed) {
            this.borderNeed = borderNeed;
        }

        public double getVansalesPrice() {
            return vansalesPrice;
        }

        public void setVansalesPrice(double vansalesPrice) {
            this.vansalesPrice = vansalesPrice;
        }

        public double getActualPrice() {
            return actualPrice;
        }

        public void setActualPrice(double actualPrice) {
            this.actualPrice = actualPrice;
        }

        public String getDiscountType() {
            return discountType;
        }

        public void setDiscountType(String discountType) {
            this.discountType = discountType;
        }

        public double getOrgVanSalesPrice() {
            return orgVanSalesPrice;
        }

        public void setOrgVanSalesPrice(double orgVanSalesPrice) {
            this.orgVanSalesPrice = orgVanSalesPrice;
        }

        public double getOrgRetailerPrice() {
            return orgRetailerPrice;
        }

        public void setOrgRetailerPrice(double orgRetailerPrice) {
            this.orgRetailerPrice = orgRetailerPrice;
        }

        public double getOrgDistributorPrice() {
            return orgDistributorPrice;
        }

        public void setOrgDistributorPrice(double orgDistributorPrice) {
            this.orgDistributorPrice = orgDistributorPrice;
        }

        /**
         * May return null, because the list is never created by the class.
         */
        public List<BatchDetailModel> getBatchDetailList() {
            return batchDetailList;
        }

        public void setBatchDetailList(List<BatchDetailModel> batchDetailList) {
            this.batchDetailList = batchDetailList;
        }

        /**
         * Returns the live list, so adding through the result changes this product.
         */
        public List<UomModel> getUomList() {
            return UomList;
        }

        public void setUomList(List<UomModel> uomList) {
            UomList = uomList;
        }

        public List<TaxModel> getTaxList() {
            return taxList;
        }

        public void setTaxList(List<TaxModel> taxList) {
            this.taxList = taxList;
        }

        public String getSelectedOffProUnitCode() {
            return selectedOffProUnitCode;
        }

        public void setSelectedOffProUnitCode(String selectedOffProUnitCode) {
            this.selectedOffProUnitCode = selectedOffProUnitCode;
        }

        public String getSelectedOffProUnitName() {
            return selectedOffProUnitName;
        }

        public void setSelectedOffProUnitName(String selectedOffProUnitName) {
            this.selectedOffProUnitName = selectedOffProUnitName;
        }

        public int getProductBilledQty() {
            return productBilledQty;
        }

        public void setProductBilledQty(int productBilledQty) {
            this.productBilledQty = productBilledQty;
        }

        /**
         * Reads 0 on any new product, including one built with a nonzero catid, until setInstock
         * is called.
         */
        public Integer getInstock() {
            return Instock;
        }

        public void setInstock(Integer instock) {
            Instock = instock;
        }

        public ArrayList<SelectionModel> getProductTemplateSelected() {
            return productTemplateSelected;
        }

        public void setProductTemplateSelected(ArrayList<SelectionModel> productTemplateSelected) {
            this.productTemplateSelected = productTemplateSelected;
        }


        public String getTemplateIds() {
            return templateIds;
        }

        public void setTemplateIds(String templateIds) {
            this.templateIds = templateIds;
        }

        public String getTemplateNames() {
            return templateNames;
        }

        public void setTemplateNames(String templateNames) {
            this.templateNames = templateNames;
        }




        public String getLoadingStockId() {
            return loadingStockId;
        }

        public void setLoadingStockId(String loadingStockId) {
            this.loadingStockId = loadingStockId;
        }

        public String getFreeP_Code() {
            return FreeP_Code;
        }

        public void setFreeP_Code(String freeP_Code) {
            FreeP_Code = freeP_Code;
        }

        public int getBalance_stock() {
            return balance_stock;
        }

        public void setBalance_stock(int balance_stock) {
            this.balance_stock = balance_stock;
        }

        public int getD_id() {
            return d_id;
        }

        public void setD_id(int d_id) {
            this.d_id = d_id;
        }

        public int getOld_total_qty() {
            return old_total_qty;
        }

        public void setOld_total_qty(int old_total_qty) {
            this.old_total_qty = old_total_qty;
        }

        public String getFree_product_name() {
            return free_product_name;
        }

        public void setFree_product_name(String free_product_name) {
            this.free_product_name = free_product_name;
        }

        /**
         * Returns null until setBase_Unit_code, declared further down, assigns it.
         */
        public String getBase_Unit_code() {
            return Base_Unit_code;
        }

        public int getCarry_fwd_case_qty() {
            return carry_fwd_case_qty;
        }

        public void setCarry_fwd_case_qty(int carry_fwd_case_qty) {
            this.carry_fwd_case_qty = carry_fwd_case_qty;
        }

        public int getCarry_fwd_piece_qty() {
            return carry_fwd_piece_qty;
        }

        public void setCarry_fwd_piece_qty(int carry_fwd_piece_qty) {
            this.carry_fwd_piece_qty = carry_fwd_piece_qty;
        }

        public int getDmg_case_qty() {
            return dmg_case_qty;
        }

        public void setDmg_case_qty(int dmg_case_qty) {
            this.dmg_case_qty = dmg_case_qty;
        }

        public int getDmg_piece_qty() {
            return dmg_piece_qty;
        }

        public void setDmg_piece_qty(int dmg_piece_qty) {
            this.dmg_piece_qty = dmg_piece_qty;
        }

        public int getOp_stock_qty() {
            return op_stock_qty;
        }

        public void setOp_stock_qty(int op_stock_qty) {
            this.op_stock_qty = op_stock_qty;
        }

        public int getCl_stock_qty() {
            return cl_stock_qty;
        }

        public void setCl_stock_qty(int cl_stock_qty) {
            this.cl_stock_qty = cl_stock_qty;
        }

        public int getOp_stock_case() {
            return op_stock_case;
        }

        public void setOp_stock_case(int op_stock_case) {
            this.op_stock_case = op_stock_case;
        }

        public int getOp_stock_piece() {
            return op_stock_piece;
        }

        public void setOp_stock_piece(int op_stock_piece) {
            this.op_stock_piece = op_stock_piece;
        }

        public void setBase_Unit_code(String base_Unit_code) {
            Base_Unit_code = base_Unit_code;
        }

        public String getProduct_Sale_Unit() {
            return Product_Sale_Unit;
        }

        public void setProduct_Sale_Unit(String product_Sale_Unit) {
            Product_Sale_Unit = product_Sale_Unit;
        }

        public String getOrdConvSec() {
            return OrdConvSec;
        }

        public void setOrdConvSec(String ordConvSec) {
            OrdConvSec = ordConvSec;
        }

        /**
         * Package-private and null until setStockBaseOrderModels runs; it is declared among the
         * methods but is an ordinary instance field.
         */
        List<StockBaseOrderModel> stockBaseOrderModels;

        public List<StockBaseOrderModel> getStockBaseOrderModels() {
            return stockBaseOrderModels;
        }

        public void setStockBaseOrderModels(List<StockBaseOrderModel> stockBaseOrderModels) {
            this.stockBaseOrderModels = stockBaseOrderModels;
        }

        public List<CompetitorModel> getCompetitorModel() {
            return competitorModel;
        }

        public void setCompetitorModel(List<CompetitorModel> competitorModel) {
            this.competitorModel = competitorModel;
        }

        public int getClosingStockOrder() {
            return closingStockOrder;
        }

        public void setClosingStockOrder(int closingStockOrder) {
            this.closingStockOrder = closingStockOrder;
        }

        public int getOrder_flag() {
            return Order_flag;
        }

        public void setOrder_flag(int order_flag) {
            Order_flag = order_flag;
        }

        public int getDivision_Code() {
            return Division_Code;
        }

        public void setDivision_Code(int division_Code) {
            Division_Code = division_Code;
        }

        public String getTrans_POrd_No() {
            return Trans_POrd_No;
        }

        public void setTrans_POrd_No(String trans_POrd_No) {
            Trans_POrd_No = trans_POrd_No;
        }

        public int getClOption() {
            return clOption;
        }

        public void setClOption(int clOption) {
            this.clOption = clOption;
        }

        /**
         * Returns the live map, so entries put through the result change this product; distList
         * and newDistList are never merged by the class.
         */
        public HashMap<String, Double> getDistList() {
            return distList;
        }

        public void setDistList(HashMap<String, Double> distList) {
            this.distList = distList;
        }

        public HashMap<String, Double> getNewDistList() {
            return newDistList;
        }

        public void setNewDistList(HashMap<String, Double> newDistList) {
            this.newDistList = newDistList;
        }

        public String getBatchNo() {
            return batchNo;
        }

        public void setBatchNo(String batchNo) {
            this.batchNo = batchNo;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getStockType() {
            return stockType;
        }

        public void setStockType(int stockType) {
            this.stockType = stockType;
        }

        public String getClaimType() {
            return claimType;
        }

        public void setClaimType(String claimType) {
            this.claimType = claimType;
        }

        public String getClaimTypeNm() {
            return claimTypeNm;
        }

        public void setClaimTypeNm(String claimTypeNm) {
            this.claimTypeNm = claimTypeNm;
        }

        public String getStockTypeNm() {
            return stockTypeNm;
        }

        public void setStockTypeNm(String stockTypeNm) {
            this.stockTypeNm = stockTypeNm;
        }

        public String getsName() {
            return sName;
        }

        public void setsName(String sName) {
            this.sName = sName;
        }

        public String getMgf() {
            return mgf;
        }

        public void setMgf(String mgf) {
            this.mgf = mgf;
        }

        public int getPieceQty() {
            return pieceQty;
        }

        public void setPieceQty(int pieceQty) {
            this.pieceQty = pieceQty;
        }

        public int getOrgFree() {
            return orgFree;
        }

        public void setOrgFree(int orgFree) {
            this.orgFree = orgFree;
        }

        public double getOrgDiscPercentage() {
            return orgDiscPercentage;
        }

        public void setOrgDiscPercentage(double orgDiscPercentage) {
            this.orgDiscPercentage = orgDiscPercentage;
        }

        public boolean isEditedDiscount() {
            return isEditedDiscount;
        }

        public void setEditedDiscount(boolean editedDiscount) {
            isEditedDiscount = editedDiscount;
        }

        public boolean isIseditedFree() {
            return iseditedFree;
        }

        public void setIseditedFree(boolean iseditedFree) {
            this.iseditedFree = iseditedFree;
        }

        public double getTaxPercent() {
            return taxPercent;
        }

        public void setTaxPercent(double taxPercent) {
            this.taxPercent = taxPercent;
        }

        public double getTaxAmt() {
            return taxAmt;
        }

        public void setTaxAmt(double taxAmt) {
            this.taxAmt = taxAmt;
        }

        public int getSelectedScheme() {
            return selectedScheme;
        }

        public void setSelectedScheme(int selectedScheme) {
            this.selectedScheme = selectedScheme;
        }

        public String getSelectedOffProCode() {
            return selectedOffProCode;
        }

        public void setSelectedOffProCode(String selectedOffProCode) {
            this.selectedOffProCode = selectedOffProCode;
        }

        public String getSelectedOffProName() {
            return selectedOffProName;
        }

        public void setSelectedOffProName(String selectedOffProName) {
            this.selectedOffProName = selectedOffProName;
        }

        public String getSelectedOffProUnit() {
            return selectedOffProUnit;
        }

        public void setSelectedOffProUnit(String selectedOffProUnit) {
            this.selectedOffProUnit = selectedOffProUnit;
        }

        public List<Scheme> getSchemeList() {
            return schemeList;
        }

        public void setSchemeList(List<Scheme> schemeList) {
            this.schemeList = schemeList;
        }

        public List<Scheme> getBaseSchemeList() {
            return baseSchemeList;
        }

        public void setBaseSchemeList(List<Scheme> baseSchemeList) {
            this.baseSchemeList = baseSchemeList;
        }

        public int getRatedEdited() {
            return ratedEdited;
        }

        public void setRatedEdited(int ratedEdited) {
            this.ratedEdited = ratedEdited;
        }

        /**
         * Replaces the "" default; storing null makes getCode return null.
         */
        public void setCode(String code) {
            this.Code = code;
        }

        public int getCurrentItemPosition() {
            return currentItemPosition;
        }

        public void setCurrentItemPosition(int currentItemPosition) {
            this.currentItemPosition = currentItemPosition;
        }

        public int getCategoryPosition() {
            return categoryPosition;
        }

        public void setCategoryPosition(int categoryPosition) {
            this.categoryPosition = categoryPosition;
        }

        public void setUnitCode(String unitCode) {
            this.unitCode = unitCode;
        }

        public void setOrdConv(Integer ordConv) {
            this.OrdConv = ordConv;
        }

        public void setProductUnitName(String productUnitName) {
            this.productUnitName = productUnitName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getProduct_netwt() {
            return product_netwt;
        }

        public String getCode() {
            return this.Code;
        }

        public Integer getOrdConv() {
            return this.OrdConv;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Accepts null, which getQuantity then returns. Unboxing that result throws
         * NullPointerException.
         */
        public void setQuantity(Integer quantity) {
            this.quantity = quantity;
        }

        public void setFreeCount(Integer freeCount) {
            this.freeCount = freeCount;
        }

        public void setDiscountPercent(double discountPercent) {
            this.discountPercent = discountPercent;
        }

        public void setDiscountAmt(double discountAmt) {
            this.discountAmt = discountAmt;
        }

        /**
         * Stores the given amount as is; nothing recalculates it when quantity, price or discount
         * change.
         */
        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setStateCod(Integer stateCod) {
            this.stateCod = stateCod;
        }

        /**
         * Writes the Integer divisionCode only; Division_Code stays unchanged.
         */
        public void setDivisionCode(Integer divisionCode) {
            this.divisionCode = divisionCode;
        }

        public void setDistributorPrice(double distributorPrice) {
            this.distributorPrice = distributorPrice;
        }

        public void setRetailerPrice(double retailerPrice) {
            this.retailerPrice = retailerPrice;
        }

        public void setDistCasePrice(double distCasePrice) {
            this.distCasePrice = distCasePrice;
        }

        public void setRetailCasePrice(String retailCasePrice) {
            this.retailCasePrice = retailCasePrice;
        }

        public void setMrpPrice(String mrpPrice) {
            this.mrpPrice = mrpPrice;
        }

        public void setProcutDetailCode(String procutDetailCode) {
            this.procutDetailCode = procutDetailCode;
        }

        public void setSsBaseRate(double ssBaseRate) {
            this.ssBaseRate = ssBaseRate;
        }

        public void setSsCaseRate(double ssCaseRate) {
            this.ssCaseRate = ssCaseRate;
        }

        /**
         * id is a String here, while CategoryModel uses an Integer id.
         */
        public String getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        public String getProductUnitName() {
            return this.productUnitName;
        }

        public String getProductTypeCode() {
            return this.productTypeCode;
        }

        public String getProductDescription() {
            return this.productDescription;
        }

        public String getUnitCode() {
            return this.unitCode;
        }

        public Integer getpSINo() {
            return this.pSINo;
        }

        public Integer getStateCod() {
            return this.stateCod;
        }

        public Integer getDivisionCode() {
            return this.divisionCode;
        }

        public double getDistributorPrice() {
            return this.distributorPrice;
        }

        public double getDistCasePrice() {
            return this.distCasePrice;
        }

        public String getRetailCasePrice() {
            return this.retailCasePrice;
        }

        public String getMrpPrice() {
            return this.mrpPrice;
        }

        public String getProcutDetailCode() {
            return this.procutDetailCode;
        }

        public double getSsBaseRate() {
            return ssBaseRate;
        }

        public double getSsCaseRate() {
            return ssCaseRate;
        }

        public double getRetailerPrice() {
            return this.retailerPrice;
        }

        /**
         * Starts at 0, and returns null only after setQuantity(null).
         */
        public Integer getQuantity() {
            return this.quantity;
        }

        public Integer getFreeCount() {
            return this.freeCount;
        }

        public double getDiscountPercent() {
            return this.discountPercent;
        }

        public double getDiscountAmt() {
            return this.discountAmt;
        }

        public double getTotalAmount() {
            return this.totalAmount;
        }

        /**
         * catid has no setter, so only the eleven-argument constructor can give it a value other
         * than 0.
         */
        public Integer getCatid() {
            return catid;
        }

        public String getReturnQty() {
            return returnQty;
        }

        public void setReturnQty(String returnQty) {
            this.returnQty = returnQty;
        }

        public String getReturnType() {
            return returnType;
        }

        public void setReturnType(String returnType) {
            this.returnType = returnType;
        }

        public int getSpinPos() {
            return spinPos;
        }

        public void setSpinPos(int spinPos) {
            this.spinPos = spinPos;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public HashMap<String, Double> getRetRateList() {
            return retRateList;
        }

        public void setRetRateList(HashMap<String, Double> retRateList) {
            this.retRateList = retRateList;
        }

        public HashMap<String, String> getDistListUnitName() {
            return distListUnitName;
        }

        public HashMap<String, Double> getNewRetRateList() {
            return newRetRateList;
        }

        public void setNewRetRateList(HashMap<String, Double> newRetRateList) {
            this.newRetRateList = newRetRateList;
        }

        public double getRetailerRate() {
            return retailerRate;
        }

        public void setRetailerRate(double retailerRate) {
            this.retailerRate = retailerRate;
        }

        public void setDistListUnitName(HashMap<String, String> distListUnitName) {
            this.distListUnitName = distListUnitName;
        }

        public HashMap<String, String> getNewDistListUnitName() {
            return newDistListUnitName;
        }

        public void setNewDistListUnitName(HashMap<String, String> newDistListUnitName) {
            this.newDistListUnitName = newDistListUnitName;
        }

        public HashMap<String, String> getRetRateListUnitName() {
            return retRateListUnitName;
        }

        public void setRetRateListUnitName(HashMap<String, String> retRateListUnitName) {
            this.retRateListUnitName = retRateListUnitName;
        }

        public String getSaleErpCode() {
            return saleErpCode;
        }

        public void setSaleErpCode(String saleErpCode) {
            this.saleErpCode = saleErpCode;
        }

        /**
         * Starts at 0 for every new product, like getInstock, whatever catid was passed.
         */
        public Integer getBatchNeed() {
            return batchNeed;
        }

        public void setBatchNeed(Integer batchNeed) {
            this.batchNeed = batchNeed;
        }

        public String getMin_price_type() {
            return Min_price_type;
        }

        public void setMin_price_type(String min_price_type) {
            Min_price_type = min_price_type;
        }

        public String getMin_price() {
            return Min_price;
        }

        public void setMin_price(String min_price) {
            Min_price = min_price;
        }

        public List<Scheme> getRetSchemeList() {
            return retSchemeList;
        }

        public void setRetSchemeList(List<Scheme> retSchemeList) {
            this.retSchemeList = retSchemeList;
        }

        /**
         * Boxes the int field, so the result is never null.
         */
        public Integer getProductSubCatId() {
            return productSubCatId;
        }

        public void setProductSubCatId(int productSubCatId) {
            this.productSubCatId = productSubCatId;
        }

        public Integer getProductGroupId() {
            return productGroupId;
        }

        public void setProductGroupId(int productGroupId) {
            this.productGroupId = productGroupId;
        }

        public int getProductBrdCode() {
            return productBrdCode;
        }

        public void setProductBrdCode(int productBrdCode) {
            this.productBrdCode = productBrdCode;
        }

        public int getProductCatCode() {
            return productCatCode;
        }

        public void setProductCatCode(int productCatCode) {
            this.productCatCode = productCatCode;
        }

        public int getProductGrpCode() {
            return productGrpCode;
        }

        public void setProductGrpCode(int productGrpCode) {
            this.productGrpCode = productGrpCode;
        }

        /**
         * Prints the scheme list through Scheme.toString, but leaves out many fields, such as the
         * stock counts, UOM list, tax list, batch list and every rate map except distList.
         */
        @Override
        public String toString() {
            return "ProductModel{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", productUnitName='" + productUnitName + '\'' +
                    ", productTypeCode='" + productTypeCode + '\'' +
                    ", productDescription='" + productDescription + '\'' +
                    ", unitCode='" + unitCode + '\'' +
                    ", product_netwt='" + product_netwt + '\'' +
                    ", Code='" + Code + '\'' +
                    ", pSINo=" + pSINo +
                    ", catid=" + catid +
                    ", OrdConv=" + OrdConv +
                    ", stateCod=" + stateCod +
                    ", divisionCode=" + divisionCode +
                    ", retailCasePrice='" + retailCasePrice + '\'' +
                    ", mrpPrice='" + mrpPrice + '\'' +
                    ", Minprice='" + Min_price + '\'' +
                    ", Minpricetype='" + Min_price_type + '\'' +
                    ", procutDetailCode='" + procutDetailCode + '\'' +
                    ", retailerPrice=" + retailerPrice +
                    ", distributorPrice=" + distributorPrice +
                    ", quantity=" + quantity +
                    ", freeCount=" + freeCount +
                    ", discountPercent=" + discountPercent +
                    ", discountAmt=" + discountAmt +
                    ", totalAmount=" + totalAmount +
                    ", distCasePrice=" + distCasePrice +
                    ", price=" + price +
                    ", imgUrl='" + imgUrl + '\'' +
                    ", categoryPosition=" + categoryPosition +
                    ", currentItemPosition=" + currentItemPosition +
                    ", ratedEdited=" + ratedEdited +
                    ", schemeList=" + schemeList +
                    ", selectedScheme=" + selectedScheme +
                    ", selectedOffProCode='" + selectedOffProCode + '\'' +
                    ", selectedOffProName='" + selectedOffProName + '\'' +
                    ", selectedOffProUnit='" + selectedOffProUnit + '\'' +
                    ", taxPercent=" + taxPercent +
                    ", taxAmt=" + taxAmt +
                    ", isEditedDiscount=" + isEditedDiscount +
                    ", iseditedFree=" + iseditedFree +
                    ", orgFree=" + orgFree +
                    ", orgDiscPercentage=" + orgDiscPercentage +
                    ", pieceQty=" + pieceQty +
                    ", mgf='" + mgf + '\'' +
                    ", batchNo='" + batchNo + '\'' +
                    ", date='" + date + '\'' +
                    ", stockType='" + stockType + '\'' +
                    ", claimType='" + claimType + '\'' +
                    ", ssBaseRate=" + ssBaseRate +
                    ", ssCaseRate=" + ssCaseRate +
                    ", distList=" + distList +
                    ", old_total_qty=" + old_total_qty +
                    ", returnQty=" + returnQty +
                    ", returnType=" + returnType +
                    ", remarks=" + remarks +
                    '}';
        }
    }

    /**
     * Unit-of-measure row whose counts default to 0 and whose uomType and uomId default to "".
     * position is the one nullable field left unset.
     */
    public static class UomModel implements Serializable {
        private Integer position;
        private String productName;
        private String productCode;
        private String uomType = "";
        private int returnQty = 0;
        private int DamagedQty = 0;
        private int salordret = 0;
        private String uomId = "";
        private int ConQty = 0;
        private int purchaseordret = 0;
        /**
         * An Integer defaulting to 0, unlike the int counters above; setIssued(null) makes
         * getIssued return null.
         */
        private Integer issued=0;
        public String getUomId() {
            return uomId;
        }

        public void setUomId(String uomId) {
            this.uomId = uomId;
        }

        public int getConQty() {
            return ConQty;
        }

        public void setConQty(int conQty) {
            ConQty = conQty;
        }

        public int getSalordret() {
            return salordret;
        }

        public void setSalordret(int salordret) {
            this.salordret = salordret;
        }

        public int getPurchaseordret() {
            return purchaseordret;
        }

        public void setPurchaseordret(int purchaseordret) {
            this.purchaseordret = purchaseordret;
        }

        /**
         * Returns null until setPosition is called, so unboxing it early throws
         * NullPointerException.
         */
        public Integer getPosition() {
            return position;
        }

        public void setPosition(Integer position) {
            this.position = position;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductCode() {
            return productCode;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public String getUomType() {
            return uomType;
        }

        public void setUomType(String uomType) {
            this.uomType = uomType;
        }

        public int getReturnQty() {
            return returnQty;
        }

        public void setReturnQty(int returnQty) {
            this.returnQty = returnQty;
        }

        public int getDamagedQty() {
            return DamagedQty;
        }

        public void setDamagedQty(int damagedQty) {
            DamagedQty = damagedQty;
        }

        public Integer getIssued() {
            return issued;
        }

        public void setIssued(Integer issued) {
            this.issued = issued;
        }
    }

    /**
     * Has no no-argument constructor, so every instance must be built with all four values.
     */
    public static class TaxModel implements Serializable {
        private int taxId;
        private double taxValue;
        private String taxType;
        private double taxAmt;

        /**
         * The parameter order is taxId, taxType, value, taxAmt, and value is stored in taxValue.
         * new TaxModel(2, "A", 5.0, 12.5) gives taxId 2, taxType "A", taxValue 5.0 and taxAmt
         * 12.5; no value is derived from another.
         */
        public TaxModel(int taxId, String taxType, double value, double taxAmt) {
            this.taxId = taxId;
            this.taxType = taxType;
            this.taxValue = value;
            this.taxAmt = taxAmt;
        }

        public int getTaxId() {
            return taxId;
        }

        public void setTaxId(int taxId) {
            this.taxId = taxId;
        }

        public double getTaxValue() {
            return taxValue;
        }

        public void setTaxValue(double taxValue) {
            this.taxValue = taxValue;
        }

        public String getTaxType() {
            return taxType;
        }

        public void setTaxType(String taxType) {
            this.taxType = taxType;
        }

        public double getTaxAmt() {
            return taxAmt;
        }

        public void setTaxAmt(double taxAmt) {
            this.taxAmt = taxAmt;
        }
    }
}
