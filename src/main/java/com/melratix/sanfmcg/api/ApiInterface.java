/*
 * Declares the Retrofit service behind the app's HTTP calls: each method describes one request,
 * with its path, query string and body taken from its annotations and arguments. All but one
 * method post or get a relative script path, which is resolved against the Retrofit instance's
 * base URL. Many methods share a path and differ only in their query parameters, such as axn, and
 * in their bodies. Most bodies are either a multipart part named 'data', a form field named
 * 'data', or nothing. Replies come back either as a raw ResponseBody the caller parses and closes,
 * or as Gson tree or model types that need a matching converter on the Retrofit instance. Each
 * returned Call can run only once, so a retry must clone it.
 */
package com.melratix.sanfmcg.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.model.AttendanceModel;
import com.melratix.sanfmcg.model.DayReportModel;
import com.melratix.sanfmcg.model.HistoryModel;
import com.melratix.sanfmcg.model.LeaveDetailModel;
import com.melratix.sanfmcg.model.MonthlyModel;
import com.melratix.sanfmcg.model.NewExpenseReportModel;
import com.melratix.sanfmcg.model.OldStockModel;
import com.melratix.sanfmcg.model.OrderDetailCodeReportModel;
import com.melratix.sanfmcg.model.OrderDetailReportModel;
import com.melratix.sanfmcg.model.RetailerDetailModel;
import com.melratix.sanfmcg.model.RetailerModel;
import com.melratix.sanfmcg.model.RetailerWiseOrderModel;
import com.melratix.sanfmcg.model.SignInModel;
import com.melratix.sanfmcg.model.StockApprovalModel;
import com.melratix.sanfmcg.model.VanLedgerModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiInterface {

    /**
     * All four values travel in the query string of a POST. A null String argument is left out of
     * the URL rather than sent empty, and Retrofit supplies an empty request body because POST
     * needs one.
     */
    @POST("native_Db_V13.php")
    Call<ResponseBody> GetRetailerStatus(
            @Query("axn") String axn,
            @Query("date") String date,
            @Query("divisionCode") String divisionCode,
            @Query("sfCode") String sfCode);

    /**
     * Every map entry becomes a query parameter. A null map, key or value makes Retrofit throw
     * while building the request, so the call fails instead of being sent; callers must strip
     * nulls first. The reply is parsed as a JsonArray.
     */
    @POST("native_Db_V13.php")
    Call<JsonArray> getOrder(
            @QueryMap Map<String, Object> options);

    /**
     * Same query-only pattern as getOrder, but the body is handed back raw, so the caller chooses
     * how to parse it and must read or close it.
     */
    @POST("native_Db_V13.php")
    Call<ResponseBody> getDistStockLedgeradmin(
            @QueryMap Map<String, Object> mapOptions);

    /**
     * The reply is parsed as a JsonObject, so with a Gson converter a top-level JSON array fails
     * conversion and reaches the caller as a failure rather than a result.
     */
    @POST("native_Db_V13.php")
    Call<JsonObject> getInstock(
            @QueryMap Map<String, Object> mapOptions);

    @POST("native_Db_V13.php")
    Call<JsonArray> getList(
            @QueryMap Map<String, Object> mapOptions);

    /**
     * This has the same signature as getList, so the map the caller builds is the only thing that
     * differs on the wire.
     */
    @POST("native_Db_V13.php")
    Call<JsonArray> geStockResponse(
            @QueryMap Map<String, Object> mapOptions);

    /**
     * A multipart request whose single named part, 'data', carries the caller's RequestBody with
     * that body's own media type. The map adds query parameters, and the converter maps the reply
     * element by element into OldStockModel objects.
     */
    @Multipart
    @POST("native_Db_V13.php")
    Call<ArrayList<OldStockModel>> getOldStockResponse(
            @Part("data") RequestBody RequestBody,
            @QueryMap Map<String, Object> options
    );
    /**
     * Same request shape as getOldStockResponse, but the reply is expected to be a single object
     * and becomes one OrderDetailCodeReportModel.
     */
    @Multipart
    @POST("native_Db_V13.php")
    Call<OrderDetailCodeReportModel> getAcodeResponse(
            @Part("data") RequestBody RequestBody,
            @QueryMap Map<String, Object> options
    );
    @Multipart
    @POST("native_Db_V13.php")
    Call<VanLedgerModel> getLedgerResponse(
                  @Part("data") RequestBody RequestBody,
                  @QueryMap Map<String, Object> options
    );

    /**
     * This has the same arguments and result type as getLedgerResponse but posts to the other
     * script path, so choosing between the two changes only the URL.
     */
    @Multipart
    @POST("native_Db_V13_1.php")
    Call<VanLedgerModel> getLedgerResponse_1(
            @Part("data") RequestBody RequestBody,
            @QueryMap Map<String, Object> options
    );
    /**
     * Returns a List, so the reply must be a JSON array for conversion to succeed; an object reply
     * fails the call.
     */
    @Multipart
    @POST("native_Db_V13.php")
    Call<List<OrderDetailReportModel>> getOrderDetailResponse(
            @Part("data") RequestBody RequestBody,
            @QueryMap Map<String, Object> options
    );

    @Multipart
    @POST("native_Db_V13.php")
    Call<List<AttendanceModel>> getAttendanceResponse(
                                                    @Part("data") RequestBody RequestBody,
                                                    @QueryMap Map<String, Object> options
    );

    /**
     * Like the other multipart list calls, an empty JSON array converts to an empty list, not
     * null.
     */
    @Multipart
    @POST("native_Db_V13.php")
    Call<List<StockApprovalModel>> getStockApproval(
            @Part("data") RequestBody RequestBody,
            @QueryMap Map<String, Object> options
    );

    @POST("native_Db_V13.php")
    Call<JsonArray> getPmOrderDt(
            @QueryMap Map<String, Object> options
    );

    /**
     * Form-encoded: dataArray is URL-encoded into the 'data' field. A null dataArray drops the
     * field and leaves the form body empty, while the map still fills the query.
     */
    @FormUrlEncoded
    @POST("native_Db_V13.php")
    Call<ResponseBody> InsertSlideTrackingDetails(@QueryMap Map<String, Object> mapOptions, @Field("data") String dataArray);

    /**
     * This map is typed String to String rather than String to Object, so values go into the query
     * unchanged. The reply is parsed as a JsonArray.
     */
    @FormUrlEncoded
    @POST("native_Db_V13.php")
    Call<JsonArray> getDataAsJArray(
            @QueryMap Map<String, String> options,
            @Field("data") String dataArray
    );
    /**
     * options is spread into the query string and data into form fields. A null key or value in
     * either map makes Retrofit throw during request building, so the call fails. This is one of
     * three getResponse overloads, chosen by argument types.
     */
    @FormUrlEncoded
    @POST("native_Db_V13.php")
    Call<ResponseBody> getResponse(
            @QueryMap Map<String, Object> options,
            @FieldMap Map<String, Object> data
    );
    /**
     * Same form-encoded shape as the two-map getResponse, but posted to the second script path.
     */
    @FormUrlEncoded
    @POST("native_Db_V13_1.php")
    Call<ResponseBody> getResponses(
            @QueryMap Map<String, Object> options,
            @FieldMap Map<String, Object> data
    );


    /**
     * The JsonObject goes into the 'data' form field through the Retrofit instance's string
     * converter, which by default is its toString(), giving the JSON text. State_Code is a
     * primitive int, so it is always sent; for example, 0 becomes State_Code=0. Null String
     * arguments are omitted.
     */
    @FormUrlEncoded
    @POST("native_Db_V13.php")
    Call<ResponseBody> getDashboardData(
            @Field("data") JsonObject mJSON,
            @Query("axn") String axn,
            @Query("divisionCode") String divisionCode,
            @Query("rSF") String rSF,
            @Query("sfCode") String sfCode,
            @Query("vanWorkFlag") String vanWorkFlag,
            @Query("State_Code") int State_Code
    );

    /**
     * Java selects this getResponse overload when a third map argument is passed. Each entry of
     * data becomes another multipart part named by its key and converted by the request-body
     * converter, next to the fixed 'data' part. A 'data' key in the map would therefore add a
     * second part with the same name.
     */
    @Multipart
    @POST("native_Db_V13.php")
    Call<ResponseBody> getResponse(
      @Part("data") RequestBody RequestBody,
      @QueryMap Map<String, Object> options,
      @PartMap Map<String, Object> data
    );
    /**
     * Same parameters as the two-argument multipart getResponse. The separate name is what lets
     * both exist, because Java cannot overload on identical parameter lists.
     */
    @Multipart
    @POST("native_Db_V13.php")
    Call<ResponseBody> getResponsenew(
            @Part("data") RequestBody RequestBody,
            @QueryMap Map<String, Object> options
    );
    /**
     * Overloads the form-encoded getResponses by parameter type: passing a RequestBody first
     * selects this multipart form, and passing a Map first selects the form-encoded one.
     */
    @Multipart
    @POST("native_Db_V13_1.php")
    Call<ResponseBody> getResponses(
            @Part("data") RequestBody RequestBody,
            @QueryMap Map<String, Object> options
    );

    @Multipart
    @POST("native_Db_V13.php")
    Call<ResponseBody> getResponse(
            @Part("data") RequestBody RequestBody,
            @QueryMap Map<String, Object> options
    );

    /**
     * Query-only POST for which Retrofit sends an empty body. The overload below adds a form
     * field.
     */
    @POST("native_Db_V13.php")
    Call<ResponseBody> getUniversalData(@QueryMap Map<String, String> options);

    /**
     * info becomes the 'data' form field; passing null omits it, so the body ends up as an empty
     * form.
     */
    @FormUrlEncoded
    @POST("native_Db_V13.php")
    Call<ResponseBody> getUniversalData(@QueryMap Map<String, String> options, @Field("data") String info);

    /**
     * apiName is sent under the key axn. update and State_Code are ints, so both always appear in
     * the query, while desig and the other String values drop out when null.
     */
    @Multipart
    @POST("native_Db_V13.php")
    Call<ResponseBody> startMyDay(
            @Part("data") RequestBody info,
            @Query("axn") String apiName,
            @Query("update") int update,
            @Query("divisionCode") String divisionCode,
            @Query("sfCode") String sfCode,
            @Query("State_Code") int State_Code,
            @Query("desig") String desig
    );

    /**
     * The converter maps the whole reply into one DayReportModel; a reply whose structure does not
     * match fails the call rather than returning a partial object.
     */
    @FormUrlEncoded
    @POST("native_Db_V13.php")
    Call<DayReportModel> getReportData(
            @Field("data") JsonObject mJSON,
            @Query("axn") String axn,
            @Query("rptDt") String rptDt,
            @Query("divisionCode") String divisionCode,
            @Query("rSF") String rSF,
            @Query("sfCode") String sfCode,
            @Query("State_Code") int State_Code
     );

    /**
     * Same as getReportData with rptToDt added. Both dates are passed through untouched, so their
     * format is whatever the caller produced.
     */
    @FormUrlEncoded
    @POST("native_Db_V13.php")
    Call<DayReportModel> getReportDataWithDateRange(
            @Field("data") JsonObject mJSON,
            @Query("axn") String axn,
            @Query("rptDt") String rptDt,
            @Query("rptToDt") String rptToDt,
            @Query("divisionCode") String divisionCode,
            @Query("rSF") String rSF,
            @Query("sfCode") String sfCode,
            @Query("State_Code") int State_Code
    );

    /**
     * The reply must be a JSON array to become a List<MonthlyModel>. rptSF and rSF are separate
     * query keys, both sent when non-null.
     */
    @FormUrlEncoded
    @POST("native_Db_V13.php")
    Call<List<MonthlyModel>> getMonthlyData(
            @Field("data") JsonObject mJSON,
            @Query("axn") String axn,
            @Query("rptSF") String rptSF,
            @Query("rptDt") String rptDt,
            @Query("divisionCode") String divisionCode,
            @Query("rSF") String rSF,
            @Query("sfCode") String sfCode,
            @Query("State_Code") int State_Code
    );

    /**
     * Only axn and access go in the query. Everything else the sign-in sends travels in the JSON
     * object in the 'data' form field, and the reply becomes a SignInModel.
     */
    @FormUrlEncoded
    @POST("native_Db_V13.php")
    Call<SignInModel> getLoginDetails(
            @Field("data") JsonObject mJSON,
            @Query("axn") String axn,
            @Query("access") String access
    );

    /**
     * State_Code is a String here, unlike the int in getDashboardData and others, so a null value
     * leaves it out of the query entirely.
     */
    @POST("native_Db_V13.php")
    Call<ResponseBody> getSetup(
            @Query("axn") String axn,
            @Query("divisionCode") String divisionCode,
            @Query("rSF") String rSF,
            @Query("sfCode") String sfCode,
            @Query("State_Code") String State_Code
    );

    /**
     * Extends getSetup's query with c_date, and getSetup2 adds Entry_Type on top of that;
     * otherwise the three requests are the same.
     */
    @POST("native_Db_V13.php")
    Call<ResponseBody> getSetup1(
            @Query("axn") String axn,
            @Query("divisionCode") String divisionCode,
            @Query("rSF") String rSF,
            @Query("sfCode") String sfCode,
            @Query("State_Code") String State_Code,
            @Query("c_date") String c_date
    );

    @POST("native_Db_V13.php")
    Call<ResponseBody> getSetup2(
            @Query("axn") String axn,
            @Query("divisionCode") String divisionCode,
            @Query("rSF") String rSF,
            @Query("sfCode") String sfCode,
            @Query("State_Code") String State_Code,
            @Query("c_date") String c_date,
            @Query("Entry_Type") String Entry_Type
    );


    @FormUrlEncoded
    @POST("native_Db_V13.php")
    Call<List<RetailerModel>> getRetailerDetails(
            @Field("data") JsonObject mJSON,
            @Query("axn") String axn,
            @Query("divisionCode") String divisionCode,
            @Query("rSF") String rSF,
            @Query("sfCode") String sfCode,
            @Query("State_Code") int State_Code
    );

    /**
     * Java chooses this overload because of the two extra String arguments. desig and appVer are
     * appended to the query and skipped when null.
     */
    @FormUrlEncoded
    @POST("native_Db_V13.php")
    Call<List<RetailerModel>> getRetailerDetails(
            @Field("data") JsonObject mJSON,
            @Query("axn") String axn,
            @Query("divisionCode") String divisionCode,
            @Query("rSF") String rSF,
            @Query("sfCode") String sfCode,
            @Query("State_Code") int State_Code,
            @Query("desig") String desig,
            @Query("appVer") String appVer
    );

    /**
     * Same query keys as the second getRetailerDetails overload, but the reply is returned raw
     * instead of as RetailerModel objects.
     */
    @FormUrlEncoded
    @POST("native_Db_V13.php")
    Call<ResponseBody> getSyncDetails(
            @Field("data") JsonObject mJSON,
            @Query("axn") String axn,
            @Query("divisionCode") String divisionCode,
            @Query("rSF") String rSF,
            @Query("sfCode") String sfCode,
            @Query("State_Code") int State_Code,
            @Query("desig") String desig,
            @Query("appVer") String appVer
    );
    /**
     * Replaces appVer with date, so the parameter set differs from getSyncDetails only in that
     * last key.
     */
    @FormUrlEncoded
    @POST("native_Db_V13.php")
    Call<ResponseBody> getSyncDetailsRate(
            @Field("data") JsonObject mJSON,
            @Query("axn") String axn,
            @Query("divisionCode") String divisionCode,
            @Query("rSF") String rSF,
            @Query("sfCode") String sfCode,
            @Query("State_Code") int State_Code,
            @Query("desig") String desig,
            @Query("date") String date
    );

    /**
     * getSyncDetails without appVer. The JSON object still goes in the 'data' form field.
     */
    @FormUrlEncoded
    @POST("native_Db_V13.php")
    Call<ResponseBody> getSyncDetailsnew(
            @Field("data") JsonObject mJSON,
            @Query("axn") String axn,
            @Query("divisionCode") String divisionCode,
            @Query("rSF") String rSF,
            @Query("sfCode") String sfCode,
            @Query("State_Code") int State_Code,
            @Query("desig") String desig
    );



    /**
     * The absolute URL in the annotation overrides the Retrofit base URL, so this call reaches
     * that host no matter how the instance was configured. As a GET, it sends both device values
     * only in the query string.
     */
    @GET("https://app-config.example/server/url_config.json")
    Call<ResponseBody> getBaseConfig(@Query("device_id") String deviceID,
                                     @Query("device_type") String type
    );

    @POST("native_Db_V13.php")
    Call<ResponseBody> getPendingAmount(@QueryMap Map<String, Object> map);

    /**
     * getPopOrderDetail and getPopList share one signature and one result type, so only the map
     * contents separate their requests.
     */
    @POST("native_Db_V13.php")
    Call<JsonArray> getPopOrderDetail(@QueryMap Map<String, Object> map);

    @POST("native_Db_V13.php")
    Call<JsonArray> getPopList(@QueryMap Map<String, Object> map);

    @Multipart
    @POST("native_Db_V13.php")
    Call<ResponseBody> imageUpload(@Part MultipartBody.Part file, @Query("sf_code") String from, @Query("axn") String axn);

    /**
     * Each list element becomes its own part of the same multipart body, in list order. An empty
     * list leaves no parts, which OkHttp refuses to build, so the call fails.
     */
    @Multipart
    @POST("native_Db_V13.php")
    Call<ResponseBody> multipleImageUpload(@QueryMap Map<String, Object> map, @Part List<MultipartBody.Part> file);

    @POST("native_Db_V13.php")
    Call<List<RetailerDetailModel>> getRetailerDetails(
            @Query("axn") String axn,
            @Query("divisionCode") String divisionCode,
            @Query("sfCode") String sfCode
    );
    /**
     * updateGeoTagg and updateLocation have identical parameters and path; only the Java name and
     * the axn value the caller passes separate them.
     */
    @Multipart
    @POST("native_Db_V13.php")
    Call<ResponseBody> updateGeoTagg(
            @Part("data") RequestBody info,
            @Query("axn") String axn,
            @Query("divisionCode") String divisionCode,
            @Query("sfCode") String sfCode,
            @Query("State_Code") int State_Code,
            @Query("desig") String desig
    );
    @Multipart
    @POST("native_Db_V13.php")
    Call<ResponseBody> updateLocation(
            @Part("data") RequestBody info,
            @Query("axn") String axn,
            @Query("divisionCode") String divisionCode,
            @Query("sfCode") String sfCode,
            @Query("State_Code") int State_Code,
            @Query("desig") String desig
    );
    /**
     * Matches the five-argument saveJSONArray; the last argument, named sidDes here, is still sent
     * under the key desig.
     */
    @Multipart
    @POST("native_Db_V13.php")
    Call<ResponseBody> saJSONArray(
            @Part("data") RequestBody info,
            @Query("axn") String axn,
            @Query("divisionCode") String divisionCode,
            @Query("sfCode") String sfCode,
            @Query("desig") String sidDes
    );
    /**
     * Form-encoded and posted to the second script path, so info goes as URL-encoded text in the
     * 'data' field rather than as a multipart part.
     */
    @FormUrlEncoded
    @POST("native_Db_V13_1.php")
    Call<ResponseBody> saveXmlErrorData(
            @Field("data") String info,
            @Query("axn") String axn,
            @Query("divisionCode") String divisionCode,
            @Query("sfCode") String sfCode,
            @Query("rSF") String rSF
    );
    /**
     * Everything goes in the query string: the map's entries plus axn, divisionCode, sfCode and
     * rSF. If the map holds one of those keys too, Retrofit appends both values, so the key
     * repeats in the URL.
     */
    @POST("native_Db_V13_1.php")
    Call<ResponseBody> saveXmlErrorDataNew(
            @QueryMap Map<String, Object> errorData,
            @Query("axn") String axn,
            @Query("divisionCode") String divisionCode,
            @Query("sfCode") String sfCode,
            @Query("rSF") String rSF
    );


    @POST("native_Db_V13.php")
    Call<ResponseBody> getQuizLList(
            @Query("axn") String axn,
            @Query("divisionCode") String divisionCode
    );

    /**
     * Adds date and sfCode to getQuizLList's two keys. All values are query parameters with no
     * body.
     */
    @POST("native_Db_V13.php")
    Call<ResponseBody> getQuizdetails(
            @Query("axn") String axn,
            @Query("divisionCode") String divisionCode,
            @Query("date") String date,
            @Query("sfCode") String sfCode
    );

    /**
     * Multipart 'data' part plus query map, with the reply parsed as a JsonObject; GetTPDetails
     * below has exactly the same shape.
     */
    @Multipart
    @POST("native_Db_V13.php")
    Call<JsonObject> GetSecOrderConfirmView(
        @Part("data") RequestBody RequestBody,
        @QueryMap Map<String, Object> options
    );
    @Multipart
    @POST("native_Db_V13.php")
    Call<JsonObject> GetTPDetails(
            @Part("data") RequestBody RequestBody,
            @QueryMap Map<String, Object> options
    );

    @POST("native_Db_V13.php")
    Call<ResponseBody> getcommonresponse(
            @Query("axn") String axn,
            @Query("divisionCode") String divisionCode,
            @Query("date") String date,
            @Query("sfCode") String sfCode
    );

    /**
     * Sends rsfCode and sfCode as two distinct keys, together with type.
     */
    @POST("native_Db_V13.php")
    Call<ResponseBody> getreleasedet(
            @Query("axn") String axn,
            @Query("divisionCode") String divisionCode,
            @Query("rsfCode") String rsfCode,
            @Query("date") String date,
            @Query("sfCode") String sfCode,
            @Query("type") String type
    );
    @POST("native_Db_V13.php")
    Call<ResponseBody> getresultdetails(
            @Query("axn") String axn,
            @Query("divisionCode") String divisionCode,
            @Query("sfCode") String sfCode,
            @Query("date") String date
    );
    /**
     * Adds quiz_id to getresultdetails' keys, and getresultdetailsquizdet adds attempt_id on top
     * of that.
     */
    @POST("native_Db_V13.php")
    Call<ResponseBody> getresultdetailsquiz(
            @Query("axn") String axn,
            @Query("divisionCode") String divisionCode,
            @Query("sfCode") String sfCode,
            @Query("quiz_id") String quiz_id,
            @Query("date") String date
    );
    @POST("native_Db_V13.php")
    Call<ResponseBody> getresultdetailsquizdet(
            @Query("axn") String axn,
            @Query("divisionCode") String divisionCode,
            @Query("sfCode") String sfCode,
            @Query("quiz_id") String quiz_id,
            @Query("date") String date,
            @Query("attempt_id") String attempt_id
    );

    /**
     * Mod is an int and is always sent. This call posts to the second script path, unlike the quiz
     * calls around it.
     */
    @POST("native_Db_V13_1.php")
    Call<ResponseBody> getresponses(
            @Query("axn") String axn,
            @Query("divisionCode") String divisionCode,
            @Query("sfCode") String sfCode,
            @Query("date") String date,
            @Query("Mod") int Mod
    );
    /**
     * attempt is an int, so it is always present in the query, even when it is 0.
     */
    @POST("native_Db_V13.php")
    Call<ResponseBody> getquizAnswerdet(
            @Query("axn") String axn,
            @Query("divisionCode") String divisionCode,
            @Query("quiz_id") String quiz_id,
            @Query("sfCode") String sfCode,
            @Query("attempt") int attempt);
    @POST("native_Db_V13.php")
    Call<ResponseBody> getquizdet(
            @Query("axn") String axn,
            @Query("divisionCode") String divisionCode,
            @Query("quiz_id") String quiz_id,
            @Query("sfCode") String sfCode);
    @POST("native_Db_V13.php")
    Call<ResponseBody> getLeaderboarddet(
            @Query("axn") String axn,
            @Query("divisionCode") String divisionCode,
            @Query("quiz_id") String quiz_id,
            @Query("date") String date
    );
    /**
     * getLeaderboarddet with sfCode added; a null sfCode makes the two requests identical.
     */
    @POST("native_Db_V13.php")
    Call<ResponseBody> getLeaderboarddetMDB(
            @Query("axn") String axn,
            @Query("divisionCode") String divisionCode,
            @Query("quiz_id") String quiz_id,
            @Query("date") String date,
            @Query("sfCode") String sfCode
    );

    @POST("native_Db_V13.php")
    Call<ResponseBody> getdata(
            @Query("axn") String axn,
            @Query("divisionCode") String divisionCode,
            @Query("sfCode") String sfCode,
            @Query("date") String date
    );
    /**
     * The key here is spelled stateCode, not State_Code as in other methods, so the two are
     * different query keys.
     */
    @POST("native_Db_V13.php")
    Call<ResponseBody> getRetailerScheme(
            @Query("axn") String axn,
            @Query("retailerCode") String retailerCode,
            @Query("divisionCode") String divisionCode,
            @Query("sfCode") String sfCode,
            @Query("stateCode") String stateCode
    );
    /**
     * Multipart 'data' part carrying the plan body, with stateCode sent as a String query value.
     */
    @Multipart
    @POST("native_Db_V13.php")
    Call<ResponseBody> saveTourplan(
            @Part("data") RequestBody info,
            @Query("axn") String axn,
            @Query("divisionCode") String divisionCode,
            @Query("sfCode") String sfCode,
            @Query("desig") String desig,
            @Query("stateCode") String stateCode
    );

    @POST("native_Db_V13.php")
    Call<ResponseBody> getSecCallDet(@QueryMap Map<String, Object> options);

    /**
     * The first of three saveJSONArray overloads, which Java picks by argument types: this one
     * takes four arguments, the next takes an int State_Code and desig, and the last takes desig
     * only.
     */
    @POST("native_Db_V13.php")
    @Multipart
    Call<ResponseBody> saveJSONArray(@Part("data") RequestBody sync,
                                     @Query("axn") String axn,
                                     @Query("divisionCode") String divisionCode,
                                     @Query("sfCode") String sfCode);

    /**
     * Because State_Code is an int here, a call passing an int as the fifth argument resolves to
     * this overload rather than the five-argument one.
     */
    @POST("native_Db_V13.php")
    @Multipart
    Call<ResponseBody> saveJSONArray(@Part("data") RequestBody sync,
                                     @Query("axn") String axn,
                                     @Query("divisionCode") String divisionCode,
                                     @Query("sfCode") String sfCode,
                                     @Query("State_Code") int State_Code,
                                     @Query("desig") String desig);

    @POST("native_Db_V13.php")
    @Multipart
    Call<ResponseBody> saveJSONArray(@Part("data") RequestBody sync,
                                     @Query("axn") String axn,
                                     @Query("divisionCode") String divisionCode,
                                     @Query("sfCode") String sfCode,
                                     @Query("desig") String desig);

    /**
     * Form-encoded rather than multipart, with the sync text in the 'data' field. sfCode is sent
     * under the key Sf_code, and the reply is parsed as a JsonObject.
     */
    @POST("native_Db_V13.php")
    @FormUrlEncoded
    Call<JsonObject> saveSampleGRN(@Field("data") String sync,
                                   @Query("axn") String axn,
                                   @Query("divisionCode") String divisionCode,
                                   @Query("Sf_code") String sfCode
    );
    /**
     * Same parameters and path as the five-argument saveJSONArray, and save1JSONArray below sends
     * the same shape to the second script path.
     */
    @POST("native_Db_V13.php")
    @Multipart
    Call<ResponseBody> savJSONArray(@Part("data") RequestBody sync,
                                    @Query("axn") String axn,
                                    @Query("divisionCode") String divisionCode,
                                    @Query("sfCode") String sfCode,
                                    @Query("desig") String desig);
    @POST("native_Db_V13_1.php")
    @Multipart
    Call<ResponseBody> save1JSONArray(@Part("data") RequestBody sync,
                                      @Query("axn") String axn,
                                      @Query("divisionCode") String divisionCode,
                                      @Query("sfCode") String sfCode,
                                      @Query("desig") String desig);


    /**
     * Only axn and orderNo are sent; no division or user keys are included.
     */
    @POST("native_Db_V13.php")
    Call<ResponseBody> getInvoice(@Query("axn") String axn,
                                  @Query("orderNo") String orderNo);


    /**
     * Like saveSampleGRN, sfCode is sent as Sf_code, but the body here is multipart.
     */
    @POST("native_Db_V13.php")
    @Multipart
    Call<ResponseBody> saveInvoice(@Part("data") RequestBody sync,
                                   @Query("axn") String axn,
                                   @Query("divisionCode") String divisionCode,
                                   @Query("Sf_code") String sfCode);

    /**
     * Issued as a GET, so the map can travel only in the URL. The reply must be a JSON array to
     * become the list.
     */
    @GET("native_Db_V13.php")
    Call<List<RetailerWiseOrderModel>> getRetailerWiseOrder(@QueryMap Map<String, Object> options);

    @GET("native_Db_V13.php")
    Call<List<NewExpenseReportModel>> getExpenseReportData(@QueryMap Map<String, Object> options);

    @POST("native_Db_V13.php")
    Call<JsonArray> getInshopDetails(@QueryMap Map<String, Object> options);

    @POST("native_Db_V13.php")
    Call<ResponseBody> getSecOrderDet(@QueryMap Map<String, Object> map);

    @POST("native_Db_V13.php")
    Call<ResponseBody> getCreditAndAdvanceAmount(@QueryMap Map<String, Object> map);

    /**
     * State_Code is an int and always sent, while distributorId and retailerId are omitted when
     * null.
     */
    @POST("native_Db_V13.php")
    Call<ResponseBody> getInvoiceNo(@Query("axn") String axn,
                                    @Query("divisionCode") String divisionCode,
                                    @Query("rSF") String rSF,
                                    @Query("sfCode") String sfCode,
                                    @Query("State_Code") int State_Code,
                                    @Query("distributorId") String distributorId,
                                    @Query("retailerId") String retailerId
    );

    /**
     * getEodcall and the three EOD methods after it share one parameter list; the caller's axn
     * value is what separates them on the wire.
     */
    @POST("native_Db_V13.php")
    Call<ResponseBody> getEodcall(@Query("axn") String axn,
                                  @Query("date") String date,
                                  @Query("divisionCode") String divisionCode,
                                  @Query("sfCode") String sfCode
    );

    @POST("native_Db_V13.php")
    Call<ResponseBody> getEodPriProductSummary(@Query("axn") String axn,
                                               @Query("date") String date,
                                               @Query("divisionCode") String divisionCode,
                                               @Query("sfCode") String sfCode
    );

    @POST("native_Db_V13.php")
    Call<ResponseBody> getEodProductSummary(@Query("axn") String axn,
                                            @Query("date") String date,
                                            @Query("divisionCode") String divisionCode,
                                            @Query("sfCode") String sfCode
    );

    @POST("native_Db_V13.php")
    Call<ResponseBody> getEodRetailerCount(@Query("axn") String axn,
                                           @Query("date") String date,
                                           @Query("divisionCode") String divisionCode,
                                           @Query("sfCode") String sfCode
    );

    /**
     * Unlike the other EOD calls, this one sends a multipart 'data' part and takes every query
     * value from the map.
     */
    @Multipart
    @POST("native_Db_V13.php")
    Call<ResponseBody> getEod(@Part("data") RequestBody info,
                              @QueryMap Map<String, Object> map
    );

    @POST("native_Db_V13.php")
    Call<ResponseBody> getEmptyCanData(@QueryMap Map<String, Object> map);


    @POST("native_Db_V13.php")
    Call<ResponseBody> getPaymentList(@QueryMap Map<String, Object> map);

    /**
     * Same map-only shape as getPaymentList, but posted to the second script path.
     */
    @POST("native_Db_V13_1.php")
    Call<ResponseBody> getCollectPaymentList(@QueryMap Map<String, Object> map);


    //    ------------------------------------TOUR VISIT--------------------------------------------------//

    @POST("native_Db_V13.php")
    Call<JsonObject> getTpVisitStatusResponse(@QueryMap Map<String, String> map);

    /**
     * Multipart 'data' part plus query map; the reply is parsed as a JsonObject.
     */
    @Multipart
    @POST("native_Db_V13.php")
    Call<JsonObject> getProductDetailing(
            @Part("data") RequestBody RequestBody,
            @QueryMap Map<String, Object> options
    );

    /**
     * The second argument is sent as cust_code and the third as divisionCode, so callers must
     * order arguments by these keys rather than by the Java parameter names.
     */
    @POST("native_Db_V13.php")
    Call<ResponseBody> getProductUploadedData(
            @Query("axn") String axn,
            @Query("cust_code") String divisionCode,
            @Query("divisionCode") String sfCode);

    @POST("native_Db_V13.php")
    Call<ResponseBody> getProductNewLaunch(
            @Query("axn") String axn,
            @Query("divisionCode") String divisionCode,
            @Query("sfCode") String sfCode);

    /**
     * getQueryResponse and getResQueryResponse post the same map shape to the second script path
     * but return a parsed JsonArray and a raw body respectively. getResQueryResponses sends the
     * same shape to the first path.
     */
    @POST("native_Db_V13_1.php")
    Call<JsonArray> getQueryResponse(@QueryMap Map<String, Object> map);
    @POST("native_Db_V13_1.php")
    Call<ResponseBody> getResQueryResponse(@QueryMap Map<String, Object> map);
    @POST("native_Db_V13.php")
    Call<ResponseBody> getResQueryResponses(@QueryMap Map<String, Object> map);

    @POST("native_Db_V13.php")
    Call<JsonArray> getBatchReportDetails(@QueryMap Map<String, Object> map);

    @POST("native_Db_V13.php")
    Call<ResponseBody> getLstLoadDt(
            @Query("axn") String axn,
            @Query("divisionCode") String divisionCode,
            @Query("sfCode") String sfCode
    );

    /**
     * DistributorCode is sent with a capital D, next to orderNo, divisionCode and sfCode.
     */
    @POST("native_Db_V13.php")
    Call<ResponseBody> getOrderDet(
            @Query("axn") String axn,
            @Query("orderNo") String orderNo,
            @Query("divisionCode") String divisionCode,
            @Query("sfCode") String sfCode,
            @Query("DistributorCode") String DistributorCode

    );
    @POST("native_Db_V13.php")
    Call<ResponseBody> getMarginRate(
            @Query("axn") String axn,
            @Query("retailerCode") String retailerCode,
            @Query("divisionCode") String divisionCode,
            @Query("sfCode") String sfCode

    );
    /**
     * Query map only, posted to the second script path, with the reply parsed as a JsonArray.
     */
    @POST("native_Db_V13_1.php")
    Call<JsonArray> getSecCustReport(@QueryMap Map<String, Object> map);

    /**
     * The second argument is sent as DistributorCode and the third as retailerCode. creditDays is
     * a String, so a null value drops it from the query.
     */
    @POST("native_Db_V13.php")
    Call<ResponseBody> getOutstandingAmt(
            @Query("axn") String axn,
            @Query("DistributorCode") String divisionCode,
            @Query("retailerCode") String sfCode,
            @Query("creditDays") String creditDays

    );

    @POST("native_Db_V13.php")
    Call<ResponseBody> getInvoiceOrderDetails(@QueryMap Map<String, Object> objectMap);

    /**
     * The last parameter, TYear, is sent under the key Tyear, and the month goes under TourMont.
     */
    @POST("native_Db_V13.php")
    Call<ResponseBody> getTourMonthValue(
            @Query("axn") String axn,
            @Query("divisionCode") String divisionCode,
            @Query("sfCode") String sfCode,
            @Query("TourMont") String TourMont,
            @Query("Tyear") String TYear

    );
  @POST("native_Db_V13.php")
  Call<ResponseBody> getcutofftime(
          @Query("axn") String axn,
          @Query("divisionCode") String divisionCode,
          @Query("sfCode") String sfCode

  );
  /**
   * Only axn and divisionCode are sent; unlike getcutofftime above, no sfCode is included.
   */
  @POST("native_Db_V13.php")
  Call<ResponseBody> getcutoffTemplates(
          @Query("axn") String axn,
          @Query("divisionCode") String divisionCode

  );
  @POST("native_Db_V13.php")
  Call<ResponseBody> getOrderStatus(
          @Query("axn") String axn,
          @Query("orderNo") String orderNo

  );

  /**
   * Msl_No is sent with its underscore and capitals as written.
   */
  @POST("native_Db_V13.php")
  Call<ResponseBody> getPreCallData(
          @Query("axn") String axn,
          @Query("Msl_No") String Msl_No,
          @Query("divisionCode") String divisionCode,
          @Query("sfCode") String sfCode

  );

    @POST("native_Db_V13.php")
    Call<JsonArray> getPopStock(@QueryMap Map<String, Object> objectMap);
    /**
     * Parsed into a single HistoryModel, so the reply must be a JSON object rather than an array.
     */
    @POST("native_Db_V13.php")
    Call<HistoryModel> getOldBoughtList(

            @Query("axn") String axn,
            @Query("divisionCode") String divisionCode,
            @Query("sfCode") String sfCode,
            @Query("Msl_No") String Msl_No

    );

    /**
     * The reply must be a JSON array to become a List<LeaveDetailModel>. year is a String and is
     * passed through as given.
     */
    @POST("native_Db_V13.php")
    Call<List<LeaveDetailModel>> getLeaveHistory(

            @Query("axn") String axn,
            @Query("divisionCode") String divisionCode,
            @Query("sfCode") String sfCode,
            @Query("year") String year

    );

  /**
   * Multipart 'data' part with sfCode sent as Sf_code, the same key spelling as saveInvoice and
   * saveSampleGRN.
   */
  @Multipart
  @POST("native_Db_V13.php")
  Call<ResponseBody> saveuserDetails(@Part("data") RequestBody sync,
                                     @Query("axn") String axn,
                                     @Query("divisionCode") String divisionCode,
                                     @Query("Sf_code") String sfCode);

}
