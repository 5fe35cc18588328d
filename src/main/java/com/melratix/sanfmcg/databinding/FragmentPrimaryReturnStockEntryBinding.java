/*
 * Binds the fragment_primary_return_stock_entry layout to typed fields for its RecyclerViews,
 * TextViews, button, card and layouts. Either inflate overload builds the tree and passes its root
 * to bind. bind finds eight children by id and reuses the root itself as rlParentlayout. It
 * constructs the binding only when every lookup succeeds, and otherwise throws a
 * NullPointerException naming the first id it could not find.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class FragmentPrimaryReturnStockEntryBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to RelativeLayout, so the layout's top element must
   * be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CardView cvDistributors;

  @NonNull
  public final LinearLayout llTop;

  /**
   * The same object as rootView, because bind assigns it from the root rather than finding a child
   * by id.
   */
  @NonNull
  public final RelativeLayout rlParentlayout;

  @NonNull
  public final RecyclerView rvHeaderLabel;

  @NonNull
  public final RecyclerView rvItemNested;

  @NonNull
  public final TextView tvDistributorLabel;

  @NonNull
  public final TextView tvDistributors;

  @NonNull
  public final TextView tvTitleHeader;

  /**
   * Private, so instances come only from bind, with every view already checked for null.
   */
  private FragmentPrimaryReturnStockEntryBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSave, @NonNull CardView cvDistributors, @NonNull LinearLayout llTop,
      @NonNull RelativeLayout rlParentlayout, @NonNull RecyclerView rvHeaderLabel,
      @NonNull RecyclerView rvItemNested, @NonNull TextView tvDistributorLabel,
      @NonNull TextView tvDistributors, @NonNull TextView tvTitleHeader) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cvDistributors = cvDistributors;
    this.llTop = llTop;
    this.rlParentlayout = rlParentlayout;
    this.rvHeaderLabel = rvHeaderLabel;
    this.rvItemNested = rvItemNested;
    this.tvDistributorLabel = tvDistributorLabel;
    this.tvDistributors = tvDistributors;
    this.tvTitleHeader = tvTitleHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left unattached and gets no parent-specific
   * LayoutParams.
   */
  @NonNull
  public static FragmentPrimaryReturnStockEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added to it with
   * addView.
   */
  @NonNull
  public static FragmentPrimaryReturnStockEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the layout root rather than parent. The
    // explicit addView below handles attaching.
    View root = inflater.inflate(R.layout.fragment_primary_return_stock_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required child ids in order and returns a binding only when all of them are
   * present.
   */
  @NonNull
  public static FragmentPrimaryReturnStockEntryBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still names the lookup that
    // failed.
    int id;
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cv_distributors;
      CardView cvDistributors = ViewBindings.findChildViewById(rootView, id);
      if (cvDistributors == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // findChildViewById only searches below rootView, so the root cannot be found by its own id.
      // It is cast directly instead, and this assignment has no null check because rootView is
      // annotated as non-null.
      RelativeLayout rlParentlayout = (RelativeLayout) rootView;

      id = R.id.rv_header_label;
      RecyclerView rvHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvHeaderLabel == null) {
        break missingId;
      }

      id = R.id.rv_item_nested;
      RecyclerView rvItemNested = ViewBindings.findChildViewById(rootView, id);
      if (rvItemNested == null) {
        break missingId;
      }

      id = R.id.tv_distributor_label;
      TextView tvDistributorLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributorLabel == null) {
        break missingId;
      }

      id = R.id.tv_distributors;
      TextView tvDistributors = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributors == null) {
        break missingId;
      }

      id = R.id.tv_title_header;
      TextView tvTitleHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHeader == null) {
        break missingId;
      }

      // Reached only after all eight child lookups have found a view. The root is passed twice,
      // once as rootView and once as rlParentlayout.
      return new FragmentPrimaryReturnStockEntryBinding((RelativeLayout) rootView, btnSave,
          cvDistributors, llTop, rlParentlayout, rvHeaderLabel, rvItemNested, tvDistributorLabel,
          tvDistributors, tvTitleHeader);
    }
    // The numeric id becomes a name such as package:id/rv_item_nested, so the message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
