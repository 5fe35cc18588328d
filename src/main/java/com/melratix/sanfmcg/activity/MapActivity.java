/*
 * Shows one location on a Google map with an info card for the row's name and address. For an
 * untagged row, it lets the user read the device position again and post it as a geo-tag.
 * initViews reads the intent extras, picks the starting coordinates, wires the card, refresh and
 * tag buttons, and finally asks for the map asynchronously. onMapReady draws once the map and
 * non-zero coordinates are both present, and the refresh callback calls it again after it changes
 * currentLat and currentLng. saveGeoTag posts those same shared coordinates and selectionModel
 * through RetailerViewModel, then reports success to the caller as the activity result.
 */
package com.melratix.sanfmcg.activity;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.appolica.interactiveinfowindow.fragment.MapInfoWindowFragment;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.databinding.ActivityMapBinding;
import com.melratix.sanfmcg.listerner.LocationEvents;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.service.LocationFinder;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.utils.LocationUtils;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.utils.TimeUtils;
import com.melratix.sanfmcg.viewModel.RetailerViewModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Map of one retailer/distributor. Geo-tagging (GeoTaggingFragment): an untagged row (tagId "2")
 * is shown at the device's position, which the refresh button takes again, and "Tag" saves that
 * position as the row's location; a tagged row is shown at its stored position. Location finder
 * (isLocationFinder): the member's last tracked position and its time.
 */
public class MapActivity extends AppCompatActivity implements OnMapReadyCallback {

