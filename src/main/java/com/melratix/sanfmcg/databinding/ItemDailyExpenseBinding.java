/*
 * Binds the item_daily_expense layout, whose root is a ConstraintLayout, to typed fields for its
 * two text inputs, two image views and two labels. inflate creates the view tree and hands it to
 * bind, and bind can also be called directly on a view inflated elsewhere. bind checks the
 * children in a fixed order and either returns a fully populated holder or throws, so callers
 * never see a null field.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemDailyExpenseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etKmReading;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivSelectedPhoto;

  @NonNull
  public final EditText remarks;

  @NonNull
  public final TextView tvAdditionalPhoto;

  @NonNull
  public final TextView tvHeaderLabel;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has succeeded.
   */
  private ItemDailyExpenseBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etKmReading, @NonNull ImageView ivPhoto, @NonNull ImageView ivSelectedPhoto,
      @NonNull EditText remarks, @NonNull TextView tvAdditionalPhoto,
      @NonNull TextView tvHeaderLabel) {
    this.rootView = rootView;
    this.etKmReading = etKmReading;
    this.ivPhoto = ivPhoto;
    this.ivSelectedPhoto = ivSelectedPhoto;
    this.remarks = remarks;
    this.tvAdditionalPhoto = tvAdditionalPhoto;
    this.tvHeaderLabel = tvHeaderLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is not attached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The manual addView below performs the
    // attachment and requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_daily_expense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyExpenseBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break out of this block leaves it pointing at the
    // first absent child in lookup order.
    missingId: {
      id = R.id.et_km_reading;
      EditText etKmReading = ViewBindings.findChildViewById(rootView, R.id.et_km_reading);
      if (etKmReading == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, R.id.iv_photo);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_selected_photo;
      ImageView ivSelectedPhoto = ViewBindings.findChildViewById(rootView, R.id.iv_selected_photo);
      if (ivSelectedPhoto == null) {
        break missingId;
      }

      id = R.id.remarks;
      EditText remarks = ViewBindings.findChildViewById(rootView, R.id.remarks);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.tv_additional_photo;
      TextView tvAdditionalPhoto = ViewBindings.findChildViewById(rootView, R.id.tv_additional_photo);
      if (tvAdditionalPhoto == null) {
        break missingId;
      }

      id = R.id.tv_header_label;
      TextView tvHeaderLabel = ViewBindings.findChildViewById(rootView, R.id.tv_header_label);
      if (tvHeaderLabel == null) {
        break missingId;
      }

      // The root cast comes only after all six lookups. A missing child is therefore reported
      // before a wrong root type, which throws ClassCastException here.
      return new ItemDailyExpenseBinding((ConstraintLayout) rootView, etKmReading, ivPhoto,
          ivSelectedPhoto, remarks, tvAdditionalPhoto, tvHeaderLabel);
    }
    // Only reachable by a break. The numeric ID becomes a resource name such as package:id/remarks
    // for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
