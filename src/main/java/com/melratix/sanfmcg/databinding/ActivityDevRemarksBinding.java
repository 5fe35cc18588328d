/*
 * Binds the remarks layout, whose root is a RelativeLayout, to a remarks card, a template edit
 * text, two linear layouts, a save button and two text views. inflate builds the tree and passes
 * it to bind. bind finds all seven ids before the private constructor runs, so either every field
 * is set or an exception names the first id it could not find.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityDevRemarksBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvRemarks;

  @NonNull
  public final EditText etTemplate;

  @NonNull
  public final LinearLayout llRemarks;

  /**
   * A container separate from saveButton; each is looked up on its own, so both ids must exist in
   * the layout.
   */
  @NonNull
  public final LinearLayout llSaveButton;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView tvAddTemplate;

  @NonNull
  public final TextView tvRemarksLabel;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private ActivityDevRemarksBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvRemarks,
      @NonNull EditText etTemplate, @NonNull LinearLayout llRemarks,
      @NonNull LinearLayout llSaveButton, @NonNull Button saveButton,
      @NonNull TextView tvAddTemplate, @NonNull TextView tvRemarksLabel) {
    this.rootView = rootView;
    this.cvRemarks = cvRemarks;
    this.etTemplate = etTemplate;
    this.llRemarks = llRemarks;
    this.llSaveButton = llSaveButton;
    this.saveButton = saveButton;
    this.tvAddTemplate = tvAddTemplate;
    this.tvRemarksLabel = tvRemarksLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevRemarksBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, returning an unattached root whose own layout_ attributes
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevRemarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root itself. parent only
    // shapes its layout params, and addView does any attaching.
    View root = inflater.inflate(R.layout.activity_dev_remarks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevRemarksBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in constructor order, cv_remarks first and tv_remarks_label last; if
    // ll_save_button and save_button are both absent, ll_save_button is reported.
    missingId: {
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

      id = R.id.ll_save_button;
      LinearLayout llSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (llSaveButton == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.tv_add_template;
      TextView tvAddTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTemplate == null) {
        break missingId;
      }

      id = R.id.tv_remarks_label;
      TextView tvRemarksLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarksLabel == null) {
        break missingId;
      }

      // Reached only when all seven views have been found; the root cast is the last step that can
      // fail.
      return new ActivityDevRemarksBinding((RelativeLayout) rootView, cvRemarks, etTemplate,
          llRemarks, llSaveButton, saveButton, tvAddTemplate, tvRemarksLabel);
    }
    // id still holds the value set before the failed lookup, and getResourceName turns it into a
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
