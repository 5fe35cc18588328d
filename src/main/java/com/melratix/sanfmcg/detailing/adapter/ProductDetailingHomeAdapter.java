/*
 * Fills the detailing home list, one view per group, showing the group name and an image loaded
 * with Glide. Views are reused when given, and every call rebinds the text, the image and the
 * click handler. Tapping a card passes the row position and the group's ID and name to
 * ProductDetailingHomeActivity.ReadyToSlideShow.
 */
package com.melratix.sanfmcg.detailing.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.detailing.activity.ProductDetailingHomeActivity;
import com.melratix.sanfmcg.detailing.model.DetailingHomeGroupModel;

import java.util.ArrayList;

public class ProductDetailingHomeAdapter extends ArrayAdapter<DetailingHomeGroupModel>
{
    /**
     * Cast to ProductDetailingHomeActivity on click, so it must be an instance of that activity.
     */
    Activity HomeActivity;
    Context context ;

    public ProductDetailingHomeAdapter(ArrayList<DetailingHomeGroupModel> data, Activity activity, Context context)
    {
        super(context,0, data);
        this.HomeActivity = activity;
        this.context = context;
    }

    @SuppressLint("Range")
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A recycled convertView is reused, so each field below is set again on every call.
        if (convertView == null)
        {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_product_detailing_home, parent, false);
        }

        DetailingHomeGroupModel mFD = getItem(position);

        CardView PDH_CV_Slides = (CardView) convertView.findViewById(R.id.PDH_CV_Slides);
        TextView PDH_TV_GroupName = (TextView) convertView.findViewById(R.id.PDH_TV_GroupName);
        ImageView PDH_IV_Slides = (ImageView) convertView.findViewById(R.id.PDH_IV_Slides);

        PDH_TV_GroupName.setText(mFD.getGroupName());

        RequestOptions options = new RequestOptions();

        // The path and file name are joined as plain strings; the same source is also the
        // thumbnail request.
        Glide.with(context)
                .load(mFD.getFilePath()+mFD.getFileName()).apply(options)
                .thumbnail(Glide.with(context).load(mFD.getFilePath()+mFD.getFileName())).into(PDH_IV_Slides);

        // A new listener replaces any left on a recycled card, so a tap always reports this
        // position's group.
        PDH_CV_Slides.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ((ProductDetailingHomeActivity) HomeActivity).ReadyToSlideShow(position,mFD.getGroupID(),mFD.getGroupName());
            }
        });



        return convertView;
    }
}
