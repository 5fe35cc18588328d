/*
 * Binds the groupwise slide report layout, whose root is a RelativeLayout, to a slide holder card,
 * a report list, a header table row and a date text. Both inflate overloads build the tree and
 * delegate to bind. bind finds the four ids in order and either builds the binding or throws with
 * the name of the first missing one.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityDetailingGroupwiseSlideReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field name follows the mixed-case id CV_SlideHolder, with the underscore dropped.
   */
  @NonNull
  public final CardView CVSlideHolder;

  @NonNull
  public final RecyclerView rvSlideRpt;

  @NonNull
  public final TableRow trHeader;

  @NonNull
  public final TextView tvRptDate;

  private ActivityDetailingGroupwiseSlideReportBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView CVSlideHolder, @NonNull RecyclerView rvSlideRpt,
      @NonNull TableRow trHeader, @NonNull TextView tvRptDate) {
    this.rootView = rootView;
    this.CVSlideHolder = CVSlideHolder;
    this.rvSlideRpt = rvSlideRpt;
    this.trHeader = trHeader;
    this.tvRptDate = tvRptDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailingGroupwiseSlideReportBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is returned on its own for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailingGroupwiseSlideReportBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the layout root comes back, not parent; attaching is the
    // separate addView step below.
    View root = inflater.inflate(R.layout.activity_detailing_groupwise_slide_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailingGroupwiseSlideReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in the order CV_SlideHolder, rv_slide_rpt, tr_header, tv_RptDate; a layout
    // missing only the header row reports tr_header.
    missingId: {
      id = R.id.CV_SlideHolder;
      CardView CVSlideHolder = ViewBindings.findChildViewById(rootView, id);
      if (CVSlideHolder == null) {
        break missingId;
      }

      id = R.id.rv_slide_rpt;
      RecyclerView rvSlideRpt = ViewBindings.findChildViewById(rootView, id);
      if (rvSlideRpt == null) {
        break missingId;
      }

      id = R.id.tr_header;
      TableRow trHeader = ViewBindings.findChildViewById(rootView, id);
      if (trHeader == null) {
        break missingId;
      }

      id = R.id.tv_RptDate;
      TextView tvRptDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRptDate == null) {
        break missingId;
      }

      // All four views exist at this point; the root cast throws ClassCastException if the tree's
      // root is not a RelativeLayout.
      return new ActivityDetailingGroupwiseSlideReportBinding((RelativeLayout) rootView,
          CVSlideHolder, rvSlideRpt, trHeader, tvRptDate);
    }
    // getResourceName gives a package:id/entry string, so the message names the view instead of
    // showing its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
