/*
 * Binds the item_retailer_multi_select layout. Its LinearLayout root holds a button, a check box,
 * a card, an edit text, a remarks LinearLayout and two text views. The inflate overloads create
 * the tree and pass it to bind. bind resolves each child in order and throws on the first one
 * missing. llRoot is not looked up; it is taken from the root itself, so it and getRoot refer to
 * one view.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemRetailerMultiSelectBinding implements ViewBinding {
  /**
   * This is the root passed to bind. The same reference is also stored in llRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button butOrder;

  @NonNull
  public final CheckBox cbJointWork;

  @NonNull
  public final CardView cvRemarks;

  @NonNull
  public final EditText etTemplate;

  @NonNull
  public final LinearLayout llRemarks;

  /**
   * This holds the root view cast to LinearLayout, not a child found by id.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvAddTemplate;

  @NonNull
  public final TextView tvRetailer;

  /**
   * The constructor is private, so every field is filled by bind before an instance exists.
   */
  private ItemRetailerMultiSelectBinding(@NonNull LinearLayout rootView,
      @NonNull Button butOrder, @NonNull CheckBox cbJointWork, @NonNull CardView cvRemarks,
      @NonNull EditText etTemplate, @NonNull LinearLayout llRemarks,
      @NonNull LinearLayout llRoot, @NonNull TextView tvAddTemplate,
      @NonNull TextView tvRetailer) {
    this.rootView = rootView;
    this.butOrder = butOrder;
    this.cbJointWork = cbJointWork;
    this.cvRemarks = cvRemarks;
    this.etTemplate = etTemplate;
    this.llRemarks = llRemarks;
    this.llRoot = llRoot;
    this.tvAddTemplate = tvAddTemplate;
    this.tvRetailer = tvRetailer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRetailerMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the row is returned detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRetailerMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attachment happens in the branch below.
    View root = inflater.inflate(R.layout.item_retailer_multi_select, parent, false);
    // If attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRetailerMultiSelectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Seven children are looked up by id in field order. When more than one is missing, the first
    // in that order is reported.
    missingId: {
      id = R.id.but_order;
      Button butOrder = ViewBindings.findChildViewById(rootView, id);
      if (butOrder == null) {
        break missingId;
      }

      id = R.id.cb_joint_work;
      CheckBox cbJointWork = ViewBindings.findChildViewById(rootView, id);
      if (cbJointWork == null) {
        break missingId;
      }

      id = R.id.cv_remarks;
      CardView cvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (cvRemarks == null) {
        break missingId;
      }

      id = R.id.et_template;
      EditText etTemplate = ViewBindings.findChildViewById(rootView, id);
      if (etTemplate == null) {
        break missingId;
      }

      id = R.id.ll_remarks;
      LinearLayout llRemarks = ViewBindings.findChildViewById(rootView, id);
      if (llRemarks == null) {
        break missingId;
      }

      // The root itself is used here with no lookup, and id is not changed. This step therefore
      // never leads to the missing-view exception, but it throws ClassCastException if the root is
      // not a LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_add_template;
      TextView tvAddTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTemplate == null) {
        break missingId;
      }

      id = R.id.tv_retailer;
      TextView tvRetailer = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailer == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and llRoot end up as the same
      // object.
      return new ItemRetailerMultiSelectBinding((LinearLayout) rootView, butOrder, cbJointWork,
          cvRemarks, etTemplate, llRemarks, llRoot, tvAddTemplate, tvRetailer);
    }
    // For example, if but_order through ll_remarks are found but tv_add_template is not, id holds
    // tv_add_template. The message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
