/*
 * Keeps the app's offline data in one SQLite database. The data covers a key/value table of stored
 * responses, GPS fixes, queued API calls and audio files waiting for upload, daily and monthly
 * dashboard counters, and the tables that drive and record slide presentations. Each method gets
 * the database from SQLiteOpenHelper, runs one query or statement, and maps cursor rows into
 * HashMaps or model objects. The upload queues share one rule: rows are written with
 * isUpdatedToServer "0", read back by filtering on "0", and set to "1" by the matching update
 * method. Several readers pick columns by position, so they depend on the column order in the
 * CREATE statements.
 */
package com.melratix.sanfmcg.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.location.Location;

import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.detailing.model.DetailingHomeSlideModel;
import com.melratix.sanfmcg.detailing.model.PDFFileDetailModel;
import com.melratix.sanfmcg.detailing.model.SlideModel;
import com.melratix.sanfmcg.detailing.model.TrackGroupModel;
import com.melratix.sanfmcg.detailing.model.TrackSlideModel;
import com.melratix.sanfmcg.model.DashboardDBModel;
import com.melratix.sanfmcg.model.RouteModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * SQLiteOpenHelper creates the tables through onCreate on first access. It rebuilds them through
 * onUpgrade whenever VERSION_CODE is higher than the version recorded in the existing database
 * file.
 */
public class DBController extends SQLiteOpenHelper {
    private static final String databasename = "dbSynMaster";
    /**
     * These values are compared against the isOrder column of TABLE_ORDER by getAllDataKey.
     * ALL_ORDER is never compared itself; passing it makes that method skip the type check
     * entirely.
     */
    public static final int ALL_ORDER = 3;
    public static final int PRIMARY_ORDER = 1;
    public static final int SUPERSTOCKIST_ORDER = 4;
    public static final int SECONDARY_ORDER = 2;
    /**
     * This table is a key/value store. Each row pairs a key in the tableName column with a stored
     * string in tableValue. Rows are written by addProduct or updateProduct and read by
     * getResponse and getData.
     */
    public static final String TABLE_COMMON = "tblSynMaster";
    public static final String TABLE_LOCATION = "table_location";
    public static final String TABLE_ORDER = "table_order";
    public static final String TABLE_AUDIO = "table_audio";
    public static final String TABLE_DASHBOARD = "table_dashboard";
    public static final String TABLE_SUBMITTEDCALLS = "table_submittedcalls";
    public static final String DATA_KEY = "dataKey";
    public static final String DATA_RESPONSE = "dataResponse";
    public static final String AC_CALLS = "ac_calls";
    public static final String TC_CALLS = "tc_calls";
    public static final String PC_CALLS = "pc_calls";
    public static final String BAC_CALLS = "bac_calls";
    public static final String MVANACH = "mvanach";
    public static final String MACH = "mach";
    public static final String MTAR = "mtar";
    public static final String MPC = "mpc";
    public static final String MTC = "mtc";
    /**
     * Daily summary rows, keyed in practice by town_id. updateData adds a row only for a town it
     * has not seen, while setDashboardData inserts a row without checking.
     */
    public static final String DASHBOARD_UPDATEDATA = "dashboard_dataupdate";
    /**
     * Month summary table. The counter updates in updateData and updateValuesExData have no WHERE
     * clause, so they apply to every row. getHomeMonthData reports the last row it reads.
     */
    public static final String MDASHBOARD_UPDATEDATA = "dashboard_mdataupdate";
    public static final String CUSTLST_ID = "cust_id";
    public static final String ISPC = "ispc";

    public static final String AXN_KEY = "axnKey";
    public static final String IS_ORDER_KEY = "isOrder";
    public static final String Latitude = "column_latitude";
    public static final String Longitude = "column_longitude";
    public static final String Time = "column_time";
    public static final String Address = "column_address";
    public static final String Accuracy = "column_accuracy";
    public static final String Speed = "column_speed";
    public static final String Bearing = "column_bearing";
    /**
     * Upload flag shared by the location, order and audio tables, stored as the text "0" or "1".
     * Readers compare strings, so a row holding any other value is never returned as pending.
     */
    private static final String IS_UPDATED_TO_SERVER = "isUpdatedToServer";
    public static final String CurrentTime = "column_current_time";
    /**
     * product holds the column name used for keys in TABLE_COMMON, and category holds the column
     * name used for values. Both are private, so other classes reach that table only through
     * getData, addProduct, updateProduct and getResponse.
     */
    private static final String product = "tableName";
    private static final String category = "tableValue";
    private static final String TAG = DBController.class.getSimpleName();
    public static final String AUDIO_PATH = "audioPath";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs. onUpgrade
     * drops and recreates most tables, which deletes their rows.
     */
    private static final int VERSION_CODE = 17;
    public static final String ID = "ID";


    /**
     * CUST_ID and CUSTLST_ID hold the same column name. CUST_ID is used on TABLE_DASHBOARD and
     * CUSTLST_ID on TABLE_SUBMITTEDCALLS.
     */
    public static final String CUST_ID = "cust_id";
    public static final String ORDER_TYPE = "order_type";
    public static final String ORDER_VALUE = "order_value";
    public static final String IS_NEW_RETAILER = "is_new_retailer";
    public static final String IS_PRODUCTION = "is_production";
    /**
     * SQLite matches column names without regard to case, so order_Type and order_Value would
     * clash with ORDER_TYPE and ORDER_VALUE inside one table. They only appear in
     * DASHBOARD_UPDATEDATA, which has neither of the lowercase columns.
     */
    public static final String ORDERTYPE = "order_Type";
    public static final String ORDERVALUE = "order_Value";
    public static final String ROUTE_NAME = "route_name";
    public static final String TOWN_ID = "town_id";

    /**
     * Each product detailing row describes one file downloaded for a presentation group.
     * pdf_file_extracted starts at "0" and becomes '1' once the PDF has been converted into
     * images.
     */
    public static final String PD_Table_Name = "product_detailing";
    public static final String PD_GroupID = "group_id";
    public static final String PD_GroupName = "group_name";
    public static final String PD_FileName = "file_name";
    public static final String PD_FileType = "file_type";
    public static final String PD_EffectFrom = "effect_from";
    public static final String PD_EffectTo = "effect_to";
    public static final String PD_ServerPath = "server_path";
    public static final String PD_LocalPath = "local_path";
    public static final String PD_PDFPath = "pdf_path";
    public static final String PD_PDFFileExtracted = "pdf_file_extracted";
    public static final String PD_PDFToImagesCount = "pdf_images_count";
    public static final String PD_PDFToImagesName = "pdf_images_name";


    /**
     * Each group track row records one presentation session of a group. ID is the SQLite rowid
     * alias. group_id together with identity_code selects the row whose end time is filled in
     * later.
     */
    public static final String GT_Table_Name = "group_track";
    public static final String GT_GroupID = "group_id";
    public static final String GT_GroupName = "group_name";
    public static final String GT_ProductFeedback = "group_product_feedback";
    public static final String GT_ProductRating = "group_product_rating";
    public static final String GT_GroupStartTime = "group_start_time";
    public static final String GT_GroupEndTime = "group_end_time";
    public static final String GT_Mode = "mode";
    public static final String GT_SmpQty = "sample_qty";
    public static final String GT_Type = "type";
    public static final String GT_GroupIdentityCode = "group_identity_code";
    public static final String GT_CreatedDate = "created_date";

