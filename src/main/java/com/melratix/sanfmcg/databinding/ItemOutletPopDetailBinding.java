/*
 * Binds the outlet pop detail row, whose root is a LinearLayout, to typed references for a header
 * container and two text views. inflate creates the view tree and passes it to bind. bind resolves
 * the three children in order and throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemOutletPopDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final TextView tvActivityView;

  @NonNull
  public final TextView tvPname;

  /**
   * Reachable only from bind, after all three children were found.
   */
  private ItemOutletPopDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHead, @NonNull TextView tvActivityView,
      @NonNull TextView tvPname) {
    this.rootView = rootView;
    this.llHead = llHead;
    this.tvActivityView = tvActivityView;
    this.tvPname = tvPname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutletPopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutletPopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the view is added on the next step
    // if requested.
    View root = inflater.inflate(R.layout.item_outlet_pop_detail, parent, false);
    // A null parent with attachToParent true throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutletPopDetailBinding bind(@NonNull View rootView) {
    // Tracks the last id looked up so the failure path can name the missing child.
    int id;
    missingId: {
      id = R.id.ll_head;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.tv_Activity_view;
      TextView tvActivityView = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityView == null) {
        break missingId;
      }

      id = R.id.tv_pname;
      TextView tvPname = ViewBindings.findChildViewById(rootView, id);
      if (tvPname == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException.
      return new ItemOutletPopDetailBinding((LinearLayout) rootView, llHead, tvActivityView,
          tvPname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
