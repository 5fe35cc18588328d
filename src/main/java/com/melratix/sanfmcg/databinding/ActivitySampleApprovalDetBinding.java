/*
 * Holds typed references to the root of the activity_sample_approval_det layout and eleven views
 * found under it by id: two buttons, two edit texts, a card, a scroll view, a list, two labels and
 * two linear layouts. Either inflate overload builds the view tree and passes it to bind. bind
 * resolves the children in a fixed order and either builds the holder or throws, naming the first
 * id it could not find. All fields are final and set once by the private constructor, so the
 * holder keeps no state that changes after it is made.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivitySampleApprovalDetBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot. It is the same view object as main.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnLinear;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CardView cvRejectReason;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final EditText etSearchProducts;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Not looked up by id: bind casts the root itself into this field, so main and rootView always
   * refer to one view.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvProdlist;

  @NonNull
  public final ScrollView scrollEdt;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHeadquarters;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no field of a built
   * instance is null.
   */
  private ActivitySampleApprovalDetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnLinear, @NonNull Button btnReject, @NonNull Button btnSave,
      @NonNull CardView cvRejectReason, @NonNull EditText etReason,
      @NonNull EditText etSearchProducts, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout main, @NonNull RecyclerView rvProdlist, @NonNull ScrollView scrollEdt,
      @NonNull TextView tvDate, @NonNull TextView tvHeadquarters) {
    this.rootView = rootView;
    this.btnLinear = btnLinear;
    this.btnReject = btnReject;
    this.btnSave = btnSave;
    this.cvRejectReason = cvRejectReason;
    this.etReason = etReason;
    this.etSearchProducts = etSearchProducts;
    this.llBottom = llBottom;
    this.main = main;
    this.rvProdlist = rvProdlist;
    this.scrollEdt = scrollEdt;
    this.tvDate = tvDate;
    this.tvHeadquarters = tvHeadquarters;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_ attributes get no container to apply to
   * until the caller adds the view somewhere.
   */
  @NonNull
  public static ActivitySampleApprovalDetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySampleApprovalDetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false lets the parent supply layout
    // parameters, while the returned view stays the layout's root rather than the parent.
    // Attaching is then done by hand.
    View root = inflater.inflate(R.layout.activity_sample_approval_det, parent, false);
    if (attachToParent) {
      // A caller passing true must also pass a non-null parent; the one-argument overload avoids
      // this by always passing null with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySampleApprovalDetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing child can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, skips the constructor and falls through to the
    // throw below, with id still holding the failed id. For example, if btn_save is absent,
    // btn_linear and btn_reject are found, the break leaves id at R.id.btn_save, and the later
    // lookups never run.
    missingId: {
      id = R.id.btn_linear;
      LinearLayout btnLinear = ViewBindings.findChildViewById(rootView, id);
      if (btnLinear == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      Button btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cv_reject_reason;
      CardView cvRejectReason = ViewBindings.findChildViewById(rootView, id);
      if (cvRejectReason == null) {
        break missingId;
      }

      id = R.id.et_reason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.et_search_products;
      EditText etSearchProducts = ViewBindings.findChildViewById(rootView, id);
      if (etSearchProducts == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // The root is used here with no lookup, so it can never be the reported missing id. A root
      // of any other type would fail this cast with a ClassCastException instead.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rv_prodlist;
      RecyclerView rvProdlist = ViewBindings.findChildViewById(rootView, id);
      if (rvProdlist == null) {
        break missingId;
      }

      id = R.id.scroll_edt;
      ScrollView scrollEdt = ViewBindings.findChildViewById(rootView, id);
      if (scrollEdt == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_headquarters;
      TextView tvHeadquarters = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadquarters == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root is cast again for the private
      // rootView field.
      return new ActivitySampleApprovalDetBinding((LinearLayout) rootView, btnLinear, btnReject,
          btnSave, cvRejectReason, etReason, etSearchProducts, llBottom, main, rvProdlist,
          scrollEdt, tvDate, tvHeadquarters);
    }
    // Converts the numeric id into its full "package:type/entry" resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child fails here, at bind time, instead of leaving a null field for later code to
    // trip over.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
