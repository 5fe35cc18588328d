/*
 * Turns the item_tp_visit_status layout into typed references. The root CardView serves as cvDate,
 * and bind finds four text views by id beneath it. bind throws, naming the first id it cannot
 * find, so every returned binding is complete.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

/**
 * Holds final references only; callers fill the four text views and read the card through cvDate
 * or getRoot.
 */
public final class ItemTpVisitStatusBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind takes it from the root instead of looking it up.
   */
  @NonNull
  public final CardView cvDate;

  @NonNull
  public final TextView tvEventDate;

  @NonNull
  public final TextView tvTpcValue;

  @NonNull
  public final TextView tvTpvsPercent;

  @NonNull
  public final TextView tvVcValue;

  private ItemTpVisitStatusBinding(@NonNull CardView rootView, @NonNull CardView cvDate,
      @NonNull TextView tvEventDate, @NonNull TextView tvTpcValue, @NonNull TextView tvTpvsPercent,
      @NonNull TextView tvVcValue) {
    this.rootView = rootView;
    this.cvDate = cvDate;
    this.tvEventDate = tvEventDate;
    this.tvTpcValue = tvTpcValue;
    this.tvTpvsPercent = tvTpvsPercent;
    this.tvVcValue = tvVcValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTpVisitStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTpVisitStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done below so the inflated root, not
    // parent, reaches bind.
    View root = inflater.inflate(R.layout.item_tp_visit_status, parent, false);
    // A true attachToParent with a null parent fails at addView, so the two must be passed
    // together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTpVisitStatusBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    missingId: {
      // Casting the root happens before any lookup, so a non-CardView root throws
      // ClassCastException ahead of the id checks.
      CardView cvDate = (CardView) rootView;

      // id is updated before each lookup so that, after a break, it still names the view that was
      // not found.
      id = R.id.tv_event_date;
      TextView tvEventDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDate == null) {
        break missingId;
      }

      id = R.id.tv_tpc_value;
      TextView tvTpcValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTpcValue == null) {
        break missingId;
      }

      id = R.id.tv_tpvs_percent;
      TextView tvTpvsPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvTpvsPercent == null) {
        break missingId;
      }

      id = R.id.tv_vc_value;
      TextView tvVcValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVcValue == null) {
        break missingId;
      }

      // rootView and cvDate are passed the same CardView.
      return new ItemTpVisitStatusBinding((CardView) rootView, cvDate, tvEventDate, tvTpcValue,
          tvTpvsPercent, tvVcValue);
    }
    // Converts the failing integer id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
