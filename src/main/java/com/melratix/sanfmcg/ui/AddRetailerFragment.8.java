package com.melratix.sanfmcg.ui;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.singleton.Constant;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddRetailerFragment extends Fragment implements OnMapReadyCallback{
    /**
     * Reads the JSON array stored under id and maps each object to a SelectionModel. The name
     * argument must be "codeKey,nameKey", for example "id,name"; without a comma, per[1] throws
     * ArrayIndexOutOfBoundsException.
     */
    public List<SelectionModel> getListWithCode(String id, String name){
        List<SelectionModel> selectionModelList = new ArrayList<>();
        String response =  Constant.getInstance().getValue(id, "");
        String per[] = name.split(",");
        String sCd = per[0];
        String sName = per[1];
        if(response != null && !response.equals("")){
            JSONArray jsonArray;
            try {
                jsonArray = new JSONArray(response);
                for (int i = 0; i < jsonArray.length(); i++) {
                    SelectionModel selectionModel = new SelectionModel();
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // Keys that are missing are skipped rather than failing, so an entry can end
                    // up with no name or id.
                    if(jsonObject.has(sName)){
                        selectionModel.setName(jsonObject.getString(sName));
                    }
                    if(jsonObject.has(sCd)){
                        selectionModel.setId(jsonObject.getString(sCd));
                    }
                    // Every object is added, even one with neither key, so list size always equals
                    // the array length unless parsing fails.
                    selectionModelList.add(selectionModel);
                }
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.d("ngbh", "hyh:"+selectionModelList.size()+selectionModelList.toString());
        return selectionModelList;
    }
    /**
     * Builds a spinner-ready array whose index 0 is a "Select Data" entry with id "0", so element
     * i+1 holds JSON object i. Returns null when the stored value is empty or cannot be parsed as
     * a JSON array.
     */
    public SelectionModel[] getListWithModel(String id, String name){
        SelectionModel[] selectionModelList = null;
        String response =  Constant.getInstance().getValue(id, "");
        String per[] = name.split(",");
        String sCd = per[0];
        String sName = per[1];
        if(response != null && !response.equals("")){
            JSONArray jsonArray;
            try {
                jsonArray = new JSONArray(response);
                // first entry is the placeholder choice
                selectionModelList = new SelectionModel[jsonArray.length()+1];
                selectionModelList[0] = new SelectionModel();
                selectionModelList[0].setName("Select Data"); selectionModelList[0].setId("0");
                Log.e("yftyugty","khuiku" +jsonArray.length());
                // Starts at 1 and runs up to length inclusive because slot 0 is taken by the
                // placeholder; the JSON index is therefore i-1.
                for (int i = 1; i <= jsonArray.length(); i++) {
                    selectionModelList[i] = new SelectionModel();
                    JSONObject jsonObject = jsonArray.getJSONObject(i-1);
                    if(jsonObject.has(sName)){
                        selectionModelList[i].setName(jsonObject.getString(sName));
                    }
                    if(jsonObject.has(sCd)){
                        selectionModelList[i].setId(jsonObject.getString(sCd));
                    }
                }
            }
            catch (JSONException e) {
                e.printStackTrace();
                Log.e("yftyugty","khuiku" +e.getMessage());
            }
        }
        return selectionModelList;
    }
    public class SpinAdapter extends ArrayAdapter<SelectionModel> {
        private Context context;
        private SelectionModel[] values;

        public SpinAdapter(Context context, int textViewResourceId,
                                      SelectionModel[] values) {
            super(context, textViewResourceId, values);
            this.context = context;
            this.values = values;
        }

        public int getCount(){
            return values.length;
        }

        public SelectionModel getItem(int position){
            return values[position];
        }

        /**
         * The row position serves as the item id, so ids follow order rather than the model's own
         * id.
         */
        public long getItemId(int position){
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView label = (TextView) super.getView(position, convertView, parent);
            label.setTextColor(Color.BLACK);
            // Sets the label from the model's name, so the text never depends on
            // SelectionModel.toString().
            label.setText(values[position].getName());
            return label;
        }

        @Override
        public View getDropDownView(int position, View convertView,ViewGroup parent) {
            TextView label = (TextView) super.getDropDownView(position, convertView, parent);
            label.setTextColor(Color.BLACK);
            label.setText(values[position].getName());
            return label;
        }
    }
}
