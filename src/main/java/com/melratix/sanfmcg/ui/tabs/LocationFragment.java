/*
 * Shows the field force's reported positions as photo markers on a Google map and lets the user
 * focus on one member. On view creation it reads the cached subordinate list from DBController
 * into a selection list and a quoted, comma-joined code string, then requests locations for those
 * codes through CommonViewModel. The response fills LocationModelList, and the LoadMarker
 * background task builds one profile bitmap per entry into profiles before adding one marker per
 * entry to markerID; these three lists are index-aligned and cleared together. A member picked in
 * SelectionActivity comes back through onActivityResult, which shows, hides and zooms the markers,
 * while marker taps set a per-index info window with a reverse-geocoded address.
 */
package com.melratix.sanfmcg.ui.tabs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.SelectionActivity;
import com.melratix.sanfmcg.databinding.FragmentLocationBinding;
import com.melratix.sanfmcg.model.LocationModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.receiver.AlmReceiver;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.TimeUtils;
import com.melratix.sanfmcg.view.CircleImageView;
import com.melratix.sanfmcg.viewModel.CommonViewModel;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as its own map callback in onCreateView; mMap stays null until onMapReady runs and is
 * set back to null in onDestroy.
 */
public class LocationFragment extends Fragment implements OnMapReadyCallback {
    FragmentLocationBinding binding1;
    /**
     * Request code for the SelectionActivity launch; onActivityResult acts only on this code
     * together with RESULT_OK.
     */
    public static final int ACTIVITY_REQUEST_CODE = 2;
    /**
     * Entries handed to SelectionActivity: an ALL FIELD FORCE entry with id 0 first, then one per
     * subordinate other than the signed-in SF_CODE, each with type 6.
     */
    ArrayList<SelectionModel> sfList;
    DBController dbController;
    /**
     * Single-quoted, comma-separated subordinate ids sent as the sfcode request parameter, e.g.
     * 'A','B'; rebuilt by getSFList.
     */
    StringBuilder AllSFCode = new StringBuilder();
    /**
     * Id of the last picked member; 0 stands for all members.
     */
    String currentRsfCode = "";
    private GoogleMap mMap;
    /**
     * Last marker added by LoadMarker; its info window is hidden before the selection screen
     * opens.
     */
    Marker setMarker;
    /**
     * Markers in the same order as LocationModelList and profiles, so index i in each list refers
     * to the same member.
     */
    ArrayList<Marker> markerID = new ArrayList<>();
    Handler handler = new Handler();
    Runnable runnable;
    //    constant time interval
    int delay = 10000;
    ArrayList<LocationModel> LocationModelList = new ArrayList<>();
    ArrayList<Bitmap> profiles = new ArrayList<>();
    Activity activity;

