/*
 * Shows one day's travel punches on a map, starting with today and reloading whenever the user
 * picks another date. Loading waits for the map: getMapAsync stores the GoogleMap in mMap and only
 * then makes the first getPunchHistory call, and every later call reads the shared selectedDate.
 * Each reply is parsed as a JSON array, the map is cleared, one marker per punch is drawn with an
 * icon that captionIcon renders from its punch time, and the camera moves to the last punch.
 */
package com.melratix.sanfmcg.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.melratix.sanfmcg.MainActivity;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.databinding.ActivityTravelPunchHistoryBinding;
import com.melratix.sanfmcg.databinding.CustomIconForTravelPunchBinding;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.utils.TimeUtils;
import com.melratix.sanfmcg.viewModel.CommonViewModel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The punches of one day (today first; "select date" picks another) from get/travelpunch, each a
 * marker on the map captioned with its punch time.
 */
public class TravelPunchHistoryActivity extends AppCompatActivity {
    ActivityTravelPunchHistoryBinding binding;
    Common_Class common_class;
    GoogleMap mMap;
    String selectedDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTravelPunchHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        common_class = new Common_Class(this);

        binding.llToolbar.tvTitle.setText("Punch History");
        binding.llToolbar.menubtn.setImageResource(R.drawable.back);
        binding.llToolbar.menubtn.setOnClickListener(v -> onBackPressed());
        binding.llToolbar.ibHome.setOnClickListener(v -> startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)));

        // selectedDate always holds the yyyy-MM-dd form that the date picker also writes, because
        // it is sent unchanged as the date parameter.
        selectedDate = TimeUtils.getCurrentTime("yyyy-MM-dd");
        binding.dateTV.setText(selectedDate);
        binding.selectDateCV.setOnClickListener(v -> {
            // The picker always opens on the current date, not on the date that was last selected.
            Calendar calendar = Calendar.getInstance();
            new DatePickerDialog(this, (datePicker, year, month, dayOfMonth) -> {
                // DatePickerDialog counts months from 0, so one is added; month 2 with day 5 is
                // written as "-03-05", and %04d and %02d pad every part to a fixed width.
                selectedDate = String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
                binding.dateTV.setText(selectedDate);
                getPunchHistory();
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE)).show();
        });

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.punchMap);
        // The first load runs only once the map is ready. A date picked before that still sends a
        // request, but its reply is dropped by the mMap null check in the handler.
        mapFragment.getMapAsync(googleMap -> {
            mMap = googleMap;
            getPunchHistory();
        });
    }

    private void getPunchHistory() {
        Map<String, Object> params = new HashMap<>();
        params.put("axn", "get/travelpunch");
        params.put("date", selectedDate);
        CommonViewModel commonViewModel = ViewModelProviders.of(this).get(CommonViewModel.class);
        commonViewModel.init();
        // The request body is an empty JSON object; the action and the date travel in params,
        // together with Constant.SF_CODE.
        commonViewModel.getData(Constant.toRequestBody(new JSONObject()), params, Constant.SF_CODE).observe(this, responseBody -> {
            // A null body or a map that is not ready drops the reply, and the markers already on
            // the map stay as they are.
            if (responseBody == null || mMap == null) {
                return;
            }
            try {
                JSONArray punches = new JSONArray(responseBody.string());
                // Old markers are cleared before the empty check, so a day without punches leaves
                // an empty map plus a toast.
                mMap.clear();
                if (punches.length() == 0) {
                    Toast.makeText(this, "No punches on " + selectedDate, Toast.LENGTH_SHORT).show();
                    return;
                }
                // latLng ends up holding the last punch's position, and it is never null after the
                // loop because the array has at least one element here.
                LatLng latLng = null;
                for (int i = 0; i < punches.length(); i++) {
                    JSONObject punch = punches.getJSONObject(i);
                    // lat and lng are required: a missing or non-numeric value throws, the catch
                    // skips the rest of the array, and the markers added so far stay. The
                    // optString fields give an empty text when they are absent.
                    latLng = new LatLng(punch.getDouble("lat"), punch.getDouble("lng"));
                    mMap.addMarker(new MarkerOptions().position(latLng)
                            .title(punch.optString("remarks"))
                            .snippet(punch.optString("address"))
                            .icon(BitmapDescriptorFactory.fromBitmap(captionIcon(punch.optString("punch_time")))));
                }
                // The camera centres on the last punch in array order at zoom 14 and does not fit
                // all markers into view.
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Inflates the custom icon layout with the caption, measures it with no size limit, lays it
     * out at its measured size and draws it onto an ARGB_8888 bitmap. Math.max(1, …) keeps the
     * bitmap at least 1 by 1, since createBitmap rejects a zero width or height.
     */
    private Bitmap captionIcon(String caption) {
        CustomIconForTravelPunchBinding icon = CustomIconForTravelPunchBinding.inflate(getLayoutInflater());
        icon.caption.setText(caption);
        View view = icon.getRoot();
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()), Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
