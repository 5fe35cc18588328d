/*
 * Gives typed access to the views of the item_presentation_slide_preview layout: two card views,
 * an image view, a thumbnail and a play image. The root is reused as IPPLLParentLayout. inflate
 * builds the view tree and passes its root to bind. bind resolves five views by ID in a fixed
 * order and throws on the first one missing, so any instance that exists has every field non-null.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemPresentationSlidePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * CardView comes from androidx.cardview, so the layout must declare that class, or a subclass,
   * under IPP_Card_Image. Otherwise the cast in bind throws ClassCastException.
   */
  @NonNull
  public final CardView IPPCardImage;

  @NonNull
  public final CardView IPPCardVideo;

  @NonNull
  public final ImageView IPPImageView;

  @NonNull
  public final LinearLayout IPPLLParentLayout;

  @NonNull
  public final ImageView IPPThumbnailView;

  @NonNull
  public final ImageView IPPVideoPlay;

  /**
   * The constructor is private, so instances come only from bind. It stores references without
   * checks because bind has already verified each one.
   */
  private ItemPresentationSlidePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull CardView IPPCardImage, @NonNull CardView IPPCardVideo,
      @NonNull ImageView IPPImageView, @NonNull LinearLayout IPPLLParentLayout,
      @NonNull ImageView IPPThumbnailView, @NonNull ImageView IPPVideoPlay) {
    this.rootView = rootView;
    this.IPPCardImage = IPPCardImage;
    this.IPPCardVideo = IPPCardVideo;
    this.IPPImageView = IPPImageView;
    this.IPPLLParentLayout = IPPLLParentLayout;
    this.IPPThumbnailView = IPPThumbnailView;
    this.IPPVideoPlay = IPPVideoPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPresentationSlidePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPresentationSlidePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the new preview item rather than the parent, and the parent
    // still supplies layout params. When attachToParent is true, addView attaches the root, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.item_presentation_slide_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPresentationSlidePreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before its lookup, so a break leaves id holding the first absent view.
    // For example, with IPP_Card_Video missing, the message ends in id/IPP_Card_Video and the
    // three later lookups never run.
    missingId: {
      id = R.id.IPP_Card_Image;
      CardView IPPCardImage = ViewBindings.findChildViewById(rootView, id);
      if (IPPCardImage == null) {
        break missingId;
      }

      id = R.id.IPP_Card_Video;
      CardView IPPCardVideo = ViewBindings.findChildViewById(rootView, id);
      if (IPPCardVideo == null) {
        break missingId;
      }

      id = R.id.IPP_ImageView;
      ImageView IPPImageView = ViewBindings.findChildViewById(rootView, id);
      if (IPPImageView == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup, making IPPLLParentLayout the same object
      // getRoot returns. A root of another type throws ClassCastException here.
      LinearLayout IPPLLParentLayout = (LinearLayout) rootView;

      id = R.id.IPP_ThumbnailView;
      ImageView IPPThumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (IPPThumbnailView == null) {
        break missingId;
      }

      id = R.id.IPP_Video_Play;
      ImageView IPPVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (IPPVideoPlay == null) {
        break missingId;
      }

      return new ItemPresentationSlidePreviewBinding((LinearLayout) rootView, IPPCardImage,
          IPPCardVideo, IPPImageView, IPPLLParentLayout, IPPThumbnailView, IPPVideoPlay);
    }
    // getResourceName turns the saved id into its package:id/entry name, so the exception text
    // identifies exactly which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