    /**
     * Each slide track row records the time spent on one slide. UpdateSlideTimeTrack finds the row
     * to close by group_id plus identity_code.
     */
    public static final String ST_Table_Name = "slide_track";
    public static final String ST_Foreign_ID = "foreign_id";
    public static final String ST_GroupID = "group_id";
    public static final String ST_Slide = "slide";
    public static final String ST_Slide_ID = "slide_id";
    public static final String ST_Slide_Path = "slide_path";
    public static final String ST_Slide_Remark = "slide_remark";
    public static final String ST_Slide_Type = "slide_type";
    public static final String ST_Slide_Rating = "slide_rating";
    public static final String ST_SlideStartTime = "slide_start_time";
    public static final String ST_SlideEndTime = "slide_end_time";
    public static final String ST_CreatedDate = "created_date";
    public static final String ST_IdentityCode = "identity_code";

    Context context;
    /**
     * Set only by onUpgrade and held in memory, not in the database. It therefore reports an
     * upgrade only on the DBController instance that ran it, and starts false on a new instance.
     */
    private boolean Upgraded = false;

    public DBController(Context c) {
        // A null CursorFactory makes the framework use its default cursors. The file is not opened
        // here. It opens on the first getReadableDatabase or getWritableDatabase call, and that is
        // when onCreate or onUpgrade runs.
        super(c, databasename, null, VERSION_CODE);
        this.context = c;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // Every table uses an integer primary key named ID, which SQLite makes an alias of the
        // rowid. Inserts that leave ID out therefore receive the next id automatically.
        String CREATE_SYNMASTER = "CREATE TABLE IF NOT EXISTS " + TABLE_COMMON + "(" + ID +
                " integer primary key, " + product + " text, " + category + " text )";
        db.execSQL(CREATE_SYNMASTER);

        // Column order matters here. getAllLocationData reads isUpdatedToServer at index 8 and the
        // insertion timestamp at index 9 by position, so adding a column before them shifts what
        // it reads.
        String CREATE_LOCATION = "CREATE TABLE IF NOT EXISTS " + TABLE_LOCATION + "(" + ID + " integer primary key, " +
                Latitude + " text, " + Longitude + " text, " + Time + " text, " + Address + " text, " +
                Accuracy + " text, " + Speed + " text, " + Bearing + " text, " + IS_UPDATED_TO_SERVER + " text, " +
                CurrentTime + " text )";
        db.execSQL(CREATE_LOCATION);

        // getAllDataKey reads these columns by position: isUpdatedToServer at index 3, axnKey at 4
        // and isOrder at 5.
        String CREATE_ORDER = "CREATE TABLE IF NOT EXISTS " + TABLE_ORDER + "(" + ID + " integer primary key, " +
                DATA_KEY + " text, " + DATA_RESPONSE + " text, " + IS_UPDATED_TO_SERVER + " text, " + AXN_KEY +
                " text, " + IS_ORDER_KEY + " integer )";
        db.execSQL(CREATE_ORDER);

        // getAudioPath relies on this order: dataKey at index 1, isUpdatedToServer at 2 and
        // audioPath at 3.
        String CREATE_AUDIO = "CREATE TABLE IF NOT EXISTS " + TABLE_AUDIO + "(" + ID + " integer primary key, " +
                DATA_KEY + " text, " + IS_UPDATED_TO_SERVER + " text, " + AUDIO_PATH + " text )";
        db.execSQL(CREATE_AUDIO);

        // getDashboardData reads indexes 0 to 4 by position. is_production at index 5 is used only
        // in the WHERE clauses of updateData and updateDashboardData.
        String CREATE_DASHBOARD = "CREATE TABLE IF NOT EXISTS " + TABLE_DASHBOARD + "(" + ID + " integer primary key, " +
                ORDER_TYPE + " integer, " + CUST_ID + " text, " + ORDER_VALUE + " text, " + IS_NEW_RETAILER + " integer, " +
                IS_PRODUCTION + " text )";
        db.execSQL(CREATE_DASHBOARD);

        /*Pdf downloading and unzipping*/
        String CREATE_PRODUCTDETAILING = "CREATE TABLE IF NOT EXISTS " + PD_Table_Name + "(" + ID + " integer primary key, " +
                PD_GroupID + " text, " + PD_GroupName + " text, " + PD_FileName + " text, " + PD_FileType + " text, " +
                PD_EffectFrom + " text, " + PD_EffectTo + " text, " + PD_ServerPath + " text, " + PD_LocalPath + " text, " +
                PD_PDFPath + " text, " + PD_PDFToImagesCount + " text, " + PD_PDFToImagesName + " text, " + PD_PDFFileExtracted + " text)";
        db.execSQL(CREATE_PRODUCTDETAILING);

        /*Document track*/
        String CREATE_GROUP_TRACK = "CREATE TABLE IF NOT EXISTS " + GT_Table_Name + "(" + ID + " integer primary key, " +
                GT_GroupID + " text, " + GT_GroupName + " text, " + GT_ProductFeedback + " text, " +
                GT_ProductRating + " text, " + GT_GroupStartTime + " text, " + GT_GroupEndTime + " text, " + GT_Mode + " text, " +
                GT_SmpQty + " text, " + GT_Type + " text, " + GT_GroupIdentityCode + " text, " + GT_CreatedDate + " text )";
        db.execSQL(CREATE_GROUP_TRACK);

        /*Dashboard Home Create*/
        String DASHBOARD_DATAUPDATE = "CREATE TABLE IF NOT EXISTS " + DASHBOARD_UPDATEDATA + "(" + ID + " integer primary key, " +
                ORDERTYPE + " integer, " + TOWN_ID + " text, " + ROUTE_NAME + " text, " + ORDERVALUE + " float, " +
                AC_CALLS + " integer, " + TC_CALLS + " integer, " + PC_CALLS + " integer, " + BAC_CALLS + " integer," +MTC+" integer, "+
                MPC+" text, "+MTAR+" text, "+MACH+" text )";
        db.execSQL(DASHBOARD_DATAUPDATE);

        // mach and mvanach are text columns that receive arithmetic updates. SQLite converts
        // numeric-looking text before adding, but NULL + n stays NULL. The month counters
        // therefore only grow after setDashboardData has stored starting values.
        String MDASHBOARD_DATAUPDATE = "CREATE TABLE IF NOT EXISTS " + MDASHBOARD_UPDATEDATA + "(" + ID + " integer primary key, " +
                MTC+" integer, "+MPC+" integer, "+MTAR+" text, "+MACH+" text, "+MVANACH+" text )";
        db.execSQL(MDASHBOARD_DATAUPDATE);

        // Per-customer record of submitted calls. updateValuesExData reads ispc to decide whether
        // a customer's call already counted toward the pc totals.
        String SUBMITTEDCALLS = "CREATE TABLE IF NOT EXISTS " + TABLE_SUBMITTEDCALLS + "(" + ID + " integer primary key, " +
                CUSTLST_ID + " text, " + ISPC + " integer )";
        db.execSQL(SUBMITTEDCALLS);


        /*Slide Track*/
        String CREATE_SLIDE_TRACK = "CREATE TABLE IF NOT EXISTS " + ST_Table_Name + "(" + ID + " integer primary key, " +
                ST_Foreign_ID + " text, " + ST_GroupID + " text, " + ST_Slide + " text, " + ST_Slide_ID + " text, " +
                ST_Slide_Path + " text, " + ST_Slide_Remark + " text, " + ST_Slide_Type + " text, " + ST_Slide_Rating + " text, " +
                ST_SlideStartTime + " text, " + ST_SlideEndTime + " text, " + ST_IdentityCode + " text, " + ST_CreatedDate + " text )";
        db.execSQL(CREATE_SLIDE_TRACK);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only the tables listed here are dropped. TABLE_SUBMITTEDCALLS is not in the list, so its
        // rows survive an upgrade, and the IF NOT EXISTS in onCreate leaves that table as it was.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_COMMON);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LOCATION);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ORDER);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_AUDIO);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_DASHBOARD);

        /*Pdf downloading and unzipping*/
        db.execSQL("DROP TABLE IF EXISTS " + PD_Table_Name);

        /*Presentation Track*/
        db.execSQL("DROP TABLE IF EXISTS " + GT_Table_Name);
        db.execSQL("DROP TABLE IF EXISTS " + ST_Table_Name);

        /*Dashboard Home*/
        db.execSQL("DROP TABLE IF EXISTS " + DASHBOARD_UPDATEDATA);
        db.execSQL("DROP TABLE IF EXISTS " + MDASHBOARD_UPDATEDATA);

        // The flag is set during the framework's open call. It can therefore be read as soon as
        // the first getWritableDatabase or getReadableDatabase after an upgrade returns.
        this.setUpgraded(true);
        // Create tables again
        onCreate(db);
    }

