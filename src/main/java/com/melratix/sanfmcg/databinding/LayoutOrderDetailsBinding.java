/*
 * Binds layout_order_details, whose root is a NestedScrollView containing a LinearLayout, two
 * RecyclerViews and a TextView. inflate creates the tree and hands the root to bind. bind checks
 * the four children in order and either builds the holder or throws, naming the first missing id.
 * nsRoot and the private root refer to the same scroll view, so getRoot and nsRoot return one
 * object.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class LayoutOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llEventCaptures;

  /**
   * Not looked up by id; bind fills it by casting rootView itself.
   */
  @NonNull
  public final NestedScrollView nsRoot;

  @NonNull
  public final RecyclerView rvHeaderLabel;

  @NonNull
  public final RecyclerView rvSubCategory;

  @NonNull
  public final TextView tvTitleHeader;

  private LayoutOrderDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llEventCaptures, @NonNull NestedScrollView nsRoot,
      @NonNull RecyclerView rvHeaderLabel, @NonNull RecyclerView rvSubCategory,
      @NonNull TextView tvTitleHeader) {
    this.rootView = rootView;
    this.llEventCaptures = llEventCaptures;
    this.nsRoot = nsRoot;
    this.rvHeaderLabel = rvHeaderLabel;
    this.rvSubCategory = rvSubCategory;
    this.tvTitleHeader = tvTitleHeader;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null. With a non-null parent, the inflater uses it for layout params, and the
    // add, if wanted, happens below.
    View root = inflater.inflate(R.layout.layout_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be named in the exception.
    int id;
    missingId: {
      id = R.id.ll_event_captures;
      LinearLayout llEventCaptures = ViewBindings.findChildViewById(rootView, id);
      if (llEventCaptures == null) {
        break missingId;
      }

      // Casting the root needs no id, so id still holds R.id.ll_event_captures from the last
      // lookup. A root of another type throws ClassCastException.
      NestedScrollView nsRoot = (NestedScrollView) rootView;

      id = R.id.rv_header_label;
      RecyclerView rvHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvHeaderLabel == null) {
        break missingId;
      }

      id = R.id.rv_sub_category;
      RecyclerView rvSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvSubCategory == null) {
        break missingId;
      }

      id = R.id.tv_title_header;
      TextView tvTitleHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHeader == null) {
        // Passing this last check means all four looked-up children exist.
        break missingId;
      }

      return new LayoutOrderDetailsBinding((NestedScrollView) rootView, llEventCaptures, nsRoot,
          rvHeaderLabel, rvSubCategory, tvTitleHeader);
    }
    // Builds the message from id; for example, a missing rv_sub_category yields the resource name
    // of R.id.rv_sub_category.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
