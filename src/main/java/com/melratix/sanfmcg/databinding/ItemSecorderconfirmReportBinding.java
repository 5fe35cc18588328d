/*
 * Binds one item_secorderconfirm_report card to final fields. The card is a CardView root with
 * approve and reject Buttons, two LinearLayout groups and twelve TextViews. The inflate overloads
 * create the view tree and defer to bind, which checks children by id in field order and throws
 * naming the first absent one, so any returned binding has every field set. cvHeadQuarters is the
 * root cast rather than a looked-up child, so it and getRoot are the same object.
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

public final class ItemSecorderconfirmReportBinding implements ViewBinding {
  /**
   * Root of the inflated card, returned by getRoot and also stored as cvHeadQuarters.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnApprove;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final CardView cvHeadQuarters;

  /**
   * Holds the approve and reject Buttons as a group, so callers can show or hide both together
   * through one view.
   */
  @NonNull
  public final LinearLayout llApproveReject;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final TextView tvAcheived;

  @NonNull
  public final TextView tvBalance;

  /**
   * tvColon1 through tvColon6 are six separate TextViews, each found by its own id and each
   * required; a layout missing any one of them makes bind throw.
   */
  @NonNull
  public final TextView tvColon1;

  @NonNull
  public final TextView tvColon2;

  @NonNull
  public final TextView tvColon3;

  @NonNull
  public final TextView tvColon4;

  @NonNull
  public final TextView tvColon5;

  @NonNull
  public final TextView tvColon6;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every
   * required child has been found.
   */
  private ItemSecorderconfirmReportBinding(@NonNull CardView rootView, @NonNull Button btnApprove,
      @NonNull Button btnReject, @NonNull CardView cvHeadQuarters,
      @NonNull LinearLayout llApproveReject, @NonNull LinearLayout llStatus,
      @NonNull TextView tvAcheived, @NonNull TextView tvBalance, @NonNull TextView tvColon1,
      @NonNull TextView tvColon2, @NonNull TextView tvColon3, @NonNull TextView tvColon4,
      @NonNull TextView tvColon5, @NonNull TextView tvColon6, @NonNull TextView tvMonth,
      @NonNull TextView tvName, @NonNull TextView tvStatus, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.btnApprove = btnApprove;
    this.btnReject = btnReject;
    this.cvHeadQuarters = cvHeadQuarters;
    this.llApproveReject = llApproveReject;
    this.llStatus = llStatus;
    this.tvAcheived = tvAcheived;
    this.tvBalance = tvBalance;
    this.tvColon1 = tvColon1;
    this.tvColon2 = tvColon2;
    this.tvColon3 = tvColon3;
    this.tvColon4 = tvColon4;
    this.tvColon5 = tvColon5;
    this.tvColon6 = tvColon6;
    this.tvMonth = tvMonth;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecorderconfirmReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes produce no layout params until the
    // caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecorderconfirmReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only shapes layout params; the
    // addView below does the attach and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_secorderconfirm_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecorderconfirmReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break skips the return and reaches the throw with id holding the failed lookup. Checks run
    // in field order, so if btn_reject and tv_total are both absent, btn_reject is reported.
    missingId: {
      id = R.id.btn_approve;
      Button btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      Button btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      // The root is taken by cast because lookups search only its children. This happens after the
      // two Button checks, so a missing button is reported before a wrong root type would raise
      // ClassCastException.
      CardView cvHeadQuarters = (CardView) rootView;

      id = R.id.ll_approve_reject;
      LinearLayout llApproveReject = ViewBindings.findChildViewById(rootView, id);
      if (llApproveReject == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.tv_acheived;
      TextView tvAcheived = ViewBindings.findChildViewById(rootView, id);
      if (tvAcheived == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_colon1;
      TextView tvColon1 = ViewBindings.findChildViewById(rootView, id);
      if (tvColon1 == null) {
        break missingId;
      }

      id = R.id.tv_colon2;
      TextView tvColon2 = ViewBindings.findChildViewById(rootView, id);
      if (tvColon2 == null) {
        break missingId;
      }

      id = R.id.tv_colon3;
      TextView tvColon3 = ViewBindings.findChildViewById(rootView, id);
      if (tvColon3 == null) {
        break missingId;
      }

      id = R.id.tv_colon4;
      TextView tvColon4 = ViewBindings.findChildViewById(rootView, id);
      if (tvColon4 == null) {
        break missingId;
      }

      id = R.id.tv_colon5;
      TextView tvColon5 = ViewBindings.findChildViewById(rootView, id);
      if (tvColon5 == null) {
        break missingId;
      }

      id = R.id.tv_colon6;
      TextView tvColon6 = ViewBindings.findChildViewById(rootView, id);
      if (tvColon6 == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // rootView and cvHeadQuarters receive the same reference here.
      return new ItemSecorderconfirmReportBinding((CardView) rootView, btnApprove, btnReject,
          cvHeadQuarters, llApproveReject, llStatus, tvAcheived, tvBalance, tvColon1, tvColon2,
          tvColon3, tvColon4, tvColon5, tvColon6, tvMonth, tvName, tvStatus, tvTotal);
    }
    // getResourceName maps the int id to package:id/entry text, giving a readable name such as
    // id/tv_total in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
