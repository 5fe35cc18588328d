/*
 * Binds the check-in screen's layout to typed fields. inflate builds the view tree from
 * activity_outlet_check_in and hands its root to bind, which looks up sixteen child views by id
 * and fails fast if any is absent. A caller can then use getRoot as the content view and read the
 * public fields instead of calling findViewById. The object holds only these final references, so
 * it stays valid as long as its view tree does.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityOutletCheckInBinding implements ViewBinding {
  /**
   * The layout's top-level view. It is private, so callers reach it only through getRoot, which
   * returns it with its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView cTime;

  @NonNull
  public final CardView cvRetailerName;

  @NonNull
  public final LinearLayout llEventCaptures;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llRetailer;

  @NonNull
  public final TextView tvCinName;

  @NonNull
  public final TextView tvCinTime;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvEventcaptureLabel;

  @NonNull
  public final TextView tvRetailerLabel;

  @NonNull
  public final TextView tvRetailerName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextClock tvTime;

  /**
   * The constructor is private, so bind is the only way to build an instance, and bind passes a
   * non-null reference for every argument.
   */
  private ActivityOutletCheckInBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSave,
      @NonNull TextView cTime, @NonNull CardView cvRetailerName,
      @NonNull LinearLayout llEventCaptures, @NonNull LinearLayout llHead,
      @NonNull LinearLayout llOrder, @NonNull LinearLayout llRetailer,
      @NonNull TextView tvCinName, @NonNull TextView tvCinTime, @NonNull TextView tvDate,
      @NonNull TextView tvDateTime, @NonNull TextView tvEventcaptureLabel,
      @NonNull TextView tvRetailerLabel, @NonNull TextView tvRetailerName,
      @NonNull TextView tvStatus, @NonNull TextClock tvTime) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cTime = cTime;
    this.cvRetailerName = cvRetailerName;
    this.llEventCaptures = llEventCaptures;
    this.llHead = llHead;
    this.llOrder = llOrder;
    this.llRetailer = llRetailer;
    this.tvCinName = tvCinName;
    this.tvCinTime = tvCinTime;
    this.tvDate = tvDate;
    this.tvDateTime = tvDateTime;
    this.tvEventcaptureLabel = tvEventcaptureLabel;
    this.tvRetailerLabel = tvRetailerLabel;
    this.tvRetailerName = tvRetailerName;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the result is not attached anywhere and layout_ attributes on the
   * layout's root element have no parent to apply to.
   */
  @NonNull
  public static ActivityOutletCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutletCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent. The attaching is left to the step below.
    View root = inflater.inflate(R.layout.activity_outlet_check_in, parent, false);
    if (attachToParent) {
      // Because attaching happens here and not in inflate, the root passed to bind is always the
      // layout's own root rather than the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view tree that is already inflated. The root must be a RelativeLayout and must
   * contain every required id, or this throws instead of returning a partial binding.
   */
  @NonNull
  public static ActivityOutletCheckInBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Order matters for the error message. If btn_save is found but c_time is not, id still
      // holds R.id.c_time at the break, so c_time is the name reported and the later ids are never
      // checked.
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.c_time;
      TextView cTime = ViewBindings.findChildViewById(rootView, id);
      if (cTime == null) {
        break missingId;
      }

      id = R.id.cv_retailer_name;
      CardView cvRetailerName = ViewBindings.findChildViewById(rootView, id);
      if (cvRetailerName == null) {
        break missingId;
      }

      id = R.id.ll_event_captures;
      LinearLayout llEventCaptures = ViewBindings.findChildViewById(rootView, id);
      if (llEventCaptures == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.ll_order;
      LinearLayout llOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.ll_retailer;
      LinearLayout llRetailer = ViewBindings.findChildViewById(rootView, id);
      if (llRetailer == null) {
        break missingId;
      }

      id = R.id.tv_cin_name;
      TextView tvCinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCinName == null) {
        break missingId;
      }

      id = R.id.tv_cin_time;
      TextView tvCinTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCinTime == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_eventcapture_label;
      TextView tvEventcaptureLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEventcaptureLabel == null) {
        break missingId;
      }

      id = R.id.tv_retailer_label;
      TextView tvRetailerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailerLabel == null) {
        break missingId;
      }

      id = R.id.tv_retailer_name;
      TextView tvRetailerName = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailerName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextClock tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // A root of any other view type throws ClassCastException here, after all the child lookups
      // have succeeded.
      return new ActivityOutletCheckInBinding((RelativeLayout) rootView, btnSave, cTime,
          cvRetailerName, llEventCaptures, llHead, llOrder, llRetailer, tvCinName, tvCinTime,
          tvDate, tvDateTime, tvEventcaptureLabel, tvRetailerLabel, tvRetailerName, tvStatus,
          tvTime);
    }
    // Only reached through a break, so id is the first id that was not found. getResourceName
    // turns it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails at bind time, not later when the field is first
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