    /**
     * Index of the picked member's entry, read by the info window adapter set in onActivityResult
     * each time it draws; 999999 marks no match and 99999 is set while all members are shown.
     */
    int finalI = 0;
    Location clocation;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding1 = FragmentLocationBinding.inflate(inflater, container, false);
        binding1.AllFieldForce.setAlpha(0.8f);
        binding1.filedforce.setAlpha(1f);
        binding1.icn.setAlpha(1f);
        dbController = new DBController(requireContext());
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map2);
        // The map arrives asynchronously; if LoadMarker finishes before onMapReady, mMap is still
        // null and no markers are added.
        if (mapFragment != null)
            mapFragment.getMapAsync(this);
        getSFList();
        // Requests locations for the codes in AllSFCode, so getSFList must run first to fill it.
        getLocations("0");
        binding1.AllFieldForce.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), SelectionActivity.class);
            // setMarker stays null until LoadMarker has added at least one marker.
            if (setMarker!=null) {
                setMarker.hideInfoWindow();
            }
            intent.putExtra("selectionList", sfList);
            startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
        });
        return binding1.getRoot();
    }

    /**
     * Parses the cached subordinate JSON array. When the cache is null or empty, sfList stays
     * empty and AllSFCode keeps its earlier contents; a JSON error leaves both filled only up to
     * the failing entry.
     */
    private void getSFList() {
        sfList = new ArrayList<>();
        String subo = dbController.getResponse("subordinate");
        if (subo != null && !subo.equals("")) {
            sfList.clear();
            AllSFCode.setLength(0);
            try {
                JSONArray SubordinateArray = new JSONArray(subo);
                sfList.add(new SelectionModel("ALL FIELD FORCE", "0", 6));
                for (int i = 0; i < SubordinateArray.length(); i++) {
                    JSONObject jsonObject = SubordinateArray.getJSONObject(i);
                    // The signed-in member is skipped, so neither list holds its own code.
                    if (!jsonObject.getString("id").equals(Constant.SF_CODE)) {
                        sfList.add(new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 6));
                        // Every appended id gets a trailing comma except one at the array's last
                        // index.
                        if (i == SubordinateArray.length() - 1) {
                            AllSFCode.append("'").append(jsonObject.getString("id")).append("'");
                        } else {
                            AllSFCode.append("'").append(jsonObject.getString("id")).append("'").append(",");
                        }
                    }
                }
                // If the last array entry was the skipped own code, the id before it already
                // carries a comma; e.g. ids [A, own] give 'A', which is trimmed here to 'A'.
                if (String.valueOf(AllSFCode).endsWith(",")) {
                    AllSFCode.deleteCharAt(AllSFCode.lastIndexOf(","));
                }
                SanSalesApplication.printUsrLog(AlmReceiver.TAG, "getSFList: " + sfList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ACTIVITY_REQUEST_CODE:
                    if (data == null)
                        return;
                    try {
                        String name = "";
                        if (data.hasExtra("name"))
                            name = data.getStringExtra("name");
                        int type = 1;
                        if (data.hasExtra("type"))
                            type = data.getIntExtra("type", 1);
                        String id = "1";
                        if (data.hasExtra("id"))
                            id = data.getStringExtra("id");
                        int pos = 2;
                        if (data.hasExtra("position"))
                            pos = data.getIntExtra("position", 2);
                        SanSalesApplication.printUsrLog(AlmReceiver.TAG, "onActivityResult: name " + name + " type " + type + " id " + id + " position " + pos);
                        if (type == 6) {
                            binding1.filedforce.setText(name);
                            currentRsfCode = id;
                            // Starts at the no-match value; it stays 999999 when no entry has the
                            // picked code, which raises the toast after the loop.
                            finalI=999999;
                            // For each location, the picked member's marker is shown with its info
                            // window at zoom 20, every marker is shown at zoom 5 for id 0, and
                            // other markers are hidden. markerID.get(j) needs a marker for every
                            // entry, that is, LoadMarker has finished.
                            for (int j = 0; j < LocationModelList.size(); j++) {
                                LatLng latLng2 = new LatLng(LocationModelList.get(j).getLat(), LocationModelList.get(j).getLon());
                                if (LocationModelList.get(j).getSfcode().equals(currentRsfCode)) {
                                    finalI = j;
                                    // The adapter reads the finalI field when it draws rather than
                                    // a copy, so it shows whatever entry finalI holds at that
                                    // moment.
                                    mMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {

                                        @Override
                                        public View getInfoContents(Marker marker) {
                                            View v = getLayoutInflater().inflate(R.layout.custom_mapinfo, null);
                                            TextView tittle = v.findViewById(R.id.tittle);
                                            TextView detail = v.findViewById(R.id.detail);
                                            ImageView pic = v.findViewById(R.id.profile_pic);
                                            pic.setImageBitmap(profiles.get(finalI));
                                            tittle.setText(LocationModelList.get(finalI).getName());
                                            Geocoder geocoder = new Geocoder(requireContext(), Locale.getDefault());
                                            try {
                                                // Reverse geocodes on the calling thread with at
                                                // most one result; an empty result list throws
                                                // IndexOutOfBoundsException and the fallback text is
                                                // shown.
                                                List<Address> addresses = geocoder.getFromLocation(LocationModelList.get(finalI).getLat(), LocationModelList.get(finalI).getLon(), 1);
                                                detail.setText(addresses.get(0).getAddressLine(0));
                                            } catch (IOException | IndexOutOfBoundsException e) {
                                                detail.setText("Location Can't Found At This Moment");
                                                e.printStackTrace();
                                            }

                                            return v;
                                        }

                                        @Override
                                        public View getInfoWindow(Marker marker) {
                                            return null;
                                        }
                                    });
                                    markerID.get(j).showInfoWindow();
                                    markerID.get(j).setVisible(true);
                                    mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng2));
                                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng2, 20.0f));
                                }else if(currentRsfCode.equals("0")){
                                    markerID.get(j).hideInfoWindow();
                                    markerID.get(j).setVisible(true);
                                    // Differs from 999999 so that, once any entry exists, showing
                                    // all members raises no toast; with an empty list finalI keeps
                                    // 999999 and the toast appears.
                                    finalI = 99999;
                                    mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng2));
                                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng2, 5.0f));
                                } else {
                                    markerID.get(j).hideInfoWindow();
                                    markerID.get(j).setVisible(false);
                                }
                            }
                            // Re-shows the matched marker's window after the loop has finished
                            // with every other marker; for id 0 no window is opened.
                            if(!currentRsfCode.equals("0")) {
                                if(finalI!=999999) markerID.get(finalI).showInfoWindow();
                            }
                            if(finalI==999999){
                                Toast.makeText(requireActivity(), "No Location Found", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } else super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Requests location records for the AllSFCode members and starts LoadMarker on the response.
     * The three index-aligned lists are cleared first so their indexes match the new response.
     */
    private void getLocations(String SFCode) {
        JsonObject LocationObject = new JsonObject();
        LocationModelList.clear();
        profiles.clear();
        markerID.clear();
        Map<String, Object> params = new HashMap<>();
        params.put("axn", "get/locations");
        params.put("sfcode", AllSFCode);
        params.put("date", TimeUtils.getCurrentTime("yyyy-MM-dd"));
        // The ViewModel is scoped to this fragment, and init runs before getData on each request.
        CommonViewModel commonViewModel = ViewModelProviders.of(this).get(CommonViewModel.class);
        commonViewModel.init();
        LiveData<ResponseBody> simpleCall = commonViewModel.getData(Constant.toRequestBody(LocationObject), params, Constant.RSF_CODE);
        // The activity is the lifecycle owner, so this callback can fire after the fragment is
        // detached; the getActivity and isAdded check drops such calls.
        simpleCall.observe(requireActivity(), new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody responseBody) {
                if (getActivity() != null && isAdded()) {
                    try {
                        String str = responseBody.string();
                        JSONObject jsonObject = new JSONObject(str);
                        // Each result object needs profilepic, lat, long, username and sfcode; a
                        // missing key throws JSONException, keeping the entries parsed before it
                        // but never starting LoadMarker.
                        JSONArray jsonArray = jsonObject.getJSONArray("result");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject Jvalue = jsonArray.getJSONObject(i);
                            LocationModel locationModel = new LocationModel();
                            locationModel.setProfile(Jvalue.getString("profilepic"));
                            locationModel.setLat(Jvalue.getDouble("lat"));
                            locationModel.setLon(Jvalue.getDouble("long"));
                            locationModel.setName(Jvalue.getString("username"));
                            locationModel.setSfcode(Jvalue.getString("sfcode"));
                            LocationModelList.add(locationModel);
                        }
                        // Bitmaps and markers are built only after every entry is parsed, so
                        // LoadMarker sees the whole list.
                        new LoadMarker().execute();
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        mMap = googleMap;
        mMap.getUiSettings().setScrollGesturesEnabled(true);
        mMap.getUiSettings().setZoomGesturesEnabled(true);
        mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                for (int i = 0; i < markerID.size(); i++) {
                    if (marker.equals(markerID.get(i))) {
                        // Copied into a final local so the adapter keeps this tap's index.
                        final int index = i;
                        mMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {

                            @Override
                            public View getInfoContents(Marker marker) {
                                View v = getLayoutInflater().inflate(R.layout.custom_mapinfo, null);
                                TextView tittle = v.findViewById(R.id.tittle);
                                TextView detail = v.findViewById(R.id.detail);
                                ImageView pic = v.findViewById(R.id.profile_pic);
                                pic.setImageBitmap(profiles.get(index));
                                tittle.setText(LocationModelList.get(index).getName());
                                Geocoder geocoder = new Geocoder(requireContext(), Locale.getDefault());
                                try {
                                    List<Address> addresses = geocoder.getFromLocation(LocationModelList.get(index).getLat(), LocationModelList.get(index).getLon(), 1);
                                    detail.setText(addresses.get(0).getAddressLine(0));
                                } catch (IOException | IndexOutOfBoundsException e) {
                                    e.printStackTrace();
                                    detail.setText("Location Can't Found At This Moment");
                                }
                                return v;
                            }

                            @Override
                            public View getInfoWindow(Marker marker) {
                                return null;
                            }
                        });
                        markerID.get(i).showInfoWindow();
                        break;
                    }
                }
                // Returning false keeps the map's default tap behaviour of centring on the marker
                // and opening its info window.
                return false;
            }
        });
    }
    /**
     * Renders a view offscreen into a marker icon: the view gets a 52 pixel wide layout, is
     * measured and laid out against the screen size from the display metrics, then drawn into an
     * ARGB_8888 bitmap of its measured size. context must be an Activity because of the cast.
     */
    private Bitmap createDrawableFromView(Context context, View view) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        view.setLayoutParams(new ViewGroup.LayoutParams(52, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
        view.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public void onDestroy() {
        // With mMap cleared, a LoadMarker that finishes later returns without adding markers.
        mMap = null;
        clocation = null;
        activity=null;
        super.onDestroy();
    }


    /**
     * Builds one bitmap per location off the main thread, then adds the markers on the main
     * thread.
     */
    private class LoadMarker extends AsyncTask<String, Void, ArrayList<Bitmap>> {
        @Override
        protected ArrayList<Bitmap> doInBackground(final String...args) {
            try {

                // Appends exactly one bitmap per entry, a downloaded photo or the placeholder,
                // keeping profiles aligned with LocationModelList.
                for(int i = 0; i< LocationModelList.size(); i++){
                    // An empty profile name skips the download and uses the placeholder.
                    if(!LocationModelList.get(i).getProfile().equals("")) {
                        try {
                            URL url = new URL("http://www.fmcg.example/SalesForce_Profile_Img/" +  LocationModelList.get(i).getProfile());
                            HttpURLConnection connection = (HttpURLConnection) url.openConnection(); connection.setDoInput(true); connection.connect(); InputStream input = connection.getInputStream();
                            // decodeStream returns null for data it cannot decode, and that null
                            // is stored as the entry's bitmap.
                            Bitmap bitmap = BitmapFactory.decodeStream(input);
                            profiles.add(bitmap);
                        } catch (IOException e) {
                            Bitmap bitmap= BitmapFactory.decodeResource(getResources(), R.drawable.profile_placeholder);
                            profiles.add(bitmap);
                        }
                    }else   {
                        Bitmap bitmap= BitmapFactory.decodeResource(getResources(), R.drawable.profile_placeholder);
                        profiles.add(bitmap);
                    }


                } } catch (Exception e) {
                // Any other failure returns null, which onPostExecute reports as no location
                // found.
                e.printStackTrace(); return null;
            }
            return profiles;
        }
        @Override
        protected void onPostExecute(ArrayList<Bitmap> result) {
            // Adds nothing when the fragment is gone or the map is not ready.
            if (!isAdded() || mMap == null) return;
            if(result!=null){
                LayoutInflater inflater = (LayoutInflater) requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                // One marker view is inflated and reused; each pass swaps in the photo and renders
                // a fresh bitmap, so every marker gets its own icon.
                View view = inflater.inflate(R.layout.view_custom_marker, null);

                CircleImageView profile = view.findViewById(R.id.user_dp);

                for (int i = 0; i < LocationModelList.size(); i++) {
                    profile.setImageBitmap(profiles.get(i));
                    BitmapDescriptor bitmapDescriptor =  BitmapDescriptorFactory.fromBitmap(createDrawableFromView(requireContext(), view));
                    LatLng latLng = new LatLng(LocationModelList.get(i).getLat(),LocationModelList.get(i).getLon());
                    setMarker = mMap.addMarker(new MarkerOptions().title(LocationModelList.get(i).getName())
                            .position(latLng)
                            .snippet("") .icon(bitmapDescriptor));
                    markerID.add(setMarker);
                    // The camera moves to each marker in turn, so it ends on the last entry at
                    // zoom 5.
                    mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 5.0f));
                }
            }else   {
                Toast.makeText(requireActivity(), "No Location Found", Toast.LENGTH_SHORT).show();
            }
            super.onPostExecute(result);
        }
    }

}
