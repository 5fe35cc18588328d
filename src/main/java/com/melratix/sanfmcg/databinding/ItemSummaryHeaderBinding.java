/*
 * Binds the item_summary_header layout, a LinearLayout with two TextViews, to public final fields.
 * inflate creates the view tree and bind looks up the two views by id, throwing with the first
 * absent id.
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

public final class ItemSummaryHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemwisesummary;

  /**
   * This is not a child view: bind stores the root here, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout llRoot1;

  @NonNull
  public final TextView totalNetAmount;

  private ItemSummaryHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemwisesummary, @NonNull LinearLayout llRoot1,
      @NonNull TextView totalNetAmount) {
    this.rootView = rootView;
    this.itemwisesummary = itemwisesummary;
    this.llRoot1 = llRoot1;
    this.totalNetAmount = totalNetAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSummaryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSummaryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens below rather than inside inflate, so a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_summary_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSummaryHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemwisesummary;
      TextView itemwisesummary = ViewBindings.findChildViewById(rootView, id);
      if (itemwisesummary == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so id stays at R.id.itemwisesummary. That does no
      // harm, because no break follows before the next id is set. The cast needs a LinearLayout
      // root.
      LinearLayout llRoot1 = (LinearLayout) rootView;

      id = R.id.total_net_amount;
      TextView totalNetAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalNetAmount == null) {
        break missingId;
      }

      return new ItemSummaryHeaderBinding((LinearLayout) rootView, itemwisesummary, llRoot1,
          totalNetAmount);
    }
    // If itemwisesummary is present but total_net_amount is absent, the message ends with
    // package:id/total_net_amount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
