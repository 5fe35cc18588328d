/*
 * Binds the item_summary_footer layout, whose root is a RelativeLayout, to four TextViews for
 * totals. inflate builds the view tree and bind looks up each view by id. bind returns a binding
 * only when all four exist and otherwise throws with the first absent id.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemSummaryFooterBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type and bind requires the inflated root to
   * be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTotalFree;

  @NonNull
  public final TextView tvTotalLiters;

  @NonNull
  public final TextView tvTotalQty;

  @NonNull
  public final TextView tvTotalValue;

  private ItemSummaryFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvTotalFree, @NonNull TextView tvTotalLiters,
      @NonNull TextView tvTotalQty, @NonNull TextView tvTotalValue) {
    this.rootView = rootView;
    this.tvTotalFree = tvTotalFree;
    this.tvTotalLiters = tvTotalLiters;
    this.tvTotalQty = tvTotalQty;
    this.tvTotalValue = tvTotalValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSummaryFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSummaryFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always left to the next lines, so a true attachToParent needs a non-null
    // parent; the parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.item_summary_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSummaryFooterBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips construction, and id still holds the identifier that was
    // being searched for.
    missingId: {
      id = R.id.tv_total_free;
      TextView tvTotalFree = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFree == null) {
        break missingId;
      }

      id = R.id.tv_total_liters;
      TextView tvTotalLiters = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLiters == null) {
        break missingId;
      }

      id = R.id.tv_total_qty;
      TextView tvTotalQty = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalQty == null) {
        break missingId;
      }

      id = R.id.tv_total_value;
      TextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed.
      return new ItemSummaryFooterBinding((RelativeLayout) rootView, tvTotalFree, tvTotalLiters,
          tvTotalQty, tvTotalValue);
    }
    // For example, if only tv_total_value is missing, every earlier check passes and the message
    // ends with its package:id/tv_total_value name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
