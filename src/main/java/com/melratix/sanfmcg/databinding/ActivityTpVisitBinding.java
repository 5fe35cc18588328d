/*
 * Binds the activity_tp_visit layout, which nests an included toolbar layout alongside a header
 * LinearLayout, a RecyclerView and two TextViews under a RelativeLayout root. bind first resolves
 * the toolbar container and wraps it in its own LayoutToolbarBinding. It then takes the root
 * itself as the main field and looks up the remaining four views, throwing with the first missing
 * id. The result exposes the toolbar through its nested binding rather than as a plain view.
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

public final class ActivityTpVisitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding built by LayoutToolbarBinding.bind from the ly_toolbar view, not the view
   * itself.
   */
  @NonNull
  public final LayoutToolbarBinding lyToolbar;

  /**
   * Same object as rootView: bind assigns the root rather than searching for a child, so main and
   * getRoot() return one view.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final LinearLayout recycleHead;

  @NonNull
  public final RecyclerView rvVisitStatusView;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvVisitStatusView;

  private ActivityTpVisitBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutToolbarBinding lyToolbar, @NonNull RelativeLayout main,
      @NonNull LinearLayout recycleHead, @NonNull RecyclerView rvVisitStatusView,
      @NonNull TextView tvNoData, @NonNull TextView tvVisitStatusView) {
    this.rootView = rootView;
    this.lyToolbar = lyToolbar;
    this.main = main;
    this.recycleHead = recycleHead;
    this.rvVisitStatusView = rvVisitStatusView;
    this.tvNoData = tvNoData;
    this.tvVisitStatusView = tvVisitStatusView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTpVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTpVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tp_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTpVisitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ly_toolbar;
      View lyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (lyToolbar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null.
      LayoutToolbarBinding binding_lyToolbar = LayoutToolbarBinding.bind(lyToolbar);

      // No lookup or id is needed because the root is the main view; if the root is not a
      // RelativeLayout, the cast throws ClassCastException before the remaining views are checked.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.recycle_head;
      LinearLayout recycleHead = ViewBindings.findChildViewById(rootView, id);
      if (recycleHead == null) {
        break missingId;
      }

      id = R.id.rv_visit_status_view;
      RecyclerView rvVisitStatusView = ViewBindings.findChildViewById(rootView, id);
      if (rvVisitStatusView == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_visit_status_view;
      TextView tvVisitStatusView = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitStatusView == null) {
        break missingId;
      }

      return new ActivityTpVisitBinding((RelativeLayout) rootView, binding_lyToolbar, main,
          recycleHead, rvVisitStatusView, tvNoData, tvVisitStatusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
