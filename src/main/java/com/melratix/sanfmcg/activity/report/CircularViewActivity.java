/*
 * Fetches a list of circulars from the server through CommonViewModel, turns each entry's byte
 * count into a readable size label, and shows the entries in a RecyclerView. The fetch runs once
 * in onCreate, before the two toggle cards get their click listeners. Its callback fills the
 * shared circularlist and builds an adapter for the current layouttype. Each toggle later rebuilds
 * the adapter over that same list as a vertical list or a two-column grid, so the chosen mode
 * carries over to data that arrives afterwards.
 */
package com.melratix.sanfmcg.activity.report;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.adapter.CircularViewAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.model.CircularViewModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.viewModel.CommonViewModel;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CircularViewActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    /**
     * Display mode: 0 selects a LinearLayoutManager and 1 a two-column GridLayoutManager; it is
     * also passed to the adapter so it can match its item views to the mode.
     */
    int layouttype=0;
    /**
     * Single list shared by the network callback, which clears and refills it, and by every
     * adapter the toggles create, so switching mode never refetches.
     */
    ArrayList<CircularViewModel> circularlist=new ArrayList<>();
    CircularViewAdapter circularViewAdapter;
    TextView no_data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circular_view);

        ImageButton iv_menu,ib_home;
        TextView tv_title;
        iv_menu=findViewById(R.id.menubtn);
        ib_home=findViewById(R.id.ib_home);
        tv_title=findViewById(R.id.tv_title);
        CardView listview=findViewById(R.id.listview),cardview=findViewById(R.id.cardview);
        CardView twocatgory=findViewById(R.id.twocatgory);
        twocatgory.setVisibility(View.VISIBLE);
        ImageView listviewimage=findViewById(R.id.listviewimage),cardviewimage=findViewById(R.id.cardviewimage);
        no_data=findViewById(R.id.nodata);
        recyclerView=findViewById(R.id.CircularCycle);

        // Called before the toggle listeners exist; tapping a toggle before the response arrives
        // builds an adapter over the still-empty list.
        setDatatoCycle();

        // Selecting list mode dims the grid card to grey at 20% opacity and restores the list card
        // to full opacity, so the active mode stands out.
        listview.setOnClickListener(views-> {
         
            cardview.setBackgroundResource(R.color.grey_100);
            cardview.setAlpha(0.2f);
            
            listview.setBackgroundResource(R.color.white);
            listview.setAlpha(1.0f);
            
            layouttype=0;
            circularViewAdapter=new CircularViewAdapter(CircularViewActivity.this,circularlist,layouttype);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CircularViewActivity.this);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(circularViewAdapter);
        });
        // Mirror of the list toggle: the list card is dimmed and the grid card highlighted before
        // switching to two columns.
        cardview.setOnClickListener(view->{
          
            listview.setBackgroundResource(R.color.grey_100);
            listview.setAlpha(0.2f);
            
            cardview.setBackgroundResource(R.color.white);
            cardview.setAlpha(1.0f);
            
            layouttype=1;
            circularViewAdapter=new CircularViewAdapter(CircularViewActivity.this,circularlist,layouttype);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(CircularViewActivity.this,2);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(circularViewAdapter);
        });



        tv_title.setText("Circular View");
        ib_home.setVisibility(View.GONE);
        iv_menu.setImageDrawable(getResources().getDrawable(R.drawable.back));
        // The header's menu button is reused as a back button, and the home button is hidden.
        iv_menu.setOnClickListener(view->{
            onBackPressed();
        });
    }

    private void setDatatoCycle()
    {

        JsonObject jsonObject = new JsonObject();

        Map<String, Object> requestBodyMap = new HashMap<>();
        requestBodyMap.put("axn", "get/circularlist");
        // Commas are stripped from the division code before it is sent as a request parameter.
        requestBodyMap.put("divisioncode", Constant.DIVISION_CODE.replace(",", ""));

        CommonViewModel viewModel = ViewModelProviders.of(this).get(CommonViewModel.class);
        viewModel.init();
        // The observer is bound to this activity's lifecycle, so LiveData delivers the response on
        // the main thread and the views can be updated directly.
        viewModel.getData(Constant.toRequestBody(jsonObject), requestBodyMap, Constant.RSF_CODE).observe(this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody responseBody) {

                try {
                    if (responseBody != null) {
                        // string() reads the whole body in one go and can fail with IOException,
                        // which the catch at the end handles.
                        String cycleReportRes = responseBody.string();
                        // The pattern always gives two decimals and at least one integer digit, so
                        // 0.5 becomes "0.50".
                        DecimalFormat decimalFormat= new DecimalFormat("0.00");
                        circularlist.clear();
                       // An empty body or the literal "\r\nnull" is treated as no data, which
                       // hides the list and shows the placeholder instead of parsing.
                       if(cycleReportRes.equals("") || cycleReportRes.equals("\r\nnull") ){
                            Toast.makeText(CircularViewActivity.this, "No Data Available", Toast.LENGTH_SHORT).show();
                            recyclerView.setVisibility(View.GONE);
                            no_data.setVisibility(View.VISIBLE);
                        } else{

                           JSONArray jsonArray=new JSONArray(cycleReportRes);

                           // When the array is empty, nothing is rebuilt and the placeholder is
                           // not shown.
                           if(jsonArray.length() > 0) {
                               // keeps the previous entry's label when a size is too large for any unit
                               String s = null;
                               for (int i = 0; i < jsonArray.length(); i++) {
                                   CircularViewModel circularViewModel = new CircularViewModel();
                                   JSONObject li = jsonArray.getJSONObject(i);
                                   String fileid=li.getString("ID");
                                   String fileSizeValue=li.getString("FileSize");
                                   int filesize=Integer.parseInt(fileSizeValue);
                                   String url1=li.getString("FileName");
                                   // The download URL is the base circular path with FileName
                                   // appended; the same FileName is also stored on its own as the
                                   // display name.
                                   String Url= ApiClient.BASE_CIRCULAR_FILE+url1;
                                   String filesubject=li.getString("FileSubject");
                                   String filename=li.getString("FileName");

                                   // The size is converted to float so the divisions below keep
                                   // their fraction.
                                   float size=(float)filesize;
                                   // Unit choice, traced: 1536 bytes is below 1,048,576, so it
                                   // becomes 1.5 and "1.50 Kb"; 5,242,880 bytes falls in the
                                   // second range, so 5,242,880 / 1,048,576 gives "5.00 Mb". Sizes
                                   // under 1024 still use Kb, so 512 gives "0.50 Kb".
                                   if (filesize > 0) {
                                       if (size < (1024f * 1024)) {
                                           size = size / 1024;
                                           s = decimalFormat.format(size) + " Kb";
                                       } else if (size < (1024f * 1024 * 1024)) {
                                           size = size / (1024f * 1024);
                                           s = decimalFormat.format(size) + " Mb";
                                       } else if (size < (1024f * 1024 * 1024 * 1024)) {
                                           size = size / (1024f * 1024 * 1024);
                                           s = decimalFormat.format(size) + " Gb";
                                       }
                                   }
                                   else{
                                       // Zero or negative sizes get a bare "0" with no unit.
                                       s="0";
                                   }

                                   circularViewModel.setUrl(Url);
                                   circularViewModel.setFilesize(s);
                                   circularViewModel.setFilesubject(filesubject);
                                   circularViewModel.setFilename(filename);
                                   circularViewModel.setFileID(fileid);
                                   circularlist.add(circularViewModel);
                               }

                               // The adapter is rebuilt with the current layouttype, so a mode
                               // picked before the response arrived is kept.
                               circularViewAdapter = new CircularViewAdapter(CircularViewActivity.this, circularlist,layouttype);

                               if (layouttype == 0) {
                                   LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CircularViewActivity.this);
                                   recyclerView.setLayoutManager(linearLayoutManager);
                                   recyclerView.setAdapter(circularViewAdapter);
                               }else{
                                   GridLayoutManager gridLayoutManager = new GridLayoutManager(CircularViewActivity.this,2);
                                   recyclerView.setLayoutManager(gridLayoutManager);
                                   recyclerView.setAdapter(circularViewAdapter);
                               }
                           }
                       }

                    } else {

                        // A null body is handled like an empty one: a toast, the list hidden and
                        // the no-data view shown.
                        Toast.makeText(CircularViewActivity.this, "No Data Available", Toast.LENGTH_SHORT).show();
                        recyclerView.setVisibility(View.GONE);
                        no_data.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException | IOException e) {
                    // Read and parse failures are only logged, so the screen stays as it was.
                    e.printStackTrace();
                }
            }
        });
      
    }
}
