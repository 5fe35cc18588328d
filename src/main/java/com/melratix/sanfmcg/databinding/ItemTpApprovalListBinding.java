/*
 * Turns the item_tp_approval_list layout into typed view references. inflate builds the view tree
 * from the layout resource and hands its root to bind. bind looks up fifteen child views by id and
 * passes them, with the CardView root, to the private constructor. The resulting object holds only
 * final references and does no work of its own, so callers read the text views and layouts
 * straight from its public fields. bind stops at the first id it cannot find and throws an
 * exception naming it, so a binding never exists with a missing view.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

/**
 * Each instance wraps one item view tree; all sixteen references are fixed at construction, and
 * the class is final.
 */
public final class ItemTpApprovalListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the interface's View return type
   * to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llHq;

  @NonNull
  public final LinearLayout llJointWork;

  @NonNull
  public final LinearLayout llPob;

  @NonNull
  public final LinearLayout llRetailer;

  @NonNull
  public final LinearLayout llSob;

  @NonNull
  public final LinearLayout llWorkedAt;

  @NonNull
  public final TextView tvJointWork;

  @NonNull
  public final TextView tvPob;

  @NonNull
  public final TextView tvRetailer;

  @NonNull
  public final TextView tvSob;

  @NonNull
  public final TextView tvTpDate;

  @NonNull
  public final TextView tvTpHq;

  @NonNull
  public final TextView tvTpWorkType;

  @NonNull
  public final TextView tvTpWorkedAt;

  @NonNull
  public final TextView tvTvRemarks;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling here.
   */
  private ItemTpApprovalListBinding(@NonNull CardView rootView, @NonNull LinearLayout llHq,
      @NonNull LinearLayout llJointWork, @NonNull LinearLayout llPob,
      @NonNull LinearLayout llRetailer, @NonNull LinearLayout llSob,
      @NonNull LinearLayout llWorkedAt, @NonNull TextView tvJointWork, @NonNull TextView tvPob,
      @NonNull TextView tvRetailer, @NonNull TextView tvSob, @NonNull TextView tvTpDate,
      @NonNull TextView tvTpHq, @NonNull TextView tvTpWorkType, @NonNull TextView tvTpWorkedAt,
      @NonNull TextView tvTvRemarks) {
    this.rootView = rootView;
    this.llHq = llHq;
    this.llJointWork = llJointWork;
    this.llPob = llPob;
    this.llRetailer = llRetailer;
    this.llSob = llSob;
    this.llWorkedAt = llWorkedAt;
    this.tvJointWork = tvJointWork;
    this.tvPob = tvPob;
    this.tvRetailer = tvRetailer;
    this.tvSob = tvSob;
    this.tvTpDate = tvTpDate;
    this.tvTpHq = tvTpHq;
    this.tvTpWorkType = tvTpWorkType;
    this.tvTpWorkedAt = tvTpWorkedAt;
    this.tvTvRemarks = tvTvRemarks;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the same CardView given to the constructor; this is the view a caller adds to its
    // list or screen.
    return rootView;
  }

  @NonNull
  public static ItemTpApprovalListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no layout params from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTpApprovalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets layout params that suit it.
    // Attachment is always false here and done by hand below, because an attaching inflate returns
    // the parent rather than the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.item_tp_approval_list, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTpApprovalListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // id is set before each lookup, so on a break it still holds the id that failed. For example,
    // if ll_pob is absent, the first two lookups pass, id equals R.id.ll_pob at the break, and the
    // message names that view.
    missingId: {
      id = R.id.ll_hq;
      // findChildViewById searches beneath rootView. Assigning the result to LinearLayout means a
      // view with this id but another class fails with ClassCastException instead of the
      // missing-view message.
      LinearLayout llHq = ViewBindings.findChildViewById(rootView, id);
      if (llHq == null) {
        break missingId;
      }

      id = R.id.ll_joint_work;
      LinearLayout llJointWork = ViewBindings.findChildViewById(rootView, id);
      if (llJointWork == null) {
        break missingId;
      }

      id = R.id.ll_pob;
      LinearLayout llPob = ViewBindings.findChildViewById(rootView, id);
      if (llPob == null) {
        break missingId;
      }

      id = R.id.ll_retailer;
      LinearLayout llRetailer = ViewBindings.findChildViewById(rootView, id);
      if (llRetailer == null) {
        break missingId;
      }

      id = R.id.ll_sob;
      LinearLayout llSob = ViewBindings.findChildViewById(rootView, id);
      if (llSob == null) {
        break missingId;
      }

      id = R.id.ll_worked_at;
      LinearLayout llWorkedAt = ViewBindings.findChildViewById(rootView, id);
      if (llWorkedAt == null) {
        break missingId;
      }

      id = R.id.tv_joint_work;
      TextView tvJointWork = ViewBindings.findChildViewById(rootView, id);
      if (tvJointWork == null) {
        break missingId;
      }

      id = R.id.tv_pob;
      TextView tvPob = ViewBindings.findChildViewById(rootView, id);
      if (tvPob == null) {
        break missingId;
      }

      id = R.id.tv_retailer;
      TextView tvRetailer = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailer == null) {
        break missingId;
      }

      id = R.id.tv_sob;
      TextView tvSob = ViewBindings.findChildViewById(rootView, id);
      if (tvSob == null) {
        break missingId;
      }

      id = R.id.tv_tp_date;
      TextView tvTpDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTpDate == null) {
        break missingId;
      }

      id = R.id.tv_tp_hq;
      TextView tvTpHq = ViewBindings.findChildViewById(rootView, id);
      if (tvTpHq == null) {
        break missingId;
      }

      id = R.id.tv_tp_workType;
      TextView tvTpWorkType = ViewBindings.findChildViewById(rootView, id);
      if (tvTpWorkType == null) {
        break missingId;
      }

      id = R.id.tv_tp_worked_at;
      TextView tvTpWorkedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvTpWorkedAt == null) {
        break missingId;
      }

      id = R.id.tv_tv_remarks;
      TextView tvTvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvTvRemarks == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; casting the root throws ClassCastException
      // if the layout's top view is not a CardView.
      return new ItemTpApprovalListBinding((CardView) rootView, llHq, llJointWork, llPob, llRetailer,
          llSob, llWorkedAt, tvJointWork, tvPob, tvRetailer, tvSob, tvTpDate, tvTpHq, tvTpWorkType,
          tvTpWorkedAt, tvTvRemarks);
    }
    // Converts the numeric id into its full resource name (package, type and entry), so the
    // message tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
