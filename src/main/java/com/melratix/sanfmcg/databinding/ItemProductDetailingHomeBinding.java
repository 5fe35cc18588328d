/*
 * Binds the item_product_detailing_home layout, whose top view is a RelativeLayout, to three typed
 * fields, one of them a Material ShapeableImageView. inflate builds the tree and passes its root
 * to bind, which finds each view by id in order. bind then either builds an instance or throws and
 * names the first missing id.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.melratix.sanfmcg.R;

public final class ItemProductDetailingHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names drop the underscores of these capitalised ids, so PDH_CV_Slides becomes
   * PDHCVSlides with the letters otherwise unchanged.
   */
  @NonNull
  public final CardView PDHCVSlides;

  @NonNull
  public final ShapeableImageView PDHIVSlides;

  @NonNull
  public final TextView PDHTVGroupName;

  private ItemProductDetailingHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView PDHCVSlides, @NonNull ShapeableImageView PDHIVSlides,
      @NonNull TextView PDHTVGroupName) {
    this.rootView = rootView;
    this.PDHCVSlides = PDHCVSlides;
    this.PDHIVSlides = PDHIVSlides;
    this.PDHTVGroupName = PDHTVGroupName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailingHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the XML root's layout_ attributes produce no layout params until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Stays unattached so inflate returns the RelativeLayout root; a true attachToParent then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_product_detailing_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailingHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.PDH_CV_Slides;
      CardView PDHCVSlides = ViewBindings.findChildViewById(rootView, id);
      if (PDHCVSlides == null) {
        break missingId;
      }

      id = R.id.PDH_IV_Slides;
      // The lookup's result is checked against ShapeableImageView on assignment, so a plain
      // ImageView under this id would throw ClassCastException.
      ShapeableImageView PDHIVSlides = ViewBindings.findChildViewById(rootView, id);
      if (PDHIVSlides == null) {
        break missingId;
      }

      id = R.id.PDH_TV_GroupName;
      TextView PDHTVGroupName = ViewBindings.findChildViewById(rootView, id);
      if (PDHTVGroupName == null) {
        break missingId;
      }

      // Reached only when all three views are found; a root of another type fails the
      // RelativeLayout cast.
      return new ItemProductDetailingHomeBinding((RelativeLayout) rootView, PDHCVSlides,
          PDHIVSlides, PDHTVGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
