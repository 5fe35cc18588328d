/*
 * Holds names shared across the app: string constants used as fixed keys or labels, and small int
 * codes for request types, user roles and screens. Nothing here runs or keeps state. Every field
 * is a public static final constant set from a literal, so the Java compiler copies each value
 * into the classes that read it. Editing a value therefore reaches a caller only after that caller
 * is recompiled, and two fields with equal text cannot be told apart by any caller.
 */
package com.melratix.sanfmcg.singleton;

/**
 * The class declares only constants and no methods, so callers reach it through static references
 * such as StringConstants.USER_SFCODE, not through instances. String keys and int codes are
 * interleaved rather than grouped by kind, so search by name or value instead of trusting position
 * when adding an entry.
 */
public class StringConstants {

    /**
     * Keys match as exact, case-sensitive text. Renaming a field changes only the Java identifier,
     * while editing its string changes what it matches: "kUserLoggedInKey" and "kuserloggedinkey"
     * differ under String.equals and as map keys.
     */
    public final static String IS_USER_LOGGED_IN = "kUserLoggedInKey";
    public final static String IS_FORCE_UPDATE = "ForceUpdateNd";
    public static final String START_MY_DAY_PLAN_DONE = "attendanceView";
    public static final String IS_END_DAY_COMPLETED = "kIsEndDayDone";
    public static final String PLAN_STATE = "kPlanState";
    /**
     * Some keys, such as this one and the three credit check entries below, use their own field
     * name as the value, while others carry a "k" prefix or unrelated text. Because no pattern
     * holds across the class, check a new key's text against the existing values instead of
     * deriving it from its name.
     */
    public static final String LAST_SELECTED_RETAILER = "LAST_SELECTED_RETAILER";
    public static final String MERCHAND_IN_SEC_NEED = "MerchantSecOrdNd";
    public static final String Invoice_Credit_Check = "Invoice_Credit_Check";
    public static final String Credit_Check = "Credit_Check";
    public static final String Action_Credit_Check = "Action_Credit_Check";
    public static final String FIREBASE_TOKEN = "kFirebaseToken";
    public static final String USER_LATITUDE = "kLatitudeKey";
    public static final String USER_LONGITUDE = "kLongitudeKey";
    public static final String USER_BEARING = "kUserBearingKey";
    public static final String USER_SPEED = "kUserSpeedKey";
    public static final String USER_SFCODE = "kUserSfCode";
    public static final String USER_DIVCODE = "kUserDivCode";
    public static final String USER_NAME = "kUserNameModelKey";
    public static final String USER_NAME_LABEL = "kUserNameLabelKey";
    public static final String SF_NAME = "SF_Name";
    public static final String USER_ACCURACY = "kUserAccuracyKey";
    public static final String LOGIN_MODEL = "kLoggedInModelKey";
    public static final String LOGIN_DATE = "kLoginDate";
    public static final String CURRENT_BASE_URL = "kCurrentBaseUrl";
    public static final String USER_BASEURL = "kUserBaseUrl";
    public static final String USER_PROFILE_URL = "kUserProfileUrlKey";
    public static final String QR_PIC_URL = "ORUrlKey";
    public static final String USER_TYPE = "kUserType";
    public static final String USER_COMPANY_SHORT_URL = "kUserCompanyShortUrlKey";
    /**
     * USER_PASS and USER_PASSWORD, declared further down, hold different strings ("kUserPassword"
     * and "SF_Password"). They name two separate entries, so reading one never returns what was
     * written under the other.
     */
    public static final String USER_PASS = "kUserPassword";
    public static final String LEAVE_TYPES = "vwLeaveType";
    public static final String RANDOM_NUMBER = "randomnumber";
    public static final String PRODUCT_CATEGORY_NEW = "product_category_new";
    public static final String PRODUCT_GROUP = "product_group";
    public static final String IS_PROD_NEW_LAUNCH_COMPLETED = "kIsProdNewLaunchDone";
    public static final String UNIT_LIST = "unitList";
    public static final String JOINT_WORK = "salesforce_master";
    public static final String DISTRIBUTOR = "vwstockiest_Master_APP";
    /**
     * Distributor_Id and DISTRIBUTOR have close field names but unrelated strings ("distributorId"
     * and "vwstockiest_Master_APP"), so choosing the wrong field gives a different key with no
     * compile-time error.
     */
    public static final String Distributor_Id = "distributorId";
    public static final String RETAILER = "vwDoctor_Master_APP";
    public static final String ROUTE_LIST = "vwTown_Master_APP";
    public static final String STATE_LIST = "Mas_State";
    public static final String PRODUCT_DETAILING = "proddet";
    public static final String COMPETITOR_DET = "Mas_RCPA";
    public static final String CHANNEL_LIST = "Doctor_Specialty";
    public static final String BRAND_FILTER_TYPE = "prod_filter_type";
    public static final String Claim_Need = "Claim_Need";
    public static final String PRODUCT_RCPA = "Product_RCPA";
    public static final String PRODUCT_TEMPLATE = "Product_Remark";
    /**
     * The request codes in this group are 3, 5, 6, 9, 10, 4 and 15, all distinct, so a comparison
     * against one never matches another. A new code here should take an unused number; 7, 8 and 11
     * to 14 are free among these fields.
     */
    public static final int ACTIVITY_PHOTO_REQUEST_CODE = 3;
    public static final int ACTIVITY_ADD_RETAILER_CODE = 5;
    public static final int ACTIVITY_AUDIO_REQUEST_CODE = 6;
    public static final int ACTIVITY_CALL_PHOTO_REQUEST_CODE = 9;
    public static final int ACTIVITY_ADD_RET_ADDRESS = 10;
    /**
     * ACTIVITY_CLOSE holds 4 even though it is declared after codes up to 10. Its value falls
     * between ACTIVITY_PHOTO_REQUEST_CODE (3) and ACTIVITY_ADD_RETAILER_CODE (5), so the
     * declaration order says nothing about numeric order.
     */
    public static final int ACTIVITY_CLOSE = 4;
    public static final int REQUEST_CAPTURE_IMAGE = 15;
    public static final String ORDERED_LIST = "Order_List";
    public static final String POP_MATERIAL_List = "popList";
    public static final String INSHOP_STOCK_LIST = "inshopStockList";
    public static final String POP_STOCK_List = "popStockList";
    public static final String SEC_ORDER_LIST = "secOrderList";
    public static final String COLLECT_AMOUNT_NEED = "CollectedAmount";
    public static final String PAYMENT_NEED = "PaymtNd";
    public static final String DISCOUNT_EDIT_NEED = "discount_edit_need";
    public static final String SETUP = "setup";
    public static final String SELFIE = "User_Selfie";
    public static final String COMPANY_LOGO = "COMPANY_LOGO";
    public static final String CHECK_IN_CAP = "Check_In_Cap";
    public static final String CLOSING_SALE_ENTRY_ND = "ClSaleEntryNd";
    public static final String CHECK_OUT_CAP = "Check_Out_Cap";
    public static final String PO_NUM_MAX_LEN = "PoNumMaxLen";
    public static final String RETAILER_RATE_CARD = "retailerRateCard";
    public static final String SS_RATE_CARD = "SSRateCard";
    public static final String VANSALES_RATE_CARD = "VansalesRateCard";
    public static final String RETAILER_RATE = "retailerRate";
    public static final String NEW_RETAILER_RATE = "newRetailerRate";
    public static final String STOCKIST_RATE = "stockistRate";
    public static final String DISTRIBUTOR_RATE = "distributroRate";
    public static final String MARGIN_RATE = "marginRate";
    public static final String NEEDED_RETAILER_FIELDS = "Needed";
    public static final String MANDATORY_RETAILER_FIELDS = "Mandatory";
    public static final String SCHEME_VISIBLE = "OfferMode";
    public static final String PRI_SCHEME_VISIBLE = "pri_scheme_visibility";
    public static final String SS_SCHEME_VISIBLE = "ss_scheme_visibility";
    /**
     * SALES_PERSON (1) and MANAGER (2) share their numbers with the screen codes below:
     * CART_SCREEN is also 1. An int equal to SALES_PERSON therefore also equals CART_SCREEN, so
     * compare each value only against constants from its own group.
     */
    public static final int SALES_PERSON = 1;
    public static final int MANAGER = 2;
    /**
     * ORDER_SCREEN is 0, which is also Java's default for an int field that was never assigned. An
     * unset screen field therefore reads as ORDER_SCREEN, not as a missing value.
     */
    public static final int ORDER_SCREEN = 0;
    public static final int CART_SCREEN = 1;
    public static final String DIST_ORDER_LIST = "distOrderList";
    public static final String RETAILER_SCHEME = "Retailer_Scheme";
    public static final String HOTEL_BILL_ND = "Hotel_Bill_Nd";
    public static final String HOTEL_BILL_PHOTO_ND = "Hotel_Bill_Photo_Nd";
    public static final String OUTSTANDING = "outstanding";
    public static final String VISIT_LABEL = "visit_label";
    public static final String INVOICE_LABEL = "invoice";
    public static final String SELF_OR_JOIN = "self_jw";
    public static final String PRI_RATE_EDITABLE_NEED = "PriRateEditable";
    public static final String SCHEME_BASED = "scheme_based";
    public static final String PRI_SCHEME_BASED = "pri_scheme_based";
    public static final String SS_SCHEME_BASED = "ss_scheme_based";
    public static final String Expense_Auto = "exp_auto";
    public static final String NOTIFY_TIME = "Notify_Time";
    public static final String SUPER_STOCKIST_NEED = "MR_SStockist_Nd";
    public static final String SUPER_STOCKIST_ORDER_LABEL = "ssorder_Caption";
    public static final String PRIMARY_ORDER_LABEL = "EStkCap";
    public static final String SECONDARY_ORDER_LABEL = "EDrCap";
    public static final String PRI_SALE_RET_ENT_LABEL = "PSRECap";
    /**
     * SEC_RETURN_ENTRY_NEED and PRI_RETURN_ENTRY_NEED both hold "OrdRetNeed", so reads through
     * either name reach the same entry and String.equals treats them as equal. Giving one of them
     * a new string separates them, and every caller must be recompiled to see the change.
     */
    public static final String SEC_RETURN_ENTRY_NEED = "OrdRetNeed";
    public static final String PRI_RETURN_ENTRY_NEED = "OrdRetNeed";
    public static final String STOCK_BASED_ORDER = "stockBasedOrder";
    public static final String STOCK_BASED_INVOICE = "stockBaseInvoice";
    public static final String STOCK_UPDATION = "stockUpdation";
    public static final String UNIT_CONVERSION = "unitConversion";
    public static final String PRE_CALL_NEED = "PreCall";
    public static final String TP_BASED_RETAILER = "Tp_based_Retailer";
    public static final String COMPANY_NAME = "CompanyName";
    public static final String COMPANY_Number = "Company_Number";
    public static final String DIST_BASED = "DistBased";
    public static final String TOUR_PLAN = "vwTourPlan";
    public static final String MY_DAY_PLAN = "vwMyDayPlan";
    public static final String START_PLAN_NEED = "SrtNd";
    public static final String TP_MANDATORY_NEED = "TP_Mandatory_ND";
    public static final String START_END_PLAN_NEED = "SrtEndNd";
    public static final String START_END_PLAN_REMARKS_NEED = "SrtEndNd_rem";
    public static final String START_END_KM_NEED = "SrtEndKMNd";
    public static final String AUDIO_REMARK = "Audio_Remark";
    public static final String RETAILER_DUMMY = "Trans_mydayplan_retailer_detail";
    public static final String USER_PASSWORD = "SF_Password";
    public static final String DONT_SHOW_LOCATION_PERMISSION_DIALOG = "kDontShowPermissionDialog";
    public static final String USER_REJECTED_PERMISSION = "USER_REJECTED_PERMISSION";
    public static final String LOGOUT_SELFIE = "User_Logout_Selfie";
    public static final String ALLOWANCE_LIST = "allowance";
    public static final String INVOICE_NEED = "invoiceNeed";
    /**
     * INVOICE_VIEW here and DEVICE_TYPE below contain spaces and mixed case ("Sales invoice View",
     * "Mobile Native"). They must be sent or compared character for character, because trimming,
     * collapsing spaces or case folding would change the match.
     */
    public static final String INVOICE_VIEW = "Sales invoice View";
    public static final String EXP_MANDATORY_PHOTO_NEED = "expensePhotoNeed";
    public static final String VAN_STK_TOPUP_ND = "vanStkTopupNd";
    public static final String VAN_STK_TOPUP_APPR_ND = "vanStkTopupApprNd";
    public static final String VAN_SALES_ND = "Van_Sales_ND";
    public static final String VAN_RETURN_ND = "vanRetNd";
    public static final String VAN_STK_TRANSFER_APPR_ND = "vanStkTransfApprNd";
    public static final String VAN_STK_TRANSFER_ND = "vanStkTransferNd";
    public static final String EDT_BILL_ADDR_ND = "EdtBillAddrNotNd";
    public static final String ADD_DISTRIBUTOR_NEED = "AddDistibutor_Nd";
    public static final String ADD_ROUTE_NEED = "AddRoute_Nd";
    public static final String LOGIN = "login";
    public static final String GEO_TAG_NEED = "GEOTagNeed";
    public static final String GEO_TAG_MANDATORY = "Geotag_Mandatory";
    public static final String RETAILER_IMG_NON_MANDATORY_ND = "retImgNonMandatory";
    public static final String CUS_FORM_ND = "Cus_Form_Nd";
    public static final String CL_SS_ND = "CL_SS_ND";
    public static final String ADD_DISTRIBUTOR_LABEL = "StkCap";
    public static final String ADD_ROUTE_LABEL = "StkRoute";
    public static final String SEC_RETAILER_LABEL = "DrCap";
    public static final String CHANNEL_ENTRY = "Channel_Entry";
    public static final String ADD_NEW_RETAILER_NEED = "UNLNeed";
    public static final String QUIZ_NEED = "Quiz_need";
    public static final String QUIZ_MAND = "quiz_mand";
    public static final String RATE_EDITABLE_NEED = "RateEditable";
    public static final String EDIT_SUB_CALL_ND = "EdSubCalls";
    public static final String FINAL_NETAMT_NOT_ND = "finalNetAmtNotNd";
    public static final String DEVICE_TYPE = "Mobile Native";
    public static final String SEC_RET_CHECKIN = "SecRetCheckIn";
    /**
     * GEOFENCING_DISTANCE holds the text "DisRad", not a number. Distance arithmetic needs the
     * value looked up under this key, never the constant itself.
     */
    public static final String GEOFENCING_DISTANCE = "DisRad";
    public static final String SECONDARY_GEO_FENCING = "Geo_Fencing";
    public static final String PRIMARY_GEO_FENCING = "Dist_Geo_Fencing";
    public static final String INSHOP_GEO_FENCING = "Inshop_Geo_Fencing";
    public static final String MERCHANDISE_GEO_FENCING = "Merchandise_Geo_Fencing";
    public static final String SECONDARY_UPLOAD_NEED = "secondary_upload_Nd";
    public static final String SAMPLE_MANAGEMENT_NEED = "sample_act_need";
    public static final String SAMPLE_INPUT_NEED = "sampleInputNd";
    public static final String HIDE_CLOSING_STOCK_BATCH = "hideClosingStockBatch";
    public static final String HIDE_CLOSING_STOCK_MFG = "hideClosingStockMfg";
    public static final String HIDE_CLOSING_STOCK_CASE = "hideClosingStockCase";
    public static final String PRODUCT_SEQUENCE = "Product_Sequence";
    public static final String NOTIFICATION_DATA = "notificationData";
    public static final String DASHBOARD_DATA = "dashboardData";
    public static final String CL_CAP = "clcap";
    public static final String MY_PLAN_EVENT_CATURE = "MyplnEvent_Capture";
    public static final String MANUAL_PUNCHLOC_ND = "manual_punchloc_Nd";
    public static final String SEC_FIRST_CALL_SELFIE = "secFirstCallSelfie";
    public static final String PRI_FIRST_CALL_SELFIE = "priFirstCallSelfie";
    public static final String DIST_WISE_SEC_RT_ND = "DisWsSecRt_Nd";
    public static final String CAR_ALLOWANCE_IMAGE_MANDAT = "car_allowance_image_mandat";
    public static final String RESTRICT_DAY_IN_EXPENSE = "restricted_exp_day";
    public static final String RESTRICT_EXPENSE_ENTRY = "restrict_exp";
    public static final String EOD_NOTIFY_ND = "Eod_Notify_Nd";
    public static final String FREE_EDIT_ND = "free_edit_need";
    /**
     * SCH_BASE_FREE_EDT_ND holds "OfferMode_web" while SCHEME_VISIBLE holds "OfferMode".
     * String.equals keeps them apart, but startsWith("OfferMode") would match both, so only exact
     * comparison tells the two keys apart.
     */
    public static final String SCH_BASE_FREE_EDT_ND = "OfferMode_web";
    public static final String JOINTWORK_ND = "jointwork";
    public static final String SEC_INV_RET_ND = "SecInvReturnNd";
    public static final String SEC_ORD_VAL_CONF_APPR = "SecOrdValConfAppr";
    public static final String DAYPLANCUTOFF_NEED = "attend_lock_Nd";
    public static final String SELFIE_CALL = "SelfieCall";
    public static final String APPROVAL_PRODUCT_LIST = "aprlPrdtLt";
    public static final String LOGO_NAME = "Logo_Name";
    public static final String POP_ACTIVITY_LIST = "popactivity";
    public static final String MARGIN_BASED_RATE = "Margin_based_rate";
    public static final String INSHOP_CLOSING_CAPTION = "Inshop_CL_Stock_Cap";
    public static final String INSHOP_LOADING_CAPTION = "Inshop_OP_Stock_Cap";
    public static final String INSHOP_ACTVITY_CAPTION = "Inshop_Activity_Cap";
    public static final String INSHOP_CAPTION = "Inshop_Caption";
    public static final String PROMOTERS_CAPTION = "Promoters_Caption";
    public static final String PROMOTERS_GRN_CAP = "Promoters_GRN_Caption";
    public static final String PROMOTERS_ACTIVITY_CAP = "Promoters_Activity_Caption";
    public static final String SUPPLIER_MASTER = "Supplier_Master";
    public static final String SUPPLIER_LIST = "supplier";
    public static final String MsdDate = "MsdDate";
    public static final String TP_DCR_DEVIATION = "TPDCR_Deviation";
    public static final String MANDATORY_LOCATION = "GeoChk";
    public static final String PROMOTERS_NEED = "PromotersND";
    public static final String PROMOTER_CATALOG = "Product_Promoter_Nd";
    public static final String SEARCH_FILTER_TYPE = "searchFilterType";
    public static final String CL_OPTION = "Cl_Filter";
    public static final String MERCHANDISING_NEED = "PromoValND";
    public static final String TP_REMAINDER_DATE = "TP_Remainder_Date";
    public static final String INSHOP_NEED = "InshopND";
    public static final String INSHOP_FIELD_TYPE = "Inshop_Type";
    public static final String SF_LIST = "subordinate_master";
    /**
     * SUBORDINATE holds "subordinate", which is the leading part of SF_LIST's
     * "subordinate_master". A prefix or contains check on the shorter key would also hit the
     * longer one.
     */
    public static final String SUBORDINATE = "subordinate";
    public static final String TP_NEED = "TP_ND";
    /**
     * The kSf entries from here to the end of the class each hold a different string, unlike the
     * OrdRetNeed pair above, so each reaches its own entry. A new one must not reuse an existing
     * string, or it will alias the earlier key.
     */
    public static final String SF_NEW_RETAILER = "kSfNewRetailer";
    public static final String SF_NEW_DISTRIBUTOR = "kSfNewDistributor";
    public static final String SF_NEW_ROUTE = "kSfNewRoute";
    public static final String SF_EDIT_RETAILER = "kSfEditRetailer";
    public static final String SF_TP_REPORT = "kSfTPReport";
    public static final String SF_MONTHLY_REPORT = "kSfMonthlyReport";
    public static final String SF_VAN_SALES_LOADING = "kSfVANSALESLOADING";
    public static final String SF_EXPENSE_APPROVALS = "kSfEXPENSEApprovals";
    public static final String SF_EXPENSE_REPORT = "kSfEXPENSEReport";
    public static final String SF_ORDER_DETAILS_REPORT = "kSfOrderDetailsReport";
    public static final String SF_CLOSING_STOCK = "kSfClosingStock";
    /**
     * SF_CLOSING_STOCK_REPORT's text "kSfClosingStockReport" begins with SF_CLOSING_STOCK's
     * "kSfClosingStock". Only exact comparison separates them; startsWith("kSfClosingStock") would
     * be true for both.
     */
    public static final String SF_CLOSING_STOCK_REPORT = "kSfClosingStockReport";
    public static final String SF_GEO_TAGGING = "kSfGeoTagging";
}
