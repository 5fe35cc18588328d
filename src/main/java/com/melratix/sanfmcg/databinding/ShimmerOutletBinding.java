/*
 * Binds the shimmer_outlet layout, a ShimmerFrameLayout root holding a Button, four LinearLayouts,
 * five TextViews and a TextClock, to final fields. inflate loads the layout and optionally
 * attaches it to a parent, then bind resolves the eleven children by id in field order and passes
 * them, with the root, to the private constructor. Any absent child ends binding with a
 * NullPointerException naming its id, so a returned binding has every field set. rootView and
 * shimmerFrameLayout are the same object.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.melratix.sanfmcg.R;

public final class ShimmerOutletBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final Button btnSave;

  /**
   * The view with id cv_retailer_name must be a LinearLayout; a view of another class with that id
   * fails the cast in bind with ClassCastException.
   */
  @NonNull
  public final LinearLayout cvRetailerName;

  @NonNull
  public final LinearLayout llEventCaptures;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llRetailer;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final TextView tvCinName;

  @NonNull
  public final TextView tvCinTime;

  @NonNull
  public final TextView tvRetailerLabel;

  @NonNull
  public final TextView tvRetailerName;

  @NonNull
  public final TextView tvStatus;

  /**
   * The view with id tv_time must be a TextClock, since bind casts the lookup result to this type.
   */
  @NonNull
  public final TextClock tvTime;

  /**
   * Private, so a binding can come only from bind, once every lookup has succeeded.
   */
  private ShimmerOutletBinding(@NonNull ShimmerFrameLayout rootView, @NonNull Button btnSave,
      @NonNull LinearLayout cvRetailerName, @NonNull LinearLayout llEventCaptures,
      @NonNull LinearLayout llOrder, @NonNull LinearLayout llRetailer,
      @NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull TextView tvCinName,
      @NonNull TextView tvCinTime, @NonNull TextView tvRetailerLabel,
      @NonNull TextView tvRetailerName, @NonNull TextView tvStatus, @NonNull TextClock tvTime) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cvRetailerName = cvRetailerName;
    this.llEventCaptures = llEventCaptures;
    this.llOrder = llOrder;
    this.llRetailer = llRetailer;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.tvCinName = tvCinName;
    this.tvCinTime = tvCinTime;
    this.tvRetailerLabel = tvRetailerLabel;
    this.tvRetailerName = tvRetailerName;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerOutletBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerOutletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout's root rather than parent, which bind needs; the
    // addView below then attaches it once and needs a non-null parent.
    View root = inflater.inflate(R.layout.shimmer_outlet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerOutletBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming the view that was not
    // found. Only the first gap is reported: if ll_order and tv_status were both absent, the
    // message would name ll_order.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cv_retailer_name;
      LinearLayout cvRetailerName = ViewBindings.findChildViewById(rootView, id);
      if (cvRetailerName == null) {
        break missingId;
      }

      id = R.id.ll_event_captures;
      LinearLayout llEventCaptures = ViewBindings.findChildViewById(rootView, id);
      if (llEventCaptures == null) {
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

      // Five lookups have succeeded by this point, so a root that is not a ShimmerFrameLayout
      // causes a ClassCastException only when those five views are present.
      ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) rootView;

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

      // The root is passed twice, as the private root and as the public shimmerFrameLayout field.
      return new ShimmerOutletBinding((ShimmerFrameLayout) rootView, btnSave, cvRetailerName,
          llEventCaptures, llOrder, llRetailer, shimmerFrameLayout, tvCinName, tvCinTime,
          tvRetailerLabel, tvRetailerName, tvStatus, tvTime);
    }
    // getResourceName turns the saved numeric id into its full resource name, so the exception
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
