/*
 * Binds the activity_outlet layout's views to typed fields: seven CardViews, four LinearLayouts
 * and seven TextViews under a RelativeLayout root. The inflate overloads build the tree from the
 * layout and pass it to bind, which can also be called directly on an existing tree. bind looks up
 * each of the 18 ids in a fixed order. It then either builds the instance through the private
 * constructor or throws, naming the first missing id.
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

/**
 * Instances come only from bind, since the constructor is private; every field is final and set
 * once.
 */
public final class ActivityOutletBinding implements ViewBinding {
  /**
   * The view bind receives, cast to RelativeLayout; llRoot below is a separate descendant, not
   * this view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvInsaleActivity;

  @NonNull
  public final CardView cvInshopClosing;

  @NonNull
  public final CardView cvInshopLoading;

  @NonNull
  public final CardView cvOutletActivity;

  @NonNull
  public final CardView cvOutletCheckIn;

  @NonNull
  public final CardView cvOutletCheckOut;

  @NonNull
  public final CardView cvOutletGrn;

  @NonNull
  public final LinearLayout llFirstRow;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llSecondRow;

  @NonNull
  public final LinearLayout llThirdRow;

  @NonNull
  public final TextView tvInsale1;

  @NonNull
  public final TextView tvInshopClosing;

  @NonNull
  public final TextView tvInshopLoading;

  @NonNull
  public final TextView tvOutlet1;

  @NonNull
  public final TextView tvOutlet2;

  @NonNull
  public final TextView tvOutlet3;

  @NonNull
  public final TextView tvOutlet4;

  /**
   * Receives the views in the same order bind finds them; bind has already rejected any null.
   */
  private ActivityOutletBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvInsaleActivity, @NonNull CardView cvInshopClosing,
      @NonNull CardView cvInshopLoading, @NonNull CardView cvOutletActivity,
      @NonNull CardView cvOutletCheckIn, @NonNull CardView cvOutletCheckOut,
      @NonNull CardView cvOutletGrn, @NonNull LinearLayout llFirstRow,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llSecondRow,
      @NonNull LinearLayout llThirdRow, @NonNull TextView tvInsale1,
      @NonNull TextView tvInshopClosing, @NonNull TextView tvInshopLoading,
      @NonNull TextView tvOutlet1, @NonNull TextView tvOutlet2, @NonNull TextView tvOutlet3,
      @NonNull TextView tvOutlet4) {
    this.rootView = rootView;
    this.cvInsaleActivity = cvInsaleActivity;
    this.cvInshopClosing = cvInshopClosing;
    this.cvInshopLoading = cvInshopLoading;
    this.cvOutletActivity = cvOutletActivity;
    this.cvOutletCheckIn = cvOutletCheckIn;
    this.cvOutletCheckOut = cvOutletCheckOut;
    this.cvOutletGrn = cvOutletGrn;
    this.llFirstRow = llFirstRow;
    this.llRoot = llRoot;
    this.llSecondRow = llSecondRow;
    this.llThirdRow = llThirdRow;
    this.tvInsale1 = tvInsale1;
    this.tvInshopClosing = tvInshopClosing;
    this.tvInshopLoading = tvInshopLoading;
    this.tvOutlet1 = tvOutlet1;
    this.tvOutlet2 = tvOutlet2;
    this.tvOutlet3 = tvOutlet3;
    this.tvOutlet4 = tvOutlet4;
  }

  /**
   * Returns the RelativeLayout root, the same object on each call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static ActivityOutletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ActivityOutletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root, not the parent, while a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_outlet, parent, false);
    // Attaching comes after inflation and before binding, so the returned binding's root is
    // already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a RelativeLayout root whose descendants include all 18 ids; if several are missing,
   * only the first in lookup order is reported.
   */
  @NonNull
  public static ActivityOutletBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block to the throw below; success returns from inside
    // it.
    missingId: {
      // id is written before each lookup so that after a break it still holds the missing one. For
      // example, a tree with the six card ids before it but lacking cv_outlet_grn ends with id
      // equal to R.id.cv_outlet_grn.
      id = R.id.cv_insale_activity;
      CardView cvInsaleActivity = ViewBindings.findChildViewById(rootView, id);
      if (cvInsaleActivity == null) {
        break missingId;
      }

      id = R.id.cv_inshop_closing;
      CardView cvInshopClosing = ViewBindings.findChildViewById(rootView, id);
      if (cvInshopClosing == null) {
        break missingId;
      }

      id = R.id.cv_inshop_loading;
      CardView cvInshopLoading = ViewBindings.findChildViewById(rootView, id);
      if (cvInshopLoading == null) {
        break missingId;
      }

      id = R.id.cv_outlet_activity;
      CardView cvOutletActivity = ViewBindings.findChildViewById(rootView, id);
      if (cvOutletActivity == null) {
        break missingId;
      }

      id = R.id.cv_outlet_check_in;
      CardView cvOutletCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (cvOutletCheckIn == null) {
        break missingId;
      }

      id = R.id.cv_outlet_check_out;
      CardView cvOutletCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (cvOutletCheckOut == null) {
        break missingId;
      }

      id = R.id.cv_outlet_grn;
      CardView cvOutletGrn = ViewBindings.findChildViewById(rootView, id);
      if (cvOutletGrn == null) {
        break missingId;
      }

      id = R.id.ll_first_row;
      LinearLayout llFirstRow = ViewBindings.findChildViewById(rootView, id);
      if (llFirstRow == null) {
        break missingId;
      }

      // ll_root is searched for like any other id, among the children of rootView and their
      // descendants, so it cannot be the root view itself.
      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_second_row;
      LinearLayout llSecondRow = ViewBindings.findChildViewById(rootView, id);
      if (llSecondRow == null) {
        break missingId;
      }

      id = R.id.ll_third_row;
      LinearLayout llThirdRow = ViewBindings.findChildViewById(rootView, id);
      if (llThirdRow == null) {
        break missingId;
      }

      id = R.id.tv_insale1;
      TextView tvInsale1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInsale1 == null) {
        break missingId;
      }

      id = R.id.tv_inshop_closing;
      TextView tvInshopClosing = ViewBindings.findChildViewById(rootView, id);
      if (tvInshopClosing == null) {
        break missingId;
      }

      id = R.id.tv_inshop_loading;
      TextView tvInshopLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvInshopLoading == null) {
        break missingId;
      }

      id = R.id.tv_outlet1;
      TextView tvOutlet1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOutlet1 == null) {
        break missingId;
      }

      id = R.id.tv_outlet2;
      TextView tvOutlet2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOutlet2 == null) {
        break missingId;
      }

      id = R.id.tv_outlet3;
      TextView tvOutlet3 = ViewBindings.findChildViewById(rootView, id);
      if (tvOutlet3 == null) {
        break missingId;
      }

      id = R.id.tv_outlet4;
      TextView tvOutlet4 = ViewBindings.findChildViewById(rootView, id);
      if (tvOutlet4 == null) {
        break missingId;
      }

      // Reached only after all 18 lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivityOutletBinding((RelativeLayout) rootView, cvInsaleActivity,
          cvInshopClosing, cvInshopLoading, cvOutletActivity, cvOutletCheckIn, cvOutletCheckOut,
          cvOutletGrn, llFirstRow, llRoot, llSecondRow, llThirdRow, tvInsale1, tvInshopClosing,
          tvInshopLoading, tvOutlet1, tvOutlet2, tvOutlet3, tvOutlet4);
    }
    // Turns the stored id into its full resource name, such as
    // com.melratix.sanfmcg:id/cv_outlet_grn, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // The throw keeps bind, and either inflate overload, from returning a binding that lacks a
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
