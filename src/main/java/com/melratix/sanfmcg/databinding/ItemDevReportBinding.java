/*
 * Holds the views of one item_dev_report card: approve and reject buttons, a rejection-reason
 * field, the layout holding the buttons and several text views. inflate builds the tree and passes
 * its root to bind, which searches the root for each ID in field order and reuses the root itself
 * as cvHeadQuarters. The binding is constructed only once every lookup succeeds; otherwise bind
 * throws, naming the first missing ID. No listeners are set here, so wiring the buttons to the
 * reason field is left to the caller.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemDevReportBinding implements ViewBinding {
  /**
   * CardView root returned by getRoot; it is also exposed publicly as cvHeadQuarters.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnApprove;

  @NonNull
  public final Button btnReject;

  /**
   * Not found by ID: bind stores the root here, so it is always the same object as getRoot().
   */
  @NonNull
  public final CardView cvHeadQuarters;

  @NonNull
  public final EditText etRejectionReason;

  @NonNull
  public final LinearLayout llApproveReject;

  @NonNull
  public final TextView tvColon1;

  @NonNull
  public final TextView tvColon2;

  @NonNull
  public final TextView tvColon3;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReason;

  /**
   * Only stores the references; the root arrives twice, as rootView and as cvHeadQuarters.
   */
  private ItemDevReportBinding(@NonNull CardView rootView, @NonNull Button btnApprove,
      @NonNull Button btnReject, @NonNull CardView cvHeadQuarters,
      @NonNull EditText etRejectionReason, @NonNull LinearLayout llApproveReject,
      @NonNull TextView tvColon1, @NonNull TextView tvColon2, @NonNull TextView tvColon3,
      @NonNull TextView tvDate, @NonNull TextView tvName, @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.btnApprove = btnApprove;
    this.btnReject = btnReject;
    this.cvHeadQuarters = cvHeadQuarters;
    this.etRejectionReason = etRejectionReason;
    this.llApproveReject = llApproveReject;
    this.tvColon1 = tvColon1;
    this.tvColon2 = tvColon2;
    this.tvColon3 = tvColon3;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDevReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDevReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the call return the new card rather than parent; parent still shapes the layout
    // parameters, and the manual attach below needs it non-null.
    View root = inflater.inflate(R.layout.item_dev_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDevReportBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out with id still set to the ID just tried, which the code after the
    // block reports; only the return inside avoids the throw.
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

      // If the root is not a CardView this cast throws ClassCastException, and the lookups after
      // it do not run.
      CardView cvHeadQuarters = (CardView) rootView;

      id = R.id.et_rejection_reason;
      EditText etRejectionReason = ViewBindings.findChildViewById(rootView, id);
      if (etRejectionReason == null) {
        break missingId;
      }

      id = R.id.ll_approve_reject;
      LinearLayout llApproveReject = ViewBindings.findChildViewById(rootView, id);
      if (llApproveReject == null) {
        break missingId;
      }

      // Each colon view is a separately required ID; a layout lacking tv_colon2 fails here even
      // though tv_colon1 was found.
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

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      // Reached only after all ten ID lookups return views.
      return new ItemDevReportBinding((CardView) rootView, btnApprove, btnReject, cvHeadQuarters,
          etRejectionReason, llApproveReject, tvColon1, tvColon2, tvColon3, tvDate, tvName,
          tvReason);
    }
    // With tv_reason missing, the message ends in com.melratix.sanfmcg:id/tv_reason; an ID that
    // cannot be resolved makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
