/*
 * Binds the attendance layout, rooted at a LinearLayout, to six child views: a MaterialCardView,
 * an ImageView, a RecyclerView and three TextViews. inflate loads R.layout.fragment_attendance
 * detached, attaches it by hand if asked, and then calls bind. bind resolves each ID in turn and
 * constructs the binding only when all six are found.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.melratix.sanfmcg.R;

public final class FragmentAttendanceBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root to that type; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvTotalSize;

  @NonNull
  public final ImageView imageView;

  /**
   * Bound with no adapter; whoever uses this binding must set one before the list shows any rows.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView teamsize;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvDate;

  private FragmentAttendanceBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvTotalSize, @NonNull ImageView imageView,
      @NonNull RecyclerView rv, @NonNull TextView teamsize, @NonNull TextView textView1,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.cvTotalSize = cvTotalSize;
    this.imageView = imageView;
    this.rv = rv;
    this.teamsize = teamsize;
    this.textView1 = textView1;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false so the returned view is the layout root itself; parent, when present,
    // only shapes its layout params here.
    View root = inflater.inflate(R.layout.fragment_attendance, parent, false);
    // parent must be non-null when attachToParent is true, since it is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttendanceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the shared error path on the first missing view.
    int id;
    // Lookups run in field order, so with both rv and tv_date missing, the break occurs at rv and
    // only rv is reported.
    missingId: {
      id = R.id.cv_total_size;
      MaterialCardView cvTotalSize = ViewBindings.findChildViewById(rootView, id);
      if (cvTotalSize == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.teamsize;
      TextView teamsize = ViewBindings.findChildViewById(rootView, id);
      if (teamsize == null) {
        break missingId;
      }

      id = R.id.text_view_1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless rootView is a LinearLayout.
      return new FragmentAttendanceBinding((LinearLayout) rootView, cvTotalSize, imageView, rv,
          teamsize, textView1, tvDate);
    }
    // Converts the int ID left by the last failed lookup into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