    /**
     * Returns every key/value row as a map with the fixed keys id, product and category, read from
     * positions 0, 1 and 2. An empty table gives an empty list.
     */
    public ArrayList<HashMap<String, String>> getData() {
        ArrayList<HashMap<String, String>> wordList;
        wordList = new ArrayList<>();
        String selectQuery = "SELECT * FROM " + TABLE_COMMON;
        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                HashMap<String, String> map = new HashMap<>();
                map.put("id", cursor.getString(0));
                map.put("product", cursor.getString(1));
                map.put("category", cursor.getString(2));
                wordList.add(map);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // This closes the helper's shared connection, which is the same object any earlier
        // getWritableDatabase call returned. The next call to a getter opens it again.
        database.close();
        return wordList;
    }

    public boolean isUpgraded() {
        return Upgraded;
    }

    public void setUpgraded(boolean upgraded) {
        Upgraded = upgraded;
    }

    // Getting Dashboard
    public ArrayList<DashboardDBModel> getDashboardData() {
        // Maps each TABLE_DASHBOARD row, by position, into a DashboardDBModel. order_type and
        // is_new_retailer are stored as integers but are read back as strings.
        ArrayList<DashboardDBModel> wordList;
        wordList = new ArrayList<>();
        String selectQuery = "SELECT * FROM " + TABLE_DASHBOARD;
        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                DashboardDBModel model = new DashboardDBModel();
                model.setId(cursor.getString(0));
                model.setOrderType(cursor.getString(1));
                model.setCustId(cursor.getString(2));
                model.setOrderValue(cursor.getString(3));
                model.setIsNewRetailer(cursor.getString(4));
                wordList.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return wordList;
    }

