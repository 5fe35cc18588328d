/*
 * Gives typed access to the item_van_ledger layout, a LinearLayout root whose seven TextView
 * children are found by id. inflate builds the view tree and hands it to bind, which searches for
 * each id in a fixed order and builds the holder only when all of them are present. The
 * vanLedgeAdapter field is the root itself rather than a child, so it and getRoot reach the same
 * view. Any absent child stops the bind with an exception that names the first missing id.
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

public final class ItemVanLedgerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cstock;

  @NonNull
  public final TextView detailName;

  @NonNull
  public final TextView instock;

  @NonNull
  public final TextView load;

  @NonNull
  public final TextView op;

  @NonNull
  public final TextView out;

  @NonNull
  public final TextView sale;

  /**
   * Filled from the root cast in bind rather than from a lookup, so it is always the object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout vanLedgeAdapter;

  private ItemVanLedgerBinding(@NonNull LinearLayout rootView, @NonNull TextView cstock,
      @NonNull TextView detailName, @NonNull TextView instock, @NonNull TextView load,
      @NonNull TextView op, @NonNull TextView out, @NonNull TextView sale,
      @NonNull LinearLayout vanLedgeAdapter) {
    this.rootView = rootView;
    this.cstock = cstock;
    this.detailName = detailName;
    this.instock = instock;
    this.load = load;
    this.op = op;
    this.out = out;
    this.sale = sale;
    this.vanLedgeAdapter = vanLedgeAdapter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the inflated root gets no layout parameters from a
   * container; use the three-argument form when the parent is known.
   */
  @NonNull
  public static ItemVanLedgerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVanLedgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false attach flag keeps the inflater from attaching the view, so the root returned is
    // always the layout's own LinearLayout and never the parent.
    View root = inflater.inflate(R.layout.item_van_ledger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVanLedgerBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup; for example, a layout that lacks sale passes six
    // lookups and then breaks with id still holding R.id.sale, which the message reports.
    int id;
    missingId: {
      id = R.id.cstock;
      TextView cstock = ViewBindings.findChildViewById(rootView, id);
      if (cstock == null) {
        break missingId;
      }

      id = R.id.detail_name;
      TextView detailName = ViewBindings.findChildViewById(rootView, id);
      if (detailName == null) {
        break missingId;
      }

      id = R.id.instock;
      TextView instock = ViewBindings.findChildViewById(rootView, id);
      if (instock == null) {
        break missingId;
      }

      id = R.id.load;
      TextView load = ViewBindings.findChildViewById(rootView, id);
      if (load == null) {
        break missingId;
      }

      id = R.id.op;
      TextView op = ViewBindings.findChildViewById(rootView, id);
      if (op == null) {
        break missingId;
      }

      id = R.id.out;
      TextView out = ViewBindings.findChildViewById(rootView, id);
      if (out == null) {
        break missingId;
      }

      id = R.id.sale;
      TextView sale = ViewBindings.findChildViewById(rootView, id);
      if (sale == null) {
        break missingId;
      }

      // The cast is unchecked: a root that is not a LinearLayout throws ClassCastException, even
      // after every child lookup has succeeded.
      LinearLayout vanLedgeAdapter = (LinearLayout) rootView;

      return new ItemVanLedgerBinding((LinearLayout) rootView, cstock, detailName, instock, load,
          op, out, sale, vanLedgeAdapter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
