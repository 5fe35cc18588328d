/*
 * Shows one notification's subject, message and date, taken from the "sub", "msg" and "date"
 * intent extras. A missing extra leaves that field as the layout defines it, since none of the
 * three is required. The back arrow runs the default back handling, which finishes the screen and
 * returns no result.
 */
package com.melratix.sanfmcg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melratix.sanfmcg.R;

public class NotifyDetailActivity extends AppCompatActivity {
    TextView tv_sub, tv_msg, tv_date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify_detail);
        initViews();
    }

    public void initViews() {
        ImageButton menuBtn = (ImageButton) findViewById(R.id.menubtn);
        TextView titleTxtView = (TextView) findViewById(R.id.tv_title);
        ImageButton homeBtn = findViewById(R.id.ib_home);

        tv_sub = findViewById(R.id.tv_noty_sub);
        tv_msg = findViewById(R.id.tv_noty_msg);
        tv_date = findViewById(R.id.tv_noty_date);

        titleTxtView.setText("Notification Details");
        // With home hidden, the back arrow is the only on-screen way to leave this screen.
        homeBtn.setVisibility(View.GONE);
        menuBtn.setImageDrawable(getResources().getDrawable(R.drawable.back));
        menuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        Intent intent = getIntent();

        if (intent.hasExtra("sub")) {
            tv_sub.setText(intent.getStringExtra("sub"));
        }

        if (intent.hasExtra("msg")) {
            tv_msg.setText(intent.getStringExtra("msg"));
        }

        if (intent.hasExtra("date")) {
            tv_date.setText(intent.getStringExtra("date"));
        }

    }

}
