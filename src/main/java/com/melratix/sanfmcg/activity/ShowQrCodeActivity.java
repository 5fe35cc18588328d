/*
 * Shows the picture at the "imgUrl" extra full screen, loaded by Glide, and closes when the close
 * icon is tapped.
 */
package com.melratix.sanfmcg.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.databinding.ActivityShowQrCodeBinding;

/**
 * Shows the user's QR code picture (the "imgUrl" extra, from the drawer header) full size; the
 * close icon returns to the drawer.
 */
public class ShowQrCodeActivity extends AppCompatActivity {
    ActivityShowQrCodeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShowQrCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String imgUrl = getIntent().getStringExtra("imgUrl");
        // The placeholder shows while the image loads; because Glide is given this activity, the
        // load is tied to the activity's lifecycle.
        Glide.with(this)
                .load(imgUrl)
                .placeholder(R.drawable.product_place_holder)
                .into(binding.ivQrPhoto);

        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
