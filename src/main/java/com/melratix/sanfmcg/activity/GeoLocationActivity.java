/*
 * Shows retailers as labelled map markers around the user's position and lets the user open
 * directions or start an order for one. The intent supplies the initial retailer list and two mode
 * flags, and the map is requested asynchronously. onMapReady draws markers from that list, then
 * asks for a location and adds a "You are here" marker and a radius circle. The refresh button
 * gets a fresh location, clears the map, rebuilds the list from a cached JSON response (filtered
 * by the day-plan cluster when neither flag is set) and redraws everything. mMap, clocation, the
 * current coordinates and the retailer lists are shared by these callbacks, so the refresh handler
 * relies on onMapReady having already set mMap.
 */
package com.melratix.sanfmcg.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.databinding.ActivityGeoLocationBinding;
import com.melratix.sanfmcg.listerner.LocationEvents;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.service.LocationFinder;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.ProgressDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GeoLocationActivity extends AppCompatActivity implements OnMapReadyCallback {

    private static final String TAG = "GeoLocationActivity";
    ActivityGeoLocationBinding binding;
    /**
     * Last location received; the geofencing distance check in the marker listener reads it, and
     * it stays null until the first fix arrives.
     */
    Location clocation;
    DBController dbController;
    private GoogleMap mMap;
    /**
     * Origin for the directions route; both stay 0.0 until a location callback sets them.
     */
    private double currentLat, currentLng;
    /**
     * Positions already drawn in this map pass, checked by getAdjustedLatLng so pins near each
     * other are spread apart; refresh clears it together with the map.
     */
    private List<LatLng> placedMarkerLocations = new ArrayList<>(); // Store placed markers' locations
    /**
     * The list addShopMarkers draws. It starts from the intent extra and is replaced when
     * getRetailerList or getFencingRetailer runs.
     */
    ArrayList<SelectionModel> RetailerList = new ArrayList<>();
    /**
     * isPhoneCall takes priority over isGeoFening both in the marker listener and when the list is
     * rebuilt.
     */
    private Boolean isGeoFening = false, isPhoneCall = false;
    /**
     * Prefix of the cache key that getRetailerList reads the retailer JSON from.
     */
    String currentRsfCode = "";
    /**
     * In the default mode (neither flag set), every parsed retailer lands here first and
     * getFencingRetailer copies the matching ones into RetailerList.
     */
    ArrayList<SelectionModel> geoFencingRetailerList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGeoLocationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    private void initViews() {
        binding.toolBar.ibHome.setVisibility(View.VISIBLE);
        binding.toolBar.ibHome.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_refresh_24));
        binding.toolBar.menubtn.setImageDrawable(getResources().getDrawable(R.drawable.back));
        dbController = new DBController(SanSalesApplication.getApplication());
        binding.toolBar.tvTitle.setText("Near By Retailers");
        Intent intent = getIntent();
        if (intent.hasExtra("retailerList")) {
            // The extra is cast unchecked, so the caller must put an ArrayList of SelectionModel
            // under this key.
            RetailerList = (ArrayList<SelectionModel>) intent.getSerializableExtra("retailerList");
        }
        if (intent.hasExtra("isGeoFening")) {
            isGeoFening = intent.getBooleanExtra("isGeoFening", false);
        }
        if (intent.hasExtra("isPhoneCall")) {
            isPhoneCall = intent.getBooleanExtra("isPhoneCall", false);
        }
        // Initialize the map fragment
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady is called later with the map; until then mMap is null.
        mapFragment.getMapAsync(this);
        currentRsfCode = Constant.getRsfCode("", this);

        binding.toolBar.menubtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.toolBar.ibHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refresh: gets a new position and rebuilds every marker, the list and the circle
                // from scratch.
                ProgressDialog.showWithText(GeoLocationActivity.this, getApplicationContext().getString(R.string.getting_location));
                new LocationFinder(SanSalesApplication.getApplication(), new LocationEvents() {
                    @Override
                    public void OnLocationRecived(Location location) {
                        ProgressDialog.cancel();
                        if (location == null) {
                            Toast.makeText(GeoLocationActivity.this, "Please try again, if unable to get location, please restart app or relogin or restart phone", Toast.LENGTH_LONG).show();
                        } else if (location != null) {
                            clocation = location;
                            currentLat = location.getLatitude();
                            currentLng = location.getLongitude();
                            // mMap.clear removes the old user marker and circle as well as the
                            // retailer pins, which is why both are added again below. The
                            // placed-location list is cleared too, so the overlap check starts
                            // fresh.
                            clearMap();
                            placedMarkerLocations.clear();
                            // Retailer markers are redrawn before the user marker and circle are
                            // added again.
                            getRetailerList();
                            LatLng currentLocation = new LatLng(location.getLatitude(), location.getLongitude());
                            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLocation, 14f)); // Zoom into the location

                            // Add a marker at the current location
                            mMap.addMarker(new MarkerOptions().position(currentLocation).title("You are here")
                                    .icon(resizeIcon(R.drawable.icon_man, 64, 64)) // Adjust size (width, height)
                            );


                            // Add a circle with the configured radius at the current location
                            mMap.addCircle(new CircleOptions()
                                    .center(currentLocation)
                                    .radius(Constant.getInstance().getMeters(GeoLocationActivity.this)) // Radius in meters
                                    .strokeColor(getResources().getColor(R.color.map_color)) // Circle border color
                                    .fillColor(0x220000FF) // Circle fill color (with transparency)
                                    .strokeWidth(5)
                            );
                        } else {
                            Toast.makeText(GeoLocationActivity.this, "Unable to get current location", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            }
        });
        binding.fabTagRetailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens GeoTagActivity with isHideToolbar true.
                Intent intent = new Intent(GeoLocationActivity.this, GeoTagActivity.class);
                intent.putExtra("isHideToolbar", true);
                startActivity(intent);
            }
        });

    }

    private void clearMap() {
        mMap.clear();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Retailer markers are placed from the intent list before any location is known; the user
        // marker follows once the location callback fires.
        addShopMarkers(); // Add shop markers
        getCurrentLocation();
    }

    private void getCurrentLocation() {
        ProgressDialog.showWithText(GeoLocationActivity.this, getApplicationContext().getString(R.string.getting_location));

        new LocationFinder(SanSalesApplication.getApplication().getActiveScreen(), new LocationEvents() {
            @Override
            public void OnLocationRecived(Location location) {
                ProgressDialog.cancel();
                if (location == null) {
                    Toast.makeText(GeoLocationActivity.this, "Please try again, if unable to get location, please restart app or relogin or restart phone", Toast.LENGTH_LONG).show();
                } else if (location != null) {
                    clocation = location;
                    LatLng currentLocation = new LatLng(location.getLatitude(), location.getLongitude());
                    currentLat = location.getLatitude();
                    currentLng = location.getLongitude();
                    // Move the map camera to the current location
                    mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLocation, 14f)); // Zoom into the location

                    // Add a marker at the current location
                    mMap.addMarker(new MarkerOptions().position(currentLocation).title("You are here")
                            .icon(resizeIcon(R.drawable.icon_man, 64, 64)) // Adjust size (width, height)
                    );


                    // Add a circle with the configured radius at the current location
                    mMap.addCircle(new CircleOptions()
                            .center(currentLocation)
                            .radius(Constant.getInstance().getMeters(GeoLocationActivity.this)) // Radius in meters
                            .strokeColor(getResources().getColor(R.color.map_color)) // Circle border color
                            .fillColor(0x220000FF) // Circle fill color (with transparency)
                            .strokeWidth(5)
                    );
                    // Zoom controls are turned off only on this first load; the map keeps the
                    // setting after later refreshes.
                    mMap.getUiSettings().setZoomControlsEnabled(false);
                } else {
                    Toast.makeText(GeoLocationActivity.this, "Unable to get current location", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Always offers "find route"; isShowPlaceOrder only controls whether the take-order button is
     * shown.
     */
    private void showCustomDialog(SelectionModel model, Boolean isShowPlaceOrder) {
        // Create the Dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogStyle);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.custom_dialog_common, null);

        builder.setView(dialogView);
        AlertDialog dialog = builder.create();

        // Set dialog UI elements
        TextView tvTitle = dialogView.findViewById(R.id.tv_custom_title);
        TextView tvMessage = dialogView.findViewById(R.id.tv_message);
        Button btnTakeOrder = dialogView.findViewById(R.id.btn_take_order);
        Button btnFindRoute = dialogView.findViewById(R.id.btn_find_route);

        // Customize dialog content
        tvTitle.setText("Retailer Information");
        tvMessage.setText("Retailer Name: " + model.getName());
        if (isShowPlaceOrder) {
            btnTakeOrder.setVisibility(View.VISIBLE);
        } else {
            btnTakeOrder.setVisibility(View.GONE);
        }

        // Markers exist only for retailers with non-empty lat and lng, so this handler is reached
        // with both set.
        btnFindRoute.setOnClickListener(v -> {
            // Build the destination LatLng from the selected retailer
            LatLng destination = new LatLng(Double.parseDouble(model.getLat()), Double.parseDouble(model.getLng()));

            // Get current location and launch Google Maps
            openGoogleMapsForDirections(new LatLng(currentLat, currentLng), destination, model.getName());
            dialog.dismiss();
        });

        btnTakeOrder.setOnClickListener(v -> {
            // Handle the "Take Order" button click
            Intent intent = new Intent(GeoLocationActivity.this, SecondaryOrderActivity.class);
            intent.putExtra("selectionModel", model);
            intent.putExtra("isGeo", true);
            startActivity(intent);
            dialog.dismiss(); // Close the dialog
        });
        dialog.setCancelable(true);
        dialog.show();

    }

    /**
     * For each retailer that has both coordinates, nudges the position away from pins already
     * placed, renders a pin-plus-name bitmap as the icon, and tags the marker with its model. Each
     * call installs the click listener again, replacing the earlier one.
     */
    private void addShopMarkers() {
        for (SelectionModel retailerModel : RetailerList) {
            if (!retailerModel.getLat().isEmpty() && !retailerModel.getLng().isEmpty()) {
                LatLng originalLocation = new LatLng(Double.parseDouble(retailerModel.getLat()), Double.parseDouble(retailerModel.getLng()));
                // Compared against every location placed so far in this map pass, including pins
                // from earlier calls since the last clear.
                LatLng adjustedLocation = getAdjustedLatLng(originalLocation, placedMarkerLocations);

                // Create custom marker views with text
                Bitmap markerBitmap = createCustomMarker(this, R.drawable.location_pin_01, retailerModel.getName());
                Marker marker = mMap.addMarker(new MarkerOptions().position(adjustedLocation)
                        .icon(BitmapDescriptorFactory.fromBitmap(markerBitmap)));

                placedMarkerLocations.add(adjustedLocation); // Save the adjusted location
                // The marker listener reads this tag back to know which retailer was tapped.
                marker.setTag(retailerModel); // Set the model as a tag


            }
        }
        mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Retrieve the retailer's model from the marker tag
                SelectionModel retailer = (SelectionModel) marker.getTag();
                // The "You are here" marker has no tag, so tapping it opens no dialog.
                if (retailer != null) {
                    if (isPhoneCall) {
                        // Show the custom dialog with retailer information
                        showCustomDialog(retailer, true);
                    } else if (isGeoFening) {
                        // Example: with getMeters returning 100, a retailer 80 m from the last fix
                        // shows the take-order button, and one 150 m away shows only directions.
                        double meter = Constant.getInstance().getMeters(GeoLocationActivity.this);
                        double distance = Constant.meterDistanceBetweenPoints(Double.parseDouble(retailer.getLat()), Double.parseDouble(retailer.getLng()),
                                Constant.getLatitude(clocation), Constant.getLongitude(clocation));
                        if (distance <= meter) {
                            showCustomDialog(retailer, true);
                        } else {
                            showCustomDialog(retailer, false);
                        }

                    } else {
                        showCustomDialog(retailer, true);
                    }

                }
                // Returning false also lets the map run its default tap handling for the marker.
                return false; // Return false to allow default marker behavior
            }
        });
    }

    // Check if a new location coincides with an existing one, and tweak it slightly if necessary
    private LatLng getAdjustedLatLng(LatLng originalLocation, List<LatLng> existingLocations) {
        LatLng adjustedLocation = originalLocation;
        for (LatLng existingLocation : existingLocations) {
            float[] results = new float[1];
            Location.distanceBetween(adjustedLocation.latitude, adjustedLocation.longitude,
                    existingLocation.latitude, existingLocation.longitude, results);
            // If distance is less than 20 meters, slightly adjust the location
            if (results[0] < 20) { // 20 meters tolerance
                double offset = 0.0002; // Small latitude/longitude offset
                return new LatLng(adjustedLocation.latitude + (Math.random() - 0.5) * offset,
                        adjustedLocation.longitude + (Math.random() - 0.5) * offset);
            }
        }
        return adjustedLocation;
    }

    // Helper method to resize the icon
    private BitmapDescriptor resizeIcon(int resourceId, int width, int height) {
        // The resource is decoded at full size and then scaled; filter false means no smoothing
        // when scaling, e.g. to the 64x64 user icon.
        Bitmap imageBitmap = BitmapFactory.decodeResource(getResources(), resourceId);
        Bitmap resizedBitmap = Bitmap.createScaledBitmap(imageBitmap, width, height, false);
        return BitmapDescriptorFactory.fromBitmap(resizedBitmap);
    }

    // Helper method to create a custom marker with text
    private Bitmap createCustomMarker(Context context, int markerIconId, String markerText) {
        // Inflate the custom marker layout
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The view is inflated with no parent and never attached to a window, so it has to be
        // measured and laid out by hand before it can be drawn.
        View markerView = inflater.inflate(R.layout.marker_title, null);

        // Set the marker image
        ImageView markerImage = markerView.findViewById(R.id.marker_icon);
        markerImage.setImageResource(markerIconId);

        // Set the marker text
        TextView markerTextView = markerView.findViewById(R.id.marker_text);
        markerTextView.setText(markerText);

        // Measure and layout the view
        markerView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        markerView.layout(0, 0, markerView.getMeasuredWidth(), markerView.getMeasuredHeight());

        // Create a bitmap from the custom layout
        Bitmap bitmap = Bitmap.createBitmap(markerView.getMeasuredWidth(), markerView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        markerView.draw(canvas);

        return bitmap;
    }

    /**
     * Builds a directions URI from the start and destination coordinates, with the retailer name
     * in parentheses after the destination. It is restricted to the maps app package, and falls
     * back to a toast when no app can handle it.
     */
    private void openGoogleMapsForDirections(LatLng currentLocation, LatLng destination, String destinationName) {

        String uri = "http://maps.google.com/maps?saddr=" + currentLocation.latitude + "," + currentLocation.longitude +
                "&daddr=" + destination.latitude + "," + destination.longitude + " (" + destinationName + ")";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage("com.google.android.apps.maps");

        // Checking resolveActivity first keeps startActivity from throwing when the maps app is
        // not installed.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            Toast.makeText(this, "Google Maps app not available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads the cached retailer JSON stored under the RSF-prefixed key. In phone-call or
     * geofencing mode it replaces RetailerList and draws it directly. Otherwise it fills
     * geoFencingRetailerList and lets getFencingRetailer filter by cluster. With no cached value,
     * the current RetailerList is simply redrawn.
     */
    private void getRetailerList() {
        String resps = Constant.getInstance().getValue(currentRsfCode + "vwDoctor_Master_APP", "");
        if (resps != null && !resps.equals("")) {
            // The target list is emptied before parsing, so a refresh never duplicates entries.
            if (isPhoneCall) {
                RetailerList.clear();
            } else if (isGeoFening && !isPhoneCall) {
                RetailerList.clear();
            } else {
                geoFencingRetailerList.clear();
            }
            try {
                JSONArray jsonArray = new JSONArray(resps);
                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // getString throws if "name" or "Mobile_Number" is missing, which stops
                    // parsing and jumps to the catch below; the active flag starts as "0" until a
                    // Doctor_Active_flag value overrides it.
                    SelectionModel selectionModel = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("Mobile_Number"), 2);
                    selectionModel.setDoctorActiveflag("0");
                    if (jsonObject.has("id")) {
                        selectionModel.setMobileNumber(jsonObject.getString("id"));
                    }
                    if (jsonObject.has("town_name")) {
                        selectionModel.setTownName(jsonObject.getString("town_name"));
                    }
                    if (jsonObject.has("lat")) {
                        selectionModel.setLat(jsonObject.getString("lat"));
                    }
                    if (jsonObject.has("long")) {
                        selectionModel.setLng(jsonObject.getString("long"));
                    }
                    if (jsonObject.has("Mobile_Number")) {
                        // Commas are stripped before the value is stored as the area, e.g. "98,76"
                        // becomes "9876".
                        String mobileNumberwithOutComma = jsonObject.getString("Mobile_Number");
                        selectionModel.setArea(mobileNumberwithOutComma.replace(",", ""));
                    }
                    if (jsonObject.has("ListedDr_Address1")) {
                        selectionModel.setAddr(jsonObject.getString("ListedDr_Address1"));
                    }
                    if (jsonObject.has("imgurl")) {
                        selectionModel.setProfileImage(jsonObject.getString("imgurl"));
                    }
                    if (jsonObject.has("town_code")) {
                        selectionModel.setTownCode(jsonObject.getString("town_code"));
                    }
                    if (jsonObject.has("Doc_cat_code")) {
                        selectionModel.setDoc_cat_code(jsonObject.getString("Doc_cat_code"));
                    }
                    if (jsonObject.has("Doctor_Active_flag")) {
                        selectionModel.setDoctorActiveflag(jsonObject.getString("Doctor_Active_flag"));
                    }
                    if (jsonObject.has("ListedDr_Email")) {
                        selectionModel.setEmailId(jsonObject.getString("ListedDr_Email"));
                    }
                    if (jsonObject.has("debtor_code")) {
                        selectionModel.setDebtor_code(jsonObject.getString("debtor_code"));
                    }
                    if (jsonObject.has("Credit_Limit")) {
                        // getDouble and getInt throw for non-numeric values, which also ends the
                        // loop through the catch.
                        selectionModel.setCredit_Limit(jsonObject.getDouble("Credit_Limit"));
                    }
                    if (jsonObject.has("Credit_Days")) {
                        selectionModel.setCredit_Days(jsonObject.getInt("Credit_Days"));
                    }
                    if (jsonObject.has("Spec_Doc_Code")) {
                        selectionModel.setSpc_doc_code(jsonObject.getString("Spec_Doc_Code"));
                    }


                    if (isPhoneCall) {
                        RetailerList.add(selectionModel);
                    } else if (isGeoFening && !isPhoneCall) {
                        RetailerList.add(selectionModel);
                    } else {
                        geoFencingRetailerList.add(selectionModel);
                    }
                }
                if (isPhoneCall) {
                    addShopMarkers();
                } else if (isGeoFening && !isPhoneCall) {
                    addShopMarkers();
                } else {
                    getFencingRetailer();
                }


            } catch (JSONException e) {
                // Entries parsed before the failure stay in their list, and markers are drawn from
                // whatever RetailerList holds at that point; in the default mode that is the list
                // from before the refresh.
                e.printStackTrace();
                addShopMarkers();
                Toast.makeText(GeoLocationActivity.this, "Unable to load all retailers", Toast.LENGTH_SHORT).show();
            }
        } else {
            // No cached response: the map was already cleared, so the existing RetailerList is
            // drawn again.
            addShopMarkers();
        }
    }

    /**
     * Keeps only retailers whose town code equals the clusterid in the stored day plan, e.g.
     * clusterid "C7" keeps retailers with town code "C7", then draws them.
     */
    private void getFencingRetailer() {
        String resp = dbController.getResponse("vwMyDayPlan");
        String clusterid = Constant.getResponseFromArrayValue(resp, "clusterid");
        // A missing clusterid becomes "", so only retailers whose town code is empty pass the
        // filter.
        if (clusterid == null) clusterid = "";
        RetailerList.clear();
        for (SelectionModel model : geoFencingRetailerList) {
            if (model.getTownCode().equals(clusterid)) {
                RetailerList.add(model);
            }
        }
        addShopMarkers();
    }


}
