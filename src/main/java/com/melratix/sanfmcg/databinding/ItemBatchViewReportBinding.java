/*
 * Binds the item_batch_view_report layout, whose ConstraintLayout root holds a RelativeLayout,
 * three LinearLayouts and five TextViews. inflate builds the tree and passes the root to bind.
 * bind looks up the nine children by ID in a fixed order and throws at the first one missing. Only
 * when all are found does bind cast the root and build the binding. Unlike the other bindings
 * here, no public field aliases the root.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemBatchViewReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout lltBatchNo;

  @NonNull
  public final LinearLayout lltMfgDate;

  @NonNull
  public final RelativeLayout rowReport;

  @NonNull
  public final LinearLayout rowReportBatch;

  @NonNull
  public final TextView tvBatchNo;

  @NonNull
  public final TextView tvBatchQty;

  @NonNull
  public final TextView tvExpDate;

  @NonNull
  public final TextView tvMfgDate;

  @NonNull
  public final TextView tvProductName;

  private ItemBatchViewReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout lltBatchNo, @NonNull LinearLayout lltMfgDate,
      @NonNull RelativeLayout rowReport, @NonNull LinearLayout rowReportBatch,
      @NonNull TextView tvBatchNo, @NonNull TextView tvBatchQty, @NonNull TextView tvExpDate,
      @NonNull TextView tvMfgDate, @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.lltBatchNo = lltBatchNo;
    this.lltMfgDate = lltMfgDate;
    this.rowReport = rowReport;
    this.rowReportBatch = rowReportBatch;
    this.tvBatchNo = tvBatchNo;
    this.tvBatchQty = tvBatchQty;
    this.tvExpDate = tvExpDate;
    this.tvMfgDate = tvMfgDate;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBatchViewReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBatchViewReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the new root, so bind searches
    // the right tree even when a parent is given.
    View root = inflater.inflate(R.layout.item_batch_view_report, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBatchViewReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before the lookup so that, after a break, id still names the view that was
    // not found. If row_report and tv_batch_qty were both missing, the message would name
    // row_report, since it is checked first.
    missingId: {
      id = R.id.llt_batch_no;
      LinearLayout lltBatchNo = ViewBindings.findChildViewById(rootView, id);
      if (lltBatchNo == null) {
        break missingId;
      }

      id = R.id.llt_mfg_date;
      LinearLayout lltMfgDate = ViewBindings.findChildViewById(rootView, id);
      if (lltMfgDate == null) {
        break missingId;
      }

      id = R.id.row_report;
      RelativeLayout rowReport = ViewBindings.findChildViewById(rootView, id);
      if (rowReport == null) {
        break missingId;
      }

      id = R.id.row_report_batch;
      LinearLayout rowReportBatch = ViewBindings.findChildViewById(rootView, id);
      if (rowReportBatch == null) {
        break missingId;
      }

      // tv_batch_no is looked up under the root like the others. A layout missing it but having
      // llt_batch_no still fails here, because each ID is checked on its own.
      id = R.id.tv_batch_no;
      TextView tvBatchNo = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchNo == null) {
        break missingId;
      }

      id = R.id.tv_batch_qty;
      TextView tvBatchQty = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchQty == null) {
        break missingId;
      }

      id = R.id.tv_exp_date;
      TextView tvExpDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpDate == null) {
        break missingId;
      }

      id = R.id.tv_mfg_date;
      TextView tvMfgDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMfgDate == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last. A missing child is therefore reported as a
      // NullPointerException before a wrong root type could raise ClassCastException.
      return new ItemBatchViewReportBinding((ConstraintLayout) rootView, lltBatchNo, lltMfgDate,
          rowReport, rowReportBatch, tvBatchNo, tvBatchQty, tvExpDate, tvMfgDate, tvProductName);
    }
    // getResourceName converts the int ID left over from the failed step into a package:type/entry
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
