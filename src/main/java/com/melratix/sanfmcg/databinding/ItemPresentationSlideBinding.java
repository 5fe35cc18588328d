/*
 * Gives typed access to the views of the item_presentation_slide layout: an image view, a
 * thumbnail, a video view, a frame layout, a play image, a relative layout holding an arrow image,
 * and a second relative layout. inflate builds the view tree and hands its root to bind. bind
 * looks up eight views by ID and reuses the root as PDLLParentLayout. An object is built only when
 * every lookup succeeds; otherwise the exception names the first absent ID.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemPresentationSlideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView PDImageView;

  /**
   * This holds the root itself, cast in bind, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout PDLLParentLayout;

  @NonNull
  public final RelativeLayout PDRLSubParentLayout;

  @NonNull
  public final ImageView PDThumbnailView;

  @NonNull
  public final FrameLayout PDVideoController;

  @NonNull
  public final ImageView PDVideoPlay;

  @NonNull
  public final VideoView PDVideoView;

  @NonNull
  public final ImageView ivUpArrow;

  @NonNull
  public final RelativeLayout rltUpSlide;

  /**
   * The constructor is private, so bind is the only source of instances. The fields are stored
   * without checks because bind has already confirmed that each one is non-null.
   */
  private ItemPresentationSlideBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView PDImageView, @NonNull LinearLayout PDLLParentLayout,
      @NonNull RelativeLayout PDRLSubParentLayout, @NonNull ImageView PDThumbnailView,
      @NonNull FrameLayout PDVideoController, @NonNull ImageView PDVideoPlay,
      @NonNull VideoView PDVideoView, @NonNull ImageView ivUpArrow,
      @NonNull RelativeLayout rltUpSlide) {
    this.rootView = rootView;
    this.PDImageView = PDImageView;
    this.PDLLParentLayout = PDLLParentLayout;
    this.PDRLSubParentLayout = PDRLSubParentLayout;
    this.PDThumbnailView = PDThumbnailView;
    this.PDVideoController = PDVideoController;
    this.PDVideoPlay = PDVideoPlay;
    this.PDVideoView = PDVideoView;
    this.ivUpArrow = ivUpArrow;
    this.rltUpSlide = rltUpSlide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPresentationSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPresentationSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the new slide root rather than the parent, while parent
    // still supplies layout params. addView attaches the root only on request, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_presentation_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPresentationSlideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first writes its ID into id, so when a break leaves this block, id names the
    // view that was absent. For example, with PD_Video_Play absent, the message ends in
    // id/PD_Video_Play and PD_VideoView is never looked up.
    missingId: {
      id = R.id.PD_ImageView;
      ImageView PDImageView = ViewBindings.findChildViewById(rootView, id);
      if (PDImageView == null) {
        break missingId;
      }

      // The root cast sits after the PD_ImageView check. If PD_ImageView is absent, the
      // missing-view exception comes first. If it is present and the root is not a LinearLayout,
      // this line throws ClassCastException.
      LinearLayout PDLLParentLayout = (LinearLayout) rootView;

      id = R.id.PD_RL_SubParentLayout;
      RelativeLayout PDRLSubParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (PDRLSubParentLayout == null) {
        break missingId;
      }

      id = R.id.PD_ThumbnailView;
      ImageView PDThumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (PDThumbnailView == null) {
        break missingId;
      }

      id = R.id.PD_Video_Controller;
      FrameLayout PDVideoController = ViewBindings.findChildViewById(rootView, id);
      if (PDVideoController == null) {
        break missingId;
      }

      id = R.id.PD_Video_Play;
      ImageView PDVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (PDVideoPlay == null) {
        break missingId;
      }

      id = R.id.PD_VideoView;
      // The generic lookup is cast to VideoView at this assignment, so another view type under
      // PD_VideoView fails with ClassCastException instead of the missing-view exception.
      VideoView PDVideoView = ViewBindings.findChildViewById(rootView, id);
      if (PDVideoView == null) {
        break missingId;
      }

      id = R.id.iv_up_arrow;
      ImageView ivUpArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivUpArrow == null) {
        break missingId;
      }

      id = R.id.rlt_up_slide;
      RelativeLayout rltUpSlide = ViewBindings.findChildViewById(rootView, id);
      if (rltUpSlide == null) {
        break missingId;
      }

      // rootView is cast again here, and PDLLParentLayout refers to the same object, so getRoot
      // and PDLLParentLayout return the same view.
      return new ItemPresentationSlideBinding((LinearLayout) rootView, PDImageView, PDLLParentLayout,
          PDRLSubParentLayout, PDThumbnailView, PDVideoController, PDVideoPlay, PDVideoView,
          ivUpArrow, rltUpSlide);
    }
    // getResourceName expands the saved id into its package:id/entry form for the message. A
    // NullPointerException is thrown so that a missing view fails fast at bind time rather than at
    // first use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
