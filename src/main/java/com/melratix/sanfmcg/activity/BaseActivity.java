/*
 * Builds an ordered list of SyncModel entries when an activity of this type is created. Each entry
 * pairs a numeric id and a server path with a Gson JsonObject of request parameters, two naming
 * strings and one or two boolean flags. onCreate calls addData right after the framework setup, so
 * a subclass that calls super.onCreate finds masterSyncList filled before its own setup continues.
 * Most "table/list" requests carry a table name, a column list, an optional filter and a sort
 * order, each list stored as the JSON text of an array rather than as a nested array. Other
 * entries target named "get/..." paths and carry only sort and designation values, or codes read
 * from Constant; onDestroy drops the list.
 */
package com.melratix.sanfmcg.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.model.SyncModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no layout or views of its own; it only prepares the sync list, so screens extending it
 * inherit masterSyncList and the two lifecycle hooks below.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Public and mutable, so subclasses and other code holding the activity can read or extend it.
     * Entries keep the order of the add calls in addData, not the order of their numeric ids.
     * addData never clears the list, so a second call would append a second full set of entries.
     */
    public List<SyncModel> masterSyncList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Filled here rather than in the field initializer so the request objects read Constant
        // values and the current date at the moment the activity is created. A subclass that
        // overrides addData replaces this whole list unless it calls super.addData().
        addData();
    }

    /* builds the list of master data to sync */
    public void addData() {
        // Doctor master request. The aliases below rename doctor_code and doctor_name to id and
        // name, which gives this entry the same id/name keys that most entries in this method use.
        JsonObject retailerProp = new JsonObject();
        retailerProp.addProperty("tableName", "vwDoctor_Master_APP");
        JsonArray sync_retailer_colums = new JsonArray();
        sync_retailer_colums.add("doctor_code as id");
        sync_retailer_colums.add("doctor_name as name");
        sync_retailer_colums.add("town_code");
        sync_retailer_colums.add("town_name");
        sync_retailer_colums.add("lat");
        sync_retailer_colums.add("long");
        sync_retailer_colums.add("addrs");
        sync_retailer_colums.add("ListedDr_Address1");
        sync_retailer_colums.add("ListedDr_Sl_No");
        sync_retailer_colums.add("Mobile_Number");
        sync_retailer_colums.add("Doc_cat_code");
        sync_retailer_colums.add("ContactPersion");
        sync_retailer_colums.add("Doc_Special_Code");
        sync_retailer_colums.add("Distributor_Code");
        sync_retailer_colums.add("Doctor_Code");
        sync_retailer_colums.add("gst");
        sync_retailer_colums.add("createdDate");
        sync_retailer_colums.add("Doctor_Active_flag");
        sync_retailer_colums.add("ListedDr_Email");
        sync_retailer_colums.add("Spec_Doc_Code");
        sync_retailer_colums.add("debtor_code");
        sync_retailer_colums.add("Credit_Limit");
        sync_retailer_colums.add("Credit_Days");
        // toString turns the Gson array into JSON text. The property therefore holds one quoted
        // string such as ["doctor_code as id", ...] rather than a JSON array, and the same is true
        // of every where and orderBy value below.
        retailerProp.addProperty("coloumns", sync_retailer_colums.toString());
        JsonArray retailerWhere = new JsonArray();
        // ISNULL maps a null flag to 0, so rows whose Doctor_Active_flag is null, 0, 6 or 7 pass.
        // For a null flag the test becomes 0 in ('0','6','7'), which matches.
        retailerWhere.add("isnull(Doctor_Active_flag,0) in('0','6','7')");
        retailerProp.addProperty("where", retailerWhere.toString());
        JsonArray retailerOrderBY = new JsonArray();
        // Sorts by the alias name, which exists only because of doctor_name as name above;
        // renaming that alias would leave this sort without a column.
        retailerOrderBY.add("name asc");
        retailerProp.addProperty("orderBy", retailerOrderBY.toString());
        // desig is the literal mgr here, while the product template entry further down reads it
        // from Constant.DESIG.
        retailerProp.addProperty("desig", "mgr");
        // First entry, id 1, on the generic table/list path. Entries built with the seven-argument
        // constructor pass two trailing true values; the six-argument form passes a single flag.
        masterSyncList.add(new SyncModel(1, "table/list", retailerProp, "vwDoctor_Master_APP", "retailer", true, true));

        // Stockist master request, built the same way as the doctor request: projection, filter,
        // sort and designation.
        JsonObject stockiesProp = new JsonObject();
        stockiesProp.addProperty("tableName", "vwstockiest_Master_APP");
        JsonArray sync_stockies_colums = new JsonArray();
        // distributor_code becomes id and stockiest_name becomes name, so the name asc sort below
        // applies to the stockist name.
        sync_stockies_colums.add("distributor_code as id");
        sync_stockies_colums.add("stockiest_name as name");
        sync_stockies_colums.add("stockiest_person as contact_person");
        sync_stockies_colums.add("town_code");
        sync_stockies_colums.add("town_name");
        sync_stockies_colums.add("Addr1");
        sync_stockies_colums.add("Addr2");
        sync_stockies_colums.add("City");
        sync_stockies_colums.add("Pincode");
        sync_stockies_colums.add("GSTN");
        sync_stockies_colums.add("lat");
        sync_stockies_colums.add("long");
        sync_stockies_colums.add("addrs");
        sync_stockies_colums.add("Tcode");
        sync_stockies_colums.add("Dis_Cat_Code");
        sync_stockies_colums.add("mobile");
        sync_stockies_colums.add("field_code");
        sync_stockies_colums.add("field_name");
        sync_stockies_colums.add("field_name");
        sync_stockies_colums.add("field_name");
        // Serialized to text at this point, so later edits to sync_stockies_colums would not reach
        // this request.
        stockiesProp.addProperty("coloumns", sync_stockies_colums.toString());
        JsonArray orderStockisWhere = new JsonArray();
        // Keeps rows whose Stockist_Status is null or 0, because ISNULL turns null into 0 before
        // the comparison.
        orderStockisWhere.add("isnull(Stockist_Status,0)=0");
        stockiesProp.addProperty("where", orderStockisWhere.toString());
        JsonArray orderStockisOrderBy = new JsonArray();
        orderStockisOrderBy.add("name asc");
        // orderStockisOrderBy is reused by most later entries. toString runs at each addProperty
        // call, so anything added to this array after this point would change the orderBy text of
        // later entries but not of this one.
        stockiesProp.addProperty("orderBy", orderStockisOrderBy.toString());
        stockiesProp.addProperty("desig", "mgr");
        masterSyncList.add(new SyncModel(2, "table/list", stockiesProp, "vwstockiest_Master_APP", "distributor", true, true));

        // utility
        JsonObject jsonObjectWorktypes = new JsonObject();
        // Work type lookup, a plain id/name list filtered to rows whose Active_flag is null or 0.
        jsonObjectWorktypes.addProperty("tableName", "mas_worktype");
        JsonArray sync_worktype_colums = new JsonArray();
        sync_worktype_colums.add("type_code as id");
        sync_worktype_colums.add("Wtype as name");
        jsonObjectWorktypes.addProperty("coloumns", sync_worktype_colums.toString());
        JsonArray worktypeWhere = new JsonArray();
        worktypeWhere.add("isnull(Active_flag,0)=0");
        jsonObjectWorktypes.addProperty("where", worktypeWhere.toString());
        // sfCode is stored as the JSON number 0, not a string. The product template entry passes
        // Constant.RSF_CODE instead.
        jsonObjectWorktypes.addProperty("sfCode", 0);
        // Borrows the stockist sort array, so this request also orders by name asc, which works
        // because Wtype is aliased to name.
        jsonObjectWorktypes.addProperty("orderBy", orderStockisOrderBy.toString());
        jsonObjectWorktypes.addProperty("desig", "mgr");
        masterSyncList.add(new SyncModel(3, "table/list", jsonObjectWorktypes, "mas_worktype", "workType", false));

        JsonObject jsonObjectChannel = new JsonObject();
        // Specialty codes and names, filtered to rows whose Deactivate_flag is null or 0.
        jsonObjectChannel.addProperty("tableName", "Doctor_Specialty");
        JsonArray sync_channel_colums = new JsonArray();
        sync_channel_colums.add("Specialty_Code as id");
        sync_channel_colums.add("Specialty_Name as name");
        jsonObjectChannel.addProperty("coloumns", sync_channel_colums.toString());
        JsonArray channelWhere = new JsonArray();
        channelWhere.add("isnull(Deactivate_flag,0)=0");
        jsonObjectChannel.addProperty("where", channelWhere.toString());
        jsonObjectChannel.addProperty("sfCode", 0);
        jsonObjectChannel.addProperty("orderBy", orderStockisOrderBy.toString());
        jsonObjectChannel.addProperty("desig", "mgr");
        masterSyncList.add(new SyncModel(4, "table/list", jsonObjectChannel, "Doctor_Specialty", "Channel", false));

        JsonObject jsonObjectDoctor_Category = new JsonObject();
        // Doctor categories; rows with Cat_Flag null or 0 pass the filter.
        jsonObjectDoctor_Category.addProperty("tableName", "Doctor_Category");
        JsonArray Doctor_Category_colums = new JsonArray();
        Doctor_Category_colums.add("Cat_Code as id");
        Doctor_Category_colums.add("Cat_Name as name");
        jsonObjectDoctor_Category.addProperty("coloumns", Doctor_Category_colums.toString());
        JsonArray Doctor_Category_Where = new JsonArray();
        Doctor_Category_Where.add("isnull(Cat_Flag,0)=0");
        jsonObjectDoctor_Category.addProperty("where", Doctor_Category_Where.toString());
        jsonObjectDoctor_Category.addProperty("sfCode", 0);
        jsonObjectDoctor_Category.addProperty("orderBy", orderStockisOrderBy.toString());
        jsonObjectDoctor_Category.addProperty("desig", "mgr");
        masterSyncList.add(new SyncModel(5, "table/list", jsonObjectDoctor_Category, "Doctor_Category", "Category", false));


        // No where property is set, so this request asks for the class table with only the id/name
        // projection and no row filter.
        JsonObject Mas_Doc_Class = new JsonObject();
        Mas_Doc_Class.addProperty("tableName", "Mas_Doc_Class");
        JsonArray column_Mas_Doc_Class = new JsonArray();
        column_Mas_Doc_Class.add("Doc_ClsCode as id");
        column_Mas_Doc_Class.add("Doc_ClsSName as name");
        Mas_Doc_Class.addProperty("coloumns", column_Mas_Doc_Class.toString());
        Mas_Doc_Class.addProperty("orderBy", orderStockisOrderBy.toString());
        Mas_Doc_Class.addProperty("desig", "mgr");
        masterSyncList.add(new SyncModel(6, "table/list", Mas_Doc_Class, "Mas_Doc_Class", "Class", false));


        // As with the class entry, there is no filter; sf_code and sf_name are projected as id and
        // name.
        JsonObject Mas_Doc_Qualification = new JsonObject();
        Mas_Doc_Qualification.addProperty("tableName", "Mas_Doc_Qualification");
        JsonArray column_Mas_Doc_Qualification = new JsonArray();
        column_Mas_Doc_Qualification.add("sf_code as id");
        column_Mas_Doc_Qualification.add("sf_name as name");
        Mas_Doc_Qualification.addProperty("coloumns", column_Mas_Doc_Qualification.toString());
        Mas_Doc_Qualification.addProperty("orderBy", orderStockisOrderBy.toString());
        Mas_Doc_Qualification.addProperty("desig", "mgr");
        masterSyncList.add(new SyncModel(7, "table/list", Mas_Doc_Qualification, "Mas_Doc_Qualification", "Qualification", false));


        //productBrand
        JsonObject categoryProps = new JsonObject();
        // Product brand request.
        categoryProps.addProperty("tableName", "category_master");
        JsonArray sync_category_colums = new JsonArray();
        sync_category_colums.add("Category_Code as id");
        sync_category_colums.add("Category_Name as name");
        categoryProps.addProperty("coloumns", sync_category_colums.toString());
        JsonArray categoryWhere = new JsonArray();
        // The same fixed state code literal appears in the product rate filter below, so keep the
        // two in step when editing either one.
        categoryWhere.add("isnull(State_Code,0)=24");
        categoryProps.addProperty("where", categoryWhere.toString());
        categoryProps.addProperty("orderBy", orderStockisOrderBy.toString());
        categoryProps.addProperty("desig", "mgr");
        masterSyncList.add(new SyncModel(8, "table/list", categoryProps, "category_master", "Product Brands", true));

        //products
        JsonObject productProps = new JsonObject();
        // Product request; alongside id and name it returns the serial number and the category
        // link.
        productProps.addProperty("tableName", "product_master");
        JsonArray sync_product_colums = new JsonArray();
        sync_product_colums.add("product_code as id");
        sync_product_colums.add("product_name as name");
        sync_product_colums.add("Product_Sl_No as pSlNo");
        // Without the AS keyword, SQL still treats cateid as the alias, so each row carries
        // Product_Category under cateid, while pSlNo carries the serial number.
        sync_product_colums.add("Product_Category cateid");
        productProps.addProperty("coloumns", sync_product_colums.toString());
        JsonArray productWhere = new JsonArray();
        productWhere.add("isnull(Product_DeActivation_Flag,0)=0");
        productProps.addProperty("where", productWhere.toString());
        productProps.addProperty("orderBy", orderStockisOrderBy.toString());
        productProps.addProperty("sfCode", 0);
        productProps.addProperty("desig", "mgr");
        // Seven-argument form with two true values, like the doctor, stockist and route entries.
        masterSyncList.add(new SyncModel(9, "table/list", productProps, "product_master", "Products", true, true));

        //product rate
        JsonObject productRateProps = new JsonObject();
        // Rate view. Its four columns keep their own names, with no id/name aliases applied.
        productRateProps.addProperty("tableName", "vwProductStateRates");
        JsonArray sync_productRate_colums = new JsonArray();
        sync_productRate_colums.add("State_Code");
        sync_productRate_colums.add("Division_Code");
        sync_productRate_colums.add("Distributor_Price");
        sync_productRate_colums.add("Product_Detail_Code");
        productRateProps.addProperty("coloumns", sync_productRate_colums.toString());
        JsonArray stateWise_Product_Rate_where = new JsonArray();
        stateWise_Product_Rate_where.add("isnull(State_Code,0)=24");
        productRateProps.addProperty("where", stateWise_Product_Rate_where.toString());
        productRateProps.addProperty("orderBy", orderStockisOrderBy.toString());
        productRateProps.addProperty("sfCode", 0);
        productRateProps.addProperty("desig", "mgr");
        masterSyncList.add(new SyncModel(10, "table/list", productRateProps, "vwProductStateRates", "Product Rate", false));


        //tax detail
        JsonObject taxProps = new JsonObject();
        taxProps.addProperty("tableName", "TaxMaster");
        JsonArray sync_TaxMaster_colums = new JsonArray();
        // This one-element array is reused as the column list of ProdTaxDets, PendingBils and
        // Productcategoryrates. Changing it therefore changes all four requests, since each
        // serializes it after this point.
        sync_TaxMaster_colums.add("[*]");
        taxProps.addProperty("coloumns", sync_TaxMaster_colums.toString());
        taxProps.addProperty("orderBy", orderStockisOrderBy.toString());
        taxProps.addProperty("desig", "mgr");
        masterSyncList.add(new SyncModel(11, "table/list", taxProps, "TaxMaster", "Tax details", false));


        //productWise Tax Details
        JsonObject ProdTaxDetsProps = new JsonObject();
        ProdTaxDetsProps.addProperty("tableName", "ProdTaxDets");
        // Reuses the tax column array, serialized again here, so it sends the same column text as
        // TaxMaster.
        ProdTaxDetsProps.addProperty("coloumns", sync_TaxMaster_colums.toString());
        ProdTaxDetsProps.addProperty("orderBy", orderStockisOrderBy.toString());
        ProdTaxDetsProps.addProperty("desig", "mgr");
        masterSyncList.add(new SyncModel(12, "table/list", ProdTaxDetsProps, "ProdTaxDets", "Productwise Tax Details", false));


        //gift
        JsonObject giftProps = new JsonObject();
        // Gift rows pass when Gift_DeActivate_Flag is null or 0. The label given to the model is
        // Inputs, while the stored name stays gift_master.
        giftProps.addProperty("tableName", "gift_master");
        JsonArray sync_gift_colums = new JsonArray();
        sync_gift_colums.add("gift_code as id");
        sync_gift_colums.add("gift_name as name");
        giftProps.addProperty("coloumns", sync_gift_colums.toString());
        JsonArray giftWhere = new JsonArray();
        giftWhere.add("isnull(Gift_DeActivate_Flag,0)=0");
        giftProps.addProperty("where", giftWhere.toString());
        giftProps.addProperty("sfCode", 0);
        giftProps.addProperty("orderBy", orderStockisOrderBy.toString());
        giftProps.addProperty("desig", "mgr");
        masterSyncList.add(new SyncModel(13, "table/list", giftProps, "gift_master", "Inputs", false));


        JsonObject jointWorkProps = new JsonObject();
        // Salesforce list with an id/name projection and no filter.
        jointWorkProps.addProperty("tableName", "salesforce_master");
        JsonArray sync_jointWorkProps_colums = new JsonArray();
        sync_jointWorkProps_colums.add("sf_code as id");
        sync_jointWorkProps_colums.add("sf_name as name");
        jointWorkProps.addProperty("coloumns", sync_jointWorkProps_colums.toString());
        jointWorkProps.addProperty("orderBy", orderStockisOrderBy.toString());
        jointWorkProps.addProperty("desig", "mgr");
        // Goes to its own path get/jointwork instead of table/list, yet still sends tableName and
        // columns in the request.
        masterSyncList.add(new SyncModel(14, "get/jointwork", jointWorkProps, "salesforce_master", "JointWork", true));


        JsonObject routeProps = new JsonObject();
        // Route list: town_code and town_name become id and name, and target, min_prod,
        // field_code, stockist_code and Allowance_Type travel with each row.
        routeProps.addProperty("tableName", "vwTown_Master_APP");
        JsonArray columns6 = new JsonArray();
        columns6.add("town_code as id");
        columns6.add("town_name as name");
        columns6.add("target");
        columns6.add("min_prod");
        columns6.add("field_code");
        columns6.add("stockist_code");
        columns6.add("Allowance_Type");
        routeProps.addProperty("coloumns", columns6.toString());
        JsonArray routeWhere = new JsonArray();
        // Keeps towns whose Town_Activation_Flag is null or 0.
        routeWhere.add("isnull(Town_Activation_Flag,0)=0");
        routeProps.addProperty("where", routeWhere.toString());
        routeProps.addProperty("orderBy", orderStockisOrderBy.toString());
        routeProps.addProperty("desig", "mgr");
        masterSyncList.add(new SyncModel(15, "table/list", routeProps, "vwTown_Master_APP", "Route", true, true));


        JsonObject leaveJson = new JsonObject();
        leaveJson.addProperty("tableName", "vwLeaveType");
        JsonArray sync_leaveJsonArray = new JsonArray();
        // id and name are requested without aliases, so the view's own columns supply the id/name
        // keys.
        sync_leaveJsonArray.add("id");
        sync_leaveJsonArray.add("name");
        sync_leaveJsonArray.add("Leave_Name");
        leaveJson.addProperty("coloumns", sync_leaveJsonArray.toString());
        leaveJson.addProperty("orderBy", orderStockisOrderBy.toString());
        leaveJson.addProperty("desig", "mgr");
        masterSyncList.add(new SyncModel(16, "table/list", leaveJson, "vwLeaveType", "Leave Type", false));

        /*remarks template*/
        JsonObject jsonObjRmksTemplate = new JsonObject();
        jsonObjRmksTemplate.addProperty("tableName", "vwRmksTemplate");
        JsonArray columns = new JsonArray();
        // id as id leaves the column name unchanged; content is renamed to name so the name asc
        // sort has a column to use.
        columns.add("id as id");
        columns.add("content as name");
        jsonObjRmksTemplate.addProperty("coloumns", columns.toString());
        JsonArray jsonArrRmksTempWhere = new JsonArray();
        jsonArrRmksTempWhere.add("isnull(ActFlag,0)=0");
        jsonObjRmksTemplate.addProperty("where", jsonArrRmksTempWhere.toString());
        jsonObjRmksTemplate.addProperty("sfCode", 0);
        jsonObjRmksTemplate.addProperty("orderBy", orderStockisOrderBy.toString());
        jsonObjRmksTemplate.addProperty("desig", "mgr");
        masterSyncList.add(new SyncModel(17, "table/list", jsonObjRmksTemplate, "vwRmksTemplate", "Template", false));

        //myplan
        JsonObject jsonObjMyDayPlanForToday = new JsonObject();
        jsonObjMyDayPlanForToday.addProperty("tableName", "vwMyDayPlan");
        // Reassigning columns is possible because the template's column text was already captured
        // as a string above. The earlier request keeps that string and does not see the new array.
        columns = new JsonArray();
        columns.add("worktype");
        columns.add("FWFlg");
        columns.add("sf_member_code as subordinateid");
        columns.add("cluster as clusterid");
        columns.add("remarks");
        columns.add("ClstrName");
        columns.add("stockist as stockistid");
        columns.add("worked_with_code");
        columns.add("worked_with_name");
        columns.add("dcrtype");
        columns.add("location");
        columns.add("name");
        columns.add("Sprstk");
        columns.add("Place_Inv");
        columns.add("WType_SName");
        columns.add("Retailer_Name");
        columns.add("Retailer_Code");
        jsonObjMyDayPlanForToday.addProperty("coloumns", columns.toString());
        // This request has no where, orderBy or sfCode, unlike most table/list entries in this
        // method.
        jsonObjMyDayPlanForToday.addProperty("desig", "mgr");
        masterSyncList.add(new SyncModel(18, "table/list", jsonObjMyDayPlanForToday, "vwMyDayPlan", "My Day Plan", false));

        JsonObject jsonObjPendingPayment = new JsonObject();
        jsonObjPendingPayment.addProperty("tableName", "PendingBils");
        // Sends the same column text as the tax entries.
        jsonObjPendingPayment.addProperty("coloumns", sync_TaxMaster_colums.toString());
        jsonObjPendingPayment.addProperty("orderBy", orderStockisOrderBy.toString());
        jsonObjPendingPayment.addProperty("desig", "mgr");
        masterSyncList.add(new SyncModel(19, "table/list", jsonObjPendingPayment, "PendingBils", "Pending Bills", false));

        JsonObject ProductcategoryratesProps = new JsonObject();
        // Category rates reuse the same column text as well.
        ProductcategoryratesProps.addProperty("tableName", "Productcategoryrates");
        ProductcategoryratesProps.addProperty("coloumns", sync_TaxMaster_colums.toString());
        ProductcategoryratesProps.addProperty("orderBy", orderStockisOrderBy.toString());
        ProductcategoryratesProps.addProperty("desig", "mgr");
        masterSyncList.add(new SyncModel(20, "table/list", ProductcategoryratesProps, "Productcategoryrates", "Category Rates", false));

        JsonObject schemesProp = new JsonObject();
        // Path-based entries like this one send only orderBy and desig. With no tableName or
        // column list, the server path alone selects the data.
        schemesProp.addProperty("orderBy", orderStockisOrderBy.toString());
        schemesProp.addProperty("desig", "mgr");
        // The fourth argument, schemes, is stored on the model only; it does not appear in the
        // request object.
        masterSyncList.add(new SyncModel(21, "get/Scheme", schemesProp, "schemes", "Schemes", false));

    /*get data from api_url/get/Mas_ClaimType*/
        JsonObject claimTypeProp = new JsonObject();
        // Claim type request, sharing the path-only shape of the scheme entry.
        claimTypeProp.addProperty("orderBy", orderStockisOrderBy.toString());
        claimTypeProp.addProperty("desig", "mgr");
        masterSyncList.add(new SyncModel(22, "get/Mas_ClaimType", claimTypeProp, "ClaimType", "Claim Type", false));

    /*get data from api_url/get/PriScheme*/
        JsonObject priSchemesProp = new JsonObject();
        // Primary schemes request, path-only shape.
        priSchemesProp.addProperty("orderBy", orderStockisOrderBy.toString());
        priSchemesProp.addProperty("desig", "mgr");
        masterSyncList.add(new SyncModel(23, "get/PriScheme", priSchemesProp, "PrimarySchemes", "Primary Schemes", false));

    /*get data from api_url/get/SlabDetails*/
        JsonObject slabProp = new JsonObject();
        // Slab details request, path-only shape.
        slabProp.addProperty("orderBy", orderStockisOrderBy.toString());
        slabProp.addProperty("desig", "mgr");
        masterSyncList.add(new SyncModel(24, "get/SlabDetails", slabProp, "Slab", "Slab", false));

    /*get data from api_url/get/GiftEnrolment*/
        JsonObject giftEnrolmentProp = new JsonObject();
        // Gift enrolment request, path-only shape.
        giftEnrolmentProp.addProperty("orderBy", orderStockisOrderBy.toString());
        giftEnrolmentProp.addProperty("desig", "mgr");
        masterSyncList.add(new SyncModel(25, "get/GiftEnrolment", giftEnrolmentProp, "GiftClaim", "Gift Claim", false));

    /*get data from api_url/get/PriCaseScheme*/
        JsonObject priCaseSchemeProp = new JsonObject();
        // Primary case scheme request, path-only shape.
        priCaseSchemeProp.addProperty("orderBy", orderStockisOrderBy.toString());
        priCaseSchemeProp.addProperty("desig", "mgr");
        masterSyncList.add(new SyncModel(26, "get/PriCaseScheme", priCaseSchemeProp, "PrimaryPiece", "Primary Piece", false));

        JsonObject dashboardDataProp = new JsonObject();
        // Dashboard figures come from get/allcalls with only sort and designation parameters.
        dashboardDataProp.addProperty("orderBy", orderStockisOrderBy.toString());
        dashboardDataProp.addProperty("desig", "mgr");
        masterSyncList.add(new SyncModel(27, "get/allcalls", dashboardDataProp, "dashboardData", "Dashboard Data", false));

        JsonObject subordinateProp = new JsonObject();
        // Subordinate list on get/subordinate; it sends a tableName and an id/name projection even
        // though the path is not table/list.
        subordinateProp.addProperty("tableName", "subordinate_master");
        JsonArray subordinate_masterJsonArray = new JsonArray();
        subordinate_masterJsonArray.add("sf_code as id");
        subordinate_masterJsonArray.add("sf_name as name");
        subordinateProp.addProperty("coloumns", subordinate_masterJsonArray.toString());
        subordinateProp.addProperty("orderBy", orderStockisOrderBy.toString());
        subordinateProp.addProperty("desig", "mgr");
        masterSyncList.add(new SyncModel(28, "get/subordinate", subordinateProp, "subordinate_master", "SF List", false));

        /*get data from api_url/get/UnitConversion*/
        JsonObject unitConversionProp = new JsonObject();
        // Carries a tableName but no columns, so only the name, sort and designation reach
        // get/UnitConversion.
        unitConversionProp.addProperty("tableName", "unitConversion");
        unitConversionProp.addProperty("orderBy", orderStockisOrderBy.toString());
        unitConversionProp.addProperty("desig", "mgr");
        masterSyncList.add(new SyncModel(29, "get/UnitConversion", unitConversionProp, "unitConversion", "Unit Conversion", false));

    /*get data from api_url/get/Randomnumber*/
        JsonObject randomnumberProps = new JsonObject();
        // Same shape as the unit conversion entry, aimed at get/Randomnumber.
        randomnumberProps.addProperty("tableName", "randomnumber");
        randomnumberProps.addProperty("orderBy", orderStockisOrderBy.toString());
        randomnumberProps.addProperty("desig", "mgr");
        masterSyncList.add(new SyncModel(30, "get/Randomnumber", randomnumberProps, "randomnumber", "Random number", false));


    /*get data from api_url/get/submgr*/
        JsonObject subMgrProp = new JsonObject();
        subMgrProp.addProperty("tableName", "subordinate");
        JsonArray subArray = new JsonArray();
        subArray.add("sf_code as id");
        subArray.add("sf_name as name");
        // Adds the designation short name under deg, beyond the usual id and name.
        subArray.add("sf_Designation_Short_Name as deg");
        subMgrProp.addProperty("coloumns", subArray.toString());
        subMgrProp.addProperty("orderBy", orderStockisOrderBy.toString());
        subMgrProp.addProperty("desig", "mgr");
        masterSyncList.add(new SyncModel(31, "get/submgr", subMgrProp, "subordinate", "Sub SF List", false));

    /*get data from api_url/get/SupplierMster*/
        JsonObject supplierProp = new JsonObject();
        // supplierProp stays empty, so this request sends no parameters at all.
        masterSyncList.add(new SyncModel(32, "get/SupplierMster", supplierProp, "supplier", "Supplier List", false));

    /*get data from api_url/get/LEOS*/
        JsonObject allowanceProp = new JsonObject();
        // Allowance list from get/LEOS, path-only shape.
        allowanceProp.addProperty("orderBy", orderStockisOrderBy.toString());
        allowanceProp.addProperty("desig", "mgr");
        masterSyncList.add(new SyncModel(33, "get/LEOS", allowanceProp, "allowance", "Allowance List", false));

    /*get data from api_url/get/distributorRate*/
        JsonObject distributorRateProp = new JsonObject();
        JsonArray DistributroRateArray = new JsonArray();
        distributorRateProp.addProperty("tableName", "distributroRate");
        DistributroRateArray.add("sf_code as id");
        DistributroRateArray.add("sf_name as name");
        distributorRateProp.addProperty("coloumns", DistributroRateArray.toString());
        distributorRateProp.addProperty("orderBy", orderStockisOrderBy.toString());
        distributorRateProp.addProperty("desig", "mgr");
        // The date is read once while addData runs and stored as a string. An activity that stays
        // open keeps the date from its creation.
        distributorRateProp.addProperty("date", TimeUtils.getCurrentTime("yyyy-MM-dd"));
        masterSyncList.add(new SyncModel(33, "get/distributorRate", distributorRateProp, "distributroRate", "Distributor Rate List", true, true));


        // dev remarks template
        JsonObject jsonObjDevRmksTempl = new JsonObject();
        // Deviation remarks template. Same shape as the remarks template above: id and content as
        // name, filtered on ActFlag null or 0.
        jsonObjDevRmksTempl.addProperty("tableName", "vwDevRmksTemplate");
        JsonArray devColumns = new JsonArray();
        devColumns.add("id as id");
        devColumns.add("content as name");
        jsonObjDevRmksTempl.addProperty("coloumns", devColumns.toString());
        JsonArray jsonArrDevRmksTempWhere = new JsonArray();
        jsonArrDevRmksTempWhere.add("isnull(ActFlag,0)=0");
        jsonObjDevRmksTempl.addProperty("where", jsonArrDevRmksTempWhere.toString());
        jsonObjDevRmksTempl.addProperty("sfCode", 0);
        jsonObjDevRmksTempl.addProperty("orderBy", orderStockisOrderBy.toString());
        jsonObjDevRmksTempl.addProperty("desig", "mgr");
        masterSyncList.add(new SyncModel(34, "table/list", jsonObjDevRmksTempl, "vwDevRmksTemplate", "Dev Remarks Template", false));

        // stockist schemes

        JsonObject stockiestSchemesProp = new JsonObject();
        stockiestSchemesProp.addProperty("orderBy", orderStockisOrderBy.toString());
        stockiestSchemesProp.addProperty("desig", "mgr");
        masterSyncList.add(new SyncModel(35, "get/StockistScheme", priSchemesProp, "StockistSchemes", "Stockist Schemes", false));

        // slide groups and slides share the same request
        JsonObject Grp = new JsonObject();
        // Constant.SF_CODE and Constant.DIVISION_CODE are read at this moment. They must already
        // be set before the activity is created, since later changes to Constant are not copied
        // into this object.
        Grp.addProperty("SF", Constant.SF_CODE);
        Grp.addProperty("div", Constant.DIVISION_CODE);
        masterSyncList.add(new SyncModel(36, "get/slidegroups", Grp, "SlideGroup", "Slide Group", false));
        // Both models hold the same Grp instance, so editing its properties through either model
        // changes the request for the other as well.
        masterSyncList.add(new SyncModel(37, "get/slides", Grp, "SlideDetails", "Slide Details", false));

        JsonObject jsonObjProTempl = new JsonObject();
        jsonObjProTempl.addProperty("tableName", "vwProductTemplate");
        JsonArray productColumns = new JsonArray();
        productColumns.add("id as id");
        productColumns.add("content as name");
        jsonObjProTempl.addProperty("coloumns", productColumns.toString());
        JsonArray jsonArrProTempWhere = new JsonArray();
        jsonArrProTempWhere.add("isnull(ActFlag,0)=0");
        jsonObjProTempl.addProperty("where", jsonArrProTempWhere.toString());
        // Unlike the other template entries, sfCode and desig come from Constant. This request
        // therefore depends on those static values being set before creation.
        jsonObjProTempl.addProperty("sfCode", Constant.RSF_CODE);
        jsonObjProTempl.addProperty("orderBy", orderStockisOrderBy.toString());
        jsonObjProTempl.addProperty("desig", Constant.DESIG);
        masterSyncList.add(new SyncModel(38, "table/list", jsonObjProTempl, "vwProductTemplate", "Product Template", false));

        // missed dates
        JsonObject misseddatesProp = new JsonObject();
        // Uses the same SF and division keys as the slide requests, but in its own object, so it
        // is not shared with them.
        misseddatesProp.addProperty("SF", Constant.SF_CODE);
        misseddatesProp.addProperty("div", Constant.DIVISION_CODE);
        masterSyncList.add(new SyncModel(39, "get/misseddates", misseddatesProp, "MissedDates", "Missed Dates", true, true));

        // Competitor Detail
        JsonObject competitorDetailProp = new JsonObject();
        // Competitor detail goes to get/Mas_RCPA with the generic sf_code/sf_name projection.
        competitorDetailProp.addProperty("tableName", "Mas_RCPA");
        JsonArray CompetitorDetailArray = new JsonArray();
        CompetitorDetailArray.add("sf_code as id");
        CompetitorDetailArray.add("sf_name as name");
        competitorDetailProp.addProperty("coloumns", CompetitorDetailArray.toString());
        competitorDetailProp.addProperty("orderBy", orderStockisOrderBy.toString());
        competitorDetailProp.addProperty("desig", "mgr");
        masterSyncList.add(new SyncModel(40, "get/Mas_RCPA", competitorDetailProp, "Mas_RCPA", "Competitor Detail", true));

        // Retailer Rate List
        JsonObject retailerRateProp = new JsonObject();
        // Retailer rate list; like the distributor rate entry, it carries the creation-time date
        // string.
        retailerRateProp.addProperty("tableName", "retailerRate");
        JsonArray retailerRateArray = new JsonArray();
        retailerRateArray.add("sf_code as id");
        retailerRateArray.add("sf_name as name");
        retailerRateProp.addProperty("coloumns", retailerRateArray.toString());
        retailerRateProp.addProperty("orderBy", orderStockisOrderBy.toString());
        retailerRateProp.addProperty("desig", "mgr");
        retailerRateProp.addProperty("date", TimeUtils.getCurrentTime("yyyy-MM-dd"));
        masterSyncList.add(new SyncModel(41, "get/retailerRate", retailerRateProp, "retailerRate", "Retailer Rate List", true, true));

        // state list
        JsonObject stateProp = new JsonObject();
        stateProp.addProperty("tableName", "retailerRate");
        JsonArray stateArray = new JsonArray();
        stateArray.add("sf_code as id");
        stateArray.add("sf_name as name");
        stateProp.addProperty("coloumns", stateArray.toString());
        stateProp.addProperty("orderBy", orderStockisOrderBy.toString());
        stateProp.addProperty("desig", "mgr");
        stateProp.addProperty("date", TimeUtils.getCurrentTime("yyyy-MM-dd"));
        masterSyncList.add(new SyncModel(42, "get/states", stateProp, "Mas_State", "State List", true, true));

        // claimGift
    /*get data from api_url/get/Giftproduct*/
        JsonObject claimGiftProp = new JsonObject();
        claimGiftProp.addProperty("orderBy", orderStockisOrderBy.toString());
        claimGiftProp.addProperty("desig", "mgr");
        // Claim gift products, path-only shape.
        masterSyncList.add(new SyncModel(43, "get/Giftproduct", claimGiftProp, "GiftProducts", "Claim Gift Products", false));

        // purpose of visits
        JsonObject visitPurProps = new JsonObject();
        visitPurProps.addProperty("orderBy", orderStockisOrderBy.toString());
        visitPurProps.addProperty("desig", "mgr");
        masterSyncList.add(new SyncModel(44, "get/Visits", claimGiftProp, "PurposeOfVisit", "Purpose", false));

        // Retailer Rate Card List
        JsonObject RRateCardProp = new JsonObject();
        // Retailer-wise rate card, built like the other dated rate lists: id/name projection,
        // shared sort, mgr and the creation-time date.
        RRateCardProp.addProperty("tableName", "retailerRateCard");
        JsonArray RRetailerRateCardArray = new JsonArray();
        RRetailerRateCardArray.add("sf_code as id");
        RRetailerRateCardArray.add("sf_name as name");
        RRateCardProp.addProperty("coloumns", RRetailerRateCardArray.toString());
        RRateCardProp.addProperty("orderBy", orderStockisOrderBy.toString());
        RRateCardProp.addProperty("desig", "mgr");
        RRateCardProp.addProperty("date", TimeUtils.getCurrentTime("yyyy-MM-dd"));
        masterSyncList.add(new SyncModel(45, "get/RetailerwiseRate", RRateCardProp, "retailerRateCard", "RetailerRate Rate List", true, true));

        // ss wise Rate Card List
        JsonObject ssCardProp = new JsonObject();
        // Super-stockist rate card, same dated shape.
        ssCardProp.addProperty("tableName", "SSRateCard");
        JsonArray ssCardArray = new JsonArray();
        ssCardArray.add("sf_code as id");
        ssCardArray.add("sf_name as name");
        ssCardProp.addProperty("coloumns", ssCardArray.toString());
        ssCardProp.addProperty("orderBy", orderStockisOrderBy.toString());
        ssCardProp.addProperty("desig", "mgr");
        ssCardProp.addProperty("date", TimeUtils.getCurrentTime("yyyy-MM-dd"));
        masterSyncList.add(new SyncModel(46, "get/sswiseRate", ssCardProp, "SSRateCard", "ss Rate List", true, true));

        // vansalesRate Rate Card List
        JsonObject vansalesRateCardProp = new JsonObject();
        // Van sales rate card, same dated shape.
        vansalesRateCardProp.addProperty("tableName", "VansalesRateCard");
        JsonArray vansalesRateCardArray = new JsonArray();
        vansalesRateCardArray.add("sf_code as id");
        vansalesRateCardArray.add("sf_name as name");
        vansalesRateCardProp.addProperty("coloumns", vansalesRateCardArray.toString());
        vansalesRateCardProp.addProperty("orderBy", orderStockisOrderBy.toString());
        vansalesRateCardProp.addProperty("desig", "mgr");
        vansalesRateCardProp.addProperty("date", TimeUtils.getCurrentTime("yyyy-MM-dd"));
        masterSyncList.add(new SyncModel(47, "get/vansalesRate", vansalesRateCardProp, "VansalesRateCard", "vansalesRate Rate List", true, true));

        // stockistRate Rate Card List
        JsonObject stockiestRateProp = new JsonObject();
        // Stockist rate card, same dated shape.
        stockiestRateProp.addProperty("tableName", "stockistRate");
        JsonArray stockistRateArray = new JsonArray();
        stockistRateArray.add("sf_code as id");
        stockistRateArray.add("sf_name as name");
        stockiestRateProp.addProperty("coloumns", stockistRateArray.toString());
        stockiestRateProp.addProperty("orderBy", orderStockisOrderBy.toString());
        stockiestRateProp.addProperty("desig", "mgr");
        stockiestRateProp.addProperty("date", TimeUtils.getCurrentTime("yyyy-MM-dd"));
        masterSyncList.add(new SyncModel(48, "get/stockistRate", stockiestRateProp, "stockistRate", "stockistRate  List", true, true));

        // Product Category
        JsonObject productCategoryProp = new JsonObject();
        // New product category list on get/productcategory, without a date.
        productCategoryProp.addProperty("tableName", "product_category_new");
        JsonArray productCategoryArray = new JsonArray();
        productCategoryArray.add("sf_code as id");
        productCategoryArray.add("sf_name as name");
        productCategoryProp.addProperty("coloumns", productCategoryArray.toString());
        productCategoryProp.addProperty("orderBy", orderStockisOrderBy.toString());
        productCategoryProp.addProperty("desig", "mgr");
        // Entries are appended in source order, so id 50 sits before id 49 in the list; anything
        // that walks the list by position sees them in this order.
        masterSyncList.add(new SyncModel(50, "get/productcategory", productCategoryProp, "product_category_new", "New Product Category", true));

        // Product Group
        JsonObject productGroupProp = new JsonObject();
        // Product group list on get/productgroup, without a date.
        productGroupProp.addProperty("tableName", "product_group");
        JsonArray productGroupArray = new JsonArray();
        productGroupArray.add("sf_code as id");
        productGroupArray.add("sf_name as name");
        productGroupProp.addProperty("coloumns", productGroupArray.toString());
        productGroupProp.addProperty("orderBy", orderStockisOrderBy.toString());
        productGroupProp.addProperty("desig", "mgr");
        masterSyncList.add(new SyncModel(49, "get/productgroup", productGroupProp, "product_group", " Product Group", true));

        // new retailer Rate Card List
        JsonObject newRetailerProp = new JsonObject();
        // New retailer rate list, same dated shape as the other rate cards.
        newRetailerProp.addProperty("tableName", "newRetailerRate");
        JsonArray newRRateCardArray = new JsonArray();
        newRRateCardArray.add("sf_code as id");
        newRRateCardArray.add("sf_name as name");
        newRetailerProp.addProperty("coloumns", newRRateCardArray.toString());
        newRetailerProp.addProperty("orderBy", orderStockisOrderBy.toString());
        newRetailerProp.addProperty("desig", "mgr");
        newRetailerProp.addProperty("date", TimeUtils.getCurrentTime("yyyy-MM-dd"));
        masterSyncList.add(new SyncModel(51, "get/newRetailerRate", newRetailerProp, "newRetailerRate", "New Retailer Rate List", true, true));

        // Margin rate list, the last dated request; its model name and label are both marginRate.
        JsonObject newMarginProp = new JsonObject();
        newMarginProp.addProperty("tableName", "marginRate");
        JsonArray newMarginCardArray = new JsonArray();
        newMarginCardArray.add("sf_code as id");
        newMarginCardArray.add("sf_name as name");
        newMarginProp.addProperty("coloumns", newMarginCardArray.toString());
        newMarginProp.addProperty("orderBy", orderStockisOrderBy.toString());
        newMarginProp.addProperty("desig", "mgr");
        newMarginProp.addProperty("date", TimeUtils.getCurrentTime("yyyy-MM-dd"));
        masterSyncList.add(new SyncModel(52, "get/newMarginRate", newMarginProp, "marginRate", "marginRate", true, true));


    }

    @Override
    protected void onDestroy() {
        // Dropping the reference lets the request objects be collected with the activity. Any code
        // that reads masterSyncList after onDestroy gets null and would throw on use.
        masterSyncList = null;
        super.onDestroy();
    }
}
