/*
 * Binds the activity_customer_order_list layout, with a RelativeLayout root, to twenty-three typed
 * references, counting main, which is the root itself. inflate produces the tree and passes its
 * root to bind. bind looks up twenty-two descendants by id in a fixed order and throws a
 * NullPointerException naming the first id not found. The root is cast twice, once as main and
 * once as the private rootView, so both fields refer to the same object. The private constructor
 * is reached only from bind, so a returned binding has all fields non-null.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityCustomerOrderListBinding implements ViewBinding {
  /**
   * The same object as main; this private reference backs getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound to R.id.TV_TYPE; the field name drops the underscore, as TVVIEW does for TV_VIEW.
   */
  @NonNull
  public final TextView TVTYPE;

  @NonNull
  public final TextView TVVIEW;

  @NonNull
  public final CardView cvCalender1;

  @NonNull
  public final CardView cvCalender2;

  @NonNull
  public final TextView fromTv;

  @NonNull
  public final ImageView ivFromDate;

  @NonNull
  public final ImageView ivToDate;

  @NonNull
  public final LinearLayout llCalender;

  @NonNull
  public final LinearLayout llDataview;

  /**
   * Not looked up: bind assigns the root view itself, since findChildViewById searches only below
   * the view it is given.
   */
  @NonNull
  public final RelativeLayout main;

  /**
   * Bound to R.id.rl_header and typed as LinearLayout, so the layout must declare that view as a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rlHeader;

  @NonNull
  public final RecyclerView rvSelectionList;

  /**
   * Bound to R.id.title_, with the trailing underscore, not to an id named title.
   */
  @NonNull
  public final LinearLayout title;

  @NonNull
  public final TextView toTv;

  @NonNull
  public final TextView tvCalender1;

  @NonNull
  public final TextView tvCalender2;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvItems;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvValue;

  /**
   * Declared as a plain View, so a view of any class with the id v_line satisfies bind.
   */
  @NonNull
  public final View vLine;

  /**
   * Only bind calls this, passing the looked-up views in field order; main and rootView both
   * receive the root.
   */
  private ActivityCustomerOrderListBinding(@NonNull RelativeLayout rootView, @NonNull TextView TVTYPE,
      @NonNull TextView TVVIEW, @NonNull CardView cvCalender1, @NonNull CardView cvCalender2,
      @NonNull TextView fromTv, @NonNull ImageView ivFromDate, @NonNull ImageView ivToDate,
      @NonNull LinearLayout llCalender, @NonNull LinearLayout llDataview,
      @NonNull RelativeLayout main, @NonNull LinearLayout rlHeader,
      @NonNull RecyclerView rvSelectionList, @NonNull LinearLayout title, @NonNull TextView toTv,
      @NonNull TextView tvCalender1, @NonNull TextView tvCalender2,
      @NonNull TextView tvDescription, @NonNull TextView tvHead, @NonNull TextView tvItems,
      @NonNull TextView tvNoData, @NonNull TextView tvQty, @NonNull TextView tvValue,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.TVTYPE = TVTYPE;
    this.TVVIEW = TVVIEW;
    this.cvCalender1 = cvCalender1;
    this.cvCalender2 = cvCalender2;
    this.fromTv = fromTv;
    this.ivFromDate = ivFromDate;
    this.ivToDate = ivToDate;
    this.llCalender = llCalender;
    this.llDataview = llDataview;
    this.main = main;
    this.rlHeader = rlHeader;
    this.rvSelectionList = rvSelectionList;
    this.title = title;
    this.toTv = toTv;
    this.tvCalender1 = tvCalender1;
    this.tvCalender2 = tvCalender2;
    this.tvDescription = tvDescription;
    this.tvHead = tvHead;
    this.tvItems = tvItems;
    this.tvNoData = tvNoData;
    this.tvQty = tvQty;
    this.tvValue = tvValue;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root, not the parent. bind needs
    // that root, and the manual addView follows. With attachToParent true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.activity_customer_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerOrderListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A labelled block with twenty-two lookups. Each null result breaks out with id still set to
    // the lookup that failed, so the throw below can name it.
    missingId: {
      id = R.id.TV_TYPE;
      TextView TVTYPE = ViewBindings.findChildViewById(rootView, id);
      if (TVTYPE == null) {
        break missingId;
      }

      id = R.id.TV_VIEW;
      TextView TVVIEW = ViewBindings.findChildViewById(rootView, id);
      if (TVVIEW == null) {
        break missingId;
      }

      id = R.id.cv_calender1;
      // The generic lookup returns whatever view has the id. If its class is not CardView, the
      // assignment fails with a ClassCastException rather than a break to the named error.
      CardView cvCalender1 = ViewBindings.findChildViewById(rootView, id);
      if (cvCalender1 == null) {
        break missingId;
      }

      id = R.id.cv_calender2;
      CardView cvCalender2 = ViewBindings.findChildViewById(rootView, id);
      if (cvCalender2 == null) {
        break missingId;
      }

      id = R.id.from_tv;
      TextView fromTv = ViewBindings.findChildViewById(rootView, id);
      if (fromTv == null) {
        break missingId;
      }

      id = R.id.iv_from_date;
      ImageView ivFromDate = ViewBindings.findChildViewById(rootView, id);
      if (ivFromDate == null) {
        break missingId;
      }

      id = R.id.iv_to_date;
      ImageView ivToDate = ViewBindings.findChildViewById(rootView, id);
      if (ivToDate == null) {
        break missingId;
      }

      id = R.id.ll_calender;
      LinearLayout llCalender = ViewBindings.findChildViewById(rootView, id);
      if (llCalender == null) {
        break missingId;
      }

      id = R.id.ll_dataview;
      LinearLayout llDataview = ViewBindings.findChildViewById(rootView, id);
      if (llDataview == null) {
        break missingId;
      }

      // Cast without a check: a root that is not a RelativeLayout throws a ClassCastException
      // here, before the remaining lookups run.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.rl_header;
      LinearLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rv_selection_list;
      RecyclerView rvSelectionList = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectionList == null) {
        break missingId;
      }

      id = R.id.title_;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.to_tv;
      TextView toTv = ViewBindings.findChildViewById(rootView, id);
      if (toTv == null) {
        break missingId;
      }

      id = R.id.tv_calender1;
      TextView tvCalender1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCalender1 == null) {
        break missingId;
      }

      id = R.id.tv_calender2;
      TextView tvCalender2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCalender2 == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tv_items;
      TextView tvItems = ViewBindings.findChildViewById(rootView, id);
      if (tvItems == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_qty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Every lookup succeeded; main and the first argument are the same cast of rootView.
      return new ActivityCustomerOrderListBinding((RelativeLayout) rootView, TVTYPE, TVVIEW,
          cvCalender1, cvCalender2, fromTv, ivFromDate, ivToDate, llCalender, llDataview, main,
          rlHeader, rvSelectionList, title, toTv, tvCalender1, tvCalender2, tvDescription, tvHead,
          tvItems, tvNoData, tvQty, tvValue, vLine);
    }
    // With several ids absent, only the first in lookup order is named. For example, if both
    // tv_qty and v_line are missing, the message reports package:id/tv_qty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