    private static final String TAG = "MapActivity";
    ActivityMapBinding binding;
    private GoogleMap mMap;
    private SelectionModel selectionModel;
    private RetailerViewModel retailerViewModel;
    /**
     * Defaults to 1 when the caller passes no "type" extra, and is used only as the "type" field
     * of the saved geo-tag.
     */
    int type = 1;
    /**
     * With the default empty value the row counts as tagged: the stored position is shown, and the
     * tag and refresh buttons stay hidden.
     */
    String tagId = "";
    boolean isLocationFinder = false;
    /**
     * Shown as given under the map in location-finder mode, and never parsed.
     */
    String lastUpdatedTime = "";
    /**
     * Shared by onMapReady, the refresh callback and saveGeoTag; a value of 0 means no position,
     * which blocks both drawing and saving.
     */
    private double currentLat, currentLng;
    TextView tv_retailer_name, tv_retailer_address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMapBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    private void initViews() {
        // init() runs here, before saveGeoTag can call updateGeoTagg on the view model.
        retailerViewModel = ViewModelProviders.of(this).get(RetailerViewModel.class);
        retailerViewModel.init();

        Intent intent = getIntent();
        if (intent.hasExtra("selectionModel")) {
            // Stays null when the extra is absent, and every later use checks for that.
            selectionModel = (SelectionModel) intent.getSerializableExtra("selectionModel");
        }
        if (intent.hasExtra("type")) {
            type = intent.getIntExtra("type", 1);
        }
        if (intent.hasExtra("isLocationFinder")) {
            isLocationFinder = intent.getBooleanExtra("isLocationFinder", false);
        }
        if (intent.hasExtra("tagId")) {
            tagId = intent.getStringExtra("tagId");
        }
        if (intent.hasExtra("lastUpdatedTime")) {
            lastUpdatedTime = intent.getStringExtra("lastUpdatedTime");
        }

        // The position shown: the device's fix for an untagged row, else the row's stored one.
        if (!isLocationFinder && tagId.equals("2")) {
            // The coordinates arrive as strings and go through parse, so a missing or bad value
            // becomes 0 and the map stays empty until refresh succeeds.
            currentLat = parse(intent.getStringExtra("lat"));
            currentLng = parse(intent.getStringExtra("lng"));
        } else if (selectionModel != null) {
            currentLat = parse(selectionModel.getLat());
            currentLng = parse(selectionModel.getLng());
        }

        // Inflated against the root for its layout params but not attached, then added explicitly
        // to fl_info_window.
        View infoWindow = getLayoutInflater().inflate(R.layout.fragment_custom_info_window, binding.getRoot(), false);
        ((FrameLayout) findViewById(R.id.fl_info_window)).addView(infoWindow);
        tv_retailer_name = infoWindow.findViewById(R.id.tv_retailer_name);
        tv_retailer_address = infoWindow.findViewById(R.id.tv_retailer_address);
        Button btn_tag = infoWindow.findViewById(R.id.btn_tag);
        ImageButton ib_close = infoWindow.findViewById(R.id.ib_close);
        if (selectionModel != null) {
            tv_retailer_name.setText(selectionModel.getName());
            tv_retailer_address.setText(selectionModel.getAddr());
        }
        ib_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides only the card, leaving the map and marker, and nothing in this class shows
                // it again.
                infoWindow.setVisibility(View.GONE);
            }
        });

        if (isLocationFinder) {
            binding.llLastUpdatedLocation.setVisibility(View.VISIBLE);
            binding.tvLastUpdatedDateTime.setText(lastUpdatedTime);
            // In location-finder mode the tag button is always hidden, whatever tagId is.
            btn_tag.setVisibility(View.GONE);
        } else {
            binding.llLastUpdatedLocation.setVisibility(View.GONE);
            btn_tag.setVisibility(tagId.equals("2") ? View.VISIBLE : View.GONE);
        }

        if (!isLocationFinder && tagId.equals("2")) {
            binding.ibRefresh.setVisibility(View.VISIBLE);
            binding.ibRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is cancelled in the location callback whether or not a location
                    // came back.
                    ProgressDialog.showWithText(MapActivity.this, getApplicationContext().getString(R.string.getting_location));
                    new LocationFinder(SanSalesApplication.getApplication(), new LocationEvents() {
                        @Override
                        public void OnLocationRecived(Location location) {
                            ProgressDialog.cancel();
                            if (location == null) {
                                Toast.makeText(MapActivity.this, "Please try again, if unable to get location, please restart app or relogin or restart phone", Toast.LENGTH_LONG).show();
                            } else {
                                // The new values replace the shown position, and saveGeoTag later
                                // sends exactly these.
                                currentLat = Constant.getLatitude(location);
                                currentLng = Constant.getLongitude(location);
                                if (selectionModel != null) {
                                    // The address is resolved again from the new coordinates and
                                    // stored in selectionModel, so the geo-tag's "address" matches
                                    // the redrawn marker.
                                    selectionModel.setAddr(LocationUtils.getAddress(MapActivity.this, currentLat, currentLng));
                                    tv_retailer_address.setText(selectionModel.getAddr());
                                }
                                // Redraws directly; if the map has not arrived yet, mMap is null
                                // and this returns, and the later async callback draws with the
                                // updated values.
                                onMapReady(mMap);
                            }
                        }
                    });
                }
            });
        } else {
            binding.ibRefresh.setVisibility(View.GONE);
        }

        // Set even when the button is hidden, so it can only fire in the untagged, non-finder
        // case.
        btn_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveGeoTag();
            }
        });

        // If the fragment is not found, onMapReady never runs and nothing is drawn.
        MapInfoWindowFragment mapInfoWindowFragment = (MapInfoWindowFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        if (mapInfoWindowFragment != null) {
            mapInfoWindowFragment.getMapAsync(this);
        }
    }

    /**
     * Turns null, "" or unparseable text into 0 instead of throwing; for example "12.5" gives
     * 12.5, while "" and "12,5" give 0.
     */
    private static double parse(String value) {
        try {
            return value == null || value.equals("") ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stored before the check, so a later refresh can redraw even when no position was known
        // at first.
        mMap = googleMap;
        // Drawn once both the map and a position are there; a later fix redraws it.
        if (mMap == null || currentLat == 0 || currentLng == 0) {
            return;
        }
        // Removes the previous marker and circle, so each redraw shows only the current position.
        mMap.clear();
        LatLng position = new LatLng(currentLat, currentLng);
        mMap.addMarker(new MarkerOptions().position(position).title(selectionModel != null ? selectionModel.getName() : ""));
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(position, 16));
        // The circle appears only outside location-finder mode, with its radius in metres taken
        // from Constant.getInstance().getMeters.
        if (!isLocationFinder) {
            mMap.addCircle(new CircleOptions()
                    .center(position)
                    .radius(Constant.getInstance().getMeters(this))
                    .strokeColor(getResources().getColor(R.color.map_circle))
                    .fillColor(getResources().getColor(R.color.map_circle)));
        }
        mMap.getUiSettings().setMapToolbarEnabled(false);
        mMap.getUiSettings().setZoomControlsEnabled(true);
    }

    /**
     * Saves the shown position as the row's location (type 1 retailer, 2 distributor) and returns
     * isLoadList so that the list is reloaded.
     */
    private void saveGeoTag() {
        // The guards run in order (no row, no coordinates, no network), and each returns before
        // any dialog or request.
        if (selectionModel == null) {
            return;
        }
        if (currentLat == 0 || currentLng == 0) {
            Toast.makeText(this, "Please try again, if unable to get location, please restart app or relogin or restart phone", Toast.LENGTH_LONG).show();
            return;
        }
        if (!Constant.isNetworkAvailable(this)) {
            Toast.makeText(this, getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
            return;
        }
        // The geo-tagging lists carry the row's code in ids (numeric), other callers in id.
        String code = selectionModel.getIds() != null ? String.valueOf(selectionModel.getIds()) : selectionModel.getId();
        JsonObject geoTag = new JsonObject();
        geoTag.addProperty("type", type);
        // Every text value carries its own single quotes inside the JSON string; the address also
        // doubles embedded quotes, so Baker's Lane is sent as 'Baker''s Lane', and a null address
        // is sent as 'null'.
        geoTag.addProperty("code", "'" + code + "'");
        // The doubles use Java's default text form, so 12.9716 is sent as '12.9716'.
        geoTag.addProperty("lat", "'" + currentLat + "'");
        geoTag.addProperty("lng", "'" + currentLng + "'");
        geoTag.addProperty("address", "'" + String.valueOf(selectionModel.getAddr()).replace("'", "''") + "'");
        geoTag.addProperty("tagged_time", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss") + "'");
        JsonObject entry = new JsonObject();
        // The body is a one-element array of the form [{"GeoTagging":{...}}].
        entry.add("GeoTagging", geoTag);
        JsonArray jsonArray = new JsonArray();
        jsonArray.add(entry);
        SanSalesApplication.printUsrLog(TAG, "saveGeoTag: " + jsonArray);

        ProgressDialog.showWithText(this, getString(R.string.data_submitting_please_wait));
        // The LiveData is observed with this activity as owner, so the handler runs only while the
        // activity is active.
        retailerViewModel.updateGeoTagg(Constant.toRequestBody(jsonArray), "dcr/save").observe(this, new Observer<String>() {
            @Override
            public void onChanged(String result) {
                ProgressDialog.cancel();
                try {
                    // Success needs a non-empty body whose "success" is true; a false or missing
                    // key, or unparseable text, leads to the same error toast.
                    if (result != null && !result.equals("") && new JSONObject(result).getBoolean("success")) {
                        Toast.makeText(MapActivity.this, "Location tagged successfully", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        intent.putExtra("isLoadList", true);
                        // The caller gets RESULT_OK with isLoadList true; on any failure the
                        // screen stays open for another try.
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        Toast.makeText(MapActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(MapActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
