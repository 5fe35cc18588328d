/*
 * Binds the item_expense_summary_additional layout, whose root is a LinearLayout, to two
 * TextViews, additionalExpData and additionalExpHeader. The inflate methods inflate the layout and
 * delegate to bind. bind finds both children or throws naming the one that is absent.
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

public final class ItemExpenseSummaryAdditionalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView additionalExpData;

  @NonNull
  public final TextView additionalExpHeader;

  private ItemExpenseSummaryAdditionalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView additionalExpData, @NonNull TextView additionalExpHeader) {
    this.rootView = rootView;
    this.additionalExpData = additionalExpData;
    this.additionalExpHeader = additionalExpHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpenseSummaryAdditionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout parameters during inflation and is attached to afterwards
   * with addView, so it must not be null when attachToParent is true.
   */
  @NonNull
  public static ItemExpenseSummaryAdditionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_expense_summary_additional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpenseSummaryAdditionalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // additional_exp_data is checked before additional_exp_header. If both are absent, only
    // additional_exp_data is named.
    missingId: {
      id = R.id.additional_exp_data;
      TextView additionalExpData = ViewBindings.findChildViewById(rootView, id);
      if (additionalExpData == null) {
        break missingId;
      }

      id = R.id.additional_exp_header;
      TextView additionalExpHeader = ViewBindings.findChildViewById(rootView, id);
      if (additionalExpHeader == null) {
        break missingId;
      }

      // Reached only when both lookups returned a view; a root that is not a LinearLayout then
      // fails with a ClassCastException.
      return new ItemExpenseSummaryAdditionalBinding((LinearLayout) rootView, additionalExpData,
          additionalExpHeader);
    }
    // Converts the failing integer id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
