/*
 * Binds the activity_view_dispatch_details layout, whose root is a RelativeLayout, to typed fields
 * for its buttons, text views, linear layouts, a NestedScrollView and a RecyclerView. inflate
 * builds the view tree and hands the root to bind, which looks up twenty-five child ids in a fixed
 * order and constructs the binding only when every one is found. One more field, scrolllayout, is
 * not looked up but is the root itself, giving twenty-six public views beside the private root.
 * Any absent id ends binding with a NullPointerException that names it.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

/**
 * The private constructor means only bind creates instances, so no caller can hold a binding with
 * a view field left null.
 */
public final class ActivityViewDispatchDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored a second time as scrolllayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names mirror the ids as written, so DiscountLayout keeps its capital D and txtOrderDate
   * comes from txt_order_Date.
   */
  @NonNull
  public final LinearLayout DiscountLayout;

  @NonNull
  public final RecyclerView dateRecycler;

  @NonNull
  public final TextView finTotalValue;

  @NonNull
  public final LinearLayout fintotalLayout;

  @NonNull
  public final Button greenBtn;

  @NonNull
  public final LinearLayout linearlayout;

  @NonNull
  public final LinearLayout llOrderType;

  /**
   * Found by lookup among the root's descendants, so it is a different view from scrolllayout,
   * which is the root itself.
   */
  @NonNull
  public final NestedScrollView nsOrderDetails;

  @NonNull
  public final LinearLayout paymentLayout;

  @NonNull
  public final LinearLayout productLayout;

  @NonNull
  public final Button redBtn;

  /**
   * Same object as rootView; bind assigns it by casting the root, so it never takes part in the
   * missing-id check.
   */
  @NonNull
  public final RelativeLayout scrolllayout;

  @NonNull
  public final LinearLayout totalLayout;

  @NonNull
  public final TextView totalValue;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscountLabel;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView txtDiscount;

  @NonNull
  public final TextView txtFree;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtOrderDate;

  @NonNull
  public final TextView txtProductId;

  @NonNull
  public final TextView txtQty;

  @NonNull
  public final TextView txtRate;

  @NonNull
  public final TextView txtTax;

  @NonNull
  public final TextView txtTotal;

  /**
   * Parameter order matches the field order and the argument order in bind; the first parameter
   * and scrolllayout receive the same root.
   */
  private ActivityViewDispatchDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout DiscountLayout, @NonNull RecyclerView dateRecycler,
      @NonNull TextView finTotalValue, @NonNull LinearLayout fintotalLayout,
      @NonNull Button greenBtn, @NonNull LinearLayout linearlayout,
      @NonNull LinearLayout llOrderType, @NonNull NestedScrollView nsOrderDetails,
      @NonNull LinearLayout paymentLayout, @NonNull LinearLayout productLayout,
      @NonNull Button redBtn, @NonNull RelativeLayout scrolllayout,
      @NonNull LinearLayout totalLayout, @NonNull TextView totalValue, @NonNull TextView tvDiscount,
      @NonNull TextView tvDiscountLabel, @NonNull TextView tvOrderType,
      @NonNull TextView txtDiscount, @NonNull TextView txtFree, @NonNull TextView txtName,
      @NonNull TextView txtOrderDate, @NonNull TextView txtProductId, @NonNull TextView txtQty,
      @NonNull TextView txtRate, @NonNull TextView txtTax, @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.DiscountLayout = DiscountLayout;
    this.dateRecycler = dateRecycler;
    this.finTotalValue = finTotalValue;
    this.fintotalLayout = fintotalLayout;
    this.greenBtn = greenBtn;
    this.linearlayout = linearlayout;
    this.llOrderType = llOrderType;
    this.nsOrderDetails = nsOrderDetails;
    this.paymentLayout = paymentLayout;
    this.productLayout = productLayout;
    this.redBtn = redBtn;
    this.scrolllayout = scrolllayout;
    this.totalLayout = totalLayout;
    this.totalValue = totalValue;
    this.tvDiscount = tvDiscount;
    this.tvDiscountLabel = tvDiscountLabel;
    this.tvOrderType = tvOrderType;
    this.txtDiscount = txtDiscount;
    this.txtFree = txtFree;
    this.txtName = txtName;
    this.txtOrderDate = txtOrderDate;
    this.txtProductId = txtProductId;
    this.txtQty = txtQty;
    this.txtRate = txtRate;
    this.txtTax = txtTax;
    this.txtTotal = txtTotal;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, the same view held in scrolllayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater creates no layout parameters for the root; they come from
   * whichever container later adds it.
   */
  @NonNull
  public static ActivityViewDispatchDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView below is called on it
   * otherwise.
   */
  @NonNull
  public static ActivityViewDispatchDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps layout parameters derived from
    // parent while the attach step stays explicit.
    View root = inflater.inflate(R.layout.activity_view_dispatch_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any RelativeLayout root that contains all twenty-five looked-up ids, whether it came
   * from inflate or elsewhere.
   */
  @NonNull
  public static ActivityViewDispatchDetailsBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the code after the block can still read the id whose
    // lookup failed.
    int id;
    // Lookups run in field order and stop at the first null; if both green_btn and red_btn were
    // absent, only green_btn would be reported.
    missingId: {
      id = R.id.DiscountLayout;
      LinearLayout DiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (DiscountLayout == null) {
        break missingId;
      }

      id = R.id.date_recycler;
      RecyclerView dateRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dateRecycler == null) {
        break missingId;
      }

      id = R.id.fin_total_value;
      TextView finTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (finTotalValue == null) {
        break missingId;
      }

      id = R.id.fintotalLayout;
      LinearLayout fintotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (fintotalLayout == null) {
        break missingId;
      }

      // green_btn and red_btn are the two Buttons in this binding; this class sets no listeners on
      // either.
      id = R.id.green_btn;
      Button greenBtn = ViewBindings.findChildViewById(rootView, id);
      if (greenBtn == null) {
        break missingId;
      }

      id = R.id.linearlayout;
      LinearLayout linearlayout = ViewBindings.findChildViewById(rootView, id);
      if (linearlayout == null) {
        break missingId;
      }

      id = R.id.ll_order_type;
      LinearLayout llOrderType = ViewBindings.findChildViewById(rootView, id);
      if (llOrderType == null) {
        break missingId;
      }

      id = R.id.ns_order_details;
      NestedScrollView nsOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (nsOrderDetails == null) {
        break missingId;
      }

      id = R.id.paymentLayout;
      LinearLayout paymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayout == null) {
        break missingId;
      }

      id = R.id.productLayout;
      LinearLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.red_btn;
      Button redBtn = ViewBindings.findChildViewById(rootView, id);
      if (redBtn == null) {
        break missingId;
      }

      // This cast sits between the red_btn and totalLayout lookups, so it runs only if the first
      // eleven views were found; it leaves id untouched, and a root that is not a RelativeLayout
      // throws ClassCastException here rather than the missing-view exception.
      RelativeLayout scrolllayout = (RelativeLayout) rootView;

      id = R.id.totalLayout;
      LinearLayout totalLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalLayout == null) {
        break missingId;
      }

      id = R.id.total_value;
      TextView totalValue = ViewBindings.findChildViewById(rootView, id);
      if (totalValue == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_discount_label;
      TextView tvDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountLabel == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.txt_discount;
      TextView txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txt_free;
      TextView txtFree = ViewBindings.findChildViewById(rootView, id);
      if (txtFree == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // R.id.txt_order_Date resolves only while an id with exactly that spelling, capital D
      // included, exists.
      id = R.id.txt_order_Date;
      TextView txtOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderDate == null) {
        break missingId;
      }

      id = R.id.txt_product_id;
      TextView txtProductId = ViewBindings.findChildViewById(rootView, id);
      if (txtProductId == null) {
        break missingId;
      }

      id = R.id.txt_qty;
      TextView txtQty = ViewBindings.findChildViewById(rootView, id);
      if (txtQty == null) {
        break missingId;
      }

      id = R.id.txt_rate;
      TextView txtRate = ViewBindings.findChildViewById(rootView, id);
      if (txtRate == null) {
        break missingId;
      }

      id = R.id.txt_tax;
      TextView txtTax = ViewBindings.findChildViewById(rootView, id);
      if (txtTax == null) {
        break missingId;
      }

      id = R.id.txt_total;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups succeed; scrolllayout and the first argument
      // are the same object.
      return new ActivityViewDispatchDetailsBinding((RelativeLayout) rootView, DiscountLayout,
          dateRecycler, finTotalValue, fintotalLayout, greenBtn, linearlayout, llOrderType,
          nsOrderDetails, paymentLayout, productLayout, redBtn, scrolllayout, totalLayout,
          totalValue, tvDiscount, tvDiscountLabel, tvOrderType, txtDiscount, txtFree, txtName,
          txtOrderDate, txtProductId, txtQty, txtRate, txtTax, txtTotal);
    }
    // Converts the failed id to its package:type/name resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown for any missing view, and no partially filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
