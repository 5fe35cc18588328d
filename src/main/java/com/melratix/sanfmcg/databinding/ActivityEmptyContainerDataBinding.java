/*
 * Connects the views of the activity_empty_container_data layout to typed fields, so callers reach
 * them without their own lookups. Either inflate method builds the view tree from that layout and
 * hands its root to bind. bind can also wrap a tree inflated elsewhere: it finds each required
 * child by id and passes them all to the private constructor. A missing child stops construction
 * with an exception naming its resource, so a returned instance has every field set.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

/**
 * Instances come only from bind, since the constructor is private, and every view field is final
 * and fixed at that moment.
 */
public final class ActivityEmptyContainerDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvFromDate;

  @NonNull
  public final CardView cvSelectCustomer;

  @NonNull
  public final CardView cvToDate;

  @NonNull
  public final ImageView ivFromDate;

  @NonNull
  public final ImageView ivToDate;

  /**
   * Holds a nested binding for the included toolbar rather than a view, so the toolbar's children
   * are reached through it.
   */
  @NonNull
  public final LayoutToolbarBinding lyToolbar;

  /**
   * Refers to the same RelativeLayout object that getRoot returns, because bind sets it by casting
   * the root instead of searching for it.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final CardView orderTypeFilter;

  @NonNull
  public final Spinner orderTypeSpinner;

  @NonNull
  public final LinearLayout recycleHead;

  @NonNull
  public final RecyclerView rvCanReport;

  @NonNull
  public final TextView tvCusType;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvToDate;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  /**
   * Only stores references, because every null check has already happened in bind, its only
   * caller.
   */
  private ActivityEmptyContainerDataBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvFromDate, @NonNull CardView cvSelectCustomer, @NonNull CardView cvToDate,
      @NonNull ImageView ivFromDate, @NonNull ImageView ivToDate,
      @NonNull LayoutToolbarBinding lyToolbar, @NonNull RelativeLayout main,
      @NonNull CardView orderTypeFilter, @NonNull Spinner orderTypeSpinner,
      @NonNull LinearLayout recycleHead, @NonNull RecyclerView rvCanReport,
      @NonNull TextView tvCusType, @NonNull TextView tvFromDate, @NonNull TextView tvNoData,
      @NonNull TextView tvToDate, @NonNull View vLine1, @NonNull View vLine2) {
    this.rootView = rootView;
    this.cvFromDate = cvFromDate;
    this.cvSelectCustomer = cvSelectCustomer;
    this.cvToDate = cvToDate;
    this.ivFromDate = ivFromDate;
    this.ivToDate = ivToDate;
    this.lyToolbar = lyToolbar;
    this.main = main;
    this.orderTypeFilter = orderTypeFilter;
    this.orderTypeSpinner = orderTypeSpinner;
    this.recycleHead = recycleHead;
    this.rvCanReport = rvCanReport;
    this.tvCusType = tvCusType;
    this.tvFromDate = tvFromDate;
    this.tvNoData = tvNoData;
    this.tvToDate = tvToDate;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmptyContainerDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and is left for
    // the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmptyContainerDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asks for attaching. The parent only
    // supplies layout params here, and adding it happens below as a separate step.
    View root = inflater.inflate(R.layout.activity_empty_container_data, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmptyContainerDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Each break leaves the labeled block and skips the return, reaching the throw below with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.cv_from_date;
      CardView cvFromDate = ViewBindings.findChildViewById(rootView, id);
      if (cvFromDate == null) {
        break missingId;
      }

      id = R.id.cv_select_customer;
      CardView cvSelectCustomer = ViewBindings.findChildViewById(rootView, id);
      if (cvSelectCustomer == null) {
        break missingId;
      }

      id = R.id.cv_to_date;
      CardView cvToDate = ViewBindings.findChildViewById(rootView, id);
      if (cvToDate == null) {
        break missingId;
      }

      id = R.id.iv_from_date;
      ImageView ivFromDate = ViewBindings.findChildViewById(rootView, id);
      if (ivFromDate == null) {
        break missingId;
      }

      id = R.id.iv_to_date;
      ImageView ivToDate = ViewBindings.findChildViewById(rootView, id);
      if (ivToDate == null) {
        break missingId;
      }

      id = R.id.ly_toolbar;
      // Looked up as a plain View because it is wrapped next by LayoutToolbarBinding.bind instead
      // of being stored directly.
      View lyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (lyToolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_lyToolbar = LayoutToolbarBinding.bind(lyToolbar);

      // Not a lookup: the root itself is cast, so a root of another type throws ClassCastException
      // here and no resource name is reported.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.order_type_filter;
      CardView orderTypeFilter = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeFilter == null) {
        break missingId;
      }

      id = R.id.order_type_spinner;
      Spinner orderTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeSpinner == null) {
        break missingId;
      }

      id = R.id.recycle_head;
      LinearLayout recycleHead = ViewBindings.findChildViewById(rootView, id);
      if (recycleHead == null) {
        break missingId;
      }

      id = R.id.rv_can_report;
      RecyclerView rvCanReport = ViewBindings.findChildViewById(rootView, id);
      if (rvCanReport == null) {
        break missingId;
      }

      id = R.id.tv_cus_type;
      TextView tvCusType = ViewBindings.findChildViewById(rootView, id);
      if (tvCusType == null) {
        break missingId;
      }

      id = R.id.tv_from_date;
      TextView tvFromDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_to_date;
      TextView tvToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvToDate == null) {
        break missingId;
      }

      id = R.id.v_line1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view. The root is passed twice, once as the
      // root and once as main.
      return new ActivityEmptyContainerDataBinding((RelativeLayout) rootView, cvFromDate,
          cvSelectCustomer, cvToDate, ivFromDate, ivToDate, binding_lyToolbar, main,
          orderTypeFilter, orderTypeSpinner, recycleHead, rvCanReport, tvCusType, tvFromDate,
          tvNoData, tvToDate, vLine1, vLine2);
    }
    // Only the first missing view in lookup order is reported. If cv_from_date is found but
    // cv_select_customer is not, id still holds R.id.cv_select_customer and its full resource name
    // goes into the message, even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
