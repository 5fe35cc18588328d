/*
 * Binds the submitted-order screen layout, a RelativeLayout root that holds a CardView and a
 * RecyclerView. Callers either inflate the layout through inflate, and both overloads end in bind,
 * or pass an already inflated tree straight to bind. bind looks up both children and throws if
 * either is absent; only after that does it build the holder. As a result, every public field is
 * non-null once an instance exists.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivitySubmittedOrderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as RelativeLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvRecycler;

  @NonNull
  public final RecyclerView rvPhotoList;

  private ActivitySubmittedOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvRecycler, @NonNull RecyclerView rvPhotoList) {
    this.rootView = rootView;
    this.cvRecycler = cvRecycler;
    this.rvPhotoList = rvPhotoList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmittedOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmittedOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params suited
    // to parent without adding it; attachment is done separately below.
    View root = inflater.inflate(R.layout.activity_submitted_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmittedOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cv_recycler;
      CardView cvRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cvRecycler == null) {
        break missingId;
      }

      id = R.id.rv_photo_list;
      RecyclerView rvPhotoList = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotoList == null) {
        break missingId;
      }

      return new ActivitySubmittedOrderBinding((RelativeLayout) rootView, cvRecycler, rvPhotoList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
