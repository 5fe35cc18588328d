/*
 * Binds the activity_sample_activty layout to typed references for a card, two edit fields, a
 * container and a recycler list. It follows the same path as other bindings: inflate builds the
 * tree, and bind looks up each required child in order, throwing on the first one missing.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

/**
 * The root LinearLayout is exposed twice, through getRoot() and through the field main. Both
 * always refer to the same object.
 */
public final class ActivitySampleActivtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvCustname;

  @NonNull
  public final EditText etCustname;

  @NonNull
  public final EditText etSearchProducts;

  @NonNull
  public final LinearLayout llNodata;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvSampleorder;

  private ActivitySampleActivtyBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvCustname, @NonNull EditText etCustname,
      @NonNull EditText etSearchProducts, @NonNull LinearLayout llNodata,
      @NonNull LinearLayout main, @NonNull RecyclerView rvSampleorder) {
    this.rootView = rootView;
    this.cvCustname = cvCustname;
    this.etCustname = etCustname;
    this.etSearchProducts = etSearchProducts;
    this.llNodata = llNodata;
    this.main = main;
    this.rvSampleorder = rvSampleorder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySampleActivtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySampleActivtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false returns the new root for bind. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_sample_activty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySampleActivtyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.cv_custname;
      CardView cvCustname = ViewBindings.findChildViewById(rootView, id);
      if (cvCustname == null) {
        break missingId;
      }

      id = R.id.et_custname;
      EditText etCustname = ViewBindings.findChildViewById(rootView, id);
      if (etCustname == null) {
        break missingId;
      }

      id = R.id.et_search_products;
      EditText etSearchProducts = ViewBindings.findChildViewById(rootView, id);
      if (etSearchProducts == null) {
        break missingId;
      }

      id = R.id.ll_nodata;
      LinearLayout llNodata = ViewBindings.findChildViewById(rootView, id);
      if (llNodata == null) {
        break missingId;
      }

      // main is the root itself rather than a looked-up descendant, since findChildViewById
      // searches only below rootView. This cast throws ClassCastException when the root is not a
      // LinearLayout, before rv_sampleorder is looked up.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rv_sampleorder;
      RecyclerView rvSampleorder = ViewBindings.findChildViewById(rootView, id);
      if (rvSampleorder == null) {
        break missingId;
      }

      return new ActivitySampleActivtyBinding((LinearLayout) rootView, cvCustname, etCustname,
          etSearchProducts, llNodata, main, rvSampleorder);
    }
    // Reports the id assigned last before the break, by its resource name. For example, if only
    // the list is missing, the message names rv_sampleorder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
