/*
 * Shows a list of CommonModel entries, passed in through the "namelist" intent extra, in a
 * RecyclerView under the title "MY RESOURCES". initViews reads the extra and hands the list to
 * DistBaseRetailerAdapter. The back button finishes the screen through onBackPressed.
 */
package com.melratix.sanfmcg.activity.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.adapter.DistBaseRetailerAdapter;
import com.melratix.sanfmcg.model.CommonModel;

import java.util.ArrayList;

public class DistBaseRetailerActivity extends AppCompatActivity {

    DistBaseRetailerAdapter distBaseRetailerAdapter;
    /**
     * Starts as an empty list, so the adapter gets an empty list rather than null when the extra
     * is missing.
     */
    ArrayList<CommonModel> nameList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_count_resource_report);
        initViews();
    }

    private void initViews() {
        ImageButton ibBack = findViewById(R.id.menubtn);
        TextView tvTitle = findViewById(R.id.tv_title);
        ImageButton ibHome = findViewById(R.id.ib_home);
        RecyclerView rv_route_count = findViewById(R.id.rv_route_count);

        tvTitle.setText("MY RESOURCES");
        ibHome.setVisibility(View.GONE);
        ibBack.setImageDrawable(getResources().getDrawable(R.drawable.back));
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        Intent intent = getIntent();
        if (intent.hasExtra("namelist")) {
            // The extra is read as a Serializable and cast to a list of CommonModel without any
            // check. This replaces the empty default list.
            nameList = (ArrayList<CommonModel>) intent.getSerializableExtra("namelist");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_route_count.setLayoutManager(layoutManager);
        // The adapter is built with the application context and the list as it stands after the
        // extra is read.
        distBaseRetailerAdapter = new DistBaseRetailerAdapter(getApplicationContext(), nameList);
        rv_route_count.setAdapter(distBaseRetailerAdapter);
    }
}
