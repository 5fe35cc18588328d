/*
 * Lists the slide files to sync and, on the first bind of each row that is not already complete,
 * records the file in the product detailing table and starts a background download for it. Each
 * download task streams its file to disk and updates its own row's progress bar and size text.
 * Each finished task increments a shared counter. When the counter reaches the list size, the PDFs
 * recorded in the database are rendered page by page into JPEG files on a single background
 * thread. The rendered names are then written back to the database, and the host HomeFragment is
 * asked to close its popup.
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
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.ui.home.HomeFragment;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SlidesDownloadAdapter extends ArrayAdapter<SlidesDownloadModel>
{
    Context Context;
    public ArrayList<SlidesDownloadModel> mSlideDetailsList;
    public HomeFragment FileDownloader;
    /**
     * Counts every finished download task, failed ones included, and is compared with the list
     * size in onPostExecute.
     */
    int DownloadedFileCount = 0;
    /**
     * Stays 0 until the first new row is recorded, so the stored table is cleared once per adapter
     * before any rows are re-inserted.
     */
    int TableRefresh = 0;
    /**
     * Positions whose row has been recorded and whose download has started, so that each slide
     * gets one row and one download however often getView runs.
     */
    ArrayList<Integer> StartedDownloads = new ArrayList<>();

    public SlidesDownloadAdapter(ArrayList<SlidesDownloadModel> data, HomeFragment fileDownloader, Context context)
    {
        super(context,0, data);
        this.mSlideDetailsList = data;
        this.FileDownloader = fileDownloader;
        this.Context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            convertView = LayoutInflater.from(Context).inflate(R.layout.item_master_sync_files_downoad, parent, false);
        }

        SlidesDownloadModel mFD = getItem(position);

        TextView FD_TV_FileName = (TextView) convertView.findViewById(R.id.FD_TV_FileName);
        TextView FD_TV_FileStatus = (TextView) convertView.findViewById(R.id.FD_TV_FileStatus);
        ProgressBar FD_PB_FileDownloadingStatus = (ProgressBar) convertView.findViewById(R.id.FD_PB_FileDownloadingStatus);
        ImageView FD_IV_Success_Status = (ImageView) convertView.findViewById(R.id.FD_IV_Success_Status);
        ImageView FD_IV_Download = (ImageView) convertView.findViewById(R.id.FD_IV_Download);
        FD_TV_FileName.setText(mFD.getFile_Name());
        // The icons are hidden on every bind, because a recycled view may still show them from an
        // earlier row.
        FD_PB_FileDownloadingStatus.setMax(100);
        FD_IV_Success_Status.setVisibility(View.GONE);
        FD_IV_Download.setVisibility(View.GONE);

        String FileName = mFD.getFile_Name();

        DBController db = new DBController(SanSalesApplication.getApplication());
        // A file shows as done only if the stored row count equals the list size and the file
        // exists locally; otherwise the row is recorded and downloaded, once per position.
        int FileLength = db.ReadAllFilesForDetailingHomeDetails().size();

        if(FileLength == mSlideDetailsList.size() && IsFileExists(mFD.getLocalFilePath()+mFD.getFile_Name()))
        {
            FD_IV_Success_Status.setVisibility(View.VISIBLE);
            FD_TV_FileStatus.setPadding(0, 0, 50, 0);
            String FileSizeInMB = getFileSizeMegaBytes(new File(mFD.getLocalFilePath()+mFD.getFile_Name()));
            // For example, a file of 2,621,440 bytes gives "2.5", which is shown as "2.50 MB/2.50
            // MB".
            FileSizeInMB = new DecimalFormat("0.00").format(Double.parseDouble(FileSizeInMB)) + " MB";
            FD_TV_FileStatus.setText(FileSizeInMB+"/"+FileSizeInMB);
            FD_PB_FileDownloadingStatus.getProgressDrawable().setColorFilter(ContextCompat.getColor(Context, R.color.call_preview_text2_1), PorterDuff.Mode.DARKEN);
            FD_PB_FileDownloadingStatus.setIndeterminateTintList(ColorStateList.valueOf(Color.GREEN));
        }
        else if (!StartedDownloads.contains(position))
        {
            StartedDownloads.add(position);
            DBController db1 = new DBController(SanSalesApplication.getApplication());
            if(TableRefresh == 0)
            {
                 db1.DeleteProductDetailingTable();
                 TableRefresh = 1;
            }

            db1.CreateProductDetailingTable(mFD.getGroup_ID(),mFD.getGroupName(),mFD.getFile_Name(),mFD.getFile_Type(),mFD.getEffect_From(),mFD.getEffect_To(),mFD.getServer_Path(),mFD.getLocalFilePath(),"","","");
            // The task is given this row's own views, which it updates as bytes arrive and again
            // when it finishes.
            new DownloadFileFromURL(mFD.getServer_Path(),mFD.getLocalFilePath(),FileName,FD_PB_FileDownloadingStatus,FD_TV_FileStatus,FD_IV_Success_Status,position).execute();
        }



        return convertView;
    }



    /**
     * Streams one file to disk, reporting percent progress to the row's bar and marking the row
     * done once the file is saved.
     */
    public class DownloadFileFromURL extends AsyncTask<String, Integer, String>
    {
        String mURL, LocalPath,FileName;
        ProgressBar Bar;
        TextView TV_DownloadStatus;
        ImageView IV_DownloadSuccess;
        int Pos;

        public DownloadFileFromURL(String Url, String  LocalFolderPath, String neededFileName,ProgressBar HorizontalProgressIndicator,TextView DownloadStatus, ImageView SuccessIcon,int position)
        {
            this.mURL = Url;
            this.LocalPath =  LocalFolderPath;
            this.FileName = neededFileName;
            this.Bar = HorizontalProgressIndicator;
            this.TV_DownloadStatus = DownloadStatus;
            this.IV_DownloadSuccess = SuccessIcon;
            this.Pos = position;
        }

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            System.out.println("Starting download");
        }

        @Override
        protected String doInBackground(String... f_url)
        {
            int count;
            File outFile = null;

            try
            {
                System.out.println("Downloading");
                URL url = new URL(mURL);

                // This connection supplies only the content length. url.openStream opens a second
                // connection to read the data.
                URLConnection conection = url.openConnection();
                conection.connect();

                int lenghtOfFile = conection.getContentLength();
                String TotalSize = getSizeLabel(lenghtOfFile);
                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                // Throws IOException for a name that resolves outside the folder, which ends in
                // the catch below like any other failure.
                outFile = resolveInFolder(LocalPath, FileName);
                OutputStream output = new FileOutputStream(outFile);

                byte data[] = new byte[1024];

                long total = 0;

                while ((count = input.read(data)) != -1)
                {
                    total += count;
                    // The percentage is the bytes read so far over the reported length; for
                    // example, 512,000 of 1,024,000 bytes gives 50.
                    publishProgress((int) (total * 100 / lenghtOfFile));
                    //writing data to file

                    output.write(data, 0, count);
                    String DownloadedSize = getSizeLabel((int) total);
                    // The text is set through post because this loop runs off the main thread.
                    TV_DownloadStatus.post(() -> TV_DownloadStatus.setText(DownloadedSize+"/"+TotalSize));
                }

                output.flush();
                output.close();
                input.close();
            }
            catch (Exception e)
            {
                System.out.println("Error : " + e.getMessage());
                // The partial file is removed, so the exists check in getView will not see it on a
                // later bind.
                if (outFile != null)
                {
                    outFile.delete();
                }
                // A non-null result keeps onPostExecute from showing the success icon.
                return "Error";
            }

            return null;

        }



        @Override
        protected void onProgressUpdate(Integer... progress)
        {
            super.onProgressUpdate(progress);
            Bar.setProgress(progress[0]);
        }

        @Override
        protected void onPostExecute(String result)
        {
            System.out.println("Downloaded");
            // Runs for every task, whether it succeeded or failed, so extraction starts once all
            // tasks have ended.
            DownloadedFileCount++;
            TV_DownloadStatus.setPadding(0, 0, 50, 0);
            if (result == null)
            {
                IV_DownloadSuccess.setVisibility(View.VISIBLE);
            }
            FileDownloader.ScrollToBottom(mSlideDetailsList.size());
            Bar.getProgressDrawable().setColorFilter(ContextCompat.getColor(Context, R.color.call_preview_text2_1), PorterDuff.Mode.DARKEN);
            if(mSlideDetailsList.size() == DownloadedFileCount)
            {
                 ExtractPDFFilesToImages();

                 // The popup is closed only while the shared flag is 0.
                 if(Constant.IsSlideDownloadPopupClosed == 0)
                 {
                     FileDownloader.ClosePopup();
                 }
            }
        }

    }

    /**
     * Resolves folder+name, joined as strings, to a canonical file, and throws unless the result
     * lies inside the base folder. When the folder has no trailing separator, the joined name
     * lands in the folder's parent, so the parent becomes the base. For example, "/data/slides/"
     * with "a.pdf" gives /data/slides/a.pdf, while "../x.pdf" resolves to /data/x.pdf and throws.
     * An empty folder uses the canonical working directory as the base.
     */
    private static File resolveInFolder(String folder, String name) throws IOException
    {
        File base = new File(folder.isEmpty() ? "." : folder).getCanonicalFile();
        if (!folder.isEmpty() && !folder.endsWith(File.separator) && base.getParentFile() != null)
        {
            base = base.getParentFile();
        }
        // getCanonicalFile drops any trailing separator, so one is added back. This stops
        // "/data/slides2" from matching the prefix "/data/slides".
        String prefix = base.getPath().endsWith(File.separator) ? base.getPath() : base.getPath() + File.separator;
        File target = new File(folder + name).getCanonicalFile();
        if (!target.getPath().startsWith(prefix))
        {
            throw new IOException("File name outside folder: " + name);
        }
        return target;
    }

    public boolean IsFileExists(String path)
    {
        File file = new File(path);
        return file.exists();
    }

    public static String getFileSizeMegaBytes(File file)
    {
        // Divides by 1,048,576 bytes per MB and returns an unformatted double string.
        return String.valueOf((double) file.length() / (1024 * 1024));
    }

    public void ExtractPDFFilesToImages()
    {
        // A new single-thread executor is created for each call, and it renders the PDFs in the
        // order the database lists them.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());

        executor.execute(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    DBController db = new DBController(Context);
                    ArrayList<PDFFileDetailModel> mPDFFileDetailList = db.ReadFilesTypeList(".pdf");

                    // A PDF not downloaded yet, or unreadable, is skipped; any other exception ends
                    // the whole loop, so PDFs after a failing one stay unprocessed.
                    for(int i=0;i<mPDFFileDetailList.size();i++)
                    {
                        String FileName = mPDFFileDetailList.get(i).getFile_Name();
                        // Removes every ".pdf" in the name, not only the extension, to form the
                        // image folder's name.
                        String FolderName = FileName.replace(".pdf", "");

                        File PdfToImageFolder = new File(mPDFFileDetailList.get(i).getLocal_Path(),FolderName);

                        // Throws if the name escapes the local folder, and that throw ends the
                        // whole outer loop.
                        File openFile = resolveInFolder(mPDFFileDetailList.get(i).getLocal_Path(), FileName);
                        String SavedPath = PdfToImageFolder.getAbsolutePath() + "/";

                        if (!PdfToImageFolder.exists())
                        {
                            PdfToImageFolder.mkdir();
                        }

                        PdfRenderer pdfRenderer;
                        try
                        {
                            pdfRenderer = new PdfRenderer(ParcelFileDescriptor.open(openFile, ParcelFileDescriptor.MODE_READ_ONLY));
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                            continue;
                        }
                        final int pageCount = pdfRenderer.getPageCount();

                        String PDFImageFileNames = "";

                        for (int z = 0; z < pageCount; z++)
                        {
                            PdfRenderer.Page page = pdfRenderer.openPage(z);

                            // Scales by densityDpi/72 using integer division. For example, 480 dpi
                            // gives 6, so a page 612 wide renders 3,672 pixels wide.
                            int renderWidth = page.getWidth() * (Context.getResources().getDisplayMetrics().densityDpi / 72);
                            int renderHeight = page.getHeight() * (Context.getResources().getDisplayMetrics().densityDpi / 72);

                            final Bitmap bitmap = Bitmap.createBitmap(renderWidth,renderHeight,Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(bitmap);
                            // The page is drawn onto a white background before rendering.
                            canvas.drawColor(Color.WHITE);

                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                            page.close();

                            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                            // Encodes the page as JPEG at quality 100, entirely in memory, before
                            // it is written to disk.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

                            String SingleImageName = FileName.replace(".pdf","")+"_"+z+".jpg";

                            File imag = resolveInFolder(SavedPath, SingleImageName);

                            imag.createNewFile();

                            FileOutputStream fo = new FileOutputStream(imag);
                            fo.write(bytes.toByteArray());

                            fo.close();

                            // Joins the page names with "~"; for example, a two-page a.pdf builds
                            // "a_0.jpg~a_1.jpg~".
                            PDFImageFileNames = PDFImageFileNames+SingleImageName+"~";
                        }

                        // Strips only the final "~", leaving "a_0.jpg~a_1.jpg".
                        PDFImageFileNames = PDFImageFileNames.replaceAll("~$","");

                        // Stores the page count, the joined image names and the image folder path
                        // against this PDF's file name.
                        db.UpdatePDFFilesImagesName(String.valueOf(pageCount),PDFImageFileNames,FileName,SavedPath);
                         pdfRenderer.close();
                    }

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

                handler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {

                    }
                });
            }
        });

    }

    // Formats a byte count as a KB, MB or GB label
    public static String getSizeLabel(Integer input)
    {
        String size = "";
        // Integer division truncates before the value becomes a double; for example, 1,300,000
        // bytes gives 1269 KB, not 1269.53.
        double sizeInKB = input / 1024;
        double sizeInMB = sizeInKB / 1024;
        double sizeInGB = sizeInMB / 1024;

        if (Math.floor(sizeInGB) > 0d)
        {
            try
            {
                String[] valueParts = String.valueOf(sizeInGB).split("\\.");
                // Keeps two digits after the point without rounding; for example, 1.2392578125 MB
                // becomes "1.23 MB".
                size = valueParts[0] + "." + valueParts[1].substring(0, 2) + " GB";
            }
            catch (Exception e)
            {
                // Used when the fraction has fewer than two digits. For example, 1,572,864 bytes
                // gives "1.5", the substring throws, and Math.round shows "2 MB".
                size = Math.round(sizeInGB) + " GB";
            }
        }
        else if (Math.floor(sizeInMB) > 0d)
        {
            try
            {
                String[] valueParts = String.valueOf(sizeInMB).split("\\.");
                size = valueParts[0] + "." + valueParts[1].substring(0, 2) + " MB";
            }
            catch (Exception e)
            {
                size = Math.round(sizeInMB) + " MB";
            }
        }
        else
        {
            // Values under 1 MB are rounded to whole KB; for example, 500,000 bytes gives 488 KB.
            size = Math.round(sizeInKB) + " KB";
        }

        return size;

    }
}
