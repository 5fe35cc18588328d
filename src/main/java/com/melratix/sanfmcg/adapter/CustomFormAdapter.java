package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.CustomFormDetailActivity;
import com.melratix.sanfmcg.model.dynamicDataModel;

import java.util.ArrayList;

/**
 * Shows one card per custom form module. Tapping a card opens its detail screen.
 */
public class CustomFormAdapter extends ArrayAdapter<dynamicDataModel> {

    public CustomFormAdapter(Context context, ArrayList<dynamicDataModel> customFormArrayList) {
        super(context, 0, customFormArrayList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_custom_form, parent, false);
        }

        // Get the data item for this position
        dynamicDataModel model = getItem(position);
        // Lookup view for data population
        TextView tvActionName = (TextView) convertView.findViewById(R.id.tv_name);
        ImageView iv_icon = convertView.findViewById(R.id.iv_icon);
        CardView cvRoot = convertView.findViewById(R.id.cv_head);
        // Populate the data into the template view using the data object
        tvActionName.setText(model.getModuleName());
        cvRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title and moduleName extras both carry the module name, and moduleId
                // identifies the module for the detail screen.
                Intent openListView = new Intent(getContext(), CustomFormDetailActivity.class);
                openListView.putExtra("title", model.getModuleName());
                openListView.putExtra("moduleId", model.getModuleId());
                openListView.putExtra("moduleName", model.getModuleName());
                // FLAG_ACTIVITY_NEW_TASK lets the activity start even when getContext() is not an
                // Activity context.
                openListView.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(openListView);
            }
        });
        // Return the completed view to render on screen
        return convertView;
    }
}
