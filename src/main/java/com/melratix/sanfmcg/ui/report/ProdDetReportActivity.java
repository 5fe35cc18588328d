/*
 * Loads the product detailing list from the server when created and shows it in a RecyclerView.
 * Tapping a row opens the file if it already exists under the app's external
 * Pictures/Download/prod_detail folder. Otherwise an AsyncTask downloads it from a server folder
 * chosen by the row's file type and then opens it. Both paths build the local file from the
 * server-given name and use isInsideFolder to refuse names that resolve outside that folder. Files
 * are handed to a viewer through a FileProvider content Uri. Storage permission is requested on
 * Android Q and later when not yet granted.
 */
package com.melratix.sanfmcg.ui.report;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.adapter.ProdDetReportAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.listerner.OnProdDetListener;
import com.melratix.sanfmcg.model.ProdDetReportModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.utils.PermissionUtils;
import com.melratix.sanfmcg.utils.ProgressDialog;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProdDetReportActivity extends AppCompatActivity {

    private static final String TAG = "ProdDetReportActivity";
    List<ProdDetReportModel> expenseReportModelList;
    ProdDetReportAdapter mAdapterExpenseReportList;

    private RecyclerView rvProd;

    /**
     * Request code checked in onActivityResult; an OK result with this code simply returns.
     */
    public static final int ACTIVITY_REQUEST_CODE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_det);
        initViews();
        // The permission check runs first, and the request is made only when it fails on SDK Q or
        // later.
        if (!PermissionUtils.checkStoragePermission(this) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            PermissionUtils.requestPermission(this);
        }
    }

    private void initViews() {
        ImageButton menuButton = findViewById(R.id.menubtn);
        TextView textViewTitle = findViewById(R.id.tv_title);
        ImageButton ibHome = findViewById(R.id.ib_home);
        rvProd = findViewById(R.id.rv_prod);


        textViewTitle.setText("Product Detailing");
        ibHome.setVisibility(View.GONE);

        menuButton.setImageDrawable(getResources().getDrawable(R.drawable.back));
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Called before the list and adapter below exist; this holds only because Retrofit runs
        // the response callback later on the main thread, after initViews has assigned them.
        getSecOrderValCOnfirm();


        expenseReportModelList = new ArrayList<>();

        // The adapter holds this same list instance, so the addAll and notifyDataSetChanged in the
        // response callback are what make rows appear.
        mAdapterExpenseReportList = new ProdDetReportAdapter(expenseReportModelList, ProdDetReportActivity.this, new OnProdDetListener() {

            @Override
            public void onClickReject(ProdDetReportModel model) {

                List<String> data = new ArrayList<>();

                // The folder is created on first tap if missing; the result of mkdirs is not
                // checked.
                File path = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/Download", "prod_detail");


                if (!path.exists()) {
                    path.mkdirs();
                }

                File media1 = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/Download/prod_detail/" + model.getFile_Name());

                // A name such as "../x.pdf" resolves to Download/x.pdf, which does not start with
                // the prod_detail folder path, so the tap does nothing.
                if (!isInsideFolder(path, media1)) {
                    return;
                }

                // An existing file is opened at once; otherwise it is downloaded and opened by the
                // background task.
                boolean isfile = media1.exists();
                if (isfile) {
                    SanSalesApplication.printUsrLog("media", getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/Download/prod_detail/" + model.getFile_Name());
                    // A content Uri from the app's file provider, which the read permission flag
                    // lets the viewer app open.
                    Uri mediaPath = FileProvider.getUriForFile(ProdDetReportActivity.this, getPackageName() + ".provider", media1);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(mediaPath, model.getContent_type());
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(intent);
                } else {

                    // doInBackground reads index 0 as the MIME type, 1 as the file name and 2 as
                    // the type code.
                    new DownloadFileFromURL1().execute(model.getContent_type(), model.getFile_Name(), model.getFile_Type(), model.getLanguageName(), model.getProduct_Detail_Name());

                }


            }
        });

        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(ProdDetReportActivity.this);
        rvProd.setLayoutManager(verticalLayoutManager);
        rvProd.setAdapter(mAdapterExpenseReportList);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == ACTIVITY_REQUEST_CODE) {

                return;

            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * Canonical paths resolve ".." and symbolic links before comparing. The trailing separator
     * keeps a sibling like "prod_detail2/a.pdf" from matching "prod_detail". An IOException counts
     * as outside.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            String folderPath = folder.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(folderPath);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds the request body: orderBy holds the text of a JSON array, ["name asc"], as a string
     * rather than a nested array, and desig is always "mgr".
     */
    public JsonObject adddata() {
        JsonObject jsonObject = new JsonObject();

        JsonArray jsonArray = new JsonArray();
        jsonArray.add("name asc");

        jsonObject.addProperty("orderBy", jsonArray.toString());
        jsonObject.addProperty("desig", "mgr");
        SanSalesApplication.printUsrLog("json", "response" + jsonObject);
        return jsonObject;

    }

    private void getSecOrderValCOnfirm() {

        // The dialog shown here is cancelled on every path in the callbacks below.
        ProgressDialog.showWithText(ProdDetReportActivity.this, getApplicationContext().getString(R.string.data_loading));

        // Query parameters: the action name, plus division, state and the user's own SF code,
        // which is sent as both sfCode and rSF.
        Map<String, Object> data = new HashMap<>();
        data.put("axn", "getProductDetailing");
        data.put("divisionCode", Constant.DIVISION_CODE);
        data.put("sfCode", Constant.SF_CODE);
        data.put("rSF", Constant.SF_CODE);
        data.put("State_Code", Constant.STATE_CODE);

        Call<JsonObject> call = ApiClient.getClient().create(ApiInterface.class).getProductDetailing(Constant.toRequestBody(adddata()), data);

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // An error status leaves the body null; the list stays as it was.
                if (response.body() == null) {
                    ProgressDialog.cancel();
                    return;
                }
                JSONArray jsonArraySecSelected = null;
                try {
                    // A missing "data" key reads as "null", which, like any other value that is not
                    // an array, fails to parse; the dialog then closes and the list stays as it was.
                    jsonArraySecSelected = new JSONArray(String.valueOf(response.body().getAsJsonObject().get("data")));
                } catch (JSONException e) {
                    e.printStackTrace();
                    ProgressDialog.cancel();
                    return;
                }


                // Gson maps each element of the "data" array onto ProdDetReportModel fields.
                List<ProdDetReportModel> _mBlockSelected = new Gson().fromJson(jsonArraySecSelected.toString(), new TypeToken<List<ProdDetReportModel>>() {
                }.getType());

                // Results are appended, not replacing earlier rows; an empty or null result leaves
                // the list unchanged.
                if (_mBlockSelected != null) {
                    if (_mBlockSelected.size() > 0) {
                        expenseReportModelList.addAll(_mBlockSelected);
                        mAdapterExpenseReportList.notifyDataSetChanged();
                    }
                }
                ProgressDialog.cancel();

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                ProgressDialog.cancel();
                call.cancel();
                SanSalesApplication.printUsrLog("main", "response" + t.toString());
                // The list stays empty after a failure; nothing retries the call.
                Toast.makeText(ProdDetReportActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        });

    }

    class DownloadFileFromURL1 extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ProgressDialog.showWithText(ProdDetReportActivity.this, getApplicationContext().getString(R.string.data_loading));
        }

        /**
         * Downloading file in background thread
         */
        @Override
        protected String doInBackground(String... f_url) {
            try {
                // Files are fetched from folders under the current API base address.
                String HST = ApiClient.CURRENT_BASE;

                String img_url = null;

                String imageType2 = HST + "MasterFiles/Files/pdf/";
                String imageType3 = HST + "MasterFiles/Files/JPG/";
                String imageType4 = HST + "MasterFiles/Files/MP3/";
                String imageType5 = HST + "MasterFiles/Files/MP4/";

                // The type code picks the folder: "I" uses JPG, "A" MP3, "V" MP4 and ".pdf" pdf.
                // For example, type "I" with name "a.jpg" gives base +
                // "MasterFiles/Files/JPG/a.jpg".
                if (f_url[2].equals("I")) {
                    img_url = imageType3;
                }

                if (f_url[2].equals("A")) {
                    img_url = imageType4;
                }
                if (f_url[2].equals("V")) {
                    img_url = imageType5;
                }
                if (f_url[2].equals(".pdf")) {
                    img_url = imageType2;
                }

                // The file name is appended as given, with no encoding.
                img_url = img_url + f_url[1];

                String action = img_url;
                URL url = new URL(action);
                File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/Download/prod_detail/" + f_url[1]);
                File folder = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/Download/prod_detail");
                // A name that resolves outside the folder ends the task before any connection is
                // made, returning the same "1" as a completed download.
                if (!isInsideFolder(folder, file)) {
                    return "1";
                }

                URLConnection conection = url.openConnection();
                conection.connect();
                // getting file length
                conection.getContentLength();

                // input stream to read file - with 8k buffer
                InputStream input = new BufferedInputStream(url.openStream());

                // Output stream to write file: a download cut short leaves only the ".part" file,
                // so the next tap downloads again instead of opening a broken copy.
                File part = new File(file.getPath() + ".part");
                OutputStream output = new FileOutputStream(part);

                byte data[] = new byte[1024];

                long total = 0;

                // Copies up to 1024 bytes per pass until read returns -1 at end of stream.
                while ((total = input.read(data)) != -1) {
                    output.write(data, 0, (int) total);
                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();
                // The finished copy takes the final name only now; the rename result is not
                // checked, so the file.exists test below decides whether anything opens.
                part.renameTo(file);

                if (file.exists()) {
                    // Opened with the row's content type, and with read permission granted so the
                    // viewer can read the provider Uri.
                    Uri mediaPath = FileProvider.getUriForFile(ProdDetReportActivity.this, getPackageName() + ".provider", file);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(mediaPath, f_url[0]);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(intent);
                }
            } catch (Exception e) {
                SanSalesApplication.printUsrLog("excepppp", String.valueOf(e));

            }

            return "1";
        }

        /**
         * After completing background task
         **/
        @Override
        protected void onPostExecute(String file_url) {
            // doInBackground always returns normally, so the dialog closes after every download
            // attempt; the returned value is ignored.
            ProgressDialog.cancel();
        }

    }


}
