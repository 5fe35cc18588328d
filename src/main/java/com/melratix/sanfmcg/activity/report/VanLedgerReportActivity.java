/*
 * Shows a van stock ledger for a chosen date range and exports it as a shareable PDF. initViews
 * wires the views, the two date pickers and the share button, then starts the first fetch for
 * today. Each picked date rebuilds the Date label and calls getVanLegerReport, whose Retrofit
 * callback refills ledgeList and hands it to the adapter. createPdfMultiPage later reads that same
 * ledgeList, the Date label and the company name loaded through DBController to draw the report
 * pages. onDestroy nulls the list and the adapter, and the callback checks for that before
 * touching them.
 */
package com.melratix.sanfmcg.activity.report;

import android.app.DatePickerDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.adapter.VanLedgerAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.listerner.OnVanLedgeClickListener;
import com.melratix.sanfmcg.model.VanLedgerModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.ShareUtil;
import com.melratix.sanfmcg.utils.TimeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VanLedgerReportActivity extends AppCompatActivity {
    /**
     * Last response body from the server; only its ledger list is copied into ledgeList.
     */
    VanLedgerModel models;
    RecyclerView vanLegerRecyclerview;
    VanLedgerAdapter vanLedgerAdapter;
    /**
     * Shared backing list: the adapter displays it, the network callback refills it in place, and
     * the PDF export iterates it, so all three see the same rows.
     */
    List<VanLedgerModel.Ledge> ledgeList;
    TextView tvTitle,fromDate,toDate;
    /**
     * Range bounds in yyyy-MM-dd form; both start as today and the two pickers replace them
     * independently.
     */
    String currentDateFrom,currentDateTo;
    /**
     * Hidden in initViews at startup; its text watcher still filters the adapter whenever its text
     * changes.
     */
    EditText et_search_product;
    LinearLayout llt_vanledger;
    DBController dbController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_van_ledger);
        initViews();
    }

    /**
     * Order matters here: dbController must exist before companyName is read, and ledgeList and
     * the adapter must be set up before the closing getVanLegerReport call so the callback has a
     * list and adapter to fill.
     */
    private void initViews() {
        ImageButton ibBack = findViewById(R.id.menubtn), ibHome = findViewById(R.id.ib_home), ibSharePdf = findViewById(R.id.ib_share_pdf);
        tvTitle = findViewById(R.id.tv_title);
        fromDate = findViewById(R.id.from_date);
        toDate = findViewById(R.id.to_date);
        llt_vanledger = findViewById(R.id.llt_vanledger);
        vanLegerRecyclerview = findViewById(R.id.van_ledger_recyclerview);
        et_search_product = findViewById(R.id.et_search_product);
        et_search_product.setVisibility(View.GONE);
        tvTitle.setText("VAN LEDGER");
        ibHome.setVisibility(View.GONE);
        ibSharePdf.setVisibility(View.VISIBLE);
        ibBack.setImageDrawable(getResources().getDrawable(R.drawable.back));
        dbController = new DBController(this);
        // Read once per screen; later PDF exports reuse this value without reading the setup
        // again.
        companyName=Constant.getInstance().getSetup("CompanyName","",dbController);

        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        ibSharePdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Exports whatever rows ledgeList holds at that moment; no new fetch is made
                // first.
                createPdfMultiPage();
            }
        });
        // Both ends default to today, so the first load covers a single day.
        currentDateFrom = TimeUtils.getCurrentTime("yyyy-MM-dd");
        currentDateTo = TimeUtils.getCurrentTime("yyyy-MM-dd");
        fromDate.setText(currentDateFrom);
        toDate.setText(currentDateTo);
        // Label of the form "from To to"; it is printed in the PDF header and prefixes the PDF
        // file name, so it must be updated whenever either bound changes.
        Date=currentDateFrom+" To "+currentDateTo;
        ledgeList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        vanLegerRecyclerview.setLayoutManager(layoutManager);
        // A row click opens the detail screen; the intent carries neither the position nor any row
        // data.
        vanLedgerAdapter = new VanLedgerAdapter(getApplicationContext(), ledgeList, new OnVanLedgeClickListener() {
            @Override
            public void onVanLedgeClick(int position) {
                Intent intent = new Intent(VanLedgerReportActivity.this, VanLedgerDetailActivity.class);
                startActivity(intent);
            }
        });
        vanLegerRecyclerview.setAdapter(vanLedgerAdapter);

        et_search_product.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering goes through the adapter's Filter with lower-cased text, so matching
                // depends on the adapter's own comparison.
                updateData(s.toString().toLowerCase());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateData(editable.toString().toLowerCase());
            }

        });

        fromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int day;
                int month;
                int year;
                // An empty field falls back to Calendar values; otherwise the shown text is parsed
                // as yyyy-MM-dd.
                if(fromDate.getText().toString().equals("")){
                    final Calendar calendar = Calendar.getInstance();
                    year = calendar.get(Calendar.YEAR);
                    day = calendar.get(Calendar.MONTH);
                    month = calendar.get(Calendar.MONTH);
                }
                else {
                    String str = fromDate.getText().toString();
                    String[] strings = str.split("-");
                    year = Integer.parseInt(strings[0]);
                    // DatePickerDialog expects a zero-based month, so a shown "-03-" becomes 2;
                    // the text is always set by this class in yyyy-MM-dd form, so the three-part
                    // split holds.
                    month = Integer.parseInt(strings[1]) - 1;
                    day = Integer.parseInt(strings[2]);
                }
                DatePickerDialog datePickerDialog = new DatePickerDialog(VanLedgerReportActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // Picker months are zero-based; adding one and zero-padding restores
                        // yyyy-MM-dd, e.g. month 2 and day 7 become "-03-07".
                        month = month + 1;
                        String date = String.valueOf(year);
                        date += "-";
                        date += (month < 10) ? ("0" + month) : (String.valueOf(month));
                        date += "-";
                        date += (dayOfMonth < 10) ? ("0" + dayOfMonth) : (String.valueOf(dayOfMonth));
                        SanSalesApplication.printUsrLog("PickedDate: ", "Date: " + date);
                        // The new bound is stored before the label and the fetch so both use it;
                        // the fetch pairs it with the unchanged upper bound.
                        currentDateFrom = date;
                        Date=currentDateFrom+" To "+currentDateTo;
                        getVanLegerReport(currentDateFrom, currentDateTo);
                        fromDate.setText(currentDateFrom);
                    }
                }, year, month, day);
                // The picker's upper limit is now minus one second, so days after today cannot be
                // chosen.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis()-1000);
                datePickerDialog.show();
            }
        });


        // Same flow as the from-date picker, but it updates currentDateTo and keeps
        // currentDateFrom.
        toDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int day;
                int month;
                int year;
                if(toDate.getText().toString().equals("")){
                    final Calendar calendar = Calendar.getInstance();
                    year = calendar.get(Calendar.YEAR);
                    day = calendar.get(Calendar.MONTH);
                    month = calendar.get(Calendar.MONTH);
                }
                else {
                    String str = toDate.getText().toString();
                    String[] strings = str.split("-");
                    year = Integer.parseInt(strings[0]);
                    month = Integer.parseInt(strings[1]) - 1;
                    day = Integer.parseInt(strings[2]);
                }
                DatePickerDialog datePickerDialog = new DatePickerDialog(VanLedgerReportActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        month = month + 1;
                        String date = String.valueOf(year);
                        date += "-";
                        date += (month < 10) ? ("0" + month) : (String.valueOf(month));
                        date += "-";
                        date += (dayOfMonth < 10) ? ("0" + dayOfMonth) : (String.valueOf(dayOfMonth));
                        SanSalesApplication.printUsrLog("PickedDate: ", "Date: " + date);
                        // Stored before the label and the fetch so both use the new upper bound.
                        currentDateTo = date;
                        Date=currentDateFrom+" To "+currentDateTo;
                        getVanLegerReport(currentDateFrom, currentDateTo);
                        toDate.setText(currentDateTo);
                    }
                }, year, month, day);
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis()-1000);
                datePickerDialog.show();
            }
        });
        getVanLegerReport(currentDateFrom, currentDateTo);
    }


    /**
     * JSON body sent with the ledger request; orderBy holds the array serialized to text, so its
     * value is the string ["name asc"] rather than a nested JSON array.
     */
    public JsonObject adddata() {
        JsonObject jsonObject = new JsonObject();
        JsonArray array = new JsonArray();
        array.add("name asc");
        jsonObject.addProperty("orderBy", array.toString());
        jsonObject.addProperty("desig", "mgr");
        SanSalesApplication.printUsrLog("json", "response" + jsonObject);
        return jsonObject;
    }


    /**
     * Android's Filter runs the filtering off the UI thread and publishes results back on it, so
     * the list updates slightly after the text changes.
     */
    private void updateData(String text) {
        vanLedgerAdapter.getFilter().filter(text);
    }

    /**
     * Range label shared by the pickers, the PDF header and the PDF file name.
     */
    String Date = "";
    String fileName = "";
    /**
     * Set by saveImage and read by createPdf, so createPdf needs saveImage to have stored a bitmap
     * first.
     */
    Bitmap bitmapNew = null;
    String IMAGES_FOLDER_NAME = "receipt";
    String companyName="";
    /**
     * Draws a fixed header, one block per ledger row and a legend with absolute coordinates on 600
     * by 800 pages, saves the file in app storage and opens a share chooser for it.
     */
    private void createPdfMultiPage() {
        try {
            // Create a document object
            PdfDocument document = new PdfDocument();
            // Every page reuses this PageInfo, so all pages share the 600 by 800 size and the page
            // number 1.
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(600,800,1).create();
            // Start the first page
            PdfDocument.Page page = document.startPage(pageInfo);

            Canvas canvas = page.getCanvas();
            Paint paint = new Paint();
            // Equals the page height; the row loop starts a new page once its look-ahead y reaches
            // this value.
            int lineHeightHPage = 800;
            paint.setColor(getResources().getColor(R.color.red));
            paint.setTextSize(22);
            canvas.drawText(companyName, 230, 50, paint);
            // Set up text properties
            paint.setColor(getResources().getColor(R.color.call_preview_text2_1));
            paint.setTextSize(16);
            canvas.drawText(tvTitle.getText().toString(), 10, 90, paint);
            String name = "Name : " + Constant.getResponseFromObjectValue(dbController.getResponse("login"),"sfName");
            paint.setTextSize(18);
            canvas.drawText(name, 10, 120, paint);
            paint.setColor(Color.BLACK);
            paint.setTextSize(16);
            canvas.drawText("Selected Date : " + Date, 10, 160, paint);
            paint.setColor(getResources().getColor(R.color.report_van));
            // A 70-wide stroke centred on y 220 paints a band from about 185 to 255, behind the
            // "Name" label at 209 and the column labels at 239.
            paint.setStrokeWidth(70);
            canvas.drawLine(0, 220, 600, 220, paint);
            // Set up text properties
            paint.setTextSize(10);
            // Draw text on the canvas
            paint.setColor(Color.BLACK);
            paint.setTextSize(18);
            canvas.drawText("Name",10,209,paint);
            paint.setColor(Color.BLACK);
            paint.setTextSize(18);
            canvas.drawText("OP",10,239,paint);
            canvas.drawText("LS",130,239,paint);
            canvas.drawText("Instock",230,239,paint);
            canvas.drawText("Sale",330,239,paint);
            canvas.drawText("ULS",430,239,paint);
            canvas.drawText("CstocK",510,239,paint);
            // Pagination trace: from 254 the first entry draws its name at 284 and values at 314,
            // y+210 is 464, so y falls back to 314; entries then step 60 apart with values at 374,
            // 434, 494, 554, 614, 674, and after the seventh y+210 reaches 824, so a new page
            // starts.
            int y = 254;
            // One block per ledger entry: product name, then its stock values
            for (int i = 0; i < ledgeList.size(); i++) {
                paint.setColor(Color.BLACK);
                paint.setTextSize(16);
                // Concatenating with "" turns a null name into the text "null" instead of
                // throwing.
                canvas.drawText(""+ledgeList.get(i).getProduct_Detail_Name(),10,y+30,paint);
                int rowY = y + 60;
                paint.setColor(Color.BLACK);
                paint.setTextSize(16);
                canvas.drawText(String.valueOf(ledgeList.get(i).getOP()),10,rowY,paint);
                canvas.drawText(String.valueOf(ledgeList.get(i).getCredit()),130,rowY,paint);
                paint.setColor(getResources().getColor(R.color.call_preview_text2_1));
                // The Instock cell is not a stored field: it combines getCarry() and getCredit()
                // with the + operator.
                canvas.drawText(String.valueOf(ledgeList.get(i).getCarry()+ledgeList.get(i).getCredit()),230,rowY,paint);
                paint.setColor(Color.BLACK);
                canvas.drawText(String.valueOf(ledgeList.get(i).getDebit()),330,rowY,paint);
                canvas.drawText(String.valueOf(ledgeList.get(i).getSale()),430,rowY,paint);
                paint.setColor(getResources().getColor(R.color.call_preview_text2_1));
                canvas.drawText(String.valueOf(ledgeList.get(i).getCurrentStock()),510,rowY,paint);
                // Adding 210 is only a look-ahead; when it stays below the page height, y falls
                // back to rowY so the next entry starts 60 below.
                y += 210;
                // Check if the text exceeds the page height
                if (y >= lineHeightHPage) {
                    // Finish the current page
                    document.finishPage(page);

                    // Start a new page
                    page = document.startPage(pageInfo);
                    canvas = page.getCanvas();

                    // Reset the y-coordinate for the new page
                    y = 10;
                } else {
                    y = rowY;
                }
            }
            // The legend goes on whichever page is current, 60 and 100 units below the last y.
            paint.setColor(getResources().getColor(R.color.primary));
            paint.setTextSize(18);
            canvas.drawText("OP - Opening Stock",35,y + 60,paint);
            paint.setColor(getResources().getColor(R.color.primary));
            paint.setTextSize(18);
            canvas.drawText("ULS - Unloading Stock",260,y + 60,paint);
            paint.setColor(getResources().getColor(R.color.primary));
            paint.setTextSize(18);
            canvas.drawText("ULS - Unloading Stock",35,y + 100,paint);
            // Finish the last page
            document.finishPage(page);

            // Specify the path where the PDF will be saved
            String outputPathEx = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/" + "sansales" + "/";
            // The file name starts with the range label, spaces included, followed by the current
            // milliseconds, so each export gets a distinct name.
            String pdfName = Date + String.valueOf(System.currentTimeMillis());
            String outputPath = outputPathEx + pdfName + ".pdf";

            File folder = new File(outputPathEx);
            // Deleting the folder first removes every earlier export, so only the newest PDF
            // remains; mkdirs then recreates the folder.
            deleteRecursive(folder);
            if (!folder.exists()) {
                folder.mkdirs();
            }

            File pdfFile = new File(outputPath);


            // Write the document content to a file
            document.writeTo(new java.io.FileOutputStream(pdfFile));

            // Close the document
            document.close();

            // getUriForFile throws IllegalArgumentException if the file's path is not covered by
            // the provider with this authority, which ends in the catch below.
            Uri apkURI = FileProvider.getUriForFile(this, getPackageName() + ".provider", pdfFile);

            // The read-permission flag lets the app picked in the chooser open the content URI.
            Intent intent = ShareCompat.IntentBuilder.from(this)
                    .setType("*/*")
                    .setStream(apkURI)
                    .setChooserTitle("Choose bar")
                    .createChooserIntent()
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);

        } catch (Exception e) {
            // Any failure in drawing, writing or sharing ends here and is shown to the user with
            // the exception text.
            SanSalesApplication.printUsrLog("main", "error " + e.toString());
            Toast.makeText(this, "Something wrong: " + e.toString(), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Writes the bitmap as a quality-100 JPEG, stores it in bitmapNew and then builds a one-page
     * PDF from it through createPdf.
     */
    private void saveImage(Bitmap finalBitmap) throws IOException {

        OutputStream fos;

        // On API 29 and above the image goes through MediaStore into DCIM/receipt via
        // RELATIVE_PATH; older devices write into the app's own Pictures folder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, String.valueOf(System.currentTimeMillis()));
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + IMAGES_FOLDER_NAME);
            // insert returns a content URI, which openOutputStream turns into a writable stream.
            Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            fos = resolver.openOutputStream(imageUri);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            // Stored in both branches because createPdf reads this field, not the parameter.
            bitmapNew = finalBitmap;
        } else {
            String imagesDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString();
            File image = new File(imagesDir);
            if (!image.exists()) {
                image.mkdir();
            }
            File file = new File(image, System.currentTimeMillis() + ".jpg");
            fos = new FileOutputStream(file);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            bitmapNew = finalBitmap;
        }

        // The stream is flushed and closed before createPdf runs, so the image is fully written
        // first.
        fos.flush();
        fos.close();

        createPdf();
    }

    /**
     * Builds one page the size of bitmapNew, fills it white, draws the bitmap at the origin,
     * writes the PDF to the external cache and shares it only if the file has content.
     */
    private void createPdf() {

        File pdf = new File(getExternalCacheDir().getAbsolutePath() + File.separator + fileName + ".pdf");
        PdfDocument printDocument = new PdfDocument();
        try {
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(
                    bitmapNew.getWidth(),
                    bitmapNew.getHeight(), 1
            ).create();

            PdfDocument.Page myPage = printDocument.startPage(pageInfo);
            Canvas canvas = myPage.getCanvas();
            Paint paint = new Paint();
            // The white fill shows through any transparent pixels of the bitmap.
            paint.setColor(Color.parseColor("#ffffff"));
            canvas.drawPaint(paint);
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(
                    bitmapNew, bitmapNew.getWidth(),
                    bitmapNew.getHeight(), true);
            bitmapNew = scaledBitmap;
            canvas.drawBitmap(bitmapNew, 0, 0, null);
            printDocument.finishPage(myPage);

            FileOutputStream fos = new FileOutputStream(pdf);
            printDocument.writeTo(fos);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The document is closed whether or not writing succeeded.
            printDocument.close();
        }

        // The check covers the cases where the file was never created or nothing was written to
        // it.
        if (pdf.exists() && pdf.length() > 0) {
            ShareUtil.sharePdfToWhatsapp(this, pdf);
        } else {
            Toast.makeText(this, "Something went wrong while creating the PDF :(", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Depth-first: children are removed before their directory, because File.delete only removes
     * empty directories.
     */
    void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                deleteRecursive(child);

        fileOrDirectory.delete();
    }

    /**
     * Sends the range and session codes from Constant as query parameters along with the JSON body
     * from adddata; SF_CODE fills three of the keys.
     */
    private void getVanLegerReport(String currentDateFrom, String currentDateTo) {
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("axn", "get/GetvanLedger");
        jsonParams.put("fromdate", currentDateFrom);
        jsonParams.put("todate", currentDateTo);
        jsonParams.put("Rsf_code", Constant.SF_CODE);
        jsonParams.put("divisionCode", Constant.DIVISION_CODE);
        jsonParams.put("sfCode", Constant.SF_CODE);
        jsonParams.put("rSF", Constant.SF_CODE);
        jsonParams.put("State_Code", Constant.STATE_CODE);
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        Call<VanLedgerModel> call = api.getLedgerResponse_1(Constant.toRequestBody(adddata()), jsonParams);
        // enqueue runs the request in the background; Retrofit on Android delivers these callbacks
        // on the main thread, so the toasts and adapter updates below run there.
        call.enqueue(new Callback<VanLedgerModel>() {
            @Override
            public void onResponse(Call<VanLedgerModel> call, Response<VanLedgerModel> response) {
                // onDestroy nulls these fields, so a response that arrives after the screen is
                // closed is dropped here.
                if (ledgeList == null || vanLedgerAdapter == null) {
                    return;
                }
                if (response.body() != null) {
                    models = response.body();
                    // An empty or missing ledger clears the previously shown rows and shows a
                    // toast.
                    if (models.getVanLedger() != null && models.getVanLedger().size() > 0) {
                        // Cleared and refilled in place rather than replaced, so the adapter and
                        // the PDF export keep sharing the same list object.
                        ledgeList.clear();
                        ledgeList.addAll(models.getVanLedger());
                        // Index 0 exists because the size was checked above.
                        SanSalesApplication.printUsrLog("VanLedgerActivity", "name" + ledgeList.get(0).getProduct_Detail_Name());
                        vanLedgerAdapter.setLedgeList(ledgeList);
                    } else {
                        ledgeList.clear();
                        vanLedgerAdapter.setLedgeList(ledgeList);
                        Toast.makeText(VanLedgerReportActivity.this, "No data from server, please try again", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Retrofit returns a null body for unsuccessful HTTP responses; the rows
                    // already shown stay as they were.
                    Toast.makeText(VanLedgerReportActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<VanLedgerModel> call, Throwable t) {
                // Cancels the failed call before logging and telling the user.
                call.cancel();
                SanSalesApplication.printUsrLog("VanLedgerActivity", "response" + t.toString());
                Toast.makeText(VanLedgerReportActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Clearing these fields makes a late network callback return early through the check at the
     * top of onResponse.
     */
    @Override
    protected void onDestroy() {
        currentDateFrom = null;
        currentDateTo = null;
        vanLedgerAdapter = null;
        vanLegerRecyclerview = null;
        models = null;
        ledgeList = null;
        super.onDestroy();
    }
}
