/*
 * Binds the item_dailyroute layout, a RelativeLayout root holding a pie chart and seven text
 * views, to typed fields. inflate creates the view tree from the layout and passes its root to
 * bind, which can also be used on its own for a view inflated elsewhere. bind searches for each
 * child by ID in a fixed order and builds the holder only when all of them are present. Otherwise
 * it throws with the resource name of the first absent child.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.melratix.sanfmcg.R;

public final class ItemDailyrouteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the chart view, so the view with ID chart2 must be a PieChart, or the lookup
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PieChart chart2;

  /**
   * Same object as rootView: bind casts the root into this field instead of searching, so both
   * references change the same view.
   */
  @NonNull
  public final RelativeLayout dailyroute;

  @NonNull
  public final TextView tvAc;

  @NonNull
  public final TextView tvBac;

  @NonNull
  public final TextView tvOrd;

  @NonNull
  public final TextView tvPc;

  @NonNull
  public final TextView tvRoute;

  @NonNull
  public final TextView tvRouteLabel;

  @NonNull
  public final TextView tvTc;

  private ItemDailyrouteBinding(@NonNull RelativeLayout rootView, @NonNull PieChart chart2,
      @NonNull RelativeLayout dailyroute, @NonNull TextView tvAc, @NonNull TextView tvBac,
      @NonNull TextView tvOrd, @NonNull TextView tvPc, @NonNull TextView tvRoute,
      @NonNull TextView tvRouteLabel, @NonNull TextView tvTc) {
    this.rootView = rootView;
    this.chart2 = chart2;
    this.dailyroute = dailyroute;
    this.tvAc = tvAc;
    this.tvBac = tvBac;
    this.tvOrd = tvOrd;
    this.tvPc = tvPc;
    this.tvRoute = tvRoute;
    this.tvRouteLabel = tvRouteLabel;
    this.tvTc = tvTc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyrouteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyrouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false limits parent to supplying layout params. Attaching is done by the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dailyroute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyrouteBinding bind(@NonNull View rootView) {
    int id;
    // Before each search the ID is stored in id, so a break leaves the failing ID there for the
    // error message after the block.
    missingId: {
      id = R.id.chart2;
      PieChart chart2 = ViewBindings.findChildViewById(rootView, R.id.chart2);
      if (chart2 == null) {
        break missingId;
      }

      // The cast runs after the chart lookup but before the text views. A missing chart2 is
      // reported first, and a non-RelativeLayout root throws ClassCastException before any text
      // view is checked.
      RelativeLayout dailyroute = (RelativeLayout) rootView;

      id = R.id.tv_ac;
      TextView tvAc = ViewBindings.findChildViewById(rootView, R.id.tv_ac);
      if (tvAc == null) {
        break missingId;
      }

      id = R.id.tv_bac;
      TextView tvBac = ViewBindings.findChildViewById(rootView, R.id.tv_bac);
      if (tvBac == null) {
        break missingId;
      }

      id = R.id.tv_ord;
      TextView tvOrd = ViewBindings.findChildViewById(rootView, R.id.tv_ord);
      if (tvOrd == null) {
        break missingId;
      }

      id = R.id.tv_pc;
      TextView tvPc = ViewBindings.findChildViewById(rootView, R.id.tv_pc);
      if (tvPc == null) {
        break missingId;
      }

      id = R.id.tv_route;
      TextView tvRoute = ViewBindings.findChildViewById(rootView, R.id.tv_route);
      if (tvRoute == null) {
        break missingId;
      }

      id = R.id.tv_route_label;
      TextView tvRouteLabel = ViewBindings.findChildViewById(rootView, R.id.tv_route_label);
      if (tvRouteLabel == null) {
        break missingId;
      }

      id = R.id.tv_tc;
      TextView tvTc = ViewBindings.findChildViewById(rootView, R.id.tv_tc);
      if (tvTc == null) {
        break missingId;
      }

      return new ItemDailyrouteBinding((RelativeLayout) rootView, chart2, dailyroute, tvAc, tvBac,
          tvOrd, tvPc, tvRoute, tvRouteLabel, tvTc);
    }
    // Reached only when a lookup broke out of the block. getResourceName gives a package-qualified
    // name such as one ending in id/tv_tc for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
