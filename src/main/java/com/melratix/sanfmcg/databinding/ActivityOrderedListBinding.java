/*
 * Binds the views of the activity_ordered_list layout to typed fields, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree from the layout and hands
 * it to bind, or a caller passes an existing tree straight to bind. bind searches that tree for
 * each of 31 ids in a fixed order and fills the private constructor's arguments from the results.
 * If any id is absent, it throws instead of returning a partial object. All fields are final, so
 * an instance keeps referring to the views found at bind time.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

/**
 * Instances come only from bind, since the constructor is private; getRoot is the one method the
 * ViewBinding interface asks for.
 */
public final class ActivityOrderedListBinding implements ViewBinding {
  /**
   * Top of the view tree, which bind casts to RelativeLayout; kept private and exposed only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the view with id TV_TYPE; the field keeps the id's letters without the underscore.
   */
  @NonNull
  public final TextView TVTYPE;

  @NonNull
  public final Button btnInvoice;

  @NonNull
  public final CardView cvCalender1;

  @NonNull
  public final CardView cvCalender2;

  @NonNull
  public final CardView cvDistributors;

  @NonNull
  public final CardView cvRoute;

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

  @NonNull
  public final LinearLayout llDistributor;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llRoute;

  /**
   * The lookup result is cast to LinearLayout when it is assigned, so despite the rl_header id the
   * view must be a LinearLayout, or bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rlHeader;

  @NonNull
  public final RecyclerView rvSelectionList;

  @NonNull
  public final NestedScrollView svRoot;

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
  public final TextView tvDistributor;

  @NonNull
  public final TextView tvDistributorLabel;

  @NonNull
  public final TextView tvItems;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvRoute;

  @NonNull
  public final TextView tvRouteLabel;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final View vLine;

  /**
   * Stores each argument as given; bind is its only caller and passes views it has already checked
   * for null, which is what keeps the NonNull markings true.
   */
  private ActivityOrderedListBinding(@NonNull RelativeLayout rootView, @NonNull TextView TVTYPE,
      @NonNull Button btnInvoice, @NonNull CardView cvCalender1, @NonNull CardView cvCalender2,
      @NonNull CardView cvDistributors, @NonNull CardView cvRoute, @NonNull TextView fromTv,
      @NonNull ImageView ivFromDate, @NonNull ImageView ivToDate, @NonNull LinearLayout llCalender,
      @NonNull LinearLayout llDataview, @NonNull LinearLayout llDistributor,
      @NonNull LinearLayout llHeader, @NonNull LinearLayout llRoute,
      @NonNull LinearLayout rlHeader, @NonNull RecyclerView rvSelectionList,
      @NonNull NestedScrollView svRoot, @NonNull LinearLayout title, @NonNull TextView toTv,
      @NonNull TextView tvCalender1, @NonNull TextView tvCalender2,
      @NonNull TextView tvDescription, @NonNull TextView tvDistributor,
      @NonNull TextView tvDistributorLabel, @NonNull TextView tvItems, @NonNull TextView tvNoData,
      @NonNull TextView tvQty, @NonNull TextView tvRoute, @NonNull TextView tvRouteLabel,
      @NonNull TextView tvValue, @NonNull View vLine) {
    this.rootView = rootView;
    this.TVTYPE = TVTYPE;
    this.btnInvoice = btnInvoice;
    this.cvCalender1 = cvCalender1;
    this.cvCalender2 = cvCalender2;
    this.cvDistributors = cvDistributors;
    this.cvRoute = cvRoute;
    this.fromTv = fromTv;
    this.ivFromDate = ivFromDate;
    this.ivToDate = ivToDate;
    this.llCalender = llCalender;
    this.llDataview = llDataview;
    this.llDistributor = llDistributor;
    this.llHeader = llHeader;
    this.llRoute = llRoute;
    this.rlHeader = rlHeader;
    this.rvSelectionList = rvSelectionList;
    this.svRoot = svRoot;
    this.title = title;
    this.toTv = toTv;
    this.tvCalender1 = tvCalender1;
    this.tvCalender2 = tvCalender2;
    this.tvDescription = tvDescription;
    this.tvDistributor = tvDistributor;
    this.tvDistributorLabel = tvDistributorLabel;
    this.tvItems = tvItems;
    this.tvNoData = tvNoData;
    this.tvQty = tvQty;
    this.tvRoute = tvRoute;
    this.tvRouteLabel = tvRouteLabel;
    this.tvValue = tvValue;
    this.vLine = vLine;
  }

