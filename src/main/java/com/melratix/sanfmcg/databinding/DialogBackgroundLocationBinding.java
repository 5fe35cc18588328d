/*
 * Wraps the dialog_background_location layout, a ConstraintLayout with cancel and confirm buttons,
 * a "don't show" checkbox, three description texts and a title, giving each a typed public field.
 * Both inflate overloads end in bind, which looks up all seven views in a fixed order and either
 * builds the binding or throws naming the first view it could not find. Callers that already hold
 * an inflated view can call bind directly.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class DialogBackgroundLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CheckBox cbDontShow;

  @NonNull
  public final TextView tvDescript1;

  @NonNull
  public final TextView tvDescript2;

  @NonNull
  public final TextView tvDescript3;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance and every field is set once to a view that
   * was found.
   */
  private DialogBackgroundLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull CheckBox cbDontShow,
      @NonNull TextView tvDescript1, @NonNull TextView tvDescript2, @NonNull TextView tvDescript3,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.cbDontShow = cbDontShow;
    this.tvDescript1 = tvDescript1;
    this.tvDescript2 = tvDescript2;
    this.tvDescript3 = tvDescript3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBackgroundLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBackgroundLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the parent's layout parameters
    // while letting attachment be optional; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_background_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBackgroundLocationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // The first null lookup breaks out with id still holding that view's id and skips every later
    // lookup; for example, if btn_cancel is found but btn_confirm is not, id equals
    // R.id.btn_confirm and cb_dont_show through tv_title are never searched.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, R.id.btn_cancel);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, R.id.btn_confirm);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cb_dont_show;
      CheckBox cbDontShow = ViewBindings.findChildViewById(rootView, R.id.cb_dont_show);
      if (cbDontShow == null) {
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

      id = R.id.tv_descript3;
      TextView tvDescript3 = ViewBindings.findChildViewById(rootView, R.id.tv_descript3);
      if (tvDescript3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogBackgroundLocationBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          cbDontShow, tvDescript1, tvDescript2, tvDescript3, tvTitle);
    }
    // getResourceName returns the package:type/entry form, so the message ends in something like
    // id/btn_confirm rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
