/*
 * Binds the PDF image slide show item, rooted at a LinearLayout, to two image views found by id
 * and to PDFLLParentLayout, which is the root itself. bind resolves PDF_ImageView, takes the root
 * as the parent layout, then resolves PV_IV_Close. It throws a NullPointerException naming
 * whichever image id is missing first.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemPdfImageViewSlideShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView PDFImageView;

  /**
   * The same instance getRoot returns.
   */
  @NonNull
  public final LinearLayout PDFLLParentLayout;

  @NonNull
  public final ImageView PVIVClose;

  private ItemPdfImageViewSlideShowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView PDFImageView, @NonNull LinearLayout PDFLLParentLayout,
      @NonNull ImageView PVIVClose) {
    this.rootView = rootView;
    this.PDFImageView = PDFImageView;
    this.PDFLLParentLayout = PDFLLParentLayout;
    this.PVIVClose = PVIVClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdfImageViewSlideShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdfImageViewSlideShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here.
    View root = inflater.inflate(R.layout.item_pdf_image_view_slide_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdfImageViewSlideShowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.PDF_ImageView;
      ImageView PDFImageView = ViewBindings.findChildViewById(rootView, id);
      if (PDFImageView == null) {
        break missingId;
      }

      // This cast sits between the lookups, so a missing PDF_ImageView is reported before a wrong
      // root type would throw ClassCastException.
      LinearLayout PDFLLParentLayout = (LinearLayout) rootView;

      // Checked after PDF_ImageView, so it is named only when that view was found.
      id = R.id.PV_IV_Close;
      ImageView PVIVClose = ViewBindings.findChildViewById(rootView, id);
      if (PVIVClose == null) {
        break missingId;
      }

      return new ItemPdfImageViewSlideShowBinding((LinearLayout) rootView, PDFImageView,
          PDFLLParentLayout, PVIVClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
