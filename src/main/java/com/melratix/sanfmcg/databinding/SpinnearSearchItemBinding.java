/*
 * Holds typed references to the views of the spinnear_search_item row: a root LinearLayout, a
 * nested row layout and four text views. Both inflate overloads pass the tree to bind. bind looks
 * up the five children by id in a fixed order and stops at the first one absent, throwing an
 * exception that names its resource. Each call to bind or inflate yields a new holder over the
 * views it was given.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class SpinnearSearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child found by the linear_row id, separate from the root even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout linearRow;

  @NonNull
  public final TextView tvAddress;

  /**
   * Separate from tvAddress: each comes from its own id, tv_address and txt_address.
   */
  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPhone;

  private SpinnearSearchItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearRow, @NonNull TextView tvAddress, @NonNull TextView txtAddress,
      @NonNull TextView txtName, @NonNull TextView txtPhone) {
    this.rootView = rootView;
    this.linearRow = linearRow;
    this.tvAddress = tvAddress;
    this.txtAddress = txtAddress;
    this.txtName = txtName;
    this.txtPhone = txtPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnearSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnearSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params at inflation. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.spinnear_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnearSearchItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookup order decides which id is reported when several are absent. With both txt_name
    // and txt_phone gone, only txt_name appears in the message.
    missingId: {
      id = R.id.linear_row;
      LinearLayout linearRow = ViewBindings.findChildViewById(rootView, id);
      if (linearRow == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.txt_address;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_phone;
      TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a LinearLayout but has all five children
      // present throws ClassCastException here.
      return new SpinnearSearchItemBinding((LinearLayout) rootView, linearRow, tvAddress,
          txtAddress, txtName, txtPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
