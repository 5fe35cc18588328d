package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

/**
 * View binding for the <var>R.layout.activity_inshop_opening_order</var> layout.
 * <p>
 * The {@link ActivityInshopOpeningOrderBinding#getRoot()} method returns the root view of the layout.
 */
public final class ActivityInshopOpeningOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by ID anywhere below the root view, not only among its direct children.
   */
  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etSearchProduct;

  @NonNull
  public final LinearLayout llRetailer2;

  @NonNull
  public final LinearLayout nsRoot;

  @NonNull
  public final RecyclerView rvHeaderLabel;

  @NonNull
  public final RecyclerView rvSubCategory;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvRetailerName;

  @NonNull
  public final TextView tvTitleHeader;

  /**
   * All nine child views must be present; bind returns no partial binding, so every public field
   * is non-null once constructed.
   */
  private ActivityInshopOpeningOrderBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSave,
      @NonNull EditText etSearchProduct, @NonNull LinearLayout llRetailer2,
      @NonNull LinearLayout nsRoot, @NonNull RecyclerView rvHeaderLabel,
      @NonNull RecyclerView rvSubCategory, @NonNull TextView tvNameLabel,
      @NonNull TextView tvRetailerName, @NonNull TextView tvTitleHeader) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etSearchProduct = etSearchProduct;
    this.llRetailer2 = llRetailer2;
    this.nsRoot = nsRoot;
    this.rvHeaderLabel = rvHeaderLabel;
    this.rvSubCategory = rvSubCategory;
    this.tvNameLabel = tvNameLabel;
    this.tvRetailerName = tvRetailerName;
    this.tvTitleHeader = tvTitleHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the <var>R.layout.activity_inshop_opening_order</var> layout into a new {@link ActivityInshopOpeningOrderBinding}.
   * <p>
   * The returned binding doesn't include this layout inside a parent layout.
   *
   * @see ActivityInshopOpeningOrderBinding#inflate(LayoutInflater, ViewGroup, boolean)
   * @see ActivityInshopOpeningOrderBinding#bind(View)
   *
   * @return the {@link ActivityInshopOpeningOrderBinding} which allows access to the inflated views.
   */
  @NonNull
  public static ActivityInshopOpeningOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the <var>R.layout.activity_inshop_opening_order</var> layout into a new {@link ActivityInshopOpeningOrderBinding}.
   * <p>
   * The inflated view is added to {@code root} only when {@code attachToParent} is true.
   *
   * @see LayoutInflater#inflate(int, ViewGroup, boolean)
   * @see ActivityInshopOpeningOrderBinding#bind(View)
   *
   * @param inflater The inflater to be used to inflate the layout.
   * @param root The optional parent for the inflated view.
   * @param attachToParent Whether the inflated view should be added to {@code root}.
   * @return the {@link ActivityInshopOpeningOrderBinding} which allows access to the inflated views.
   */
  @NonNull
  public static ActivityInshopOpeningOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Inflates with attachToParent fixed to false so the view's layout params come from root but
    // the add is done by hand below; attaching here as well would add the view twice.
    View view = inflater.inflate(R.layout.activity_inshop_opening_order, root, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so root must then be non-null despite being
      // @Nullable, or this throws a NullPointerException.
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds a view inflated from the <var>R.layout.activity_inshop_opening_order</var> layout to a {@link ActivityInshopOpeningOrderBinding} instance.
   * <p>
   * If binding fails, an {@link NullPointerException} is thrown.
   *
   * @see ActivityInshopOpeningOrderBinding#inflate(LayoutInflater, ViewGroup, boolean)
   *
   * @param view The view inflated from the <var>R.layout.activity_inshop_opening_order</var> layout.
   * @return the {@link ActivityInshopOpeningOrderBinding} which allows access to the inflated views.
   * @throws NullPointerException if a required child view is missing from {@code view}.
   */
  @NonNull
  public static ActivityInshopOpeningOrderBinding bind(@NonNull View view) {
    // Holds the ID of the lookup in progress; when a lookup fails it still names the missing view,
    // so the error message below can report it.
    int id;
    // Any failed lookup breaks out of this block and skips the constructor; the block ends in a
    // return, so code after it runs only when a view is missing.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(view, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_search_product;
      EditText etSearchProduct = ViewBindings.findChildViewById(view, id);
      if (etSearchProduct == null) {
        break missingId;
      }

      id = R.id.ll_retailer2;
      LinearLayout llRetailer2 = ViewBindings.findChildViewById(view, id);
      if (llRetailer2 == null) {
        break missingId;
      }

      id = R.id.ns_root;
      LinearLayout nsRoot = ViewBindings.findChildViewById(view, id);
      if (nsRoot == null) {
        break missingId;
      }

      id = R.id.rv_header_label;
      RecyclerView rvHeaderLabel = ViewBindings.findChildViewById(view, id);
      if (rvHeaderLabel == null) {
        break missingId;
      }

      id = R.id.rv_sub_category;
      RecyclerView rvSubCategory = ViewBindings.findChildViewById(view, id);
      if (rvSubCategory == null) {
        break missingId;
      }

      id = R.id.tv_name_label;
      TextView tvNameLabel = ViewBindings.findChildViewById(view, id);
      if (tvNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_retailer_name;
      TextView tvRetailerName = ViewBindings.findChildViewById(view, id);
      if (tvRetailerName == null) {
        break missingId;
      }

      id = R.id.tv_title_header;
      TextView tvTitleHeader = ViewBindings.findChildViewById(view, id);
      if (tvTitleHeader == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a view from another layout fails
      // here with ClassCastException instead of the missing-ID error.
      return new ActivityInshopOpeningOrderBinding((RelativeLayout) view, btnSave, etSearchProduct,
          llRetailer2, nsRoot, rvHeaderLabel, rvSubCategory, tvNameLabel, tvRetailerName,
          tvTitleHeader);
    }
    // getResourceName throws Resources.NotFoundException if id is not a known resource, which
    // would replace the NullPointerException below.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
