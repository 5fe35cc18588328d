/*
 * Holds the three text views of one item_daypanrelease row so callers can set them directly.
 * inflate builds the view tree and passes its root to bind, which finds tv_date, tv_details and
 * tv_name under it and hands them to the private constructor; bind either returns all three
 * non-null or throws.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemDaypanreleaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvName;

  private ItemDaypanreleaseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDate,
      @NonNull TextView tvDetails, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvDetails = tvDetails;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDaypanreleaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDaypanreleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the call returns the new item rather than parent; parent is still used
    // for layout parameters, and the manual attach below needs it non-null.
    View root = inflater.inflate(R.layout.item_daypanrelease, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDaypanreleaseBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // On a break id still holds the failed lookup's ID: if tv_details is absent the message names
    // tv_details, even when tv_name is missing as well.
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed and throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemDaypanreleaseBinding((ConstraintLayout) rootView, tvDate, tvDetails, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
