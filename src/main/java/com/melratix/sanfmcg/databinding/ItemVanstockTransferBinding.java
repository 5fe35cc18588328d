/*
 * Gives typed access to the item_vanstock_transfer layout: a LinearLayout root, four TextView
 * children found by id, and a vanLedgeAdapter field that refers to the root itself. Callers use
 * inflate to build and bind in one step, or bind on a view tree they already hold. bind checks
 * every child in a fixed order before building the holder, so each field is non-null afterwards.
 * The first missing child aborts the bind with an exception that names it.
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

public final class ItemVanstockTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailName;

  @NonNull
  public final TextView tvCase;

  @NonNull
  public final TextView tvPiece;

  @NonNull
  public final TextView tvTotal;

  /**
   * This field is the same object as the root; bind casts the root view instead of searching under
   * it.
   */
  @NonNull
  public final LinearLayout vanLedgeAdapter;

  private ItemVanstockTransferBinding(@NonNull LinearLayout rootView,
      @NonNull TextView detailName, @NonNull TextView tvCase, @NonNull TextView tvPiece,
      @NonNull TextView tvTotal, @NonNull LinearLayout vanLedgeAdapter) {
    this.rootView = rootView;
    this.detailName = detailName;
    this.tvCase = tvCase;
    this.tvPiece = tvPiece;
    this.tvTotal = tvTotal;
    this.vanLedgeAdapter = vanLedgeAdapter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVanstockTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVanstockTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attach, so the parent can size the view; the addView call
    // below is the only place where the view joins the parent.
    View root = inflater.inflate(R.layout.item_vanstock_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVanstockTransferBinding bind(@NonNull View rootView) {
    // Tracks the current lookup; for example, if tvPiece is missing, the block is left after
    // detail_name and tvCase are found, and id still holds R.id.tvPiece for the message.
    int id;
    missingId: {
      id = R.id.detail_name;
      TextView detailName = ViewBindings.findChildViewById(rootView, id);
      if (detailName == null) {
        break missingId;
      }

      id = R.id.tvCase;
      TextView tvCase = ViewBindings.findChildViewById(rootView, id);
      if (tvCase == null) {
        break missingId;
      }

      id = R.id.tvPiece;
      TextView tvPiece = ViewBindings.findChildViewById(rootView, id);
      if (tvPiece == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The cast is unchecked: a root that is not a LinearLayout throws ClassCastException at this
      // point.
      LinearLayout vanLedgeAdapter = (LinearLayout) rootView;

      return new ItemVanstockTransferBinding((LinearLayout) rootView, detailName, tvCase, tvPiece,
          tvTotal, vanLedgeAdapter);
    }
    // getResourceName converts the id into its package:type/name string; the exception type is
    // NullPointerException even though the cause is a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
