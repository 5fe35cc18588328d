/*
 * Binds the fragment_location_finder layout, which holds a data container, a RecyclerView for a
 * retailer list and a no-data text view. inflate inflates the layout and passes the root to bind.
 * bind looks up the three children with ids, stores the root under two names, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class FragmentLocationFinderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Kept in the binding next to tvNoData; nothing here decides which of the two is shown.
   */
  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final RecyclerView rvRetailerList;

  /**
   * Filled with the root itself rather than a child, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout scrolllayout;

  @NonNull
  public final TextView tvNoData;

  /**
   * Private; bind is the only caller, and it passes the root twice, once as rootView and once as
   * scrolllayout.
   */
  private FragmentLocationFinderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llData, @NonNull RecyclerView rvRetailerList,
      @NonNull RelativeLayout scrolllayout, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.llData = llData;
    this.rvRetailerList = rvRetailerList;
    this.scrolllayout = scrolllayout;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationFinderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_location_finder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationFinderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The normal path returns from inside this block, so the code after it runs only when a lookup
    // fails.
    missingId: {
      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.rv_retailer_list;
      RecyclerView rvRetailerList = ViewBindings.findChildViewById(rootView, id);
      if (rvRetailerList == null) {
        break missingId;
      }

      // Has no id check, so the cast is the only thing that can fail here. A non-RelativeLayout
      // root throws ClassCastException.
      RelativeLayout scrolllayout = (RelativeLayout) rootView;

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // All three lookups succeeded, so every argument is non-null.
      return new FragmentLocationFinderBinding((RelativeLayout) rootView, llData, rvRetailerList,
          scrolllayout, tvNoData);
    }
    // getResourceName gives the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
