/*
 * Binds the approval screen layout to ten CardView references, looked up by ID in bind and stored
 * as public final fields. inflate loads R.layout.fragment_approval without attaching it, adds it
 * to a parent if asked, and then calls bind. bind can also be applied to an already inflated view
 * of this layout. Every card must be present; otherwise bind throws a NullPointerException naming
 * the first missing ID in lookup order, and no binding is built.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class FragmentApprovalBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; typed RelativeLayout because bind casts the root to
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvApproval;

  @NonNull
  public final CardView cvDevApproval;

  @NonNull
  public final CardView cvExpenseApproval;

  @NonNull
  public final CardView cvLeaveApproval;

  @NonNull
  public final CardView cvReleaseApproval;

  @NonNull
  public final CardView cvSampleRequestApproval;

  @NonNull
  public final CardView cvSecOrderValApproval;

  @NonNull
  public final CardView cvTpApproval;

  @NonNull
  public final CardView cvVanStkTransfer;

  @NonNull
  public final CardView newExpenseApproval;

  /**
   * Reached only from bind once all ten lookups succeed, so none of these fields is null.
   */
  private FragmentApprovalBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvApproval,
      @NonNull CardView cvDevApproval, @NonNull CardView cvExpenseApproval,
      @NonNull CardView cvLeaveApproval, @NonNull CardView cvReleaseApproval,
      @NonNull CardView cvSampleRequestApproval, @NonNull CardView cvSecOrderValApproval,
      @NonNull CardView cvTpApproval, @NonNull CardView cvVanStkTransfer,
      @NonNull CardView newExpenseApproval) {
    this.rootView = rootView;
    this.cvApproval = cvApproval;
    this.cvDevApproval = cvDevApproval;
    this.cvExpenseApproval = cvExpenseApproval;
    this.cvLeaveApproval = cvLeaveApproval;
    this.cvReleaseApproval = cvReleaseApproval;
    this.cvSampleRequestApproval = cvSampleRequestApproval;
    this.cvSecOrderValApproval = cvSecOrderValApproval;
    this.cvTpApproval = cvTpApproval;
    this.cvVanStkTransfer = cvVanStkTransfer;
    this.newExpenseApproval = newExpenseApproval;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false so the inflater returns the layout root, not parent, and bind
    // receives the view that owns the card IDs.
    View root = inflater.inflate(R.layout.fragment_approval, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApprovalBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the shared error path on the first missing view.
    int id;
    // A break from any check below skips the constructor call and lands on the error lines after
    // the block.
    missingId: {
      id = R.id.cv_approval;
      CardView cvApproval = ViewBindings.findChildViewById(rootView, id);
      if (cvApproval == null) {
        break missingId;
      }

      id = R.id.cv_dev_approval;
      CardView cvDevApproval = ViewBindings.findChildViewById(rootView, id);
      if (cvDevApproval == null) {
        break missingId;
      }

      id = R.id.cv_expense_approval;
      CardView cvExpenseApproval = ViewBindings.findChildViewById(rootView, id);
      if (cvExpenseApproval == null) {
        break missingId;
      }

      id = R.id.cv_leave_approval;
      CardView cvLeaveApproval = ViewBindings.findChildViewById(rootView, id);
      if (cvLeaveApproval == null) {
        break missingId;
      }

      id = R.id.cv_release_approval;
      CardView cvReleaseApproval = ViewBindings.findChildViewById(rootView, id);
      if (cvReleaseApproval == null) {
        break missingId;
      }

      id = R.id.cv_sample_request_approval;
      CardView cvSampleRequestApproval = ViewBindings.findChildViewById(rootView, id);
      if (cvSampleRequestApproval == null) {
        break missingId;
      }

      id = R.id.cv_sec_order_val_approval;
      CardView cvSecOrderValApproval = ViewBindings.findChildViewById(rootView, id);
      if (cvSecOrderValApproval == null) {
        break missingId;
      }

      id = R.id.cv_tp_approval;
      CardView cvTpApproval = ViewBindings.findChildViewById(rootView, id);
      if (cvTpApproval == null) {
        break missingId;
      }

      id = R.id.cv_van_stk_transfer;
      CardView cvVanStkTransfer = ViewBindings.findChildViewById(rootView, id);
      if (cvVanStkTransfer == null) {
        break missingId;
      }

      id = R.id.newExpense_approval;
      CardView newExpenseApproval = ViewBindings.findChildViewById(rootView, id);
      if (newExpenseApproval == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new FragmentApprovalBinding((RelativeLayout) rootView, cvApproval, cvDevApproval,
          cvExpenseApproval, cvLeaveApproval, cvReleaseApproval, cvSampleRequestApproval,
          cvSecOrderValApproval, cvTpApproval, cvVanStkTransfer, newExpenseApproval);
    }
    // Example: if cv_dev_approval is missing, the first lookup succeeds and the second breaks with
    // id set to R.id.cv_dev_approval. The message ends with that ID's full resource name, and the
    // remaining eight cards are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
