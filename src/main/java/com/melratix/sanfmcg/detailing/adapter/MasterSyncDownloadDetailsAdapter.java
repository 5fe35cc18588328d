/*
 * Shows one list row per slide file, downloads each file from its server path into its local path,
 * and turns downloaded PDFs into page images. getView decides for each row whether the file is
 * already complete, by comparing the detailing table's row count with the list size and checking
 * the file on disk. Otherwise it records the slide in the database and starts a
 * DownloadFileFromURL task. Each task streams its file on a background thread and updates its own
 * row's bar and size text. When it finishes it shows the result icons, asks the owning fragment to
 * scroll and, for a PDF, runs ExtractPDFFilesToImages, which writes one JPEG per page and stores
 * the image names. TableRefresh and StartedDownloads are kept per adapter instance, so the table
 * wipe runs once and each slide is inserted and downloaded once.
 */
package com.melratix.sanfmcg.detailing.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.pdf.PdfRenderer;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.detailing.model.PDFFileDetailModel;
import com.melratix.sanfmcg.detailing.model.SlidesDownloadModel;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.ui.MasterSyncFragment;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MasterSyncDownloadDetailsAdapter extends ArrayAdapter<SlidesDownloadModel> {

    /**
     * Fragment that owns the list; each finished download calls its ScrollToBottom with the list
     * size.
     */
    public MasterSyncFragment FileDownloader;
    /**
     * Same list handed to the ArrayAdapter base; the click handler reads its slide by position
     * from it, and its size is compared with the detailing table's row count.
     */
    public ArrayList<SlidesDownloadModel> mSlideDetailsList;
    Context context;
    /**
     * Raised by one in onPostExecute for every finished task, whether the download succeeded or
     * not.
     */
    int DownloadedFileCount = 0;
    /**
     * Is 0 until the first slide is recorded and 1 afterwards, so the detailing table is wiped
     * once per adapter instance, before the first insert and never between later inserts.
     */
    int TableRefresh = 0;
    /**
     * Positions whose row has been recorded and whose download has started, so that each slide
     * gets one row and one download however often getView runs.
     */
    ArrayList<Integer> StartedDownloads = new ArrayList<>();

    public MasterSyncDownloadDetailsAdapter(ArrayList<SlidesDownloadModel> SlideDetailsList, MasterSyncFragment fileDownloader, Context context1) {
        super(context1, 0, SlideDetailsList);
        this.mSlideDetailsList = SlideDetailsList;
        this.FileDownloader = fileDownloader;
        this.context = context1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        SlidesDownloadModel slidesDownloadModel = this.getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        View listItem = convertView;
        // A recycled row keeps what its previous binding set; only the name, the bar maximum and
        // the success icon are reset before the branches below.
        if (listItem == null) {
            listItem = LayoutInflater.from(context).inflate(R.layout.item_master_sync_files_downoad, parent, false);
        }
        TextView DF_FileName = (TextView) listItem.findViewById(R.id.FD_TV_FileName);
        TextView DF_TV_Status = (TextView) listItem.findViewById(R.id.FD_TV_FileStatus);
        ProgressBar DF_ProgressBar = (ProgressBar) listItem.findViewById(R.id.FD_PB_FileDownloadingStatus);
        ImageView DF_IV_Success = (ImageView) listItem.findViewById(R.id.FD_IV_Success_Status);
        ImageView DF_IV_Download = (ImageView) listItem.findViewById(R.id.FD_IV_Download);

        DF_FileName.setText(slidesDownloadModel.getFile_Name());
        DF_ProgressBar.setMax(100);

        DF_IV_Success.setVisibility(View.GONE);

        //Start Downloading Files
        final String FileName = slidesDownloadModel.getFile_Name();

        DBController dbController = new DBController(SanSalesApplication.getApplication());
        // A row counts as finished only when the table holds as many rows as the list and the file
        // exists at local path plus name; for 5 slides with 5 stored rows and the file on disk,
        // the row shows its full size and both icons without downloading again.
        if (dbController.ReadAllFilesForDetailingHomeDetails().size() == mSlideDetailsList.size()
                && IsFileExists(slidesDownloadModel.getLocalFilePath() + slidesDownloadModel.getFile_Name())) {
            DF_IV_Success.setVisibility(View.VISIBLE);
            DF_IV_Download.setVisibility(View.VISIBLE);
            DF_TV_Status.setPadding(0, 0, 100, 0);
            File Dimensions = new File(slidesDownloadModel.getLocalFilePath() + slidesDownloadModel.getFile_Name());
            String size = getFileSizeMegaBytes(Dimensions);

            //Format Size to 2 Digit
            DecimalFormat df = new DecimalFormat("0.00");
            // getFileSizeMegaBytes returns a raw double string such as 3.0, reformatted here to
            // 3.00; the same size fills both sides of the status because the file is complete.
            size = df.format(Double.parseDouble(size));

            DF_TV_Status.setText(size + " MB" + "/" + size + " MB");
            DF_ProgressBar.getProgressDrawable().setColorFilter(ContextCompat.getColor(context, R.color.call_preview_text2_1), PorterDuff.Mode.DARKEN);
            DF_ProgressBar.setIndeterminateTintList(ColorStateList.valueOf(Color.GREEN));
        } else if (!StartedDownloads.contains(position)) {
            StartedDownloads.add(position);
            DBController dbController1 = new DBController(SanSalesApplication.getApplication());
            // The wipe comes before the first insert, so the table is rebuilt from this list
            // rather than added to.
            if (TableRefresh == 0) {
                dbController1.DeleteProductDetailingTable();
                TableRefresh = 1;
            }
            // The row is stored before the download starts, so it exists whether or not the
            // download later succeeds.
            dbController1.CreateProductDetailingTable(slidesDownloadModel.getGroup_ID(), slidesDownloadModel.getGroupName(), slidesDownloadModel.getFile_Name(), slidesDownloadModel.getFile_Type(), slidesDownloadModel.getEffect_From(), slidesDownloadModel.getEffect_To(), slidesDownloadModel.getServer_Path(), slidesDownloadModel.getLocalFilePath(), "", "", "");
            // The task keeps this row's views and updates them directly as the download runs.
            DownloadFileFromURL downloadFileFromURL = new DownloadFileFromURL(slidesDownloadModel.getServer_Path(), slidesDownloadModel.getLocalFilePath(), FileName, DF_ProgressBar, DF_TV_Status, DF_IV_Success, DF_IV_Download, position);
            downloadFileFromURL.execute();
        }

        // Retry for this row: resets its bar, colours, text and icons, then downloads the slide
        // again into the same local file, without the StartedDownloads check and without inserting
        // a database row.
        DF_IV_Download.setOnClickListener(view -> {
            DF_ProgressBar.setMax(100);
            DF_ProgressBar.setProgress(0);
            DF_ProgressBar.setProgressBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey)));
            DF_ProgressBar.getProgressDrawable().setColorFilter(ContextCompat.getColor(context, R.color.primary), PorterDuff.Mode.DARKEN);
            DF_TV_Status.setText("");
            DF_TV_Status.setPadding(0, 0, 0, 0);
            DF_IV_Success.setVisibility(View.GONE);
            DF_IV_Download.setVisibility(View.GONE);
            DownloadFileFromURL downloadFileFromURL1 = new DownloadFileFromURL(mSlideDetailsList.get(position).getServer_Path(), mSlideDetailsList.get(position).getLocalFilePath(), mSlideDetailsList.get(position).getFile_Name(),
                    DF_ProgressBar, DF_TV_Status, DF_IV_Success, DF_IV_Download, position);
            downloadFileFromURL1.execute();
        });

        // Return the completed view to render on screen
        return listItem;
    }

    public boolean IsFileExists(String FilePath) {
        File ImgFile = new File(FilePath);
        return ImgFile.exists();
    }

    //Method to get file size in MB
    public static String getFileSizeMegaBytes(File file) {
        // Plain division of the byte count by 1,048,576; for example 3,145,728 bytes gives "3.0",
        // and callers format the string themselves.
        return (double) file.length() / (1024 * 1024) + "";
    }

    //Method to extract pdf image
    public void ExtractPDFFilesToImages() {
        // A new single-thread executor per call keeps the rendering off the main thread; the
        // handler carries the final step back to it.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    DBController dbController = new DBController(context);
                    // Reads every stored row of type .pdf, not only the file just downloaded, so
                    // each run processes all PDFs recorded so far.
                    ArrayList<PDFFileDetailModel> PDFFilesArrayList = dbController.ReadFilesTypeList(".pdf");
                    for (int i = 0; i < PDFFilesArrayList.size(); i++) {
                        String PDFFileName = PDFFilesArrayList.get(i).getFile_Name();
                        // Images go into a folder beside the PDF named after it without .pdf;
                        // brochure.pdf under the local path gets the folder brochure.
                        String PDFFolderName = PDFFileName.replace(".pdf", "");
                        File PDFFolder = new File(PDFFilesArrayList.get(i).getLocal_Path(), PDFFolderName);
                        File PDFFile = new File(PDFFilesArrayList.get(i).getLocal_Path() + PDFFileName);

                        String ImagePath = PDFFolder.getAbsolutePath() + "/";
                        int NumOfImages = 0;

                        if (!PDFFolder.exists()) {
                            PDFFolder.mkdir();
                        }

                        PdfRenderer pdfRenderer;
                        try {
                            pdfRenderer = new PdfRenderer(ParcelFileDescriptor.open(PDFFile, ParcelFileDescriptor.MODE_READ_ONLY));
                        } catch (Exception ex) {
                            // A PDF not downloaded yet, or unreadable, is skipped; the others
                            // are still extracted.
                            ex.printStackTrace();
                            continue;
                        }
                        final int pageCount = pdfRenderer.getPageCount();

                        String getImagesName = "";
                        for (int j = 0; j < pageCount; j++) {
                            PdfRenderer.Page page = pdfRenderer.openPage(j);
                            // Integer division gives a whole multiple of the 72 points per inch
                            // page size; 480 dpi gives 6, so a 612 by 792 point page becomes a
                            // 3672 by 4752 bitmap.
                            int scale = context.getResources().getDisplayMetrics().densityDpi / 72;
                            Bitmap bitmap = Bitmap.createBitmap(scale * page.getWidth(), scale * page.getHeight(), Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(bitmap);
                            // The bitmap is filled white first, so areas the page leaves
                            // transparent come out white in the JPEG, which has no alpha.
                            canvas.drawColor(Color.WHITE);
                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                            page.close();
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);

                            // Pages are numbered from 0, so brochure.pdf yields brochure_0.jpg,
                            // brochure_1.jpg and so on.
                            String ImageName = PDFFileName.replace(".pdf", "") + "_" + j + ".jpg";
                            File ImageFile = new File(ImagePath + "/" + ImageName);
                            ImageFile.createNewFile();
                            FileOutputStream fo = new FileOutputStream(ImageFile);
                            fo.write(stream.toByteArray());
                            fo.close();

                            NumOfImages = NumOfImages + 1;
                            //Collect All Images Name to Insert on DB
                            getImagesName = getImagesName + ImageName + "~";
                        }
                        // Names are joined with ~ and the trailing one is dropped, giving
                        // a_0.jpg~a_1.jpg for two pages; the count, names and folder path are then
                        // stored against the PDF's file name.
                        getImagesName = getImagesName.replaceAll("~$", "");
                        //Insert Converted PDF Images Name to DB
                        dbController.UpdatePDFFilesImagesName(String.valueOf(NumOfImages), getImagesName, PDFFileName, ImagePath);
                        pdfRenderer.close();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Posts an empty runnable to the main thread once all PDFs are handled.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        //ui Thread work here
                    }
                });
            }
        });
    }

    /**
     * Builds a label in the largest unit whose value is at least one; fractions are cut to two
     * digits, not rounded.
     */
    public static String getSizeLabel(Integer value) {
        // whole kilobytes (integer division)
        double sizeInKB = value / 1024;
        double sizeInMB = sizeInKB / 1024.0;
        double sizeInGB = sizeInMB / 1024.0;
        String label;

        // For example 3,000,000 bytes is 2929 KB, then 2.8603515625 MB, and is labelled 2.86 MB.
        if (Math.floor(sizeInGB) > 0.0) {
            try {
                String[] parts = String.valueOf(sizeInGB).split("\\.");
                // When the fraction has fewer than two digits, substring throws and the catch
                // rounds instead, so 1,048,576 bytes (1.0 MB) is labelled 1 MB.
                label = parts[0] + "." + parts[1].substring(0, 2) + " GB";
            } catch (Exception err) {
                label = Math.round(sizeInGB) + " GB";
            }
        } else if (Math.floor(sizeInMB) > 0.0) {
            try {
                String[] parts = String.valueOf(sizeInMB).split("\\.");
                label = parts[0] + "." + parts[1].substring(0, 2) + " MB";
            } catch (Exception err) {
                label = Math.round(sizeInMB) + " MB";
            }
        } else {
            // Below one MB the label is whole kilobytes: 500,000 bytes gives 488 KB, and a content
            // length of -1 gives 0 KB.
            label = Math.round(sizeInKB) + " KB";
        }
        return label;
    }

    /**
     * Downloads one slide file on a background thread into the views of the row that started it;
     * its result is null on success and "Error" on failure.
     */
    public class DownloadFileFromURL extends AsyncTask<String, Integer, String> {
        String mURL, LocalPath, FileName;
        ProgressBar Bar;
        TextView TV_DownloadStatus;
        ImageView IV_DownloadSuccess, IV_Download;
        int Pos;

        public DownloadFileFromURL(String URL, String LocalFilePath, String FileName1, ProgressBar Bar1, TextView TV_Status, ImageView IV_Success, ImageView IV_Download_Icon, int pos) {
            this.mURL = URL;
            this.LocalPath = LocalFilePath;
            this.FileName = FileName1;
            this.Bar = Bar1;
            this.TV_DownloadStatus = TV_Status;
            this.IV_DownloadSuccess = IV_Success;
            this.IV_Download = IV_Download_Icon;
            this.Pos = pos;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            //Do Action on PreExecute
            System.out.println("Starting download");
        }

        @Override
        protected String doInBackground(String... arg0) {
            File outFile = null;
            try {
                System.out.println("Downloading");
                URL url = new URL(mURL);
                // The connection is opened to read the content length; the body is read through a
                // second stream from url.openStream().
                URLConnection connection = url.openConnection();
                connection.connect();

                // getting file length
                int lengthOfFile = connection.getContentLength();
                // The total size label is worked out once and reused in every status update.
                String FileSize = getSizeLabel(lengthOfFile);

                // input stream to read file - with 8k buffer
                InputStream input = new BufferedInputStream(url.openStream(), 8192);

                // Output stream to write file
                outFile = new File(LocalPath + FileName);
                // An existing file at this path is overwritten, so a retry from the download icon
                // replaces the earlier file.
                OutputStream output = new FileOutputStream(outFile);
                byte[] data = new byte[1024];
                long total = 0;

                int count = 0;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    publishProgress((int) ((total * 100) / lengthOfFile));
                    // writing data to file
                    output.write(data, 0, count);
                    //Convert Total Size to KB,MB,GB
                    String DownloadedSize = getSizeLabel((int) total);
                    // This loop runs off the main thread, so the text change is posted to the view
                    // rather than set directly.
                    TV_DownloadStatus.post(() -> TV_DownloadStatus.setText(DownloadedSize + "/" + FileSize));
                }

                // flushing output
                output.flush();
                // closing streams
                output.close();
                input.close();
            } catch (Exception e) {
                System.out.println("Error : " + e.getMessage());
                // A partial file is removed, so the row is not shown as downloaded later.
                if (outFile != null) {
                    outFile.delete();
                }
                // Returning Error keeps the success icon hidden in onPostExecute.
                return "Error";
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            // setting progress percentage
            super.onProgressUpdate(progress);
            //Update Progress Bar
            Bar.setProgress(progress[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            //Do Action On PostExecute
            System.out.println("Downloaded");
            // after the file has been downloaded show a success display
            DownloadedFileCount = DownloadedFileCount + 1;
            TV_DownloadStatus.setPadding(0, 0, 100, 0);
            // Only a null result shows the success icon; the download icon is shown either way so
            // the row can be retried.
            if (result == null) {
                IV_DownloadSuccess.setVisibility(View.VISIBLE);
            }
            IV_Download.setVisibility(View.VISIBLE);
            FileDownloader.ScrollToBottom(mSlideDetailsList.size());
            Bar.getProgressDrawable().setColorFilter(ContextCompat.getColor(context, R.color.call_preview_text2_1), PorterDuff.Mode.DARKEN);

            // A contains check, so any name with .pdf in it starts an extraction of every stored
            // PDF.
            if (FileName.contains(".pdf")) {
                ExtractPDFFilesToImages();
            }
        }
    }
}
