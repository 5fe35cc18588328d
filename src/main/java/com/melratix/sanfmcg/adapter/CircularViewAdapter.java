/*
 * Shows a list of circular attachments. Each row picks an icon from the URL's extension, and shows
 * either a download button or view and share buttons, depending on whether a file with the item's
 * name is already in the app cache directory. Download shows a progress dialog and runs
 * DownloadFiles, which copies the URL's bytes into that cache file off the main thread. On
 * success, onPostExecute calls StoreDownloadInfo, which posts a record through CommonViewModel
 * and, when the server agrees, opens the file and flips the row's buttons. StoreDownloadInfo casts
 * the context to FragmentActivity and LifecycleOwner, so the adapter needs an activity context.
 */
package com.melratix.sanfmcg.adapter;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.model.CircularViewModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.viewModel.CommonViewModel;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CircularViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    ArrayList<CircularViewModel> circularViewModelList;
    /**
     * A value of 0 selects the plain list row layout; any other value selects the card layout.
     */
    int layouttype;
    /**
     * These hold the values of the row bound most recently, not of any particular row.
     */
    String filename, filetype;
    DownloadManager downloadManager;
    BroadcastReceiver receiver;
    URL urlcheck = null;

    public CircularViewAdapter(Context context, ArrayList<CircularViewModel> news, int layouttype) {
        this.context = context;
        // The list is kept by reference, so getItemCount and every click handler read it as it is
        // at that moment.
        this.circularViewModelList = news;
        this.layouttype = layouttype;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        if (layouttype == 0) {
            view = inflater.inflate(R.layout.item_circular_view, parent, false);
        } else {
            view = inflater.inflate(R.layout.item_circular_card_view, parent, false);
        }
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        try {
            // filename and filetype are adapter fields overwritten on each bind; if the URL is
            // malformed, filetype is cleared so the generic file icon is shown.
            urlcheck = new URL(circularViewModelList.get(position).getUrl());

            // For example, a URL ending in "/files/report.pdf" gives that path, and the text after
            // its last dot, "pdf". A path with no dot gives lastIndexOf -1, so the whole path
            // becomes filetype and the generic icon is chosen.
            String path = urlcheck.getPath();
            filename = path;
            filetype = filename.substring(filename.lastIndexOf('.') + 1);
        } catch (MalformedURLException e) {
            filetype = "";
            e.printStackTrace();
        }

        // The cache file is named by the model's getFilename, not by the URL path, so the
        // download, view and share steps must all build this same path.
        File cacheDir = context.getCacheDir();
        File file = new File(cacheDir, circularViewModelList.get(position).getFilename());

        if (file.exists()) {
            myViewHolder.download.setVisibility(View.GONE);
            myViewHolder.view.setVisibility(View.VISIBLE);
            myViewHolder.share.setVisibility(View.VISIBLE);

        } else {
            myViewHolder.download.setVisibility(View.VISIBLE);
            myViewHolder.view.setVisibility(View.GONE);
            myViewHolder.share.setVisibility(View.GONE);

        }

        // The comparisons ignore case, so "mp4" matches "MP4" and "PDF" matches "pdf".
        if (filetype.equalsIgnoreCase("pdf")) {
            myViewHolder.imageView.setBackgroundResource(R.drawable.icons_pdf);
        } else if (filetype.equalsIgnoreCase("xlsx") || filetype.equalsIgnoreCase("csv") || filetype.equalsIgnoreCase("xls")) {
            myViewHolder.imageView.setBackgroundResource(R.drawable.icons_excel_csv);
        } else if (filetype.equalsIgnoreCase("docx") || filetype.equalsIgnoreCase("doc")) {
            myViewHolder.imageView.setBackgroundResource(R.drawable.icons_word_doc);
        } else if (filetype.equalsIgnoreCase("MP4") || filetype.equalsIgnoreCase("avi") || filetype.equalsIgnoreCase("mov")) {
            myViewHolder.imageView.setBackgroundResource(R.drawable.icons_video);
        } else if (filetype.equalsIgnoreCase("jpeg") || filetype.equalsIgnoreCase("jpg") || filetype.equalsIgnoreCase("png")) {
            myViewHolder.imageView.setBackgroundResource(R.drawable.icons_jpg);
        } else {
            myViewHolder.imageView.setBackgroundResource(R.drawable.icons_files);
        }
        myViewHolder.filename.setText(circularViewModelList.get(position).getFilesubject());
        myViewHolder.filesize.setText(circularViewModelList.get(position).getFilesize());

        // The position is captured at bind time. The progress dialog stays up until onPostExecute
        // or StoreDownloadInfo cancels it.
        myViewHolder.download.setOnClickListener(view -> {
            if (receiver != null) {
                context.unregisterReceiver(receiver);
            }
            ProgressDialog.showWithText(context, "Downloading Please Wait...");

            URL url = null;
            try {
                url = new URL(circularViewModelList.get(position).getUrl());
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }

            // execute gets no arguments; the task takes the URL and row from its constructor.
            new DownloadFiles(position, circularViewModelList.get(position).getUrl(), myViewHolder).execute();
        });

        myViewHolder.view.setOnClickListener(view -> {
            File cacheDir1 = context.getCacheDir();
            File file1 = new File(cacheDir1, circularViewModelList.get(position).getFilename());

            viewfile(file1);
        });

        myViewHolder.share.setOnClickListener(view -> {
            File cacheDir12 = context.getCacheDir();
            File file12 = new File(cacheDir12, circularViewModelList.get(position).getFilename());

            Intent intentShareFile = new Intent(Intent.ACTION_SEND);

            // The authority is the package name plus ".provider", which must match the
            // FileProvider declared for the app; getUriForFile throws IllegalArgumentException for
            // a file outside the provider's configured paths.
            Uri downloadedFileuri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file12);

            // The wildcard type lets any app that accepts ACTION_SEND appear in the chooser.
            intentShareFile.setType("*/*");
            intentShareFile.putExtra(Intent.EXTRA_STREAM, downloadedFileuri);

            context.startActivity(Intent.createChooser(intentShareFile, "Share the file"));
        });


    }

    /**
     * Posts a download record for this circular; it always closes the progress dialog, and only when
     * the server answers "output": true does it open the file and switch the row to view and share.
     */
    private void StoreDownloadInfo(String filename, MyViewHolder holder, String fileID) {
        // The JSON body stays empty; all request fields travel in issueparams.
        JSONObject jsonObject = new JSONObject();
        String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        Map<String, Object> issueparams = new HashMap<>();
        issueparams.put("axn", "CircularDownloadInfo");
        issueparams.put("sfcode", Constant.SF_CODE);
        issueparams.put("filename", filename);
        issueparams.put("date", currentDate);
        issueparams.put("circularid", fileID);
        // The view model is scoped to the activity, so rows share one instance, and init runs
        // before every request.
        CommonViewModel commonViewModel = ViewModelProviders.of((FragmentActivity) context).get(CommonViewModel.class);
        commonViewModel.init();
        // Each call adds a new observer tied to the activity's lifecycle.
        commonViewModel.getData(Constant.toRequestBody(jsonObject), issueparams, Constant.RSF_CODE).observe((LifecycleOwner) context, new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody response) {
                try {
                    String strResp = response.string();
                    // An empty body or "output" false leaves the download button visible.
                    if (strResp != null && !strResp.equals("")) {
                        JSONObject ObjResp = new JSONObject(strResp);
                        if (!ObjResp.isNull("output") && ObjResp.getBoolean("output")) {
                            Toast.makeText(context, "Data Inserted Successfully", Toast.LENGTH_SHORT).show();
                            File cacheDir = context.getCacheDir();
                            File file = new File(cacheDir, filename);
                            viewfile(file);
                            ProgressDialog.cancel();
                            holder.download.setVisibility(View.GONE);
                            holder.view.setVisibility(View.VISIBLE);
                            holder.share.setVisibility(View.VISIBLE);
                        } else {
                            ProgressDialog.cancel();
                            Toast.makeText(context, "Data Not Inserted", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        ProgressDialog.cancel();
                        Toast.makeText(context, "No Response Found", Toast.LENGTH_SHORT).show();

                    }
                } catch (IOException | JSONException e) {
                    ProgressDialog.cancel();
                    e.printStackTrace();
                }
            }
        });
    }

    private static boolean isInsideDir(File dir, File file) throws IOException {
        // Canonical paths resolve "..", "." and symbolic links before the prefix test. For
        // example, base "/data/cache" with the name "../x" resolves to "/data/x", which fails the
        // test.
        String base = dir.getCanonicalPath();
        String target = file.getCanonicalPath();
        // A trailing separator is added so that a sibling such as "/data/cache2/x" does not pass
        // as being inside "/data/cache".
        return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
    }

    private void viewfile(File file) {
        String extension1 = file.getName().substring(file.getName().lastIndexOf(".") + 1);
        // An extension that MimeTypeMap does not know gives a null type.
        String type1 = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension1);
        Uri downloadedFileuri1 = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);

        Intent intentViewFile = new Intent(Intent.ACTION_VIEW);
        intentViewFile.setDataAndType(downloadedFileuri1, type1);

        // The read grant lets the chosen app open the content URI without its own storage access.
        intentViewFile.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try {
            // If no app can handle the intent, the exception is swallowed and nothing is shown.
            context.startActivity(Intent.createChooser(intentViewFile, "View the file"));
        } catch (ActivityNotFoundException ignored) {
        }
    }

    @Override
    public int getItemCount() {
        return circularViewModelList.size();
    }

    /**
     * The download, view and share icons are toggled as a group: download alone before the file
     * exists, view and share together after.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        ImageView download, view, share;
        TextView filename, filesize;

        public MyViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.filetypeimage);
            download = itemView.findViewById(R.id.download);
            view = itemView.findViewById(R.id.view);
            share = itemView.findViewById(R.id.share);
            filename = itemView.findViewById(R.id.filename);
            filesize = itemView.findViewById(R.id.filesize);
        }
    }

    /**
     * Returns the URL on success and null after any exception, which onPostExecute treats as
     * failure.
     */
    public class DownloadFiles extends AsyncTask<String, String, String> {

        int path_pos;
        String path;
        CircularViewAdapter.MyViewHolder viewHolder;

        public DownloadFiles(int pos, String path, CircularViewAdapter.MyViewHolder viewHolder) {
            this.path_pos = pos;
            this.path = path;
            this.viewHolder = viewHolder;
        }

        @Override
        protected String doInBackground(String... strings) {
            int count = 0;
            File written = null;
            try {
                URL url = new URL(path);
                URLConnection connection = url.openConnection();

                // The reported length serves as the buffer size for both the buffered stream and
                // the read array, so a 2 MB file uses a 2 MB buffer. The bytes come from a second
                // stream opened by url.openStream().
                int lenghtOfFile = connection.getContentLength();
                if (lenghtOfFile <= 0) {
                    // length unknown; use a default buffer size
                    lenghtOfFile = 8192;
                }
                InputStream inputStream = new BufferedInputStream(url.openStream(), lenghtOfFile);
                File cacheDir = context.getCacheDir();

                if (!cacheDir.exists()) {
                    cacheDir.mkdir();//create folder
                }
                File file = new File(cacheDir, circularViewModelList.get(path_pos).getFilename());
                // This rejects a model file name that resolves outside the cache directory, such
                // as "../x", before anything is written.
                if (!isInsideDir(cacheDir, file)) {
                    inputStream.close();
                    throw new IOException("Invalid file name");
                }
                FileOutputStream outputStream = new FileOutputStream(file);//make outputstream
                // This is set only once the output file has been opened, so the catch block
                // deletes only a file this run created or truncated.
                written = file;
                byte[] data = new byte[lenghtOfFile];

                // read returns -1 at end of stream; each pass writes only the count actually read,
                // which may be less than the buffer.
                while ((count = inputStream.read(data)) != -1) {

                    outputStream.write(data, 0, count);
                }
                inputStream.close();
                outputStream.flush();
                outputStream.close();
                return path;
            } catch (Exception e) {
                SanSalesApplication.printUsrLog("Error: ", e.getMessage());
                // A partly written file would make the row read as downloaded on the next bind.
                if (written != null) {
                    written.delete();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {

            // This runs on the main thread after the background copy; on success it reports
            // completion, then records the download with the server.
            if (s == null) {
                ProgressDialog.cancel();
                Toast.makeText(context, "File Download failed.", Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(context, "File Download complete.", Toast.LENGTH_SHORT).show();
            // The record uses the model's cache file name and ID, not the URL path.
            StoreDownloadInfo(circularViewModelList.get(path_pos).getFilename(), viewHolder, circularViewModelList.get(path_pos).getFileID());

        }
    }

}
