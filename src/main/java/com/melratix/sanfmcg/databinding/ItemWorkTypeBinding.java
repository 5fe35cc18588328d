/*
 * Binds the item_work_type row layout, exposing its checkbox, its image, two TextViews and the
 * root LinearLayout. inflate inflates the layout and hands its root to bind. bind resolves the
 * children in a fixed order and throws on the first absent one. Otherwise it returns one holder
 * whose fields stay fixed for its life.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemWorkTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbJointWork;

  @NonNull
  public final ImageView ivRightArrow;

  /**
   * Refers to the same object as the private root returned by getRoot, since bind fills both from
   * rootView.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvWorkType;

  private ItemWorkTypeBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbJointWork,
      @NonNull ImageView ivRightArrow, @NonNull LinearLayout llRoot, @NonNull TextView tvArea,
      @NonNull TextView tvWorkType) {
    this.rootView = rootView;
    this.cbJointWork = cbJointWork;
    this.ivRightArrow = ivRightArrow;
    this.llRoot = llRoot;
    this.tvArea = tvArea;
    this.tvWorkType = tvWorkType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the layout params here; the view is added below only when attachToParent
    // asks for it.
    View root = inflater.inflate(R.layout.item_work_type, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be named in the exception.
    int id;
    missingId: {
      id = R.id.cb_joint_work;
      CheckBox cbJointWork = ViewBindings.findChildViewById(rootView, id);
      if (cbJointWork == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      // No lookup is done for llRoot because it is the root itself, so id is not updated and a
      // failure can never name it. A root that is not a LinearLayout throws ClassCastException
      // instead.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_work_type;
      TextView tvWorkType = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkType == null) {
        break missingId;
      }

      return new ItemWorkTypeBinding((LinearLayout) rootView, cbJointWork, ivRightArrow, llRoot,
          tvArea, tvWorkType);
    }
    // Turns the saved numeric id into its package:type/name resource string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
