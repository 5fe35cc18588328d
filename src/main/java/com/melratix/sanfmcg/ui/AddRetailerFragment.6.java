package com.melratix.sanfmcg.ui;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.model.dynamicDataModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.utils.TimeUtils;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddRetailerFragment extends Fragment implements OnMapReadyCallback {

    private Map<Integer, ImageView> imageViewMap;
    private Map<Integer, TextView> textViewMap;
    private Map<Integer, ImageView> tickImgViewMap;
    private Map<Integer, ImageView> wrongImgViewMap;

    ArrayList<dynamicDataModel> store_list;
    ArrayList<dynamicDataModel> master_list;
 String picturePathFinal1;
    static TransferUtility transferUtility;
    /**
     * Sends one master-data request. The shared position counter tells whether this request is the
     * last one in master_list.
     */
    public void getDataFromMasterss(String masterData, String fileds, int position, JSONArray array, JSONArray eachitem) {
        Map<String, Object> data = new HashMap();
        data.put("axn", "get/masterData");
        data.put("divisionCode", Constant.DIVISION_CODE);
        data.put("State_Code", Constant.STATE_CODE);
        data.put("masterName", masterData);
        data.put("fieldName", fileds);
        data.put("sfCode", Constant.RSF_CODE );
        Call<ResponseBody> Callto = ApiClient.getClient().create(ApiInterface.class).getCollectPaymentList(data);
        Callto.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response != null) {
                    try {
                        ResponseBody responseData = response.body();

                        if (responseData != null) {
                            if (!responseData.equals("")) {
                                ProgressDialog.cancel();

                                try {
                                    String jsonString = responseData.string();
                                    // The raw response text is stored under the master name so
                                    // getList can read it back later with the same key.
                                    Constant.getInstance().setValue(jsonString, masterData);
                                    // Only the response for the last master position triggers
                                    // loadData; earlier positions just store their JSON under
                                    // their master name.
                                    if (master_list.size() == position + 1) {
                                        loadData(array, eachitem);
                                    }

                                } catch (IOException e) {
                                    e.printStackTrace();
                                    ProgressDialog.cancel();
                                }
                            }

                        }
                    } catch (Exception e) {
                        ProgressDialog.cancel();
                        e.printStackTrace();
                    }
                }
            }

            // Network failures only dismiss the progress dialog and show a toast. Nothing is
            // stored and loadData is not called.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ProgressDialog.cancel();
                Toast.makeText(getContext(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void fileUpload(String s3Key_prefix, File fileTobeUploaded, int requestCode, String mimeType, Uri selectedImageUri, int type) {
        TransferObserver observer = null;
        try {
            // Object key is the prefix, a slash, SF_CODE, an underscore and the file name, so
            // prefix "ret", SF_CODE "MR1" and "a.jpg" give "ret/MR1_a.jpg".
            observer = transferUtility.upload(
                    "happic",
                    s3Key_prefix + "/" + Constant.SF_CODE + "_" + fileTobeUploaded.getName(),
                    fileTobeUploaded
            );
            observer.setTransferListener(new TransferListener() {
                @Override
                public void onStateChanged(int i, TransferState transferState) {
                    // The upload listener only changes the UI on COMPLETED and FAILED. Other
                    // states such as IN_PROGRESS are ignored.
                    if (TransferState.COMPLETED.equals(transferState)) {
                        Toast.makeText(getContext(), "File Upload Completed!", Toast.LENGTH_SHORT).show();
                        int tempEntrySize;
                        // Type 1 labels and stores the uploaded file's own name. Any other type
                        // shows the content URI's display name but stores the name of
                        // picturePathFinal1.
                        if (type == 1) {
                            ImageView img = imageViewMap.get(requestCode);
                            ImageView imageViewtick = tickImgViewMap.get(requestCode);
                            ImageView imageViewWrong = wrongImgViewMap.get(requestCode);
                            TextView textView = textViewMap.get(requestCode);
                            textView.setVisibility(View.VISIBLE);

                            if (img != null) {
                                textView.setText(Constant.SF_CODE + "_" + fileTobeUploaded.getName());
                                imageViewtick.setVisibility(View.VISIBLE);
                                imageViewWrong.setVisibility(View.INVISIBLE);
                            }

                            tempEntrySize = store_list.size();
                            for (int i1 = 0; i1 < tempEntrySize; i1++) {
                                // Request code 0 is matched against image key "00"; any other code
                                // matches its plain decimal form, so code 7 matches "7".
                                String Keyvaluebvb = requestCode == 0 ? "00" : String.valueOf(requestCode);
                                if (store_list.get(i1).getImgKey() != null) {
                                    if (store_list.get(i1).getImgKey().equals(Keyvaluebvb)) {
                                        // Every store entry whose image key matches gets the name,
                                        // so duplicate keys all receive the same value.
                                        store_list.get(i1).setData(Constant.SF_CODE + "_" + fileTobeUploaded.getName());
                                    }
                                }
                            }
                        } else {
                            ImageView img = imageViewMap.get(requestCode);
                            ImageView imageViewtick = tickImgViewMap.get(requestCode);
                            ImageView imageViewWrong = wrongImgViewMap.get(requestCode);
                            TextView textView = textViewMap.get(requestCode);
                            textView.setVisibility(View.VISIBLE);

                            if (img != null) {
                                if (mimeType.startsWith("image/")) {
                                    textView.setText(Constant.SF_CODE + "_" + getFileInfoFromUri(selectedImageUri));
                                    imageViewtick.setVisibility(View.VISIBLE);
                                    imageViewWrong.setVisibility(View.INVISIBLE);
                                } else {
                                    textView.setText(Constant.SF_CODE + "_" + getFileInfoFromUri(selectedImageUri));
                                    imageViewtick.setVisibility(View.VISIBLE);
                                    imageViewWrong.setVisibility(View.INVISIBLE);
                                }
                                // For non-type-1 uploads the stored value comes from
                                // picturePathFinal1, not from fileTobeUploaded, so that field must
                                // be set before this callback fires.
                                File f = new File(picturePathFinal1);
                                tempEntrySize = store_list.size();
                                for (int i1 = 0; i1 < tempEntrySize; i1++) {
                                    // Same key rule as the type 1 branch: code 0 is matched as
                                    // "00", any other code as its decimal string.
                                    String Keyvalues = requestCode == 0 ? "00" : String.valueOf(requestCode);
                                    if (store_list.get(i1).getImgKey() != null) {
                                        if (store_list.get(i1).getImgKey().equals(Keyvalues)) {
                                            store_list.get(i1).setData(Constant.SF_CODE + "_" + f.getName());
                                        }
                                    }
                                }
                            }
                        }
                    } else if (TransferState.FAILED == transferState) {
                        ImageView imageViewtick = tickImgViewMap.get(requestCode);
                        ImageView imageViewWrong = wrongImgViewMap.get(requestCode);
                        TextView textView = textViewMap.get(requestCode);
                        textView.setVisibility(View.VISIBLE);

                        imageViewtick.setVisibility(View.INVISIBLE);
                        imageViewWrong.setVisibility(View.VISIBLE);
                        textView.setText("");
                        Toast.makeText(getContext(), "File Upload Failed!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onProgressChanged(int i, long l, long l1) {

                }

                @Override
                public void onError(int i, Exception e) {
                    ImageView imageViewtick = tickImgViewMap.get(requestCode);
                    ImageView imageViewWrong = wrongImgViewMap.get(requestCode);
                    TextView textView = textViewMap.get(requestCode);
                    textView.setVisibility(View.VISIBLE);
                    imageViewtick.setVisibility(View.INVISIBLE);
                    imageViewWrong.setVisibility(View.VISIBLE);
                    textView.setText("");
                    Toast.makeText(getContext(), "Try Again After Sometime..", Toast.LENGTH_SHORT).show();
                    String time = TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");
                    // Error code 2 marks a listener error reported by the transfer. Code 3, below,
                    // marks an exception thrown while starting the upload.
                    sendErrorDataToServer(2, "fileUpload onError:" + e.getMessage(), time);
                }
            });

        } catch (Exception e) {
            ImageView imageViewtick = tickImgViewMap.get(requestCode);
            ImageView imageViewWrong = wrongImgViewMap.get(requestCode);
            TextView textView = textViewMap.get(requestCode);
            textView.setVisibility(View.VISIBLE);
            imageViewtick.setVisibility(View.INVISIBLE);
            imageViewWrong.setVisibility(View.VISIBLE);
            textView.setText("");

            Toast.makeText(getContext(), "Try Again After Sometime...", Toast.LENGTH_SHORT).show();
            String time = TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");
            sendErrorDataToServer(3, "fileUpload common:" + e.getMessage(), time);
        }


    }


    /**
     * Returns the display name for a content URI, or "" when the query returns no row or has no
     * display-name column. The cursor is always closed.
     */
    private String getFileInfoFromUri(Uri uri) {
        String fileName = "";
        String filePath = "";

        String[] projection = {MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA};

        Cursor cursor = null;
        try {
            cursor = getContext().getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndexFileName = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME);
                int columnIndexFilePath = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                // Only the display-name index is checked. The path is read under the same
                // condition.
                if (columnIndexFileName != -1) {
                    fileName = cursor.getString(columnIndexFileName);
                    filePath = cursor.getString(columnIndexFilePath);
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        SanSalesApplication.printUsrLog("gjhbh", "" + fileName);
        SanSalesApplication.printUsrLog("gjhbh", "" + filePath);
        return fileName;
    }

    /**
     * Copies the URI's content into a new cache file and returns its absolute path, or "" if
     * opening, creating or copying fails.
     */
    private String processContentUri(Uri contentUri) {
        String filePath = "";

        try {
            InputStream inputStream = getContext().getContentResolver().openInputStream(contentUri);
            // The temp file always gets a ".pdf" suffix, whatever the source content is.
            File tempFile = createTempFileWithExtension(".pdf");
            FileOutputStream outputStream = new FileOutputStream(tempFile);

            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream. Only the bytes actually read are written, so a
            // short final chunk is not padded.
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }

            inputStream.close();
            outputStream.close();

            filePath = tempFile.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        SanSalesApplication.printUsrLog("mghv", "hgj" + filePath);
        return filePath;
    }

    // Helper method to create a temporary file with a specific extension
    private File createTempFileWithExtension(String extension) throws IOException {

        // Creates a uniquely named file such as "file_<random>.pdf" in the app cache directory.
        return File.createTempFile("file_", extension, getContext().getCacheDir());
    }

    /**
     * Joins the values of one JSON field from a stored master list into a comma-separated string.
     */
    public String getList(String key, String fieldName) {
        List<String> itemList = new ArrayList<>();
        String str = Constant.getInstance().getValue(key, "");
        // fieldName must hold at least two comma-separated parts, and the second part is the JSON
        // field to read. "id,name" reads "name". Input without a comma throws.
        String s[] = fieldName.split(",");
        String fieldNames = s[1];
        if (str != null && !str.equals("")) {
            try {
                JSONArray allExeList = new JSONArray(str);
                for (int p = 0; p < allExeList.length(); p++) {
                    JSONObject allExeListobj = allExeList.getJSONObject(p);
                    // Objects that lack the field are skipped instead of adding an empty entry.
                    if (allExeListobj.has(fieldNames)) {
                        itemList.add(allExeListobj.getString(fieldNames));
                    }
                }
                // Three objects with names A, B and C give "A,B,C".
                return TextUtils.join(",", itemList);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Returns "" when nothing is stored under the key or the stored text is not a JSON array.
        return "";

    }

}
