/*
 * Binds the activity_sample_grn layout: a LinearLayout root and six views resolved by id, namely a
 * button, an edit text, two linear layouts, a list and a label. Callers inflate through either
 * overload, which delegates to bind. bind looks up each id in turn and either returns the holder
 * or throws for the first one it cannot find.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivitySampleGrnBinding implements ViewBinding {
  /**
   * Root view returned by getRoot. It is the same object stored in main.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etSearchProducts;

  @NonNull
  public final LinearLayout llNodata;

  @NonNull
  public final LinearLayout llRejectedmsg;

  /**
   * Set by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvSamplegrn;

  @NonNull
  public final TextView tvRejectedMsg;

  /**
   * Private and reached only from bind once all six children have been found.
   */
  private ActivitySampleGrnBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etSearchProducts, @NonNull LinearLayout llNodata,
      @NonNull LinearLayout llRejectedmsg, @NonNull LinearLayout main,
      @NonNull RecyclerView rvSamplegrn, @NonNull TextView tvRejectedMsg) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etSearchProducts = etSearchProducts;
    this.llNodata = llNodata;
    this.llRejectedmsg = llRejectedmsg;
    this.main = main;
    this.rvSamplegrn = rvSamplegrn;
    this.tvRejectedMsg = tvRejectedMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySampleGrnBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySampleGrnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives correct layout parameters while keeping the
    // layout root as the return value.
    View root = inflater.inflate(R.layout.activity_sample_grn, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySampleGrnBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing child can be reported by name.
    int id;
    // A null lookup leaves this block at once. If ll_nodata is absent, btn_submit and
    // et_search_products are found, id stays R.id.ll_nodata, and the code jumps to the throw.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_search_products;
      EditText etSearchProducts = ViewBindings.findChildViewById(rootView, id);
      if (etSearchProducts == null) {
        break missingId;
      }

      id = R.id.ll_nodata;
      LinearLayout llNodata = ViewBindings.findChildViewById(rootView, id);
      if (llNodata == null) {
        break missingId;
      }

      id = R.id.ll_rejectedmsg;
      LinearLayout llRejectedmsg = ViewBindings.findChildViewById(rootView, id);
      if (llRejectedmsg == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rv_samplegrn;
      RecyclerView rvSamplegrn = ViewBindings.findChildViewById(rootView, id);
      if (rvSamplegrn == null) {
        break missingId;
      }

      id = R.id.tv_rejected_msg;
      TextView tvRejectedMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectedMsg == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views.
      return new ActivitySampleGrnBinding((LinearLayout) rootView, btnSubmit, etSearchProducts,
          llNodata, llRejectedmsg, main, rvSamplegrn, tvRejectedMsg);
    }
    // Names the child whose id was last set, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
