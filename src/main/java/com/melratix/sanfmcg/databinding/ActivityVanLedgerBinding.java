/*
 * Binds the activity_van_ledger layout: a RelativeLayout root, also exposed as vanLedger, holding
 * two CardViews, a product search EditText, from and to date TextViews, two LinearLayouts and a
 * RecyclerView. inflate produces the tree and passes it to bind, which resolves eight children by
 * id in a fixed order. bind builds the holder once every child is found, or throws a
 * NullPointerException naming the first missing one. All fields are final and set once through the
 * private constructor.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityVanLedgerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvVanLedger;

  @NonNull
  public final CardView cvView;

  @NonNull
  public final EditText etSearchProduct;

  @NonNull
  public final TextView fromDate;

  @NonNull
  public final LinearLayout lltVanledger;

  @NonNull
  public final LinearLayout recycleHead;

  @NonNull
  public final TextView toDate;

  @NonNull
  public final RelativeLayout vanLedger;

  @NonNull
  public final RecyclerView vanLedgerRecyclerview;

  private ActivityVanLedgerBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvVanLedger, @NonNull CardView cvView,
      @NonNull EditText etSearchProduct, @NonNull TextView fromDate,
      @NonNull LinearLayout lltVanledger, @NonNull LinearLayout recycleHead,
      @NonNull TextView toDate, @NonNull RelativeLayout vanLedger,
      @NonNull RecyclerView vanLedgerRecyclerview) {
    this.rootView = rootView;
    this.cvVanLedger = cvVanLedger;
    this.cvView = cvView;
    this.etSearchProduct = etSearchProduct;
    this.fromDate = fromDate;
    this.lltVanledger = lltVanledger;
    this.recycleHead = recycleHead;
    this.toDate = toDate;
    this.vanLedger = vanLedger;
    this.vanLedgerRecyclerview = vanLedgerRecyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVanLedgerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVanLedgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive the root's layout params, because attach is passed as false.
    // The real attach happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_van_ledger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVanLedgerBinding bind(@NonNull View rootView) {
    int id;
    // Order is cv_Van_Ledger, cv_view, et_search_product, from_date, llt_vanledger, recycle_head,
    // to_date, then van_ledger_recyclerview. Each lookup sets id first, so a break leaves id on
    // the missing child and later children go unchecked.
    missingId: {
      id = R.id.cv_Van_Ledger;
      CardView cvVanLedger = ViewBindings.findChildViewById(rootView, id);
      if (cvVanLedger == null) {
        break missingId;
      }

      id = R.id.cv_view;
      CardView cvView = ViewBindings.findChildViewById(rootView, id);
      if (cvView == null) {
        break missingId;
      }

      id = R.id.et_search_product;
      EditText etSearchProduct = ViewBindings.findChildViewById(rootView, id);
      if (etSearchProduct == null) {
        break missingId;
      }

      id = R.id.from_date;
      TextView fromDate = ViewBindings.findChildViewById(rootView, id);
      if (fromDate == null) {
        break missingId;
      }

      id = R.id.llt_vanledger;
      LinearLayout lltVanledger = ViewBindings.findChildViewById(rootView, id);
      if (lltVanledger == null) {
        break missingId;
      }

      id = R.id.recycle_head;
      LinearLayout recycleHead = ViewBindings.findChildViewById(rootView, id);
      if (recycleHead == null) {
        break missingId;
      }

      id = R.id.to_date;
      TextView toDate = ViewBindings.findChildViewById(rootView, id);
      if (toDate == null) {
        break missingId;
      }

      // vanLedger is the root itself and sits between two lookups without touching id. If the
      // RecyclerView below is missing, the message still names van_ledger_recyclerview, not this
      // view.
      RelativeLayout vanLedger = (RelativeLayout) rootView;

      id = R.id.van_ledger_recyclerview;
      RecyclerView vanLedgerRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (vanLedgerRecyclerview == null) {
        break missingId;
      }

      // Runs only when all eight lookups succeeded. The root cast fills rootView, so rootView and
      // vanLedger are the same object.
      return new ActivityVanLedgerBinding((RelativeLayout) rootView, cvVanLedger, cvView,
          etSearchProduct, fromDate, lltVanledger, recycleHead, toDate, vanLedger,
          vanLedgerRecyclerview);
    }
    // Reached only by a break. The resource name of the id left by the failed lookup goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
