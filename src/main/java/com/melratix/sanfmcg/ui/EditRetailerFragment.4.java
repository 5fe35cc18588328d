package com.melratix.sanfmcg.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.model.dynamicDataModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.viewModel.CommonViewModel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Screen for editing an existing retailer: loads its stored details into the form fields and shows
 * its saved location on a Google map.
 */
public class EditRetailerFragment extends Fragment implements OnMapReadyCallback {

    private GoogleMap mMap;
    LinearLayout ll_retailer_details;
    EditText et_new_retailer, tv_address, et_city, et_street, et_phone, et_pin_code, et_owner_name, et_gst_number,et_email;
    TextView tv_state_name, tv_dob, tv_retailer_class, tv_retailer_channel, tv_selected_retailer, tv_retailer_photo;
    SwitchCompat sw_key_outlet;
    ImageView iv_retailer_photo;
    long selectedClassCode, selectedChannelCode;

    ArrayList<dynamicDataModel> store_list = new ArrayList<>();
    ArrayList<SelectionModel> retailerList = new ArrayList<>();
    ArrayList<SelectionModel> filteredRetailerList = new ArrayList<>();
    ArrayList<SelectionModel> classList = new ArrayList<>();

    LinearLayout dynamic_data_layout;
    String routeId = "";
    private CommonViewModel commonViewModel;
    String selectedRetailerId, gstNo, designation, cityname, Land_Mark, ListedDr_Phone2, contactperson, contactperson2, designation2, ListedDr_Email;
    String latitude, longitude, stateName, picturePathFinal12;
    boolean isDobFieldNeed;
    String currentRsfCode, currentDate, selectedStateID = "";
    ArrayList<dynamicDataModel> master_list;
    boolean isEmailNeed;

