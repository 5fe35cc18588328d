/*
 * Binds the dialog_printer_size layout: inflate builds it and hands the root to bind. bind looks
 * up a button, a close image, a radio group and three radio buttons by id, then stores them with
 * the root in final fields through the private constructor. The first id not found ends bind with
 * a NullPointerException naming it, so a binding is only returned when all six lookups succeed and
 * the root casts to RelativeLayout.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class DialogPrinterSizeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPrint;

  /**
   * Not found by id: bind assigns the root view here, so this field and getRoot() refer to the
   * same object.
   */
  @NonNull
  public final RelativeLayout idRLContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Fields are declared in the string order of their ids, which puts rbSize102 before rbSize58 and
   * rbSize80; the constructor parameters and bind follow the same order.
   */
  @NonNull
  public final RadioButton rbSize102;

  @NonNull
  public final RadioButton rbSize58;

  @NonNull
  public final RadioButton rbSize80;

  private DialogPrinterSizeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnPrint,
      @NonNull RelativeLayout idRLContainer, @NonNull ImageView ivClose,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbSize102,
      @NonNull RadioButton rbSize58, @NonNull RadioButton rbSize80) {
    this.rootView = rootView;
    this.btnPrint = btnPrint;
    this.idRLContainer = idRLContainer;
    this.ivClose = ivClose;
    this.radioGroup = radioGroup;
    this.rbSize102 = rbSize102;
    this.rbSize58 = rbSize58;
    this.rbSize80 = rbSize80;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrinterSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrinterSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflated root, not the parent, is returned; the parent still supplies
    // LayoutParams, and must be non-null when attachToParent is true because addView is called on
    // it.
    View root = inflater.inflate(R.layout.dialog_printer_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrinterSizeBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_print;
      Button btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      // Cast before the remaining lookups, so a root that is not a RelativeLayout fails with
      // ClassCastException right after btn_print is found, before iv_close or the radio buttons
      // are checked.
      RelativeLayout idRLContainer = (RelativeLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_size_102;
      RadioButton rbSize102 = ViewBindings.findChildViewById(rootView, id);
      if (rbSize102 == null) {
        break missingId;
      }

      id = R.id.rb_size_58;
      RadioButton rbSize58 = ViewBindings.findChildViewById(rootView, id);
      if (rbSize58 == null) {
        break missingId;
      }

      id = R.id.rb_size_80;
      RadioButton rbSize80 = ViewBindings.findChildViewById(rootView, id);
      if (rbSize80 == null) {
        break missingId;
      }

      return new DialogPrinterSizeBinding((RelativeLayout) rootView, btnPrint, idRLContainer,
          ivClose, radioGroup, rbSize102, rbSize58, rbSize80);
    }
    // id still holds the lookup that failed, so a missing rb_size_80 is reported under its
    // id/rb_size_80 resource name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
