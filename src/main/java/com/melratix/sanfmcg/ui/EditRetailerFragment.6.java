package com.melratix.sanfmcg.ui;

import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.melratix.sanfmcg.MainActivity;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.model.dynamicDataModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.utils.TimeUtils;
import com.melratix.sanfmcg.viewModel.PlanViewModel;

import id.zelory.compressor.Compressor;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment for editing an existing retailer: it fills address fields from the device location,
 * uploads and downloads retailer attachments through the "happic" bucket, and loads master lists
 * into Constant storage. The four maps keyed by the same param integer must hold entries for every
 * param passed to fileUpload, because the callbacks dereference them without null checks.
 */
public class EditRetailerFragment extends Fragment implements OnMapReadyCallback
{

    //region Variables
    private static final String TAG = EditRetailerFragment.class.getSimpleName();
    String latitude,longitude;
    Location clocation;
    String currentRsfCode;
    EditText et_pin_code,et_street,et_city;
    static TransferUtility transferUtility;
    private Map<Integer, ImageView> imageViewMap;
    private Map<Integer, TextView> textViewMap;
    private Map<Integer, ImageView> tickImgViewMap;
    private Map<Integer, ImageView> wrongImgViewMap;
    String picturePathFinal1;
    DBController dbController;
    ArrayList<dynamicDataModel> store_list = new ArrayList<>();
    ArrayList<dynamicDataModel> master_list;
    private PlanViewModel myDayPlanViewModel;
    private GoogleMap mMap;

    //endregion