    /**
     * Fetches the record for selectedRetailerId and fills every form field from the first element
     * of "Static_Data". Any exception in parsing or binding is caught at the end, which closes the
     * progress dialog and leaves the form as it is.
     */
    private void updateRetailerDetails() {
        ProgressDialog.showWithText(getContext(), getActivity().getString(R.string.data_loading));
        String DivisionCode = Constant.DIVISION_CODE.replace(",", "");
        Map<String, Object> jsonParams = new HashMap<>();
        Map<String, Object> jsonParams2 = new HashMap<>();

        jsonParams2.put("data", selectedRetailerId);
        jsonParams2.put("divcode", DivisionCode);
        jsonParams.put("axn", "get/Cusretailer");
        commonViewModel.getData13_1(jsonParams, jsonParams2,currentRsfCode).observe(this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(@androidx.annotation.Nullable ResponseBody data) {
                try {
                    String respObj = data.string();
                    if (respObj != null && !respObj.equals("")) {
                        // Dynamic views and the store list are cleared before parsing, so a
                        // repeated load does not stack a second copy of the dynamic fields.
                        dynamic_data_layout.removeAllViewsInLayout();
                        if (store_list != null) {
                            store_list.clear();
                        }
                        JSONObject jsonObject = new JSONObject(respObj);
                        JSONArray array = jsonObject.getJSONArray("Static_Data");
                        JSONArray customGrp = jsonObject.getJSONArray("customGrp");
                        JSONArray dynamicView = jsonObject.getJSONArray("Dynamic_View");
                        for (int j = 0; j < dynamicView.length(); j++) {
                            JSONObject dataobj = dynamicView.getJSONObject(j);
                            // The server sends missing values as the literal text "null", so that
                            // text is filtered out along with empty strings.
                            if (dataobj.getString("Fld_Src_Name") != null && !dataobj.getString("Fld_Src_Name").equalsIgnoreCase("null")) {
                                if (dataobj.getString("Fld_Src_Field") != null && !dataobj.getString("Fld_Src_Field").equalsIgnoreCase("null")) {
                                    if (!dataobj.getString("Fld_Src_Name").equals("") && !dataobj.getString("Fld_Src_Field").equals("")) {
                                        // This is a substring test against "CM,RM,SSM,SMM", so any
                                        // Fld_Type that is a piece of that text also matches, for
                                        // example "M" or "SM". An empty Fld_Type matches as well.
                                        if ("CM,RM,SSM,SMM".contains(dataobj.getString("Fld_Type"))) {
                                            dynamicDataModel model = new dynamicDataModel(dataobj.getString("Fld_Src_Name"), dataobj.getString("Fld_Src_Field"));
                                            // master_list is only appended to here and is never
                                            // cleared, so it must be created before this runs.
                                            // Loading a second time adds the same entries again.
                                            master_list.add(model);

                                        }
                                    }
                                }
                            }
                        }


                        // When some fields need master data, the progress dialog is left open and
                        // loadData is not called here; those calls are handed to
                        // getDataFromMasterss. When no fields need master data, the dialog closes
                        // and the layout is built straight away.
                        if (master_list.size() > 0) {
                            for (int t = 0; t < master_list.size(); t++) {

                                getDataFromMasterss(master_list.get(t).getFldSrcName(), master_list.get(t).getFldSrcFld(), t, customGrp, array, dynamicView);
                            }
                        } else {
                            ProgressDialog.cancel();
                            loadData(customGrp, array, dynamicView);
                        }
                        // Only the first row of Static_Data is used. An empty array throws, which
                        // skips every field below.
                        JSONObject retailerViewData = array.getJSONObject(0);
                        ll_retailer_details.setVisibility(View.VISIBLE);

                        // Each field is reset to "" before it is read, so a value missing from
                        // this response does not keep the value left over from an earlier
                        // retailer.
                        gstNo = "";
                        if (retailerViewData.has("gst") && retailerViewData.getString("gst") != null && !retailerViewData.getString("gst").equals("null"))
                            gstNo = retailerViewData.getString("gst");
                        et_gst_number.setText(gstNo);
                        designation = "";
                        if (retailerViewData.has("designation") && retailerViewData.getString("designation") != null && !retailerViewData.getString("designation").equals("null"))
                            designation = retailerViewData.getString("designation");
                        cityname = "";
                        if (retailerViewData.has("cityname") && retailerViewData.getString("cityname") != null && !retailerViewData.getString("cityname").equals("null"))
                            cityname = retailerViewData.getString("cityname");
                        Land_Mark = "";
                        if (retailerViewData.has("Land_Mark") && retailerViewData.getString("Land_Mark") != null && !retailerViewData.getString("Land_Mark").equals("null"))
                            Land_Mark = retailerViewData.getString("Land_Mark");
                        ListedDr_Phone2 = "";
                        if (retailerViewData.has("ListedDr_Phone2") && retailerViewData.getString("ListedDr_Phone2") != null && !retailerViewData.getString("ListedDr_Phone2").equals("null"))
                            ListedDr_Phone2 = retailerViewData.getString("ListedDr_Phone2");
                        contactperson = "";
                        if (retailerViewData.has("contactperson") && retailerViewData.getString("contactperson") != null && !retailerViewData.getString("contactperson").equals("null"))
                            contactperson = retailerViewData.getString("contactperson");
                        et_owner_name.setText(contactperson);
                        contactperson2 = "";
                        if (retailerViewData.has("contactperson2") && retailerViewData.getString("contactperson2") != null && !retailerViewData.getString("contactperson2").equals("null"))
                            contactperson2 = retailerViewData.getString("contactperson2");
                        designation2 = "";
                        if (retailerViewData.has("designation2") && retailerViewData.getString("designation2") != null && !retailerViewData.getString("designation2").equals("null"))
                            designation2 = retailerViewData.getString("designation2");
                        ListedDr_Email = "";
                        if (retailerViewData.has("ListedDr_Email") && retailerViewData.getString("ListedDr_Email") != null && !retailerViewData.getString("ListedDr_Email").equals("null"))
                            ListedDr_Email = retailerViewData.getString("ListedDr_Email");

                        // The email is only shown when the email field is enabled, but
                        // ListedDr_Email is still stored either way.
                        if (isEmailNeed) {
                            et_email.setText(ListedDr_Email);
                        }

                        String name = "";
                        if (retailerViewData.has("RetailerName") && retailerViewData.getString("RetailerName") != null && !retailerViewData.getString("RetailerName").equals("null"))
                            name = retailerViewData.getString("RetailerName");
                        et_new_retailer.setText(name);
                        String address = "";
                        if (retailerViewData.has("Addr") && retailerViewData.getString("Addr") != null && !retailerViewData.getString("Addr").equals("null"))
                            address = retailerViewData.getString("Addr");
                        tv_address.setText(address);
                        String city = "";
                        if (retailerViewData.has("cityname") && retailerViewData.getString("cityname") != null && !retailerViewData.getString("cityname").equals("null"))
                            city = retailerViewData.getString("cityname");
                        et_city.setText(city);

                        String pincode = "";
                        if (retailerViewData.has("pin_code") && retailerViewData.getString("pin_code") != null && !retailerViewData.getString("pin_code").equals("null"))
                            pincode = retailerViewData.getString("pin_code");
                        et_pin_code.setText(pincode);

                        // Unlike the other fields, State_Name and State_Id have no null check on
                        // getString. This matters little, because JSONObject's getString returns
                        // "null" as text for a JSON null rather than returning a Java null.
                        stateName = "";
                        if (retailerViewData.has("State_Name") && !retailerViewData.getString("State_Name").equals("null"))
                            stateName = retailerViewData.getString("State_Name");
                        tv_state_name.setText(stateName);

                        selectedStateID = "";
                        if (retailerViewData.has("State_Id") && !retailerViewData.getString("State_Id").equals("null"))
                            selectedStateID = retailerViewData.getString("State_Id");

                        String phone = "";
                        if (retailerViewData.has("PhoneNo") && retailerViewData.getString("PhoneNo") != null && !retailerViewData.getString("PhoneNo").equals("null"))
                            phone = retailerViewData.getString("PhoneNo");

                        et_phone.setText(phone);

                        if (isDobFieldNeed) {
                            if (retailerViewData.has("ListedDr_DOB") && retailerViewData.getString("ListedDr_DOB") != null && !retailerViewData.getString("ListedDr_DOB").equals("null")) {
                                currentDate = retailerViewData.getString("ListedDr_DOB");

                                // Stored as year-month-day, shown as day/month/year
                                if (currentDate != null && !currentDate.equals("")) {
                                    // The date is expected to contain two dashes. For example,
                                    // "2020-05-17" is shown as "17/05/2020". A value without two
                                    // dashes throws, and the outer catch stops the rest of the
                                    // binding.
                                    String[] currentDateArray = currentDate.split("-");
                                    String dateStr = currentDateArray[2] + "/" + currentDateArray[1] + "/" + currentDateArray[0];
                                    tv_dob.setText(dateStr);
                                }
                            }
                        }

                        et_phone.setText(phone);

                        // getLong throws if Doc_ClsCode or doc_special_code is missing or not
                        // numeric. In that case the key outlet flag, the map and the photo are
                        // never set.
                        selectedClassCode = retailerViewData.getLong("Doc_ClsCode");
                        String className = getClassName(selectedClassCode, retailerViewData.getString("Doc_Class_ShortName"));
                        tv_retailer_class.setText(className);

                        selectedChannelCode = retailerViewData.getLong("doc_special_code");
                        // Both the channel and the class are looked up in classList. When no entry
                        // matches, the short name sent by the server is shown instead.
                        String channelName = getClassName(selectedChannelCode, retailerViewData.getString("Doc_Spec_ShortName"));
                        tv_retailer_channel.setText(channelName);

                        boolean status = false;
                        if (retailerViewData.has("keyoutlet") && retailerViewData.getString("keyoutlet") != null)
                            status = retailerViewData.getString("keyoutlet").equals("1");

                        sw_key_outlet.setChecked(status);

                        if (mMap != null)
                            mMap.clear();

                        // Only an empty lat or long is rejected. The literal text "null" or any
                        // other non-numeric text makes parseDouble throw. mMap is also used here
                        // without a null check, so this block depends on the map already being
                        // ready.
                        if (retailerViewData.has("lat") && retailerViewData.getString("lat") != null && !retailerViewData.getString("lat").equals("")) {
                            if (retailerViewData.has("long") && retailerViewData.getString("long") != null && !retailerViewData.getString("long").equals("")) {
                                latitude = retailerViewData.getString("lat");
                                longitude = retailerViewData.getString("long");
                                LatLng latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
                                mMap.addMarker(new MarkerOptions().position(latLng).title(""));
                                mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));

                                LatLng sydney = new LatLng(latLng.latitude, latLng.longitude);
                                // The camera is moved first and then animated to zoom level 16,
                                // which is close enough to see individual streets.
                                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, 16f));
                            }
                        }

                        if (retailerViewData.has("street") && retailerViewData.getString("street") != null) {
                            et_street.setText(retailerViewData.getString("street"));
                        }

                        // If imgurl is missing, getString is never reached because of has(). The
                        // path is stored in picturePathFinal12 relative to ApiClient.BASE_IMG. It
                        // is cleared to "" whenever the placeholder image is shown.
                        if (retailerViewData.has("imgurl") && !retailerViewData.getString("imgurl").equals("")) {
                            SanSalesApplication.printUsrLog("tttt", ApiClient.BASE_IMG + retailerViewData.getString("imgurl"));
                            try {
                                // Glide loads asynchronously, so a download that fails later is
                                // not caught by this catch block. The catch only handles errors
                                // raised while the request is being set up, such as the fragment
                                // no longer being attached.
                                Glide.with(requireActivity()).load(ApiClient.BASE_IMG + retailerViewData.getString("imgurl"))
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)

                                        .apply(new RequestOptions())
                                        .into(iv_retailer_photo);

                                tv_retailer_photo.setVisibility(View.GONE);
                                picturePathFinal12 = retailerViewData.getString("imgurl");
                            } catch (Exception e) {
                                e.printStackTrace();
                                iv_retailer_photo.setImageDrawable(getResources().getDrawable(R.drawable.photo_place_holder));
                                tv_retailer_photo.setVisibility(View.VISIBLE);
                                picturePathFinal12 = "";
                            }
                        } else {
                            iv_retailer_photo.setImageDrawable(getResources().getDrawable(R.drawable.photo_place_holder));
                            tv_retailer_photo.setVisibility(View.VISIBLE);
                            picturePathFinal12 = "";
                        }


                    }
                } catch (Exception e) {
                    ProgressDialog.cancel();
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Returns the name from classList whose id matches the code as a decimal string. When nothing
     * matches, tvText is returned unchanged.
     */
    private String getClassName(long selectedClassCode, String tvText) {
        for (SelectionModel model : classList) {
            if (model.getId().equals(String.valueOf(selectedClassCode))) {
                return model.getName();
            }
        }

        return tvText;
    }


    /**
     * Rebuilds filteredRetailerList from only the retailers whose town code equals routeId, and
     * marks each one with type 8. Any existing selection is cleared because it may no longer be in
     * the filtered list.
     */
    private void updateRetailerList() {
        filteredRetailerList.clear();
        for (SelectionModel model : retailerList) {
            // A retailer with a null town code throws a NullPointerException here.
            if (model.getTownCode().equals(routeId)) {
                model.setType(8);
                filteredRetailerList.add(model);
            }
        }

        tv_selected_retailer.setText("");
    }


}
