/*
 * Binds R.layout.custom_dialog_common into an object with one final field per view: a CardView
 * root containing two Buttons, a LinearLayout and two TextViews. Both inflate overloads inflate
 * the layout detached and then call bind, and bind may also be called on a root inflated
 * elsewhere. bind resolves every id before constructing, so either all five fields are set or a
 * NullPointerException names the first missing id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class CustomDialogCommonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnFindRoute;

  @NonNull
  public final Button btnTakeOrder;

  @NonNull
  public final LinearLayout commonButtons;

  @NonNull
  public final TextView tvCustomTitle;

  @NonNull
  public final TextView tvMessage;

  /**
   * Private, so the only instances are built by bind after every lookup has returned non-null.
   */
  private CustomDialogCommonBinding(@NonNull CardView rootView, @NonNull Button btnFindRoute,
      @NonNull Button btnTakeOrder, @NonNull LinearLayout commonButtons,
      @NonNull TextView tvCustomTitle, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnFindRoute = btnFindRoute;
    this.btnTakeOrder = btnTakeOrder;
    this.commonButtons = commonButtons;
    this.tvCustomTitle = tvCustomTitle;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so attaching never happens and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the CardView itself, which bind needs for its
    // cast. Attaching is done by addView instead, and then parent must be non-null.
    View root = inflater.inflate(R.layout.custom_dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogCommonBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_find_route;
      Button btnFindRoute = ViewBindings.findChildViewById(rootView, id);
      if (btnFindRoute == null) {
        break missingId;
      }

      id = R.id.btn_take_order;
      Button btnTakeOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnTakeOrder == null) {
        break missingId;
      }

      id = R.id.common_buttons;
      LinearLayout commonButtons = ViewBindings.findChildViewById(rootView, id);
      if (commonButtons == null) {
        break missingId;
      }

      id = R.id.tv_custom_title;
      TextView tvCustomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomTitle == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new CustomDialogCommonBinding((CardView) rootView, btnFindRoute, btnTakeOrder,
          commonButtons, tvCustomTitle, tvMessage);
    }
    // Converts the failing id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
