/*
 * Binds the six required views of the fragment_coverage layout, whose root is a LinearLayout.
 * Either inflate method inflates the layout and passes its root to bind. bind looks up each child
 * id in order and builds the instance only if all six are found. Otherwise it throws with the name
 * of the first missing id, so a returned binding has no null fields.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class FragmentCoverageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView customdate;

  @NonNull
  public final TextView fromDate;

  @NonNull
  public final ImageView icn2;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final Spinner spinnerPriority;

  @NonNull
  public final TextView toDate;

  /**
   * Only bind calls this private constructor, after every argument has passed its null check.
   */
  private FragmentCoverageBinding(@NonNull LinearLayout rootView, @NonNull CardView customdate,
      @NonNull TextView fromDate, @NonNull ImageView icn2, @NonNull RecyclerView rv,
      @NonNull Spinner spinnerPriority, @NonNull TextView toDate) {
    this.rootView = rootView;
    this.customdate = customdate;
    this.fromDate = fromDate;
    this.icn2 = icn2;
    this.rv = rv;
    this.spinnerPriority = spinnerPriority;
    this.toDate = toDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoverageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoverageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root; attachment, if requested,
    // follows as a separate addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.fragment_coverage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, the view may already be attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCoverageBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // For example, if customdate and from_date are found but icn2 is missing, id holds R.id.icn2
    // when the block is left, and the remaining three ids are not tried.
    missingId: {
      id = R.id.customdate;
      CardView customdate = ViewBindings.findChildViewById(rootView, id);
      if (customdate == null) {
        break missingId;
      }

      id = R.id.from_date;
      TextView fromDate = ViewBindings.findChildViewById(rootView, id);
      if (fromDate == null) {
        break missingId;
      }

      id = R.id.icn2;
      ImageView icn2 = ViewBindings.findChildViewById(rootView, id);
      if (icn2 == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.spinnerPriority;
      Spinner spinnerPriority = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPriority == null) {
        break missingId;
      }

      id = R.id.to_date;
      TextView toDate = ViewBindings.findChildViewById(rootView, id);
      if (toDate == null) {
        break missingId;
      }

      // All six views were found. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new FragmentCoverageBinding((LinearLayout) rootView, customdate, fromDate, icn2, rv,
          spinnerPriority, toDate);
    }
    // Converts the first missing id into its resource name, so the thrown message identifies it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
