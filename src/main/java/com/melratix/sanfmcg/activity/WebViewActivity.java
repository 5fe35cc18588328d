/*
 * Decodes a Base64 PDF passed in the Intent, writes it to app-internal storage named after the
 * document number, and shows it in a PDFView. The share button hands that same file to other apps
 * through a FileProvider URI with temporary read permission.
 */
package com.melratix.sanfmcg.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.github.barteksc.pdfviewer.PDFView;
import com.melratix.sanfmcg.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class WebViewActivity extends AppCompatActivity {


    /**
     * These fields are static, so their values persist between launches in the same process. A
     * launch without "doc_string" or "docNo" reuses the previous values.
     */
    private static String BASE64_PDF_STRING = "";
    private File tempPdfFile;
    private static String TEMP_PDF_FILE_NAME = "";
    private static String docNo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        ImageButton menuButton = (ImageButton) findViewById(R.id.menubtn);
        TextView title = (TextView) findViewById(R.id.tv_title);
        ImageButton homeBtn = (ImageButton) findViewById(R.id.ib_home);
        ImageButton ibSharePDF = (ImageButton) findViewById(R.id.ib_share_pdf);
        ibSharePDF.setVisibility(View.VISIBLE);
        title.setText("View Invoice");
        homeBtn.setVisibility(View.GONE);
        menuButton.setImageDrawable(getResources().getDrawable(R.drawable.back));
        ibSharePDF.setOnClickListener(v -> {
            try {
                // The authority is the package name plus ".provider". If the file is outside the
                // provider's configured paths, getUriForFile throws and the toast appears.
                Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", tempPdfFile);

                // Display chooser
                Intent pdfShare = new Intent(Intent.ACTION_SEND);
                pdfShare.setType("application/pdf");
                pdfShare.putExtra(Intent.EXTRA_STREAM, uri);
                pdfShare.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(pdfShare, "Share PDF File"));
            }catch (Exception e){e.printStackTrace();
                Toast.makeText(WebViewActivity.this,"Unable to find the package",Toast.LENGTH_SHORT).show();}
        });

        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        PDFView pdfView = (PDFView) findViewById(R.id.pdfView);
        Intent intent = getIntent();
        if (intent.hasExtra("doc_string")) {
            BASE64_PDF_STRING = intent.getStringExtra("doc_string");
        }
        if (intent.hasExtra("docNo")) {
            docNo = intent.getStringExtra("docNo");
        }




        // For example, docNo "INV12" gives "INV12.pdf"; opening the same document again overwrites
        // the file.
        TEMP_PDF_FILE_NAME = docNo + ".pdf";

        // Flag 0 is Base64.DEFAULT.
        byte[] pdfAsBytes = Base64.decode(BASE64_PDF_STRING, 0);
        Log.e("xstring", BASE64_PDF_STRING);

        tempPdfFile = new File(getFilesDir(), TEMP_PDF_FILE_NAME);
        try {
            // If the write fails, the error is only printed, and the viewer still loads whatever
            // file is on disk.
            FileOutputStream os = new FileOutputStream(tempPdfFile);
            os.write(pdfAsBytes);
            os.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.e("tempPdfFile:",tempPdfFile.toString());
        pdfView.fromFile(tempPdfFile).load();
    }
}