    // Add data to Dashboard table
    public boolean addData(String tableName, ContentValues values) {
        // The boolean only reflects whether an exception was thrown. The row id returned by
        // insert, which is -1 when SQLite rejects the row, is only passed to printUsrLog.
        try {
            SQLiteDatabase database = this.getWritableDatabase();
            long value = database.insert(tableName, null, values);
            SanSalesApplication.printUsrLog(TAG, "addDasboardData: value " + value);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // Insert data into the given table
    public boolean updateData(String tableName, ContentValues values) {
        // Same effect as addData: every call adds a new row to tableName and leaves existing rows
        // untouched, so calling it twice with the same values yields two rows.
        try {
            SQLiteDatabase database = this.getWritableDatabase();
            long value = database.insert(tableName, null, values);
            SanSalesApplication.printUsrLog(TAG, "addDasboardData: value " + value);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // Add data to common table
    public boolean addProduct(String name, String category) {
        // Inserts without checking for the key, so adding the same key twice creates two rows.
        // getResponse then returns whichever of them the cursor yields first.
        try {
            SQLiteDatabase database = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(product, name); // tableName
            values.put(DBController.category, category); // tableValue
            long value = database.insert(TABLE_COMMON, null, values);
            SanSalesApplication.printUsrLog(TAG, "addProduct: value " + value);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Merges one order into the dashboard. It looks for a row with the same customer and the same
     * is_production value. With no match it inserts values as a new row. With a match it acts only
     * when both the new and stored values are production calls ("1"), adding the amounts. A match
     * with is_production "0" changes nothing.
     */
    public void updateData(String table, String cust_id, ContentValues values) {
        SQLiteDatabase db = this.getReadableDatabase();
        // values must hold is_production as a String. If a caller put an Integer, the cast throws
        // ClassCastException before any query runs.
        String newOrder = (String) values.get(IS_PRODUCTION);
        String query = "SELECT * FROM " + table + " WHERE " + CUST_ID + " = ? AND " + IS_PRODUCTION + " = ?";
        SanSalesApplication.printUsrLog(TAG, query);
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(cust_id), String.valueOf(newOrder)});
        if (cursor == null || cursor.getCount() <= 0) {
            addData(TABLE_DASHBOARD, values);
        }else{
            cursor.moveToFirst();
            try {
                String oldOrder = cursor.getString(cursor.getColumnIndex(IS_PRODUCTION));
                // Example: a stored order_value of "150.0" and a new "50" give 150.0 and 50.0, so
                // order_value is replaced by "200.0" before the update. A non-numeric value throws
                // inside the try and nothing is written.
                double oldValue = Double.parseDouble(cursor.getString(cursor.getColumnIndex(ORDER_VALUE)));
                double newValue = Double.parseDouble((String) values.get(ORDER_VALUE));
                if (newOrder.equals("1") && oldOrder.equals("1")) {
                    values.put(ORDER_VALUE, String.valueOf(oldValue + newValue));
                    // updateDashboardData matches on cust_id and is_production "1", so every
                    // production row for that customer receives the summed values.
                    updateDashboardData(TABLE_DASHBOARD, cust_id, values);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    // Update existing product data
    public boolean updateProduct(String name, String category) {
        // Finds rows by key and rewrites both columns. Returns false when no row has that key,
        // because this method never creates a row.
        try {
            SQLiteDatabase database = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(product, name); // tableName
            values.put(DBController.category, category); // tableValue
            int value = database.update(TABLE_COMMON, values, product + " = ?", new String[]{name});
            SanSalesApplication.printUsrLog(TAG, "updateProduct: " + value);
            return value > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // Clear tables
    public void clearDatabase(String tableName) {
        // Removes every row but keeps the table and its schema. tableName is placed straight into
        // the SQL text, so it has to be one of the table-name constants.
        SQLiteDatabase database = this.getReadableDatabase();
        database.execSQL("DELETE FROM " + tableName);
    }

    /**
     * With onlyUnsyncedItems false every stored fix is returned. With true, only rows whose flag
     * at index 8 is exactly "0" are returned. The flag is not copied into the map, but the
     * insertion timestamp from index 9 is, under the CurrentTime key. Rows come in cursor order.
     */
    public ArrayList<HashMap<String, String>> getAllLocationData(boolean onlyUnsyncedItems) {
        ArrayList<HashMap<String, String>> wordList;
        wordList = new ArrayList<>();
        String selectQuery = "SELECT * FROM " + TABLE_LOCATION;
        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                if (!onlyUnsyncedItems || cursor.getString(8).equals("0")) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put(ID, cursor.getString(0));
                    map.put(Latitude, cursor.getString(1));
                    map.put(Longitude, cursor.getString(2));
                    map.put(Time, cursor.getString(3));
                    map.put(Address, cursor.getString(4));
                    map.put(Accuracy, cursor.getString(5));
                    map.put(Speed, cursor.getString(6));
                    map.put(Bearing, cursor.getString(7));
                    map.put(CurrentTime, cursor.getString(9));
                    wordList.add(map);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return wordList;
    }

    /**
     * key is written straight into the upload flag, so passing "0" is what makes the fix appear in
     * getAllLocationData(true). Each numeric Location field is stored as its String.valueOf text.
     */
    public boolean addLocation(Location location, String key, String address) {
        try {
            SQLiteDatabase database = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(Latitude, String.valueOf(location.getLatitude())); // column_latitude
            values.put(Longitude, String.valueOf(location.getLongitude())); // column_longitude
            values.put(Time, String.valueOf(location.getTime())); // column_time
            values.put(Address, address); // column_address
            values.put(Accuracy, String.valueOf(location.getAccuracy())); // column_accuracy
            values.put(Speed, String.valueOf(location.getSpeed())); // column_speed
            values.put(Bearing, String.valueOf(location.getBearing())); // column_bearing
            values.put(IS_UPDATED_TO_SERVER, key); // isUpdatedToServer
            // This pattern must match the one isValidLocation uses when it parses the last stored
            // timestamp back into a Date.
            values.put(CurrentTime, TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss")); // column_current_time
            long value = database.insert(TABLE_LOCATION, null, values);
            SanSalesApplication.printUsrLog(TAG, "addLocation: value " + value);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Marks the row with this ID as synced. The flag written is always "1".
     */
    public boolean updateLocation(String id) {
        try {
            SQLiteDatabase database = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(IS_UPDATED_TO_SERVER, "1"); // isUpdatedToServer
            // Returns true when a row had this ID. Because ID is the primary key, that is at most
            // one row.
            int value = database.update(TABLE_LOCATION, contentValues, ID + " = ?", new String[]{id});
            SanSalesApplication.printUsrLog(TAG, "updateLocation: " + value);
            return value > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Decides whether enough time has passed since the last stored fix. With no rows it returns
     * true at once. Otherwise it compares TimeUtils.minDifference between the last row's timestamp
     * and now against min_difference. For example, with min_difference 5, a difference of 3 gives
     * false and 5 gives true.
     */
    public boolean isValidLocation(int min_difference) {
        int size = getAllLocationData(false).size();
        if (size > 0) {
            // size - 1 picks the final row of the unfiltered list in cursor order, which includes
            // fixes already sent to the server.
            final Date previousLocationTime = TimeUtils.getDate("yyyy-MM-dd HH:mm:ss", getAllLocationData(false).get(size - 1).get(CurrentTime)); // column_current_time
            // The current time is formatted and parsed back with a dd/MM/yyyy pattern. Only the
            // resulting Date objects are compared, so the two patterns may differ as long as each
            // string is parsed with the pattern it was written in.
            final Date currentLocationTime = TimeUtils.getDate("dd/MM/yyyy HH:mm:ss", TimeUtils.getCurrentTime("dd/MM/yyyy HH:mm:ss"));
            return TimeUtils.minDifference(previousLocationTime, currentLocationTime) >= min_difference;
        }
        return true;
    }

    /**
     * Returns queued calls still pending. A row is included only if its flag at index 3 is "0" and
     * either orderType is ALL_ORDER or the row's isOrder at index 5 equals orderType. Example:
     * with PRIMARY_ORDER (1), a pending row with isOrder 2 is skipped, while ALL_ORDER (3) returns
     * it.
     */
    public ArrayList<HashMap<String, String>> getAllDataKey(int orderType) {
        ArrayList<HashMap<String, String>> wordList;
        wordList = new ArrayList<>();
        String selectQuery = "SELECT * FROM " + TABLE_ORDER;
        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                int correctOrderType = cursor.getInt(5);
                if (cursor.getString(3).equals("0") && (orderType == ALL_ORDER || correctOrderType == orderType)) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put(ID, cursor.getString(0));
                    map.put(DATA_KEY, cursor.getString(1));
                    map.put(DATA_RESPONSE, cursor.getString(2));
                    map.put(IS_UPDATED_TO_SERVER, cursor.getString(3));
                    map.put(AXN_KEY, cursor.getString(4));
                    wordList.add(map);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return wordList;
    }

    /**
     * Returns only pending ("0") audio rows whose dataKey is neither null nor empty. Each map
     * carries the row ID, key, flag and file path.
     */
    public ArrayList<HashMap<String, String>> getAudioPath() {
        ArrayList<HashMap<String, String>> wordList;
        wordList = new ArrayList<>();
        String selectQuery = "SELECT * FROM " + TABLE_AUDIO;
        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, null);


        if (cursor.moveToFirst()) {
            do {
                if (cursor.getString(2).equals("0") && cursor.getString(1) != null && !cursor.getString(1).equals("")) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put(ID, cursor.getString(0));
                    map.put(DATA_KEY, cursor.getString(1));
                    map.put(IS_UPDATED_TO_SERVER, cursor.getString(2));
                    map.put(AUDIO_PATH, cursor.getString(3));
                    wordList.add(map);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return wordList;
    }

    /**
     * Queues one API call with the flag "0". isOrder is stored as an integer, and getAllDataKey
     * compares it against PRIMARY_ORDER, SECONDARY_ORDER or SUPERSTOCKIST_ORDER.
     */
    public boolean addDataOfflineCalls(String reference_key, String api_data, String axn_key, int isOrder) {
        try {
            SQLiteDatabase database = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(DATA_KEY, reference_key); // dataKey
            values.put(DATA_RESPONSE, api_data); // dataResponse
            values.put(IS_UPDATED_TO_SERVER, "0"); // isUpdatedToServer
            values.put(AXN_KEY, axn_key); // axnKey
            values.put(IS_ORDER_KEY, isOrder); // isOrder
            long value = database.insert(TABLE_ORDER, null, values);
            SanSalesApplication.printUsrLog(TAG, "addDataOfflineCalls: value " + value);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Queues an audio file path under reference_key with the flag "0". getAudioPath keeps
     * returning the row until updateAudioOffline marks that key as sent.
     */
    public boolean addAudioFile(String reference_key, String audio_path) {
        try {
            SQLiteDatabase database = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(DATA_KEY, reference_key); // dataKey
            values.put(IS_UPDATED_TO_SERVER, "0"); // isUpdatedToServer
            values.put(AUDIO_PATH, audio_path); // audioPath
            long value = database.insert(TABLE_AUDIO, null, values);
            SanSalesApplication.printUsrLog(TAG, "addAudioFile: value " + value);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Marks every audio row that shares reference_key as sent in one update. Writing dataKey back
     * stores the value it already had. Returns false when no row carries that key.
     */
    public boolean updateAudioOffline(String reference_key) {
        try {
            SQLiteDatabase database = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(DATA_KEY, reference_key); // dataKey
            contentValues.put(IS_UPDATED_TO_SERVER, "1"); // isUpdatedToServer
            int value = database.update(TABLE_AUDIO, contentValues, DATA_KEY + " = ?", new String[]{reference_key});
            SanSalesApplication.printUsrLog(TAG, "updateAudioOffline: " + value);
            return value > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean updateDataOfflineCalls(String reference_key) {
        try {
            SQLiteDatabase database = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(DATA_KEY, reference_key); // dataKey
            contentValues.put(IS_UPDATED_TO_SERVER, "1"); // isUpdatedToServer
            // As in updateAudioOffline, all queued calls that share the key are marked sent at
            // once, so getAllDataKey stops returning any of them.
            int value = database.update(TABLE_ORDER, contentValues, DATA_KEY + " = ?", new String[]{reference_key});
            SanSalesApplication.printUsrLog(TAG, "updateDataOfflineCalls: " + value);
            return value > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Inserts a placeholder dashboard row with zero order fields and is_new_retailer "1". It then
     * returns the same ContentValues, so the caller holds exactly what was stored.
     */
    public ContentValues updateContentValues() {
        ContentValues values = new ContentValues();
        values.put(ORDER_TYPE, "0");
        values.put(CUST_ID, "0");
        values.put(ORDER_VALUE, "0");
        values.put(IS_NEW_RETAILER, "1");
        values.put(IS_PRODUCTION, "0");
        addData(TABLE_DASHBOARD, values);
        return values;
    }

    /**
     * Empties the submitted-calls table. This resets the ispc history that updateValuesExData and
     * updateSCData consult.
     */
    public void clrCallListData() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM " + TABLE_SUBMITTEDCALLS + " ");
    }
    /**
     * Inserts without looking for an existing entry, so each call adds a new row for the customer.
     * updateSCData is the method that adds to an entry that already exists.
     */
    public void setCallListData(String cust_id,Integer ispc) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(CUSTLST_ID, cust_id); // cust_id
        contentValues.put(ISPC, ispc); // ispc
        db.insert(TABLE_SUBMITTEDCALLS, null, contentValues);
    }

    /**
     * Seeds both summary tables with one new row each: the daily counts plus bac_calls and order
     * type 0, and the month figures. bac_calls is ac minus tc; for example, ac_calls "12" and
     * tc_calls "7" give 5. If either string is not an integer, NumberFormatException leaves this
     * method before anything is inserted.
     */
    public void setDashboardData(String ac_calls, String tc_calls, String pc_calls, String ord_values, String townid, String routename, String mtc, String mpc, String mtar, String mach, String mvanach) {
        int bac_calls = 0;
        bac_calls = Integer.parseInt(ac_calls) - Integer.parseInt(tc_calls);
        ContentValues contentValues = new ContentValues();
        contentValues.put(ROUTE_NAME, routename); // routename
        contentValues.put(AC_CALLS, ac_calls); // ac_calls
        contentValues.put(TC_CALLS, tc_calls); // tc_calls
        contentValues.put(PC_CALLS, pc_calls); // pc_calls
        contentValues.put(ORDERVALUE, ord_values); // ord_values
        contentValues.put(TOWN_ID, townid); // town_id
        contentValues.put(BAC_CALLS, bac_calls);
        contentValues.put(ORDERTYPE, 0);

        SQLiteDatabase database = this.getWritableDatabase();
        long value = database.insert(DASHBOARD_UPDATEDATA, null, contentValues);

        ContentValues mcontentValues = new ContentValues();
        mcontentValues.put(MTC, mtc);
        mcontentValues.put(MPC,mpc);
        mcontentValues.put(MTAR, mtar);
        mcontentValues.put(MACH, mach);
        mcontentValues.put(MVANACH, mvanach);
        // The month table declares mtc and mpc as integer columns, so SQLite converts numeric text
        // passed here into integers when it stores them.
        database.insert(MDASHBOARD_UPDATEDATA, null, mcontentValues);

        SanSalesApplication.printUsrLog(TAG, "SetDashboardData " + value);
    }

    /**
     * Returns true only for a non-null cust_id that has at least one submitted-call row. A null id
     * returns false without running a query.
     */
    public Boolean checkExists(String cust_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        Boolean valueExists = false;
        if (cust_id != null) {
            Cursor c = db.rawQuery("SELECT * FROM " + TABLE_SUBMITTEDCALLS + " WHERE " + CUSTLST_ID + " = ?", new String[]{cust_id});
            if (c.getCount() > 0) {
                valueExists = true;
            }
        }
        return valueExists;
    }

    /**
     * Adds an order for a customer whose call may already be counted. The town's daily order value
     * always grows by ord_values. pc_calls is added only if the customer's submitted-call entry
     * has ispc below 1. The month table adds ord_values to mvanach or mach depending on workType,
     * and adds pc_calls to mpc under the same ispc rule.
     */
    public void updateValuesExData(String cust_id, String townid, String ord_values, String pc_calls, String workType) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM " + TABLE_SUBMITTEDCALLS + " WHERE " + CUSTLST_ID + " = ?", new String[]{String.valueOf(cust_id)});

        String upordvalsearch = "UPDATE " + DASHBOARD_UPDATEDATA + " SET " + ORDERVALUE + "=" + ORDERVALUE + "+?";
        List<Object> upordvalargs = new ArrayList<>();
        upordvalargs.add(ord_values);

        String mordvalsearch = "";
        List<Object> mordvalargs = new ArrayList<>();
        int ispc = 0;
        if (c.getCount() > 0) {
            while (c.moveToNext()) {
                // If several rows exist for the customer, the ispc of the last one read decides.
                ispc = c.getInt(c.getColumnIndex(ISPC));
            }
            // Example: ispc 0 adds pc_calls to the daily pc count, while ispc 1 or more leaves it
            // alone and adds only the order value.
            if (ispc < 1) {
                upordvalsearch += "," + PC_CALLS + "=" + PC_CALLS + "+?";
                upordvalargs.add(pc_calls);
            }
            upordvalsearch += " where " + TOWN_ID + "=?";
            upordvalargs.add(townid);
            db.execSQL(upordvalsearch, upordvalargs.toArray());
        } else {
            // Without a submitted call for the customer only the order value is added to the town
            upordvalsearch += " where " + TOWN_ID + "=?";
            // ispc stays 0 on this path, so the month update below still adds pc_calls to mpc
            // while the daily pc count is left as it is.
            upordvalargs.add(townid);
            db.execSQL(upordvalsearch, upordvalargs.toArray());
        }

        // A workType equal to Constant.WORK_TYPE sends the order value to mvanach; any other
        // workType sends it to mach.
        if (Constant.WORK_TYPE.equals(workType)) mordvalsearch = "UPDATE " + MDASHBOARD_UPDATEDATA + " SET " + MVANACH + "=" + MVANACH + "+?";
        else mordvalsearch = "UPDATE " + MDASHBOARD_UPDATEDATA + " SET " + MACH + "=" + MACH + "+?";
        mordvalargs.add(ord_values);

        if (ispc < 1) {
            mordvalsearch += "," + MPC + "=" + MPC + "+?";
            mordvalargs.add(pc_calls);
        }

        // There is no WHERE clause, so every row of the month table is updated.
        db.execSQL(mordvalsearch, mordvalargs.toArray());
    }

    /**
     * Records a new call for a town. If the town already has a daily row, its order value and pc
     * count grow by the arguments and tc grows by 1. Otherwise a row is inserted with tc 1, order
     * type 0 and the given ac count. In the month table, mtc always grows by 1, ord_values goes to
     * mvanach or mach according to workType, and pc_calls goes to mpc.
     */
    public void updateData(String cust_id, String townid, String ord_values, String pc_calls, String route_name, String ac_call, String workType) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM " + DASHBOARD_UPDATEDATA + " WHERE " + TOWN_ID + " = ?", new String[]{String.valueOf(townid)});
        String upordvalsearch = "";
        Object[] upordvalargs;
        String mordvalsearch = "";

        if (c.getCount() > 0) {
            upordvalsearch = "UPDATE " + DASHBOARD_UPDATEDATA + " SET " + ORDERVALUE + "=" + ORDERVALUE + "+?,"
                    + TC_CALLS + "=" + TC_CALLS + "+1," + PC_CALLS + "=" + PC_CALLS + "+? where " + TOWN_ID + "=?";
            // The bound values must follow the placeholders in order: order value, pc count, then
            // town id.
            upordvalargs = new Object[]{ord_values, pc_calls, townid};
        } else {
            upordvalsearch = "INSERT INTO " + DASHBOARD_UPDATEDATA + "(" + ORDERTYPE + "," + TOWN_ID + "," + ROUTE_NAME + "," +
                    ORDERVALUE + "," + AC_CALLS + "," + TC_CALLS + "," +PC_CALLS + ") VALUES (0,?,?,?,?,1,?)";
            upordvalargs = new Object[]{townid, route_name, ord_values, ac_call, pc_calls};
        }
        db.execSQL(upordvalsearch, upordvalargs);

        if (Constant.WORK_TYPE.equals(workType)) mordvalsearch = "UPDATE " + MDASHBOARD_UPDATEDATA + " SET " + MTC + "=" + MTC + "+1," + MVANACH +"="+ MVANACH + "+?"
                + "," + MPC + "=" + MPC +"+?";
        else  mordvalsearch = "UPDATE " + MDASHBOARD_UPDATEDATA + " SET " + MTC + "=" + MTC +"+1,"+ MACH + "=" +MACH + "+?"
                + "," + MPC + "=" + MPC + "+?";

        // Binds ord_values and then pc_calls in placeholder order. As in updateValuesExData, every
        // month row is updated.
        db.execSQL(mordvalsearch, new Object[]{ord_values, pc_calls});
    }

    /**
     * Adds ispc to the customer's submitted-call entry, or creates the entry with ispc as its
     * starting value. Example: an entry at 0 updated with ispc 1 becomes 1, after which
     * updateValuesExData stops adding pc counts for that customer.
     */
    public void updateSCData(String call_name,Integer ispc) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM " + TABLE_SUBMITTEDCALLS + " WHERE " + CUSTLST_ID + " = ?", new String[]{String.valueOf(call_name)});
        String upordvalsearch = "";

        if(c.getCount() > 0)
            upordvalsearch = "UPDATE " + TABLE_SUBMITTEDCALLS + " SET "+ISPC+"="+ISPC+ "+" +ispc +" where "+CUSTLST_ID+"=?";
        else
            upordvalsearch = "INSERT INTO " + TABLE_SUBMITTEDCALLS + "("+CUSTLST_ID+","+ISPC+") VALUES (?," +ispc+ ")";
        db.execSQL(upordvalsearch, new Object[]{call_name});
    }

    /**
     * Each row overwrites the same RouteModel, so the last row of the month table wins. An empty
     * table returns a RouteModel on which no setter was called.
     */
    public RouteModel getHomeMonthData() {
        RouteModel homeData = new RouteModel();
        SQLiteDatabase database=this.getReadableDatabase();
        Cursor cursor = database.rawQuery("SELECT * FROM " + MDASHBOARD_UPDATEDATA, null);
        while (cursor.moveToNext()) {
            homeData.setMTC(cursor.getString(cursor.getColumnIndex(MTC)));
            homeData.setMPC(cursor.getString(cursor.getColumnIndex(MPC)));
            homeData.setMTAR(cursor.getString(cursor.getColumnIndex(MTAR)));
            homeData.setMACH(cursor.getString(cursor.getColumnIndex(MACH)));
            homeData.setMVANACH(cursor.getString(cursor.getColumnIndex(MVANACH)));

        }
        cursor.close();
        database.close();
        return homeData;
    }

    /**
     * Builds one RouteModel per daily row. Counts come back as strings, and order_Value, a float
     * column, comes back as its text form.
     */
    public List<RouteModel> getHomeTodayData() {
        List<RouteModel> todayLst = new ArrayList<>();
        SQLiteDatabase database=this.getReadableDatabase();
        Cursor cursor = database.rawQuery("SELECT * FROM " + DASHBOARD_UPDATEDATA, null);

        while (cursor.moveToNext()) {
            RouteModel todayData = new RouteModel();
            todayData.setRoute(cursor.getString(cursor.getColumnIndex(ROUTE_NAME)));
            todayData.setAc(cursor.getString(cursor.getColumnIndex(AC_CALLS)));
            todayData.setTc(cursor.getString(cursor.getColumnIndex(TC_CALLS)));
            todayData.setPc(cursor.getString(cursor.getColumnIndex(PC_CALLS)));
            todayData.setBac(cursor.getString(cursor.getColumnIndex(BAC_CALLS)));
            todayData.setOrd(cursor.getString(cursor.getColumnIndex(ORDERVALUE)));
            todayLst.add(todayData);
        }
        cursor.close();
        database.close();
        return todayLst;
    }


    /**
     * Looks up the value stored under a key: the first matching row's tableValue. It returns ""
     * when no row matches or the read throws. Unlike the list readers, it closes only the cursor
     * and leaves the database open.
     */
    public String getResponse(String tableName) {
        String response = "";
        String selectQuery = "SELECT * FROM " + TABLE_COMMON + " WHERE " + DBController.product + " = ?";
        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, new String[]{tableName});
        try {
            cursor.moveToFirst();
            SanSalesApplication.printUsrLog(TAG, "getResponse: keyName : " + tableName);
            SanSalesApplication.printUsrLog(TAG, "getResponse: " + cursor.getCount());
            // On an empty cursor moveToFirst returns false without throwing. The count check is
            // what keeps getString from reading from an invalid position.
            if (cursor.getCount() > 0 && cursor.getColumnCount() > 0) {
                response = cursor.getString(cursor.getColumnIndex(category)); // tableValue
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return response;
    }

    // update
    public boolean updateDashboardData(String table, String cust_id, ContentValues values) {
        // Always matches is_production "1", whatever values carries, so only the customer's
        // production rows change. Returns true when at least one row was updated.
        try {
            SQLiteDatabase database = this.getWritableDatabase();
            String where = CUST_ID + " = ? AND " + IS_PRODUCTION + " = ?";
            long value = database.update(table, values, where, new String[]{cust_id, "1"});
            SanSalesApplication.printUsrLog(TAG, "addDasboardData: value " + value);
            return value > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * @param orderType     order type
     * @param cust_id       cust or distributor id
     * @param orderValue    overall price of the product
     * @param isProductCall isProduct or not value indicates 1 or 0
     */
    public void updateOrderContentValues(String orderType, String cust_id, String orderValue, String isProductCall) {
        // is_new_retailer is fixed to "0" here, while updateContentValues writes "1". These values
        // then go through the merge logic in updateData.
        ContentValues values = new ContentValues();
        values.put(ORDER_TYPE, orderType); // orderType
        values.put(CUST_ID, cust_id); // custId
        values.put(ORDER_VALUE, orderValue); // orderValues
        values.put(IS_NEW_RETAILER, "0"); // isNewRetailer
        values.put(IS_PRODUCTION, isProductCall);
        updateData(TABLE_DASHBOARD, cust_id, values);
    }



    /***************************************************************************************************************
     * DOCUMENT DOWNLOADING AND UNZIPPING
     * **********************************************************************************************************/
    //Presentation Dashboard creation table start
    public void CreateProductDetailingTable(String GroupID, String GroupName, String FileName, String FileType, String EffectFrom, String EffectTo,
                                            String ServerPath, String LocalPath, String PDFPath, String PDFImagesCount, String PDFImagesName) {
        // Each call inserts a new row with pdf_file_extracted "0". That puts the file on the list
        // ReadFilesTypeList returns until UpdatePDFFilesImagesName sets the flag to '1'.
        SQLiteDatabase ProductDetailingDatabase = this.getWritableDatabase();
        ContentValues ProductDetailingValues = new ContentValues();
        ProductDetailingValues.put(PD_GroupID, GroupID);
        ProductDetailingValues.put(PD_GroupName, GroupName);
        ProductDetailingValues.put(PD_FileName, FileName);
        ProductDetailingValues.put(PD_FileType, FileType);
        ProductDetailingValues.put(PD_EffectFrom, EffectFrom);
        ProductDetailingValues.put(PD_EffectTo, EffectTo);
        ProductDetailingValues.put(PD_ServerPath, ServerPath);
        ProductDetailingValues.put(PD_LocalPath, LocalPath);
        ProductDetailingValues.put(PD_PDFPath, PDFPath);
        ProductDetailingValues.put(PD_PDFToImagesCount, PDFImagesCount);
        ProductDetailingValues.put(PD_PDFToImagesName, PDFImagesName);
        ProductDetailingValues.put(PD_PDFFileExtracted, "0");
        ProductDetailingDatabase.insert(PD_Table_Name, null, ProductDetailingValues);
        // Closes the shared connection after the insert. Later calls reopen it through
        // getWritableDatabase.
        ProductDetailingDatabase.close();
    }

    /**
     * Reads every detailing row by column name, so column order does not matter here. Errors are
     * printed, and whatever was read up to that point is returned.
     */
    public ArrayList<DetailingHomeSlideModel> ReadAllFilesForDetailingHomeDetails() {
        ArrayList<DetailingHomeSlideModel> AllFileDetailForPE = new ArrayList<>();
        SQLiteDatabase ReadProductDetailingData = this.getReadableDatabase();
        try {
            Cursor c = ReadProductDetailingData.rawQuery("SELECT * FROM " + PD_Table_Name + ";", null);
            while (c.moveToNext()) {
                String gID = c.getString(c.getColumnIndex(PD_GroupID));
                String gName = c.getString(c.getColumnIndex(PD_GroupName));
                String fName = c.getString(c.getColumnIndex(PD_FileName));
                String fType = c.getString(c.getColumnIndex(PD_FileType));
                String efrom = c.getString(c.getColumnIndex(PD_EffectFrom));
                String eto = c.getString(c.getColumnIndex(PD_EffectTo));
                String sPath = c.getString(c.getColumnIndex(PD_ServerPath));
                String lPath = c.getString(c.getColumnIndex(PD_LocalPath));
                String pPath = c.getString(c.getColumnIndex(PD_PDFPath));
                String pCount = c.getString(c.getColumnIndex(PD_PDFToImagesCount));
                String pName = c.getString(c.getColumnIndex(PD_PDFToImagesName));
                AllFileDetailForPE.add(new DetailingHomeSlideModel(gID, gName, fName, fType, efrom, eto, sPath, lPath, pPath, pCount, pName));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return AllFileDetailForPE;
    }

    /**
     * Same read as ReadAllFilesForDetailingHomeDetails but mapped into SlideModel. The extraction
     * flag is not included in either model.
     */
    public ArrayList<SlideModel> ReadAllFilesDetails() {
        ArrayList<SlideModel> AllFileDetail = new ArrayList<>();
        SQLiteDatabase ReadProductDetailingData = this.getReadableDatabase();
        try {
            Cursor c = ReadProductDetailingData.rawQuery("SELECT * FROM " + PD_Table_Name + ";", null);
            while (c.moveToNext()) {
                String gID = c.getString(c.getColumnIndex(PD_GroupID));
                String gName = c.getString(c.getColumnIndex(PD_GroupName));
                String fName = c.getString(c.getColumnIndex(PD_FileName));
                String fType = c.getString(c.getColumnIndex(PD_FileType));
                String efrom = c.getString(c.getColumnIndex(PD_EffectFrom));
                String eto = c.getString(c.getColumnIndex(PD_EffectTo));
                String sPath = c.getString(c.getColumnIndex(PD_ServerPath));
                String lPath = c.getString(c.getColumnIndex(PD_LocalPath));
                String pPath = c.getString(c.getColumnIndex(PD_PDFPath));
                String pCount = c.getString(c.getColumnIndex(PD_PDFToImagesCount));
                String pName = c.getString(c.getColumnIndex(PD_PDFToImagesName));
                AllFileDetail.add(new SlideModel(gID, gName, fName, fType, efrom, eto, sPath, lPath, pPath, pCount, pName));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return AllFileDetail;
    }

    /**
     * Filters on group_id with a bound parameter. A group with no rows yields an empty list.
     */
    public ArrayList<SlideModel> GetPDSelectedGroup(String group_ID) {
        ArrayList<SlideModel> AllFileDetail = new ArrayList<>();
        SQLiteDatabase ReadProductDetailingData = this.getReadableDatabase();
        try {
            Cursor c2 = ReadProductDetailingData.rawQuery("SELECT * FROM " + PD_Table_Name + " WHERE " + PD_GroupID + "=?", new String[]{String.valueOf(group_ID)});
            while (c2.moveToNext()) {
                String gID = c2.getString(c2.getColumnIndex(PD_GroupID));
                String gName = c2.getString(c2.getColumnIndex(PD_GroupName));
                String fName = c2.getString(c2.getColumnIndex(PD_FileName));
                String fType = c2.getString(c2.getColumnIndex(PD_FileType));
                String efrom = c2.getString(c2.getColumnIndex(PD_EffectFrom));
                String eto = c2.getString(c2.getColumnIndex(PD_EffectTo));
                String sPath = c2.getString(c2.getColumnIndex(PD_ServerPath));
                String lPath = c2.getString(c2.getColumnIndex(PD_LocalPath));
                String pPath = c2.getString(c2.getColumnIndex(PD_PDFPath));
                String pCount = c2.getString(c2.getColumnIndex(PD_PDFToImagesCount));
                String pName = c2.getString(c2.getColumnIndex(PD_PDFToImagesName));
                AllFileDetail.add(new SlideModel(gID, gName, fName, fType, efrom, eto, sPath, lPath, pPath, pCount, pName));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return AllFileDetail;
    }

    /**
     * Returns files of the given type that are still waiting for extraction. The query compares
     * the text column with the integer 0. SQLite applies the column's text affinity to the
     * literal, so rows holding "0" match and rows holding '1' do not.
     */
    public ArrayList<PDFFileDetailModel> ReadFilesTypeList(String FileType) {
        ArrayList<PDFFileDetailModel> AllFileDetail = new ArrayList<>();
        SQLiteDatabase ReadProductDetailingData = this.getReadableDatabase();
        try {
            Cursor c1 = ReadProductDetailingData.rawQuery("SELECT * FROM " + PD_Table_Name + " WHERE " + PD_FileType + " = ? AND " + PD_PDFFileExtracted + " = 0 ;", new String[]{String.valueOf(FileType)});
            while (c1.moveToNext()) {
                String gID = c1.getString(c1.getColumnIndex(PD_GroupID));
                String fName = c1.getString(c1.getColumnIndex(PD_FileName));
                String fType = c1.getString(c1.getColumnIndex(PD_FileType));
                String sPath = c1.getString(c1.getColumnIndex(PD_ServerPath));
                String lPath = c1.getString(c1.getColumnIndex(PD_LocalPath));
                String pPath = c1.getString(c1.getColumnIndex(PD_PDFPath));
                AllFileDetail.add(new PDFFileDetailModel(gID, fName, fType, sPath, lPath, pPath));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return AllFileDetail;
    }

    /**
     * Marks a file as extracted and stores its image count, image names and PDF path. Rows are
     * matched by file_name, so every row with that name is updated. The bound values follow the
     * SET order: count, path, names, then the file name.
     */
    public void UpdatePDFFilesImagesName(String PDFImagesCount, String PDFImagesName, String FileName, String PDFFilePath) {
        SQLiteDatabase WritePDFFilesImagesNameData = this.getWritableDatabase();
        WritePDFFilesImagesNameData.execSQL("UPDATE " + PD_Table_Name + " SET " + PD_PDFToImagesCount + " = ?," +
                PD_PDFPath + " = ?," +
                PD_PDFFileExtracted + " = '1'," +
                PD_PDFToImagesName + " = ?" +
                " WHERE " + PD_FileName + " = ?;", new Object[]{PDFImagesCount, PDFFilePath, PDFImagesName, FileName});
    }

    /**
     * Removes every detailing row and then closes the connection.
     */
    public void DeleteProductDetailingTable() {
        SQLiteDatabase DeleteProductDetailingData = this.getWritableDatabase();
        DeleteProductDetailingData.execSQL("DELETE FROM " + PD_Table_Name);
        DeleteProductDetailingData.close();
    }
    //Presentation Dashboard creation table end

    //Document tracking starts
    public void CreateGroupTrack(String GroupID, String GroupName, String StartTime, String Mode, String GroupIdentityCode, String CreatedDate) {
        // Opens a session row for a group with its start time. Feedback, rating, end time, sample
        // quantity and type start empty. UpdateGroupTimeTrack later fills in the end time, finding
        // the row by group id and identity code.
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(GT_GroupID, GroupID);
        values.put(GT_GroupName, GroupName);
        values.put(GT_ProductFeedback, "");
        values.put(GT_ProductRating, "");
        values.put(GT_GroupStartTime, StartTime);
        values.put(GT_GroupEndTime, "");
        values.put(GT_Mode, Mode);
        values.put(GT_SmpQty, "");
        values.put(GT_Type, "");
        values.put(GT_GroupIdentityCode, GroupIdentityCode);
        values.put(GT_CreatedDate, CreatedDate);
        database.insert(GT_Table_Name, null, values);
        database.close();
    }

    /**
     * Reads every group session, including the row ID as a string. Errors are printed, and the
     * list read up to that point is returned.
     */
    public ArrayList<TrackGroupModel> GetTrackSlideGroup() {
        ArrayList<TrackGroupModel> AllGroupData = new ArrayList<>();
        SQLiteDatabase ReadDocumentTrackData = this.getReadableDatabase();
        try {
            Cursor c = ReadDocumentTrackData.rawQuery("SELECT * FROM " + GT_Table_Name, null);
            while (c.moveToNext()) {
                String rowId = c.getString(c.getColumnIndex(ID));
                String GtGroupID = c.getString(c.getColumnIndex(GT_GroupID));
                String GtGroupName = c.getString(c.getColumnIndex(GT_GroupName));
                String GtProdFeedback = c.getString(c.getColumnIndex(GT_ProductFeedback));
                String GtProdRating = c.getString(c.getColumnIndex(GT_ProductRating));
                String GtGStartTime = c.getString(c.getColumnIndex(GT_GroupStartTime));
                String GTGEndTime = c.getString(c.getColumnIndex(GT_GroupEndTime));
                String GtMode = c.getString(c.getColumnIndex(GT_Mode));
                String GtSampQTy = c.getString(c.getColumnIndex(GT_SmpQty));
                String GtType = c.getString(c.getColumnIndex(GT_Type));
                String GTCreatedDate = c.getString(c.getColumnIndex(GT_CreatedDate));
                AllGroupData.add(new TrackGroupModel(rowId, GtGroupID, GtGroupName, GtProdFeedback, GtProdRating, GtGStartTime, GTGEndTime, GtMode, GtSampQTy, GtType, GTCreatedDate));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return AllGroupData;
    }

    /**
     * Returns the largest ID among the group's session rows, normally the most recently inserted
     * one because ID is assigned by SQLite. An aggregate query always yields exactly one row, so
     * moveToFirst succeeds even when the group has no rows.
     */
    public String GetGroupRowID(String groupID) {
        String MaxRowID = "";
        SQLiteDatabase ReadDocumentTrackData = this.getWritableDatabase();
        Cursor c1 = ReadDocumentTrackData.rawQuery("SELECT MAX(ID) FROM "+GT_Table_Name+" WHERE "+GT_GroupID+" = ?;", new String[]{String.valueOf(groupID)});
        c1.moveToFirst();
        int id = c1.getInt(0);
        MaxRowID = String.valueOf(id);
        return MaxRowID;
    }

    /**
     * Fills in the end time of the session matching this group id and identity code. No row
     * changes if that pair is unknown.
     */
    public void UpdateGroupTimeTrack(String GroupID, String GroupEndTime, String GroupIdentityCode) {
        SQLiteDatabase WriteDocumentTrackData = this.getWritableDatabase();
        WriteDocumentTrackData.execSQL("UPDATE " + GT_Table_Name + " SET " + GT_GroupEndTime + " = ? WHERE " +
                GT_GroupID + " = ? AND " + GT_GroupIdentityCode + " = ?;", new Object[]{GroupEndTime, GroupID, GroupIdentityCode});
    }

    /**
     * Clears all group sessions and closes the connection.
     */
    public void DeleteGroupTrack() {
        SQLiteDatabase DeleteProductDetailingData = this.getWritableDatabase();
        DeleteProductDetailingData.execSQL("DELETE FROM " + GT_Table_Name);
        DeleteProductDetailingData.close();
    }
    //Document tracking ends

    //Slide tracking starts
    public void CreateSlideTrack(String ForeignID, String GroupID, String Slide, String SlideID, String SlidePath,
                                 String Type, String StartingTime, String SlideIdenCode, String ST_TCreatedDate) {
        // Opens a slide row with its start time. Remark, rating and end time start empty, and
        // UpdateSlideTimeTrack later sets the end time.
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(ST_Foreign_ID, ForeignID);
        values.put(ST_GroupID, GroupID);
        values.put(ST_Slide, Slide);
        values.put(ST_Slide_ID, SlideID);
        values.put(ST_Slide_Path, SlidePath);
        values.put(ST_Slide_Remark, "");
        values.put(ST_Slide_Type, Type);
        values.put(ST_Slide_Rating, "");
        values.put(ST_SlideStartTime, StartingTime);
        values.put(ST_SlideEndTime, "");
        values.put(ST_IdentityCode, SlideIdenCode);
        values.put(ST_CreatedDate, ST_TCreatedDate);
        database.insert(ST_Table_Name, null, values);
        database.close();
    }

    /**
     * Reads all slide rows by column name. The TrackSlideModel constructor takes the created date
     * before the identity code, the reverse of the column order.
     */
    public ArrayList<TrackSlideModel> ReadAllSlideDetails() {
        ArrayList<TrackSlideModel> AllSlideData = new ArrayList<>();
        SQLiteDatabase ReadSlideTrackData = this.getReadableDatabase();
        try {
            Cursor c = ReadSlideTrackData.rawQuery("SELECT * FROM " + ST_Table_Name, null);
            while (c.moveToNext()) {
                String ForeignID = c.getString(c.getColumnIndex(ST_Foreign_ID));
                String GroupID = c.getString(c.getColumnIndex(ST_GroupID));
                String Slide = c.getString(c.getColumnIndex(ST_Slide));
                String SlideID = c.getString(c.getColumnIndex(ST_Slide_ID));
                String SlidePath = c.getString(c.getColumnIndex(ST_Slide_Path));
                String SlideRemark = c.getString(c.getColumnIndex(ST_Slide_Remark));
                String SlideType = c.getString(c.getColumnIndex(ST_Slide_Type));
                String SlideRating = c.getString(c.getColumnIndex(ST_Slide_Rating));
                String StartingTime = c.getString(c.getColumnIndex(ST_SlideStartTime));
                String EndingTime = c.getString(c.getColumnIndex(ST_SlideEndTime));
                String SlideIdenCode = c.getString(c.getColumnIndex(ST_IdentityCode));
                String ST_TCreatedDate = c.getString(c.getColumnIndex(ST_CreatedDate));
                AllSlideData.add(new TrackSlideModel(ForeignID, GroupID, Slide, SlideID, SlidePath, SlideRemark, SlideType, SlideRating, StartingTime, EndingTime, ST_TCreatedDate, SlideIdenCode));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return AllSlideData;
    }

    /**
     * The slide is matched by its identity_code, not its slide_id.
     */
    public void UpdateSlideTimeTrack(String GroupID, String SlideIdentityCode, String EndingTime) {
        // Only the end time changes. A group id and identity code pair that matches nothing leaves
        // the table untouched.
        SQLiteDatabase WriteDocumentTrackData = this.getWritableDatabase();
        WriteDocumentTrackData.execSQL("UPDATE " + ST_Table_Name + " SET " + ST_SlideEndTime + " = ?" +
                " WHERE " + ST_GroupID + " = ? AND " + ST_IdentityCode + " = ?;", new Object[]{EndingTime, GroupID, SlideIdentityCode});
    }

    /**
     * Clears all slide rows and closes the connection.
     */
    public void DeleteSlideTrack() {
        SQLiteDatabase DeleteProductDetailingData = this.getWritableDatabase();
        DeleteProductDetailingData.execSQL("DELETE FROM " + ST_Table_Name);
        DeleteProductDetailingData.close();
    }
    //Slide tracking ends
}
