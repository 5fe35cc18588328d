/*
 * Wraps the dialog_background_location_permission layout, a LinearLayout with accept and deny
 * buttons, two description texts and a header label, each exposed as a typed public field. The
 * inflate overloads build the tree and hand it to bind; bind looks the five views up in order and
 * only constructs the binding when all are present, otherwise it throws with the name of the first
 * missing one.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class DialogBackgroundLocationPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnDeny;

  @NonNull
  public final TextView tvDescript1;

  @NonNull
  public final TextView tvDescript2;

  @NonNull
  public final TextView tvHeaderLabel;

  /**
   * Private constructor, so instances only come from bind after every view has been found.
   */
  private DialogBackgroundLocationPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAccept, @NonNull Button btnDeny, @NonNull TextView tvDescript1,
      @NonNull TextView tvDescript2, @NonNull TextView tvHeaderLabel) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnDeny = btnDeny;
    this.tvDescript1 = tvDescript1;
    this.tvDescript2 = tvDescript2;
    this.tvHeaderLabel = tvHeaderLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBackgroundLocationPermissionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach: the returned root is not placed anywhere until the caller does so.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBackgroundLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false here even when attachToParent is true; attachment happens through
    // addView below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_background_location_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBackgroundLocationPermissionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // Order is btn_accept, btn_deny, tv_descript1, tv_descript2, tv_header_label; if btn_deny is
    // absent, id stays R.id.btn_deny and the remaining three are not searched.
    missingId: {
      id = R.id.btn_accept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, R.id.btn_accept);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_deny;
      Button btnDeny = ViewBindings.findChildViewById(rootView, R.id.btn_deny);
      if (btnDeny == null) {
        break missingId;
      }

      id = R.id.tv_descript1;
      TextView tvDescript1 = ViewBindings.findChildViewById(rootView, R.id.tv_descript1);
      if (tvDescript1 == null) {
        break missingId;
      }

      id = R.id.tv_descript2;
      TextView tvDescript2 = ViewBindings.findChildViewById(rootView, R.id.tv_descript2);
      if (tvDescript2 == null) {
        break missingId;
      }

      id = R.id.tv_header_label;
      TextView tvHeaderLabel = ViewBindings.findChildViewById(rootView, R.id.tv_header_label);
      if (tvHeaderLabel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or it throws ClassCastException
      // instead of the missing-view error.
      return new DialogBackgroundLocationPermissionBinding((LinearLayout) rootView, btnAccept,
          btnDeny, tvDescript1, tvDescript2, tvHeaderLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
