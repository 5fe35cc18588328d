/*
 * Wraps the item_eod_report layout, whose root is a CardView, in an object that holds the root and
 * twenty-two public view fields so callers can reach each view without repeating lookups. One of
 * those fields, cvDate, is the root card itself. The two inflate methods build the view tree from
 * the layout resource and pass it to bind, which can also be used on its own for a tree inflated
 * elsewhere. bind looks up each child by id in a fixed order and fails at the first one that is
 * absent, so an instance exists only when every field is non-null. After construction the fields
 * never change.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

/**
 * The fields are public and final, so calling code can read each child directly but can never
 * reassign one after bind returns.
 */
public final class ItemEodReportBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which meets the ViewBinding contract.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same CardView object as rootView, because bind fills it by casting the root
   * rather than by searching the children.
   */
  @NonNull
  public final CardView cvDate;

  /**
   * Only the list view is held here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvBrandWise;

  @NonNull
  public final TextView tvEventDate;

  @NonNull
  public final TextView tvInvLabel;

  @NonNull
  public final TextView tvInvOrderHead;

  @NonNull
  public final TextView tvInvOrderTotalValue;

  @NonNull
  public final TextView tvInvOrderValue;

  @NonNull
  public final TextView tvLiters;

  @NonNull
  public final TextView tvLitersCap;

  @NonNull
  public final TextView tvOrderValue;

  @NonNull
  public final TextView tvPcValue;

  @NonNull
  public final TextView tvPriOrderHead;

  @NonNull
  public final TextView tvPriOrderTotalValue;

  @NonNull
  public final TextView tvPriOrderValue;

  @NonNull
  public final TextView tvScValue;

  @NonNull
  public final TextView tvSfName;

  @NonNull
  public final TextView tvSsLabel;

  @NonNull
  public final TextView tvSsValue;

  @NonNull
  public final TextView tvTcValue;

  @NonNull
  public final TextView tvTotalLines;

  @NonNull
  public final TextView tvTotalProductsSold;

  @NonNull
  public final TextView tvWorkType;

  /**
   * Private, so bind is the only way to create an instance; it receives views that have already
   * been checked for null and only stores them.
   */
  private ItemEodReportBinding(@NonNull CardView rootView, @NonNull CardView cvDate,
      @NonNull RecyclerView rvBrandWise, @NonNull TextView tvEventDate,
      @NonNull TextView tvInvLabel, @NonNull TextView tvInvOrderHead,
      @NonNull TextView tvInvOrderTotalValue, @NonNull TextView tvInvOrderValue,
      @NonNull TextView tvLiters, @NonNull TextView tvLitersCap, @NonNull TextView tvOrderValue,
      @NonNull TextView tvPcValue, @NonNull TextView tvPriOrderHead,
      @NonNull TextView tvPriOrderTotalValue, @NonNull TextView tvPriOrderValue,
      @NonNull TextView tvScValue, @NonNull TextView tvSfName, @NonNull TextView tvSsLabel,
      @NonNull TextView tvSsValue, @NonNull TextView tvTcValue, @NonNull TextView tvTotalLines,
      @NonNull TextView tvTotalProductsSold, @NonNull TextView tvWorkType) {
    this.rootView = rootView;
    this.cvDate = cvDate;
    this.rvBrandWise = rvBrandWise;
    this.tvEventDate = tvEventDate;
    this.tvInvLabel = tvInvLabel;
    this.tvInvOrderHead = tvInvOrderHead;
    this.tvInvOrderTotalValue = tvInvOrderTotalValue;
    this.tvInvOrderValue = tvInvOrderValue;
    this.tvLiters = tvLiters;
    this.tvLitersCap = tvLitersCap;
    this.tvOrderValue = tvOrderValue;
    this.tvPcValue = tvPcValue;
    this.tvPriOrderHead = tvPriOrderHead;
    this.tvPriOrderTotalValue = tvPriOrderTotalValue;
    this.tvPriOrderValue = tvPriOrderValue;
    this.tvScValue = tvScValue;
    this.tvSfName = tvSfName;
    this.tvSsLabel = tvSsLabel;
    this.tvSsValue = tvSsValue;
    this.tvTcValue = tvTcValue;
    this.tvTotalLines = tvTotalLines;
    this.tvTotalProductsSold = tvTotalProductsSold;
    this.tvWorkType = tvWorkType;
  }

  /**
   * Returns the CardView given to bind, which is the top of the tree that all other fields sit
   * beneath.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container until
   * something adds it to one.
   */
  @NonNull
  public static ItemEodReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEodReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets LayoutInflater create layout parameters
    // that fit that parent, without adding the view yet.
    View root = inflater.inflate(R.layout.item_eod_report, parent, false);
    // Attaching is done here by hand, so inflate still returns the item root rather than the
    // parent; a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree from any source as long as its root is a CardView; any other root type makes
   * the cast below throw ClassCastException before any child is searched.
   */
  @NonNull
  public static ItemEodReportBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view, keeping its id for the error message.
    int id;
    missingId: {
      // No lookup is needed because the root is this card, so cvDate can never be the view
      // reported as missing.
      CardView cvDate = (CardView) rootView;

      // id is set before each search so that a break leaves it naming the view just sought; for
      // example, if tv_liters is absent, id stays R.id.tv_liters and the views after it are never
      // searched.
      id = R.id.rv_brand_wise;
      RecyclerView rvBrandWise = ViewBindings.findChildViewById(rootView, id);
      if (rvBrandWise == null) {
        break missingId;
      }

      id = R.id.tv_event_date;
      TextView tvEventDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDate == null) {
        break missingId;
      }

      id = R.id.tv_inv_label;
      TextView tvInvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInvLabel == null) {
        break missingId;
      }

      id = R.id.tv_inv_order_head;
      TextView tvInvOrderHead = ViewBindings.findChildViewById(rootView, id);
      if (tvInvOrderHead == null) {
        break missingId;
      }

      id = R.id.tv_inv_order_total_value;
      TextView tvInvOrderTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInvOrderTotalValue == null) {
        break missingId;
      }

      id = R.id.tv_inv_order_value;
      TextView tvInvOrderValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInvOrderValue == null) {
        break missingId;
      }

      id = R.id.tv_liters;
      TextView tvLiters = ViewBindings.findChildViewById(rootView, id);
      if (tvLiters == null) {
        break missingId;
      }

      id = R.id.tv_liters_cap;
      TextView tvLitersCap = ViewBindings.findChildViewById(rootView, id);
      if (tvLitersCap == null) {
        break missingId;
      }

      id = R.id.tv_order_value;
      TextView tvOrderValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderValue == null) {
        break missingId;
      }

      id = R.id.tv_pc_value;
      TextView tvPcValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPcValue == null) {
        break missingId;
      }

      id = R.id.tv_pri_order_head;
      TextView tvPriOrderHead = ViewBindings.findChildViewById(rootView, id);
      if (tvPriOrderHead == null) {
        break missingId;
      }

      id = R.id.tv_pri_order_total_value;
      TextView tvPriOrderTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPriOrderTotalValue == null) {
        break missingId;
      }

      id = R.id.tv_pri_order_value;
      TextView tvPriOrderValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPriOrderValue == null) {
        break missingId;
      }

      id = R.id.tv_sc_value;
      TextView tvScValue = ViewBindings.findChildViewById(rootView, id);
      if (tvScValue == null) {
        break missingId;
      }

      id = R.id.tv_sf_name;
      TextView tvSfName = ViewBindings.findChildViewById(rootView, id);
      if (tvSfName == null) {
        break missingId;
      }

      id = R.id.tv_ss_label;
      TextView tvSsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSsLabel == null) {
        break missingId;
      }

      id = R.id.tv_ss_value;
      TextView tvSsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSsValue == null) {
        break missingId;
      }

      id = R.id.tv_tc_value;
      TextView tvTcValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTcValue == null) {
        break missingId;
      }

      id = R.id.tv_total_lines;
      TextView tvTotalLines = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLines == null) {
        break missingId;
      }

      id = R.id.tv_total_products_sold;
      TextView tvTotalProductsSold = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalProductsSold == null) {
        break missingId;
      }

      id = R.id.tv_work_type;
      TextView tvWorkType = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkType == null) {
        break missingId;
      }

      // This is reached only after all twenty-one searches have returned a view, so every
      // constructor argument is non-null.
      return new ItemEodReportBinding((CardView) rootView, cvDate, rvBrandWise, tvEventDate,
          tvInvLabel, tvInvOrderHead, tvInvOrderTotalValue, tvInvOrderValue, tvLiters, tvLitersCap,
          tvOrderValue, tvPcValue, tvPriOrderHead, tvPriOrderTotalValue, tvPriOrderValue, tvScValue,
          tvSfName, tvSsLabel, tvSsValue, tvTcValue, tvTotalLines, tvTotalProductsSold, tvWorkType);
    }
    // Turns the numeric id into its full package:type/entry resource name, so the message names
    // the layout entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so bind never returns an object with a null field and callers
    // need no null checks on these fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
