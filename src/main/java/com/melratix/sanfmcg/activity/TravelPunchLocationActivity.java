/*
 * Records a manual travel punch. A location fix is taken when the screen opens and on each
 * Refresh, then turned into an address line and kept in currentLocation and currentAddress, which
 * punchLocation reads later. A punch needs a fix, non-blank remarks and a network connection. It
 * then posts a one-element array holding a Travel_Punch object to dcr/save and reports the reply's
 * success flag.
 */
package com.melratix.sanfmcg.activity;

import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.databinding.ActivityTravelPunchLocationBinding;
import com.melratix.sanfmcg.service.LocationFinder;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.utils.TimeUtils;

import org.json.JSONObject;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home row "Punch Location" (setup manual_punchloc_Nd==1): takes a location fix, shows its address,
 * and on "Punch" sends the fix with the typed remarks as dcr/save entry "Travel_Punch". Refresh
 * takes a new fix; "View History" opens the day's punches.
 */
public class TravelPunchLocationActivity extends AppCompatActivity {
    ActivityTravelPunchLocationBinding binding;
    Common_Class common_class;
    Location currentLocation;
    String currentAddress = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTravelPunchLocationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        common_class = new Common_Class(this);

        binding.llToolbar.tvTitle.setText("Punch Location");
        binding.llToolbar.menubtn.setImageResource(R.drawable.back);
        binding.llToolbar.menubtn.setOnClickListener(v -> onBackPressed());
        // The home button only finishes this screen, whereas the history screen's home button
        // starts MainActivity.
        binding.llToolbar.ibHome.setOnClickListener(v -> finish());

        binding.refreshLocation.setOnClickListener(v -> getLocation());
        binding.punchLocation.setOnClickListener(v -> punchLocation());
        TextView tvPunchHistory = findViewById(R.id.tvPunchHistory);
        tvPunchHistory.setOnClickListener(v -> startActivity(new Intent(this, TravelPunchHistoryActivity.class)));

        getLocation();
    }

    private void getLocation() {
        // This placeholder text stays until LocationFinder calls back.
        binding.address.setText("Fetching location...");
        new LocationFinder(this, location -> {
            // currentLocation is overwritten by every result, null included, so a failed refresh
            // blocks punching until a later fix arrives.
            currentLocation = location;
            if (location == null) {
                currentAddress = "";
                binding.address.setText("Location not found, please refresh");
                return;
            }
            Address address = Common_Class.getAddressFromLatLong(this, location.getLatitude(), location.getLongitude());
            // Only the first address line is kept. When geocoding returns no Address, the raw
            // coordinates are shown and sent instead, joined as "latitude, longitude".
            currentAddress = address != null ? address.getAddressLine(0) : location.getLatitude() + ", " + location.getLongitude();
            binding.address.setText(currentAddress);
        });
    }

    private void punchLocation() {
        // The remarks are trimmed, so text made only of spaces counts as empty and is rejected.
        String remarks = binding.enterRemarks.getText().toString().trim();
        // The checks run in this order, so a missing location is reported before empty remarks or
        // a missing connection.
        if (currentLocation == null) {
            Toast.makeText(this, "Location not found, please refresh", Toast.LENGTH_SHORT).show();
            return;
        }
        if (remarks.equals("")) {
            Toast.makeText(this, "Please enter remarks", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!Constant.isNetworkAvailable(this)) {
            Toast.makeText(this, getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
            return;
        }

        JsonObject punch = new JsonObject();
        punch.addProperty("SF_Code", Constant.SF_CODE);
        // The coordinates are sent as strings, not as JSON numbers.
        punch.addProperty("lat", String.valueOf(currentLocation.getLatitude()));
        punch.addProperty("lng", String.valueOf(currentLocation.getLongitude()));
        punch.addProperty("address", currentAddress);
        punch.addProperty("remarks", remarks);
        // punch_time is the device clock at the moment of the tap, not the time the fix was taken.
        punch.addProperty("punch_time", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        // The body has the form [{"Travel_Punch": {...}}]: one entry, keyed by the entry type.
        JsonObject entry = new JsonObject();
        entry.add("Travel_Punch", punch);
        JsonArray data = new JsonArray();
        data.add(entry);

        ProgressDialog.show(this);
        ApiClient.getClient().create(ApiInterface.class).saveJSONArray(Constant.toRequestBody(data),
                "dcr/save", Constant.DIVISION_CODE, Constant.SF_CODE).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The dialog is closed before parsing, so it closes on every outcome, including
                // the exception path.
                ProgressDialog.cancel();
                try {
                    // response.body() is null for an error HTTP status; the exception that follows
                    // lands in the catch and shows the same generic message.
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    if (jsonObject.getBoolean("success")) {
                        Toast.makeText(TravelPunchLocationActivity.this, "Location punched successfully", Toast.LENGTH_SHORT).show();
                        // Only a successful punch clears the remarks. The fix is kept, so another
                        // punch at the same spot reuses it without a refresh.
                        binding.enterRemarks.setText("");
                    } else {
                        Toast.makeText(TravelPunchLocationActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(TravelPunchLocationActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ProgressDialog.cancel();
                Toast.makeText(TravelPunchLocationActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
