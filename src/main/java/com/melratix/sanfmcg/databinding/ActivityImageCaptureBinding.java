/*
 * Binds the eighteen child views of activity_image_capture: a TextureView, a SurfaceView, buttons,
 * image views, list views, linear and frame layouts, and a seek bar. inflate builds the tree and
 * hands its root to bind. bind resolves each child by id in a fixed order inside one labeled
 * block, and the first miss aborts with a NullPointerException naming that id. A binding therefore
 * exists only when every view is present, and all its fields are final and non-null.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityImageCaptureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * ImagePreview (TextureView), ImgPreview (RelativeLayout), PREVIEW (SurfaceView) and preview
   * (FrameLayout) are four distinct views with distinct ids. Their names differ only by case and
   * spelling, so check the type before using one.
   */
  @NonNull
  public final TextureView ImagePreview;

  @NonNull
  public final RelativeLayout ImgPreview;

  @NonNull
  public final SurfaceView PREVIEW;

  @NonNull
  public final Button btnOkPrv;

  @NonNull
  public final Button btnRtPrv;

  @NonNull
  public final Button buttonCapture;

  @NonNull
  public final ImageView buttonFlash;

  @NonNull
  public final ImageView buttonSwitchCam;

  @NonNull
  public final ImageView buttonWBalance;

  @NonNull
  public final ImageView imgPreviewImg;

  @NonNull
  public final ImageView ivFlashClose;

  @NonNull
  public final ImageView ivWhitebalanceClose;

  @NonNull
  public final ListView lstFlashMode;

  @NonNull
  public final LinearLayout lstMFlash;

  @NonNull
  public final LinearLayout lstMWBalance;

  @NonNull
  public final ListView lstWBalance;

  @NonNull
  public final FrameLayout preview;

  @NonNull
  public final SeekBar skBarBright;

  /**
   * The constructor is private and takes views already resolved by bind, in field order. Swapping
   * two arguments of the same type, such as btnOkPrv and btnRtPrv, would still compile but would
   * cross the two fields.
   */
  private ActivityImageCaptureBinding(@NonNull RelativeLayout rootView,
      @NonNull TextureView ImagePreview, @NonNull RelativeLayout ImgPreview,
      @NonNull SurfaceView PREVIEW, @NonNull Button btnOkPrv, @NonNull Button btnRtPrv,
      @NonNull Button buttonCapture, @NonNull ImageView buttonFlash,
      @NonNull ImageView buttonSwitchCam, @NonNull ImageView buttonWBalance,
      @NonNull ImageView imgPreviewImg, @NonNull ImageView ivFlashClose,
      @NonNull ImageView ivWhitebalanceClose, @NonNull ListView lstFlashMode,
      @NonNull LinearLayout lstMFlash, @NonNull LinearLayout lstMWBalance,
      @NonNull ListView lstWBalance, @NonNull FrameLayout preview, @NonNull SeekBar skBarBright) {
    this.rootView = rootView;
    this.ImagePreview = ImagePreview;
    this.ImgPreview = ImgPreview;
    this.PREVIEW = PREVIEW;
    this.btnOkPrv = btnOkPrv;
    this.btnRtPrv = btnRtPrv;
    this.buttonCapture = buttonCapture;
    this.buttonFlash = buttonFlash;
    this.buttonSwitchCam = buttonSwitchCam;
    this.buttonWBalance = buttonWBalance;
    this.imgPreviewImg = imgPreviewImg;
    this.ivFlashClose = ivFlashClose;
    this.ivWhitebalanceClose = ivWhitebalanceClose;
    this.lstFlashMode = lstFlashMode;
    this.lstMFlash = lstMFlash;
    this.lstMWBalance = lstMWBalance;
    this.lstWBalance = lstWBalance;
    this.preview = preview;
    this.skBarBright = skBarBright;
  }

  /**
   * getRoot returns the RelativeLayout view, not the binding. This view is what an activity passes
   * to setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no parent-derived layout
    // params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the call returns the layout's own root rather than parent, and
    // bind needs that root. Attaching is left to addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_image_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageCaptureBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // The order of lookups decides which id is reported when several views are absent. If both
    // button_flash and skBarBright were missing, only button_flash would be named, since the break
    // happens on the first null.
    missingId: {
      id = R.id.ImagePreview;
      // findChildViewById returns the generic target type. A view of the wrong class under this id
      // therefore surfaces as a ClassCastException on assignment, not as a null.
      TextureView ImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (ImagePreview == null) {
        break missingId;
      }

      id = R.id.ImgPreview;
      RelativeLayout ImgPreview = ViewBindings.findChildViewById(rootView, id);
      if (ImgPreview == null) {
        break missingId;
      }

      id = R.id.PREVIEW;
      SurfaceView PREVIEW = ViewBindings.findChildViewById(rootView, id);
      if (PREVIEW == null) {
        break missingId;
      }

      id = R.id.btnOkPrv;
      Button btnOkPrv = ViewBindings.findChildViewById(rootView, id);
      if (btnOkPrv == null) {
        break missingId;
      }

      id = R.id.btnRtPrv;
      Button btnRtPrv = ViewBindings.findChildViewById(rootView, id);
      if (btnRtPrv == null) {
        break missingId;
      }

      id = R.id.button_capture;
      Button buttonCapture = ViewBindings.findChildViewById(rootView, id);
      if (buttonCapture == null) {
        break missingId;
      }

      id = R.id.button_flash;
      ImageView buttonFlash = ViewBindings.findChildViewById(rootView, id);
      if (buttonFlash == null) {
        break missingId;
      }

      id = R.id.button_switchCam;
      ImageView buttonSwitchCam = ViewBindings.findChildViewById(rootView, id);
      if (buttonSwitchCam == null) {
        break missingId;
      }

      id = R.id.button_WBalance;
      ImageView buttonWBalance = ViewBindings.findChildViewById(rootView, id);
      if (buttonWBalance == null) {
        break missingId;
      }

      id = R.id.imgPreviewImg;
      ImageView imgPreviewImg = ViewBindings.findChildViewById(rootView, id);
      if (imgPreviewImg == null) {
        break missingId;
      }

      id = R.id.iv_flash_close;
      ImageView ivFlashClose = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashClose == null) {
        break missingId;
      }

      id = R.id.iv_whitebalance_close;
      ImageView ivWhitebalanceClose = ViewBindings.findChildViewById(rootView, id);
      if (ivWhitebalanceClose == null) {
        break missingId;
      }

      id = R.id.lstFlashMode;
      ListView lstFlashMode = ViewBindings.findChildViewById(rootView, id);
      if (lstFlashMode == null) {
        break missingId;
      }

      id = R.id.lstMFlash;
      LinearLayout lstMFlash = ViewBindings.findChildViewById(rootView, id);
      if (lstMFlash == null) {
        break missingId;
      }

      id = R.id.lstMWBalance;
      LinearLayout lstMWBalance = ViewBindings.findChildViewById(rootView, id);
      if (lstMWBalance == null) {
        break missingId;
      }

      id = R.id.lstWBalance;
      ListView lstWBalance = ViewBindings.findChildViewById(rootView, id);
      if (lstWBalance == null) {
        break missingId;
      }

      id = R.id.preview;
      FrameLayout preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.skBarBright;
      SeekBar skBarBright = ViewBindings.findChildViewById(rootView, id);
      if (skBarBright == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The root is cast to
      // RelativeLayout only after every child has been found, so a missing child is reported
      // before a wrong root type.
      return new ActivityImageCaptureBinding((RelativeLayout) rootView, ImagePreview, ImgPreview,
          PREVIEW, btnOkPrv, btnRtPrv, buttonCapture, buttonFlash, buttonSwitchCam, buttonWBalance,
          imgPreviewImg, ivFlashClose, ivWhitebalanceClose, lstFlashMode, lstMFlash, lstMWBalance,
          lstWBalance, preview, skBarBright);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
