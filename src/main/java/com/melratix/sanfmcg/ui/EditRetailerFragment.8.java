package com.melratix.sanfmcg.ui;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.viewModel.CommonViewModel;
import com.melratix.sanfmcg.viewModel.PlanViewModel;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditRetailerFragment extends Fragment implements OnMapReadyCallback {

    private CommonViewModel commonViewModel, commonViewModel1;
    private PlanViewModel myDayPlanViewModel;
    ArrayList<SelectionModel> routeList = new ArrayList<>();
    ArrayList<SelectionModel> retailerList = new ArrayList<>();
    ArrayList<SelectionModel> filteredRetailerList = new ArrayList<>();
    ArrayList<SelectionModel> classList = new ArrayList<>();
    ArrayList<SelectionModel> channelList = new ArrayList<>();
    ArrayList<SelectionModel> distributorList = new ArrayList<>();
    ArrayList<SelectionModel> sfList;
    ShimmerFrameLayout shimmerFrameLayout;
    ScrollView sv_add_new_retailer;
    private GoogleMap mMap;
    LinearLayout ll_headquarters, ll_distributors;
    TextView tv_headquarters, tv_distributors;
    CardView cv_distributors;
    DBController dbController;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    /**
     * Drops references to view models, lists and views so the fragment holds nothing after
     * destruction; any callback arriving later must tolerate these being null.
     */
    @Override
    public void onDestroy() {
        myDayPlanViewModel = null;
        commonViewModel = null;
        commonViewModel1 = null;
        routeList = null;
        retailerList = null;
        filteredRetailerList = null;
        classList = null;
        channelList = null;
        distributorList = null;
        sfList = null;
        dbController = null;
        shimmerFrameLayout = null;
        sv_add_new_retailer = null;
        mMap = null;
        ll_headquarters = null;
        tv_headquarters = null;
        ll_distributors = null;
        cv_distributors = null;
        tv_distributors = null;
        super.onDestroy();
    }

    /**
     * Reads a JSON array stored under key and maps each object to a SelectionModel. codeField is
     * "idField,nameField", e.g. "id,name"; a value without a comma throws
     * ArrayIndexOutOfBoundsException on the split below. Missing fields leave that model's id or
     * name unset instead of skipping the row.
     */
    public List<SelectionModel> getListWithCode(String key, String codeField) {
        List<SelectionModel> data = new ArrayList<>();
        String jsonString = Constant.getInstance().getValue(key, "");

        String id = codeField.split(",")[0];
        String name = codeField.split(",")[1];
        // An empty or absent stored value yields an empty list, never null.
        if (jsonString != null && !jsonString.equals("")) {
            try {
                JSONArray jsonArray = new JSONArray(jsonString);
                for (int i = 0; i < jsonArray.length(); i++) {
                    SelectionModel selectionModel = new SelectionModel();
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject.has(name))
                        selectionModel.setName(jsonObject.getString(name));
                    if (jsonObject.has(id))
                        selectionModel.setId(jsonObject.getString(id));
                    data.add(selectionModel);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return data;
    }

    /**
     * Same parsing as getListWithCode, but returns an array whose slot 0 is a "Select Data"
     * placeholder with id "0", so a spinner opens on a non-choice. Returns null when nothing is
     * stored; callers must check before building a SpinAdapter.
     */
    public SelectionModel[] getListWithModel(String key, String codeField) {
        SelectionModel[] selectionModel = null;
        String jsonString = Constant.getInstance().getValue(key, "");

        String id = codeField.split(",")[0];
        String name = codeField.split(",")[1];
        if (jsonString != null && !jsonString.equals("")) {
            try {
                JSONArray jsonArray = new JSONArray(jsonString);
                // One extra slot for the placeholder: a 3-item JSON array gives length 4.
                selectionModel = new SelectionModel[jsonArray.length() + 1];
                selectionModel[0] = new SelectionModel();
                selectionModel[0].setName("Select Data");
                selectionModel[0].setId("0");
                for (int i = 1; i <= jsonArray.length(); i++) {
                    selectionModel[i] = new SelectionModel();
                    // Array index i is offset by one from the JSON index because of the
                    // placeholder.
                    JSONObject jsonObject = jsonArray.getJSONObject(i - 1);
                    if (jsonObject.has(name))
                        selectionModel[i].setName(jsonObject.getString(name));
                    if (jsonObject.has(id))
                        selectionModel[i].setId(jsonObject.getString(id));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return selectionModel;
    }

    /**
     * Spinner adapter that shows SelectionModel names from a fixed array, with black text in both
     * the closed view and the dropdown.
     */
    public class SpinAdapter extends ArrayAdapter<SelectionModel> {
        private SelectionModel[] values;
        private Context context;

        public SpinAdapter(Context context, int textViewResourceId,
                           SelectionModel[] values) {
            super(context, textViewResourceId, values);
            this.context = context;
            this.values = values;
        }

        public int getCount() {
            // Count comes from the array passed in, so null entries or a null array fail here or
            // in getView.
            return values.length;
        }

        public SelectionModel getItem(int position) {
            return values[position];
        }

        @Override
        public long getItemId(int position) {
            // Position doubles as the id; use getItem(position).getId() for the data id.
            return position;
        }

        // This is for the "passive" state of the spinner
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView label = (TextView) super.getView(position, convertView, parent);
            label.setTextColor(Color.BLACK);
            label.setText(values[position].getName());

            return label;
        }

        // And here is when the "chooser" is popped up
        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            TextView label = (TextView) super.getDropDownView(position, convertView, parent);
            label.setTextColor(Color.BLACK);
            label.setText(values[position].getName());

            return label;
        }
    }
}