    public void uploadImageFile(String filePath, int param, String mimeType ,Uri selectedImageUri,int type) {
        if (Constant.isNetworkAvailable(getContext())) {
            // failedStep records how far the method got before an exception. It is sent with the
            // error report so the failing stage can be identified, for example 2 means
            // compression.
            int failedStep = 0;
            try {
                File myFile = new File(filePath);
                failedStep = 1;
                // The check is a substring test on the whole path, so "a.jpg.pdf" would also be
                // compressed. Only these three image extensions go through Compressor.
                if (filePath.contains(".png") || filePath.contains(".jpg")|| filePath.contains(".jpeg")) {
                    failedStep = 2;
                    try {
                        // If compression fails, the error is reported and the original
                        // uncompressed file is still uploaded, because myFile keeps its earlier
                        // value.
                        myFile = new Compressor(getContext()).compressToFile(myFile);
                    }catch (IOException e)
                    {
                        sendErrorDataToServer(44, "uploadImageFileNew:" + failedStep + e.getMessage(), TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
                    }
                }
                failedStep = 3;
                String fNm = Constant.getInstance().getSetup("Logo_Name", "", dbController);
                failedStep = 4;
                // Uploads go under the "<Logo_Name>_Retailer" folder. DownloadPhoto builds the
                // same prefix, so both must be changed together.
                fNm = fNm + "_Retailer";

                fileUpload(fNm, myFile, param,mimeType,selectedImageUri,type);
            } catch (Exception e) {
                Toast.makeText(getContext(), "Try Again After Sometime." , Toast.LENGTH_SHORT).show();
                sendErrorDataToServer(4, "uploadImageFile:" + failedStep + e.getMessage(), TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
            }

        }else {
            Toast.makeText(getContext(), "Check Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    public void fileUpload(String fNm, final File fileNm, final int param, String mimeType ,Uri selectedImageUri, final int type ) {
        try {
            SanSalesApplication.printUsrLog("asads","fNm" + fNm + "fileNm" + fileNm.getName());
            TransferObserver uploadObserver = transferUtility.upload("happic", fNm + "/" + Constant.SF_CODE + "_" + fileNm.getName(), fileNm);
            uploadObserver.setTransferListener(new TransferListener() {
                @Override
                public void onStateChanged(int i, TransferState transferState) {
                    // Only COMPLETED and FAILED are handled. Other states such as IN_PROGRESS or
                    // WAITING leave the views as they were.
                    if (TransferState.COMPLETED == transferState) {

                        Toast.makeText(getContext(), "Image Upload Completed!", Toast.LENGTH_SHORT).show();

                        // Type 1 records the name of the uploaded File itself, which may be the
                        // compressed copy. Other types show the content-provider display name in
                        // the UI but store the name from picturePathFinal1. That field must
                        // therefore be set before an upload of any other type completes, or new
                        // File(null) throws inside the listener.
                        if (type ==1 ) {

                            ImageView img_Viewer = imageViewMap.get(param);
                            TextView textViewer = textViewMap.get(param);
                            // textViewMap, tickImgViewMap and wrongImgViewMap are read without
                            // null checks. A param missing from any of them throws here, while
                            // only the imageViewMap lookup is guarded.
                            textViewer.setVisibility(View.VISIBLE);
                            ImageView tickImgViewer = tickImgViewMap.get(param);
                            ImageView wrongImgViewer = wrongImgViewMap.get(param);

                            if (img_Viewer != null) {
                                textViewer.setText(Constant.SF_CODE + "_" + fileNm.getName());
                                tickImgViewer.setVisibility(View.VISIBLE);
                                wrongImgViewer.setVisibility(View.INVISIBLE);
                            }


                            for (int i1 = 0; i1 < store_list.size(); i1++) {

                                String paramNew;
                                // A param of 0 is matched against the image key "00" rather than
                                // "0". Every other param is matched as its plain decimal text. For
                                // example, param 3 matches key "3".
                                if(param == 0){
                                    paramNew = "00";
                                }else {
                                    paramNew  = String.valueOf(param);
                                }



                                // Rows without an image key are skipped. Every row whose key
                                // matches receives the uploaded name, so duplicate keys all get
                                // the same value.
                                if( store_list.get(i1).getImgKey() != null) {
                                        if (store_list.get(i1).getImgKey().equals(paramNew)) {

                                            store_list.get(i1).setData(Constant.SF_CODE + "_" + fileNm.getName());
                                        }
                                }
                            }

                        }else {


                            ImageView img_Viewer = imageViewMap.get(param);
                            TextView textViewer = textViewMap.get(param);
                            textViewer.setVisibility(View.VISIBLE);
                            ImageView tickImgViewer = tickImgViewMap.get(param);
                            ImageView wrongImgViewer = wrongImgViewMap.get(param);

                            if (img_Viewer != null) {

                                // Both branches currently write the same text and icons. mimeType
                                // must be non-null, or startsWith throws.
                                if (mimeType.startsWith("image/")) {
                                    textViewer.setText(Constant.SF_CODE + "_" + getFileInfoFromUri(selectedImageUri));
                                    tickImgViewer.setVisibility(View.VISIBLE);
                                    wrongImgViewer.setVisibility(View.INVISIBLE);

                                }  else {

                                    textViewer.setText(Constant.SF_CODE + "_" + getFileInfoFromUri(selectedImageUri));
                                    tickImgViewer.setVisibility(View.VISIBLE);
                                    wrongImgViewer.setVisibility(View.INVISIBLE);
                                }

                                File FileNmm = new File(picturePathFinal1);

                                for (int i1 = 0; i1 < store_list.size(); i1++) {

                                    String paramNew;
                                    if (param == 0) {
                                        paramNew = "00";
                                    } else {
                                        paramNew = String.valueOf(param);
                                    }


                                    if (store_list.get(i1).getImgKey() != null) {
                                        if (store_list.get(i1).getImgKey().equals(paramNew)) {

                                            store_list.get(i1).setData(Constant.SF_CODE + "_" + FileNmm.getName());
                                        }
                                    }
                                }

                            }
                        }

                    } else if (TransferState.FAILED == transferState) {

                        Toast.makeText(getContext(), "Image Upload Failed!", Toast.LENGTH_SHORT).show();
                        ImageView tickImgViewer = tickImgViewMap.get(param);
                        ImageView wrongImgViewer = wrongImgViewMap.get(param);
                        TextView textViewer = textViewMap.get(param);
                        textViewer.setVisibility(View.VISIBLE);
                        tickImgViewer.setVisibility(View.INVISIBLE);
                        wrongImgViewer.setVisibility(View.VISIBLE);

                        textViewer.setText("");

                        Toast.makeText(getContext(), "File Upload Failed!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onProgressChanged(int i, long l, long l1) {

                }

                @Override
                public void onError(int i, Exception e) {
                    ImageView tickImgViewer = tickImgViewMap.get(param);
                    ImageView wrongImgViewer = wrongImgViewMap.get(param);
                    TextView textViewer = textViewMap.get(param);
                    textViewer.setVisibility(View.VISIBLE);

                    tickImgViewer.setVisibility(View.INVISIBLE);
                    wrongImgViewer.setVisibility(View.VISIBLE);

                    textViewer.setText("");

                    Toast.makeText(getContext(), "Error in upload", Toast.LENGTH_SHORT).show();
                    sendErrorDataToServer(5, "fileUpload onError:" +  e.getMessage(), TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
                }
            });
        } catch (Exception ex) {

            ImageView tickImgViewer = tickImgViewMap.get(param);
            ImageView wrongImgViewer = wrongImgViewMap.get(param);
            TextView textViewer = textViewMap.get(param);
            textViewer.setVisibility(View.VISIBLE);
            tickImgViewer.setVisibility(View.INVISIBLE);
            wrongImgViewer.setVisibility(View.VISIBLE);

            textViewer.setText("");

            Toast.makeText(getContext(), "Try Again After Sometime..", Toast.LENGTH_SHORT).show();
            sendErrorDataToServer(6, "fileUpload common:" + ex.getMessage(), TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        }
    }

    /**
     * Reports an error record to the server without blocking the caller. A non-empty, non-"[]"
     * reply clears any stored "error_xml_data". The toast appears only when "success" is true.
     */
    public void sendErrorDataToServer(int id, String errorData, String date)
    {

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("sfCode",Constant.SF_CODE);
        jsonParams.put("id",id);
        jsonParams.put("errorData",errorData);
        jsonParams.put("date",date);

        Call<ResponseBody> xmlDataCall = apiInterface.saveXmlErrorDataNew(jsonParams,"save/errordatanew",Constant.DIVISION_CODE,Constant.SF_CODE,currentRsfCode);

        xmlDataCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                JSONObject resObj ;
                try {
                    String responseData = response.body().string();
                    if (responseData != null &&  !responseData.equals("") && !responseData.equals("[]")) {

                        Constant.getInstance().removeValue("error_xml_data");

                        resObj = new JSONObject(responseData);
                        if(resObj.getBoolean("success")){

                            // requireContext throws if the fragment has detached before the reply
                            // arrives. The surrounding catch absorbs that exception.
                            Toast.makeText(requireContext(), "Error Captured", Toast.LENGTH_SHORT).show();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                call.cancel();
            }
        });
    }


    private void getRetailerList()
    {
        myDayPlanViewModel = ViewModelProviders.of(this).get(PlanViewModel.class);
        myDayPlanViewModel.init();
        // Master-sync entry 0 supplies the request input and action. masterSyncList must be
        // non-empty and the host must be MainActivity.
        myDayPlanViewModel.getData(((MainActivity)(requireActivity())).masterSyncList.get(0).getInputValue(),
                ((MainActivity)(requireActivity())).masterSyncList.get(0).getAxn(),currentRsfCode). observe(requireActivity(), new Observer<ResponseBody>() {
                    @Override
                    public void onChanged(@Nullable ResponseBody responseBody) {
                        if (getActivity() != null) {
                            try {
                                // string() is called before the null test below, so a null body
                                // throws a NullPointerException here rather than reaching the
                                // "empty or null" branch.
                                String response = responseBody.string();
                                if (responseBody != null && response != null) {
                                    try {
                                        // The raw response is cached under a key scoped by the
                                        // current RSF code. The database read and list refresh
                                        // that follow depend on that key.
                                        Constant.getInstance().setValue(response, currentRsfCode + "vwDoctor_Master_APP");
                                        getRetailerListFromDB();
                                        updateRetailerList();


                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Toast.makeText(getActivity(),"Exception 1 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    Toast.makeText(getActivity(),"Response : empty or null", Toast.LENGTH_LONG).show();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getActivity(),"Exception 2 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                });
    }

    @Override
    public void onMapReady(GoogleMap googleMap)
    {
        mMap = googleMap;
        // Scrolling is disabled so the map stays on the set point, while zoom remains available.
        mMap.getUiSettings().setScrollGesturesEnabled(false);
        mMap.getUiSettings().setZoomGesturesEnabled(true);
    }

    /**
     * Reverse-geocodes clocation to a single best address. It fills pin code, street and city only
     * when the geocoder returns non-empty values, so fields the user already typed are otherwise
     * kept. Latitude and longitude are stored only when an address line exists.
     */
    private String getAddress()
    {
        double srcLat,srcLng;
        String source = "";
        StringBuilder sb = new StringBuilder();
        Geocoder geocoder = new Geocoder(requireActivity(), Locale.getDefault());
        List<Address> addresses;
        try {
            addresses = geocoder.getFromLocation(Constant.getLatitude(clocation), Constant.getLongitude(clocation), 1);
            try {

                if(addresses.size()>0) {
                    Address address = addresses.get(0);
                    if (address.getAddressLine(0) != null) {
                        // The address line is split on commas and rejoined with no separator. For
                        // example, "12 Main St, Town" becomes "12 Main St Town", because the space
                        // after the comma survives.
                        String[] split = address.getAddressLine(0).split(",");
                        for (String value : split) {
                            sb.append(value);
                        }

                        if (address.getPostalCode() != null) {
                            if (!address.getPostalCode().equals("")) {
                                et_pin_code.setText(address.getPostalCode());
                            }
                        }
                        // The street field is overwritten even when both parts are empty, which
                        // clears any earlier text.
                        source = "";
                        if (address.getFeatureName() != null) {
                            if (!address.getFeatureName().equals("")) {
                                source += address.getFeatureName();
                            }
                        }
                        if (address.getThoroughfare() != null) {
                            if (!address.getThoroughfare().equals("")) {
                                source += " " + address.getThoroughfare();
                            }
                        }
                        et_street.setText(source);

                        if (address.getLocality() != null) {
                            if (!address.getLocality().equals("")) {
                                et_city.setText(address.getLocality());
                            }
                        }
                        srcLat = Constant.getLatitude(clocation);
                        srcLng = Constant.getLongitude(clocation);

                        latitude = String.valueOf(srcLat);
                        longitude = String.valueOf(srcLng);
                    }



                }



            }catch (Exception e) {
                e.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    private void DownloadPhoto(final ImageView img_viewer, final String  FileName, final TextView textViewer, final ImageView tickImgViewer, final ImageView wrongImgViewer) {

        try {
            // String.split takes a regular expression, so "." matches every character and the
            // result is an empty array. The suffix is therefore the array's default toString text
            // rather than the file extension.
            final File file = File.createTempFile(FileName, String.valueOf(FileName.split(".")));

            String filepath = Constant.getInstance().getSetup("Logo_Name", "",dbController) ;
            filepath = filepath + "_Retailer";

            // bucket
            TransferObserver transferObserver = transferUtility.download("happic", filepath + "/" +FileName , file);

            transferObserver.setTransferListener(new TransferListener() {
                @Override
                public void onStateChanged(int id, TransferState state) {

                    if (TransferState.COMPLETED == state) {

                        // The decoded bitmap is discarded. Only the completed transfer matters
                        // here, and the status views show the file name.
                        BitmapFactory.decodeFile(file.getAbsolutePath());
                        textViewer.setVisibility(View.VISIBLE);
                        textViewer.setText(FileName);
                        tickImgViewer.setVisibility(View.VISIBLE);
                        wrongImgViewer.setVisibility(View.INVISIBLE);
                        Toast.makeText(requireActivity(),"Downloaded Completed!", Toast.LENGTH_SHORT).show();


                    } else if (TransferState.FAILED == state) {
                        tickImgViewer.setVisibility(View.INVISIBLE);
                        wrongImgViewer.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onProgressChanged(int id, long bytesTotal, long bytesCurrent) {
                }

                @Override
                public void onError(int id, Exception ex) {
                    tickImgViewer.setVisibility(View.INVISIBLE);
                    wrongImgViewer.setVisibility(View.VISIBLE);
                }

            });


        } catch (Exception ex) {

        }

    }


    /**
     * Returns the display name for a content URI, or "" when the query yields no row or no
     * display-name column. The DATA path is read only for logging.
     */
    private String getFileInfoFromUri(Uri uri) {
        String fileName = "";
        String filePath = "";
        String[] projection = {OpenableColumns.DISPLAY_NAME, MediaStore.Images.Media.DATA};
        Cursor cursor = null;

        try {
            cursor = getContext().getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int displayNameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);

                if (displayNameIndex != -1) {
                    fileName = cursor.getString(displayNameIndex);
                    filePath = cursor.getString(dataIndex);
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        SanSalesApplication.printUsrLog("gjhbh","" + fileName);
        SanSalesApplication.printUsrLog("gjhbh","" + filePath);
        return fileName;
    }

    /**
     * Copies the content stream into a new ".pdf" temp file in the cache directory and returns its
     * absolute path. It returns "" when an IOException occurs, leaving any partly written file
     * behind.
     */
    private String processContentUri(Uri contentUri) {
        String filePath = "";
        try {
            InputStream inputStream = getContext().getContentResolver().openInputStream(contentUri);
            File outputFile = createTempFileWithExtension(".pdf");

            FileOutputStream outputStream = new FileOutputStream(outputFile);
            byte[] buffer = new byte[1024];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }

            inputStream.close();
            outputStream.close();

            filePath = outputFile.getAbsolutePath();

        } catch (IOException e) {
            e.printStackTrace();
        }
        SanSalesApplication.printUsrLog("mghv","hgj" + filePath);
        return filePath;
    }

    private File createTempFileWithExtension(String extension) throws IOException {
        return File.createTempFile("file_", extension, getContext().getCacheDir());
    }

    /**
     * Fetches one master list and caches the raw reply under masterNm. The progress dialog closes
     * and loadData runs only for the reply whose position is the last index of master_list.
     * Because the calls run in parallel, that reply may not be the final one to arrive.
     */
    public void getDataFromMasterss(final String masterNm, String fieldName, final int position, JSONArray array, JSONArray array1, JSONArray array2) {

        Map<String, Object> queryParams = new HashMap<>();
        queryParams.put("axn", "get/masterData");
        queryParams.put("divisionCode",Constant.DIVISION_CODE);
        queryParams.put("State_Code",Constant.STATE_CODE);
        queryParams.put("masterName",masterNm);
        queryParams.put("fieldName",fieldName);
        queryParams.put("sfCode",Constant.RSF_CODE);
        SanSalesApplication.printUsrLog(TAG,"Queryparams" + queryParams.toString());
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);


        Call<ResponseBody> userCall = apiInterface.getCollectPaymentList(queryParams);

        userCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    ResponseBody usersList = response.body();
                    // This logs usersList before the null check on the next line, so a null body
                    // is caught by the outer handler, which closes the progress dialog.
                    SanSalesApplication.printUsrLog(TAG,"masterList" + usersList.toString());
                    String productsJson;
                    if (usersList != null && !usersList.equals("")) {

                        try {
                            productsJson = usersList.string();
                            Constant.getInstance().setValue(productsJson, masterNm);

                            if (master_list.size() == position + 1) {

                                ProgressDialog.cancel();
                                loadData(array, array1, array2);
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }catch (Exception e)
                {
                    ProgressDialog.cancel();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ProgressDialog.cancel();
                SanSalesApplication.printUsrLog("AddRetailerFragment","onFailure"+t.toString());
                Toast.makeText(getContext(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        });

        SanSalesApplication.printUsrLog("AddRetailerFragment","strListSize:");
    }


    /**
     * Reads the cached master JSON array and joins the values of the second comma-separated name
     * in fieldName. For example, "id,name" collects every "name" value as "A,B". Objects lacking
     * that field are skipped. An empty cache or bad JSON yields "".
     */
    public String getList(String masterNm, String fieldName) {
        List<String> list = new ArrayList<>();
        String listValues = "";
        String stLists = Constant.getInstance().getValue(masterNm, "");
        // fieldName must contain a comma, or index 1 throws ArrayIndexOutOfBoundsException.
        String fieldNm = fieldName.split(",")[1];
        SanSalesApplication.printUsrLog("mvhj","mmk:" + fieldNm);
        if (stLists != null && !stLists.equals("")) {
            try {
                JSONArray jsonArray1 = new JSONArray(stLists);
                SanSalesApplication.printUsrLog("bhjbhj", "bjn:" + jsonArray1.toString());
                for (int i = 0; i < jsonArray1.length(); i++) {
                    JSONObject jsonObject = jsonArray1.getJSONObject(i);
                    if (jsonObject.has(fieldNm)) {
                        list.add(jsonObject.getString(fieldNm));
                    }
                }
                listValues = TextUtils.join(",", list);
            } catch (JSONException e) {
                e.printStackTrace();
                SanSalesApplication.printUsrLog("bhjbhj", "bjn:" + e.getMessage());
            }
        }
        SanSalesApplication.printUsrLog("bhjbhj", "bjn:" + listValues);
        return listValues;
    }


}
