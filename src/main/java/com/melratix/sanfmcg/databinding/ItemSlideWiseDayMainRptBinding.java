/*
 * Binds a RelativeLayout row, holding a BarChart, a CardView, two ImageViews, a RecyclerView and a
 * plain View, to typed fields so callers need no repeated id lookups. Both inflate overloads
 * create the layout and pass it to bind. bind resolves the six children in a fixed order, then
 * either builds the holder or throws, naming the first id it could not find.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.melratix.sanfmcg.R;

public final class ItemSlideWiseDayMainRptBinding implements ViewBinding {
  /**
   * The layout's top view, which bind casts to RelativeLayout and getRoot returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BarChart bcSlideChart;

  @NonNull
  public final CardView cvSlideImage;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivPdfImage;

  @NonNull
  public final RecyclerView rvSlideRecords;

  @NonNull
  public final View vSlideLine;

  private ItemSlideWiseDayMainRptBinding(@NonNull RelativeLayout rootView,
      @NonNull BarChart bcSlideChart, @NonNull CardView cvSlideImage, @NonNull ImageView ivImage,
      @NonNull ImageView ivPdfImage, @NonNull RecyclerView rvSlideRecords,
      @NonNull View vSlideLine) {
    this.rootView = rootView;
    this.bcSlideChart = bcSlideChart;
    this.cvSlideImage = cvSlideImage;
    this.ivImage = ivImage;
    this.ivPdfImage = ivPdfImage;
    this.rvSlideRecords = rvSlideRecords;
    this.vSlideLine = vSlideLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSlideWiseDayMainRptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSlideWiseDayMainRptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the new root instead of parent, and bind needs that root;
    // attaching is done by hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_slide_wise_day_main_rpt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSlideWiseDayMainRptBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this block to the throw below, with id still set to the view
    // that was not found. For example, if bc_slide_chart and cv_slide_image are found but iv_image
    // is not, the message names iv_image and the last three ids are never searched.
    missingId: {
      id = R.id.bc_slide_chart;
      BarChart bcSlideChart = ViewBindings.findChildViewById(rootView, id);
      if (bcSlideChart == null) {
        break missingId;
      }

      id = R.id.cv_slide_image;
      CardView cvSlideImage = ViewBindings.findChildViewById(rootView, id);
      if (cvSlideImage == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_pdf_image;
      ImageView ivPdfImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPdfImage == null) {
        break missingId;
      }

      id = R.id.rv_slide_records;
      RecyclerView rvSlideRecords = ViewBindings.findChildViewById(rootView, id);
      if (rvSlideRecords == null) {
        break missingId;
      }

      id = R.id.v_slide_line;
      View vSlideLine = ViewBindings.findChildViewById(rootView, id);
      if (vSlideLine == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the cast throws ClassCastException if
      // the layout's root element is not a RelativeLayout.
      return new ItemSlideWiseDayMainRptBinding((RelativeLayout) rootView, bcSlideChart,
          cvSlideImage, ivImage, ivPdfImage, rvSlideRecords, vSlideLine);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
