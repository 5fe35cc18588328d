/*
 * Turns the item_tp_report layout into typed view references. inflate creates the view tree and
 * passes its root to bind. bind takes the root CardView as cvBg and then finds fifteen children by
 * id, in a fixed order. All of them are handed to the private constructor, and the caller reads
 * them from the public fields. The first missing id ends bind with an exception that names it, so
 * every field of a returned binding is filled.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

/**
 * Holds final references only and does no work of its own, so the same instance can be reused as
 * long as its view tree lives.
 */
public final class ItemTpReportBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same CardView object as rootView, because bind takes it from the root rather
   * than from an id lookup.
   */
  @NonNull
  public final CardView cvBg;

  @NonNull
  public final LinearLayout llRetailer;

  @NonNull
  public final LinearLayout lltPob;

  @NonNull
  public final LinearLayout lltRemark;

  @NonNull
  public final LinearLayout lltSob;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDistributor;

  @NonNull
  public final TextView tvJointWork;

  @NonNull
  public final TextView tvPob;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvRetailer;

  @NonNull
  public final TextView tvRoute;

  @NonNull
  public final TextView tvSfName;

  @NonNull
  public final TextView tvSob;

  @NonNull
  public final TextView tvStar;

  @NonNull
  public final TextView tvWorkType;

  /**
   * Private so that every instance passes through bind's checks; rootView and cvBg receive the
   * same object.
   */
  private ItemTpReportBinding(@NonNull CardView rootView, @NonNull CardView cvBg,
      @NonNull LinearLayout llRetailer, @NonNull LinearLayout lltPob,
      @NonNull LinearLayout lltRemark, @NonNull LinearLayout lltSob, @NonNull TextView tvDate,
      @NonNull TextView tvDistributor, @NonNull TextView tvJointWork, @NonNull TextView tvPob,
      @NonNull TextView tvRemarks, @NonNull TextView tvRetailer, @NonNull TextView tvRoute,
      @NonNull TextView tvSfName, @NonNull TextView tvSob, @NonNull TextView tvStar,
      @NonNull TextView tvWorkType) {
    this.rootView = rootView;
    this.cvBg = cvBg;
    this.llRetailer = llRetailer;
    this.lltPob = lltPob;
    this.lltRemark = lltRemark;
    this.lltSob = lltSob;
    this.tvDate = tvDate;
    this.tvDistributor = tvDistributor;
    this.tvJointWork = tvJointWork;
    this.tvPob = tvPob;
    this.tvRemarks = tvRemarks;
    this.tvRetailer = tvRetailer;
    this.tvRoute = tvRoute;
    this.tvSfName = tvSfName;
    this.tvSob = tvSob;
    this.tvStar = tvStar;
    this.tvWorkType = tvWorkType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView root, the same object that cvBg holds.
    return rootView;
  }

  @NonNull
  public static ItemTpReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached item with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTpReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off keeps root pointing at the inflated CardView instead of at
    // parent, which an attaching inflate would return; parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_tp_report, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTpReportBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    missingId: {
      // No lookup is done for this view: the root itself is cast. A root that is not a CardView
      // therefore throws ClassCastException before any id is checked.
      CardView cvBg = (CardView) rootView;

      // Each step stores the id first, then looks it up; if the view is absent the break leaves id
      // on this value for the message below.
      id = R.id.ll_retailer;
      // A view found under this id but of another class fails on assignment with
      // ClassCastException, not with the missing-view message.
      LinearLayout llRetailer = ViewBindings.findChildViewById(rootView, id);
      if (llRetailer == null) {
        break missingId;
      }

      id = R.id.llt_pob;
      LinearLayout lltPob = ViewBindings.findChildViewById(rootView, id);
      if (lltPob == null) {
        break missingId;
      }

      id = R.id.llt_remark;
      LinearLayout lltRemark = ViewBindings.findChildViewById(rootView, id);
      if (lltRemark == null) {
        break missingId;
      }

      id = R.id.llt_sob;
      LinearLayout lltSob = ViewBindings.findChildViewById(rootView, id);
      if (lltSob == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_distributor;
      TextView tvDistributor = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributor == null) {
        break missingId;
      }

      id = R.id.tv_joint_work;
      TextView tvJointWork = ViewBindings.findChildViewById(rootView, id);
      if (tvJointWork == null) {
        break missingId;
      }

      id = R.id.tv_pob;
      TextView tvPob = ViewBindings.findChildViewById(rootView, id);
      if (tvPob == null) {
        break missingId;
      }

      id = R.id.tv_remarks;
      TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.tv_retailer;
      TextView tvRetailer = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailer == null) {
        break missingId;
      }

      id = R.id.tv_route;
      TextView tvRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvRoute == null) {
        break missingId;
      }

      id = R.id.tv_sf_name;
      TextView tvSfName = ViewBindings.findChildViewById(rootView, id);
      if (tvSfName == null) {
        break missingId;
      }

      id = R.id.tv_sob;
      TextView tvSob = ViewBindings.findChildViewById(rootView, id);
      if (tvSob == null) {
        break missingId;
      }

      id = R.id.tv_star;
      TextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      id = R.id.tv_work_type;
      TextView tvWorkType = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkType == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, so the same object fills both
      // the root and cvBg slots.
      return new ItemTpReportBinding((CardView) rootView, cvBg, llRetailer, lltPob, lltRemark,
          lltSob, tvDate, tvDistributor, tvJointWork, tvPob, tvRemarks, tvRetailer, tvRoute,
          tvSfName, tvSob, tvStar, tvWorkType);
    }
    // getResourceName turns the stored integer id into its full resource name, so the error points
    // at the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing ensures no binding is returned with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
