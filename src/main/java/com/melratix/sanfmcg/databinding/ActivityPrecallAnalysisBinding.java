/*
 * Gives final, typed references to the thirteen child views of the activity_precall_analysis
 * layout, whose root is a RelativeLayout. Instances come only from bind, called directly or
 * through inflate once the layout is built. bind resolves every id in a fixed order, and only a
 * complete set reaches the private constructor. The first id not found stops the process and is
 * named in a NullPointerException.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityPrecallAnalysisBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvGiftclaim;

  @NonNull
  public final CardView cvSlabtype;

  /**
   * Bound as a TextView, as is etRoute. If the layout declares a view of another type under this
   * id, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView etRetailName;

  @NonNull
  public final TextView etRoute;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvGiftname;

  @NonNull
  public final TextView tvLastAmount;

  @NonNull
  public final TextView tvRetailLabel;

  @NonNull
  public final TextView tvRetailerChannel;

  @NonNull
  public final TextView tvRouteLabel;

  @NonNull
  public final TextView tvSlab;

  @NonNull
  public final TextView tvSvlNo;

  /**
   * Private so that only bind can build an instance, after every lookup has returned a view. The
   * parameter order must match the call in bind exactly, since eleven parameters are TextViews and
   * a swapped pair would compile and silently bind the wrong views.
   */
  private ActivityPrecallAnalysisBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvGiftclaim, @NonNull CardView cvSlabtype, @NonNull TextView etRetailName,
      @NonNull TextView etRoute, @NonNull LinearLayout llHead, @NonNull TextView tvClass,
      @NonNull TextView tvGiftname, @NonNull TextView tvLastAmount, @NonNull TextView tvRetailLabel,
      @NonNull TextView tvRetailerChannel, @NonNull TextView tvRouteLabel, @NonNull TextView tvSlab,
      @NonNull TextView tvSvlNo) {
    this.rootView = rootView;
    this.cvGiftclaim = cvGiftclaim;
    this.cvSlabtype = cvSlabtype;
    this.etRetailName = etRetailName;
    this.etRoute = etRoute;
    this.llHead = llHead;
    this.tvClass = tvClass;
    this.tvGiftname = tvGiftname;
    this.tvLastAmount = tvLastAmount;
    this.tvRetailLabel = tvRetailLabel;
    this.tvRetailerChannel = tvRetailerChannel;
    this.tvRouteLabel = tvRouteLabel;
    this.tvSlab = tvSlab;
    this.tvSvlNo = tvSvlNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrecallAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root carries no parent-derived layout parameters and is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrecallAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; the parent only provides layout parameters, and
    // attaching, if requested, is done below by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_precall_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrecallAnalysisBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named.
    int id;
    missingId: {
      // Checks run in alphabetical order of the id names; if cv_slabtype and tv_class are both
      // absent, the reported id is cv_slabtype, because it is checked second and tv_class sixth.
      id = R.id.cv_giftclaim;
      CardView cvGiftclaim = ViewBindings.findChildViewById(rootView, id);
      if (cvGiftclaim == null) {
        break missingId;
      }

      id = R.id.cv_slabtype;
      CardView cvSlabtype = ViewBindings.findChildViewById(rootView, id);
      if (cvSlabtype == null) {
        break missingId;
      }

      id = R.id.et_retail_name;
      TextView etRetailName = ViewBindings.findChildViewById(rootView, id);
      if (etRetailName == null) {
        break missingId;
      }

      id = R.id.et_route;
      TextView etRoute = ViewBindings.findChildViewById(rootView, id);
      if (etRoute == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.tv_class;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_giftname;
      TextView tvGiftname = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftname == null) {
        break missingId;
      }

      id = R.id.tv_last_amount;
      TextView tvLastAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLastAmount == null) {
        break missingId;
      }

      id = R.id.tv_retail_label;
      TextView tvRetailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailLabel == null) {
        break missingId;
      }

      id = R.id.tv_retailer_channel;
      TextView tvRetailerChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailerChannel == null) {
        break missingId;
      }

      id = R.id.tv_route_label;
      TextView tvRouteLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteLabel == null) {
        break missingId;
      }

      id = R.id.tv_slab;
      TextView tvSlab = ViewBindings.findChildViewById(rootView, id);
      if (tvSlab == null) {
        break missingId;
      }

      id = R.id.tv_svl_no;
      TextView tvSvlNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSvlNo == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout, even after all
      // thirteen lookups have succeeded.
      return new ActivityPrecallAnalysisBinding((RelativeLayout) rootView, cvGiftclaim, cvSlabtype,
          etRetailName, etRoute, llHead, tvClass, tvGiftname, tvLastAmount, tvRetailLabel,
          tvRetailerChannel, tvRouteLabel, tvSlab, tvSvlNo);
    }
    // Only reached after a break, so id is the first id whose lookup returned null;
    // getResourceName expands it to a full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
