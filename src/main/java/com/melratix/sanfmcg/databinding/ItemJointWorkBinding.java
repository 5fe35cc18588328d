/*
 * Binds the item_joint_work layout: inflate builds the tree and hands it to bind. bind looks up
 * ll_image and tv_joint_type and returns a binding holding them. llRoot is the root itself, cast
 * rather than looked up. The first missing id makes bind throw NullPointerException naming it.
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

public final class ItemJointWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvJointType;

  private ItemJointWorkBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llImage,
      @NonNull LinearLayout llRoot, @NonNull TextView tvJointType) {
    this.rootView = rootView;
    this.llImage = llImage;
    this.llRoot = llRoot;
    this.tvJointType = tvJointType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJointWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJointWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so parent only supplies layout params. The explicit addView below then attaches
    // the view, so the returned root is the item view and not the parent.
    View root = inflater.inflate(R.layout.item_joint_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJointWorkBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the lookup.
    int id;
    // A break skips the return and reaches the throw with id set to the failed lookup. For
    // example, a missing tv_joint_type leaves id as R.id.tv_joint_type, and the message names it.
    missingId: {
      id = R.id.ll_image;
      LinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      // The cast does not change id. A root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_joint_type;
      TextView tvJointType = ViewBindings.findChildViewById(rootView, id);
      if (tvJointType == null) {
        break missingId;
      }

      return new ItemJointWorkBinding((LinearLayout) rootView, llImage, llRoot, tvJointType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
