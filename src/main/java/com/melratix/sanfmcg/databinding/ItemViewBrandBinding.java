/*
 * Gives typed access to the item_view_brand layout: a ConstraintLayout root with two CheckBoxes
 * and one TextView. inflate builds the view tree and hands it to bind, which finds each child in
 * order and constructs the holder only if all three exist. A missing child ends the bind with a
 * NullPointerException that names it.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemViewBrandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox ckAvail;

  @NonNull
  public final CheckBox ckEc;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind, which fills every argument with a view it has
   * already found.
   */
  private ItemViewBrandBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox ckAvail,
      @NonNull CheckBox ckEc, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ckAvail = ckAvail;
    this.ckEc = ckEc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, then adds the view itself when asked; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_view_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewBrandBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the error path names the first missing view; for example, an
    // absent ck_ec is reported even though ck_avail was found.
    int id;
    missingId: {
      id = R.id.ck_avail;
      CheckBox ckAvail = ViewBindings.findChildViewById(rootView, id);
      if (ckAvail == null) {
        break missingId;
      }

      id = R.id.ck_ec;
      CheckBox ckEc = ViewBindings.findChildViewById(rootView, id);
      if (ckEc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException at this
      // cast.
      return new ItemViewBrandBinding((ConstraintLayout) rootView, ckAvail, ckEc, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