  /**
   * Returns the same RelativeLayout on every call; this is the view to hand to setContentView or
   * to add to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and nothing is
   * attached.
   */
  @NonNull
  public static ActivityOrderedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds a fresh tree on each call and binds it; attachToParent true requires a non-null parent,
   * because addView is then called on it.
   */
  @NonNull
  public static ActivityOrderedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the new root rather than the parent,
    // while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_ordered_list, parent, false);
    if (attachToParent) {
      // Attaching happens here, after inflation and before binding, so the root is already inside
      // parent when the binding is returned.
      parent.addView(root);
    }
    // Any id missing from the freshly inflated tree surfaces as the exception thrown by bind.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a RelativeLayout and whose descendants include all 31 ids; when
   * several are missing, the lookup order decides which one is reported.
   */
  @NonNull
  public static ActivityOrderedListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below and skips the constructor
    // call, while a full run returns from inside the block.
    missingId: {
      // id is set before every lookup so that after a break it names the view that was not found.
      // For example, if TV_TYPE is found but btn_invoice is not, id ends as R.id.btn_invoice.
      id = R.id.TV_TYPE;
      TextView TVTYPE = ViewBindings.findChildViewById(rootView, id);
      // findChildViewById yields null when no child of rootView, or any of their descendants, has
      // the id; the first such miss stops the scan, so later ids go unchecked.
      if (TVTYPE == null) {
        break missingId;
      }

      id = R.id.btn_invoice;
      Button btnInvoice = ViewBindings.findChildViewById(rootView, id);
      if (btnInvoice == null) {
        break missingId;
      }

      id = R.id.cv_calender1;
      CardView cvCalender1 = ViewBindings.findChildViewById(rootView, id);
      if (cvCalender1 == null) {
        break missingId;
      }

      id = R.id.cv_calender2;
      CardView cvCalender2 = ViewBindings.findChildViewById(rootView, id);
      if (cvCalender2 == null) {
        break missingId;
      }

      id = R.id.cv_distributors;
      CardView cvDistributors = ViewBindings.findChildViewById(rootView, id);
      if (cvDistributors == null) {
        break missingId;
      }

      id = R.id.cv_route;
      CardView cvRoute = ViewBindings.findChildViewById(rootView, id);
      if (cvRoute == null) {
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

      id = R.id.ll_distributor;
      LinearLayout llDistributor = ViewBindings.findChildViewById(rootView, id);
      if (llDistributor == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_route;
      LinearLayout llRoute = ViewBindings.findChildViewById(rootView, id);
      if (llRoute == null) {
        break missingId;
      }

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

      id = R.id.sv_root;
      NestedScrollView svRoot = ViewBindings.findChildViewById(rootView, id);
      if (svRoot == null) {
        break missingId;
      }

      id = R.id.title;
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

      id = R.id.tv_distributor;
      TextView tvDistributor = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributor == null) {
        break missingId;
      }

      id = R.id.tv_distributor_label;
      TextView tvDistributorLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributorLabel == null) {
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

      id = R.id.tv_route;
      TextView tvRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvRoute == null) {
        break missingId;
      }

      id = R.id.tv_route_label;
      TextView tvRouteLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteLabel == null) {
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

      // Reached only when all 31 lookups succeed; the cast throws ClassCastException if the root
      // passed in is not a RelativeLayout.
      return new ActivityOrderedListBinding((RelativeLayout) rootView, TVTYPE, btnInvoice,
          cvCalender1, cvCalender2, cvDistributors, cvRoute, fromTv, ivFromDate, ivToDate,
          llCalender, llDataview, llDistributor, llHeader, llRoute, rlHeader, rvSelectionList,
          svRoot, title, toTv, tvCalender1, tvCalender2, tvDescription, tvDistributor,
          tvDistributorLabel, tvItems, tvNoData, tvQty, tvRoute, tvRouteLabel, tvValue, vLine);
    }
    // getResourceName returns the name in package:type/entry form, such as
    // com.melratix.sanfmcg:id/btn_invoice, so the message shows which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller never receives a binding with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
