/*
 * Binds the activity_product_detailing layout to nine typed references: eight views found among
 * the root's descendants and the RelativeLayout root itself, reachable both through getRoot and as
 * PDRLParentLayout. Either inflate overload hands the new tree to bind, which runs the eight
 * lookups in order and passes the results to the private constructor. The first absent view stops
 * bind with a NullPointerException naming its resource, and a root of another type stops it with
 * ClassCastException.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityProductDetailingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout PDFLPreviewLayout;

  @NonNull
  public final FrameLayout PDFLSidePanelLayout;

  @NonNull
  public final FrameLayout PDFLStopButton;

  @NonNull
  public final ImageView PDIVStop;

  @NonNull
  public final LinearLayout PDLLPresentationLayout;

  /**
   * Refers to the same object as rootView, so changes made through this field and through getRoot
   * affect one view.
   */
  @NonNull
  public final RelativeLayout PDRLParentLayout;

  @NonNull
  public final RecyclerView PDRVPresentationList;

  @NonNull
  public final RecyclerView PDRVProductGroupList;

  @NonNull
  public final RecyclerView PDRVProductPreviewList;

  /**
   * Private; bind is its only caller, and it passes the root twice, once as rootView and once as
   * PDRLParentLayout.
   */
  private ActivityProductDetailingBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout PDFLPreviewLayout, @NonNull FrameLayout PDFLSidePanelLayout,
      @NonNull FrameLayout PDFLStopButton, @NonNull ImageView PDIVStop,
      @NonNull LinearLayout PDLLPresentationLayout, @NonNull RelativeLayout PDRLParentLayout,
      @NonNull RecyclerView PDRVPresentationList, @NonNull RecyclerView PDRVProductGroupList,
      @NonNull RecyclerView PDRVProductPreviewList) {
    this.rootView = rootView;
    this.PDFLPreviewLayout = PDFLPreviewLayout;
    this.PDFLSidePanelLayout = PDFLSidePanelLayout;
    this.PDFLStopButton = PDFLStopButton;
    this.PDIVStop = PDIVStop;
    this.PDLLPresentationLayout = PDLLPresentationLayout;
    this.PDRLParentLayout = PDRLParentLayout;
    this.PDRVPresentationList = PDRVPresentationList;
    this.PDRVProductGroupList = PDRVProductGroupList;
    this.PDRVProductPreviewList = PDRVProductPreviewList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductDetailingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetailingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_product_detailing, parent, false);
    if (attachToParent) {
      // parent must be non-null here when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductDetailingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      // The PD_ ids are used exactly as they stand; a view found under one of them must also match
      // the declared type, or the assignment throws ClassCastException.
      id = R.id.PD_FL_PreviewLayout;
      FrameLayout PDFLPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (PDFLPreviewLayout == null) {
        break missingId;
      }

      id = R.id.PD_FL_SidePanelLayout;
      FrameLayout PDFLSidePanelLayout = ViewBindings.findChildViewById(rootView, id);
      if (PDFLSidePanelLayout == null) {
        break missingId;
      }

      id = R.id.PD_FL_StopButton;
      FrameLayout PDFLStopButton = ViewBindings.findChildViewById(rootView, id);
      if (PDFLStopButton == null) {
        break missingId;
      }

      id = R.id.PD_IV_Stop;
      ImageView PDIVStop = ViewBindings.findChildViewById(rootView, id);
      if (PDIVStop == null) {
        break missingId;
      }

      id = R.id.PD_LL_PresentationLayout;
      LinearLayout PDLLPresentationLayout = ViewBindings.findChildViewById(rootView, id);
      if (PDLLPresentationLayout == null) {
        break missingId;
      }

      // The root view itself is the parent layout.
      RelativeLayout PDRLParentLayout = (RelativeLayout) rootView;

      // The root cast just above runs before these three lookups, so a root that is not a
      // RelativeLayout fails with ClassCastException even if a list below is also missing, while a
      // missing view among the first five still throws NullPointerException first.
      id = R.id.PD_RV_PresentationList;
      RecyclerView PDRVPresentationList = ViewBindings.findChildViewById(rootView, id);
      if (PDRVPresentationList == null) {
        break missingId;
      }

      id = R.id.PD_RV_ProductGroupList;
      RecyclerView PDRVProductGroupList = ViewBindings.findChildViewById(rootView, id);
      if (PDRVProductGroupList == null) {
        break missingId;
      }

      id = R.id.PD_RV_ProductPreviewList;
      RecyclerView PDRVProductPreviewList = ViewBindings.findChildViewById(rootView, id);
      if (PDRVProductPreviewList == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object already held in PDRLParentLayout.
      return new ActivityProductDetailingBinding((RelativeLayout) rootView, PDFLPreviewLayout,
          PDFLSidePanelLayout, PDFLStopButton, PDIVStop, PDLLPresentationLayout, PDRLParentLayout,
          PDRVPresentationList, PDRVProductGroupList, PDRVProductPreviewList);
    }
    // For example, with only PD_RV_ProductPreviewList absent, id ends as that id and the message
    // ends in id/PD_RV_ProductPreviewList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
