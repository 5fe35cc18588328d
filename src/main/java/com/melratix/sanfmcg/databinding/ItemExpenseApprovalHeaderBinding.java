/*
 * Wraps the item_expense_approval_header layout, a LinearLayout root holding a CardView and two
 * TextViews, in final fields. inflate builds the tree and passes it to bind, which finds the three
 * children by id in order and throws at the first one that is absent. The constructor is private,
 * so bind is the only way to create an instance.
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

public final class ItemExpenseApprovalHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvExpPending;

  @NonNull
  public final TextView tvExpCount;

  @NonNull
  public final TextView tvSfName;

  private ItemExpenseApprovalHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvExpPending, @NonNull TextView tvExpCount, @NonNull TextView tvSfName) {
    this.rootView = rootView;
    this.cvExpPending = cvExpPending;
    this.tvExpCount = tvExpCount;
    this.tvSfName = tvSfName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpenseApprovalHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpenseApprovalHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_expense_approval_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpenseApprovalHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view, keeping its id for the error message.
    int id;
    missingId: {
      // Here the card is a child, not the root, so it is searched like the text views and can be
      // the id reported as missing.
      id = R.id.cv_expPending;
      CardView cvExpPending = ViewBindings.findChildViewById(rootView, id);
      if (cvExpPending == null) {
        break missingId;
      }

      id = R.id.tv_exp_count;
      TextView tvExpCount = ViewBindings.findChildViewById(rootView, id);
      if (tvExpCount == null) {
        break missingId;
      }

      // Searches R.id.tv_sfName, a separate id from the R.id.tv_sf_name that ItemEodReportBinding
      // uses; the layout must use this exact spelling or bind throws.
      id = R.id.tv_sfName;
      TextView tvSfName = ViewBindings.findChildViewById(rootView, id);
      if (tvSfName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes all three searches and then fails with
      // ClassCastException at this cast.
      return new ItemExpenseApprovalHeaderBinding((LinearLayout) rootView, cvExpPending,
          tvExpCount, tvSfName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
