/*
 * Shows the user's current position on a map before letting them continue to MainActivity, and
 * only lets them continue once background location permission is granted. onCreate reads the
 * launch extras, starts a LocationFinder lookup and asks the map fragment for its map. Both
 * results feed onMapReady, which draws once a map and a non-zero fix both exist. The extras set
 * the mode: isLocationFinder shows the last-updated time and drops the radius circle, while a
 * tagId of "2" (read only outside that mode) enables a refresh that fetches a new fix. Submit
 * opens a permission dialog, and both onResume and the dialog's accept button call
 * navigateToMainScreen, which forwards the login flags once permission is granted.
 */
package com.melratix.sanfmcg.activity;

import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.appolica.interactiveinfowindow.InfoWindow;
import com.appolica.interactiveinfowindow.fragment.MapInfoWindowFragment;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.melratix.sanfmcg.MainActivity;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.listerner.LocationEvents;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.service.LocationFinder;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.utils.LocationUtils;
import com.melratix.sanfmcg.utils.PermissionUtils;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.viewModel.RetailerViewModel;

public class CheckInActivity extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * Set only through onMapReady, so it stays null until the fragment delivers the map; location
     * callbacks pass it back in as it stands.
     */
    private GoogleMap mMap;
    InfoWindow infoWindow = null;
    int type = 1;
    boolean isLocationFinder = false;
    String lastUpdatedTime = "";
    String tagId = "";
    boolean isFirstTimeLoggedIn = false;
    boolean isSecondTimeLoggedIn = false;
    Marker mMarker = null;

    private SelectionModel selectionModel;

    private RetailerViewModel retailerViewModel;
    MapInfoWindowFragment mapInfoWindowFragment;
    /**
     * Latest fix; 0 doubles as "no fix yet", which onMapReady relies on to skip drawing.
     */
    private double currentLat, currentLng;
    private static final String TAG = "CheckInActivity";
    LinearLayout ll_last_updated_location;
    TextView tv_last_updated_date_time;
    ImageButton ibRefresh;
    Button btn_submit;
    /**
     * Set once the user accepts the dialog; from then on, a pass through navigateToMainScreen
     * without background permission asks for it again instead of doing nothing.
     */
    boolean isAccepted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_in);

        initViews();
    }

    private void initViews() {
        ll_last_updated_location = findViewById(R.id.ll_last_updated_location);
        tv_last_updated_date_time = findViewById(R.id.tv_last_updated_date_time);
        ibRefresh = findViewById(R.id.ib_refresh);
        btn_submit = findViewById(R.id.btn_submit);

        retailerViewModel = ViewModelProviders.of(this).get(RetailerViewModel.class);
        retailerViewModel.init();

        Intent intent = getIntent();
        // Each extra is read only if present, so the field defaults hold otherwise; a launch with
        // no extras stays in check-in mode with type 1 and no refresh button.
        if (intent.hasExtra("type")) {
            type = intent.getIntExtra("type", 1);
        }
        if (intent.hasExtra("isFirstTime")) {
            isFirstTimeLoggedIn = intent.getBooleanExtra("isFirstTime", false);
        }
        if (intent.hasExtra("isSecondTime")) {
            isSecondTimeLoggedIn = intent.getBooleanExtra("isSecondTime", false);
        }
        if (intent.hasExtra("isLocationFinder")) {
            isLocationFinder = intent.getBooleanExtra("isLocationFinder", false);
        }
        if (intent.hasExtra("lastUpdatedTime")) {
            lastUpdatedTime = intent.getStringExtra("lastUpdatedTime");
        }
        if (isLocationFinder) {
            ll_last_updated_location.setVisibility(View.VISIBLE);
            tv_last_updated_date_time.setText(lastUpdatedTime);
        } else {
            ll_last_updated_location.setVisibility(View.GONE);
            // tagId is read only in check-in mode; in location-finder mode it stays empty, so the
            // refresh button below is hidden.
            if (intent.hasExtra("tagId")) {
                tagId = intent.getStringExtra("tagId");
            }
        }
        // The progress dialog stays up until the location callback fires, which cancels it whether
        // or not a fix came back.
        ProgressDialog.showWithText(CheckInActivity.this, getApplicationContext().getString(R.string.getting_location));
        new LocationFinder(SanSalesApplication.getApplication().getActiveScreen(), new LocationEvents() {
            @Override
            public void OnLocationRecived(Location location) {
                ProgressDialog.cancel();
                // A null location leaves currentLat and currentLng at 0, so nothing is drawn and
                // the user is asked to retry.
                if (location == null) {
                    Toast.makeText(CheckInActivity.this, "Please try again, if unable to get location, please restart app or relogin or restart phone", Toast.LENGTH_LONG).show();
                } else {
                    currentLat = location.getLatitude();
                    currentLng = location.getLongitude();
                    onMapReady(mMap);
                }
            }
        });
        // The cast requires the R.id.map fragment in the layout to be a MapInfoWindowFragment;
        // getMapAsync then hands its map to onMapReady on this activity.
        mapInfoWindowFragment = (MapInfoWindowFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapInfoWindowFragment.getMapAsync(this);

        // Refresh is offered only for tagId "2"; it repeats the lookup, hands a reverse-geocoded
        // address to selectionModel, then redraws.
        if (tagId.equals("2")) {
            ibRefresh.setVisibility(View.VISIBLE);
            ibRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ProgressDialog.showWithText(CheckInActivity.this, getApplicationContext().getString(R.string.getting_location));
                    new LocationFinder(SanSalesApplication.getApplication(), new LocationEvents() {
                        @Override
                        public void OnLocationRecived(Location location) {
                            ProgressDialog.cancel();
                            if (location == null) {
                                Toast.makeText(CheckInActivity.this, "Please try again, if unable to get location, please restart app or relogin or restart phone", Toast.LENGTH_LONG).show();
                            } else {
                                // Here the coordinates come through Constant's getLatitude and
                                // getLongitude rather than straight from the Location as in the
                                // first lookup.
                                currentLat = Constant.getLatitude(location);
                                currentLng = Constant.getLongitude(location);
                                selectionModel.setAddr(LocationUtils.getAddress(CheckInActivity.this, currentLat, currentLng));
                                onMapReady(mMap);
                            }
                        }
                    });

                }
            });
        } else {
            ibRefresh.setVisibility(View.GONE);
        }
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPermissionDialog();
            }
        });
        // Runs the permission check once at startup against the screen the application reports as
        // active.
        PermissionUtils.checkPermission(SanSalesApplication.getApplication().getActiveScreen());
    }

    @Override
    public void onBackPressed() {
        // Finishes without calling super, so back simply closes this screen.
        finish();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // onMapReady runs twice: once from getMapAsync and once from each location callback, in
        // whichever order they arrive. The map-ready call may come with no fix yet, and the
        // location call may come with mMap still null. The guard below covers both cases.
        mMap = googleMap;
        // Only draw once both coordinates are known
        if (mMap != null && currentLat != 0 && currentLng != 0) {
            // Each call that passes the guard adds a marker and, in check-in mode, a circle;
            // mMarker holds only the most recent marker.
            LatLng myPosition = new LatLng(currentLat, currentLng);
            mMarker = mMap.addMarker(new MarkerOptions().
                    position(myPosition).
                    title(""));
            // Zoom level 16 frames the streets around the fix, and the camera animates there
            // rather than jumping.
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(myPosition, 16));
            if (!isLocationFinder) {
                // Radius is the meter value Constant.getMeters returns for this context, drawn
                // with the same colour for stroke and fill.
                mMap.addCircle(new CircleOptions()
                        .center(new LatLng(myPosition.latitude, myPosition.longitude))
                        .radius(Constant.getInstance().getMeters(this))
                        .strokeColor(getResources().getColor(R.color.map_circle))
                        .fillColor(getResources().getColor(R.color.map_circle)));
            }
            mMap.getUiSettings().setMapToolbarEnabled(false);
            mMap.getUiSettings().setZoomControlsEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        // With mMap nulled, a location callback arriving after destroy passes null to onMapReady,
        // whose guard then skips drawing.
        selectionModel = null;
        mMap = null;
        mMarker = null;
        retailerViewModel = null;
        mapInfoWindowFragment = null;
        infoWindow = null;
        ll_last_updated_location = null;
        tv_last_updated_date_time = null;
        lastUpdatedTime = null;
        super.onDestroy();
    }

    public void showPermissionDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_background_location_permission);
        Button btnDeny = dialog.findViewById(R.id.btn_deny);
        Button btnAccept = dialog.findViewById(R.id.btn_accept);

        // Deny only shows a toast and leaves the dialog open, so the user stays on this screen.
        btnDeny.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(CheckInActivity.this, "App required background permission to work properly", Toast.LENGTH_SHORT).show();
            }
        });
        btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isAccepted is set before navigating so that, if permission is still missing,
                // navigateToMainScreen requests it instead of returning silently.
                isAccepted = true;
                dialog.dismiss();
                navigateToMainScreen();
            }
        });
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including the first one right after onCreate, so
        // a user who already has background permission is forwarded at once.
        navigateToMainScreen();
    }

    private void navigateToMainScreen() {
        // With permission granted, it passes both login flags to MainActivity and finishes, so
        // back from MainActivity does not land here.
        if (PermissionUtils.hasGivenBackgroundPermission(SanSalesApplication.getApplication())) {
            Intent intent = new Intent(CheckInActivity.this, MainActivity.class);
            intent.putExtra("isFirstTime", isFirstTimeLoggedIn);
            intent.putExtra("isSecondTime", isSecondTimeLoggedIn);
            startActivity(intent);
            finish();
        } else if (isAccepted) {
            PermissionUtils.checkPermission(SanSalesApplication.getApplication().getActiveScreen());
        }
    }
}
