/*
 * Binds the shimmer_my_plan_placeholder_layout layout, whose ConstraintLayout root holds a
 * CardView and an AppCompatTextView. inflate loads the layout, and bind casts the root, then looks
 * up cv_work_type and tv_work_type in that order before calling the private constructor. container
 * and getRoot() return the same root object. A missing child ends binding with a
 * NullPointerException naming its id.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ShimmerMyPlanPlaceholderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CardView cvWorkType;

  @NonNull
  public final AppCompatTextView tvWorkType;

  private ShimmerMyPlanPlaceholderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CardView cvWorkType,
      @NonNull AppCompatTextView tvWorkType) {
    this.rootView = rootView;
    this.container = container;
    this.cvWorkType = cvWorkType;
    this.tvWorkType = tvWorkType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerMyPlanPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerMyPlanPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns the inflated root instead of parent; addView below attaches it once, and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.shimmer_my_plan_placeholder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerMyPlanPlaceholderLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // before any child is checked. id is still unassigned here, which Java allows because every
      // break follows an assignment.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // If both children were absent, the message would name cv_work_type, because it is checked
      // first.
      id = R.id.cv_work_type;
      CardView cvWorkType = ViewBindings.findChildViewById(rootView, id);
      if (cvWorkType == null) {
        break missingId;
      }

      id = R.id.tv_work_type;
      AppCompatTextView tvWorkType = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkType == null) {
        break missingId;
      }

      return new ShimmerMyPlanPlaceholderLayoutBinding((ConstraintLayout) rootView, container,
          cvWorkType, tvWorkType);
    }
    // getResourceName gives the full resource name of whichever id was assigned last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
