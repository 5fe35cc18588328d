/*
 * Binds the add-route screen layout to typed view references. inflate loads
 * R.layout.fragment_add_route and hands its root to bind, which looks up nineteen child views by
 * ID. bind then passes them, with the root cast to RelativeLayout, to the private constructor. The
 * result holds only final references, so callers read fields such as etRouteName or btnSubmit
 * directly instead of searching the view tree again. bind can also be used alone on a view
 * inflated elsewhere, as long as that view holds every required ID.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.melratix.sanfmcg.R;

public final class FragmentAddRouteBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot to satisfy ViewBinding; it is typed RelativeLayout
   * because bind casts the root to that type before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CardView cvAllowanceType;

  @NonNull
  public final CardView cvDistributors;

  @NonNull
  public final CardView cvHeadQuarters;

  @NonNull
  public final LinearLayout dynamicData;

  @NonNull
  public final EditText etMinprod;

  @NonNull
  public final EditText etRouteName;

  @NonNull
  public final EditText etRoutePopulations;

  @NonNull
  public final EditText etTarget;

  @NonNull
  public final LinearLayout llDistributors;

  @NonNull
  public final LinearLayout llHeadquarters;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final ScrollView svAddNewRoute;

  @NonNull
  public final TextView tvAllowanceType;

  @NonNull
  public final TextView tvDistributorLabel;

  @NonNull
  public final TextView tvDistributors;

  @NonNull
  public final TextView tvHeadquarters;

  @NonNull
  public final TextView tvRouteLabel;

  @NonNull
  public final TextView tvRoutePopLabel;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so each stored
   * reference is non-null as its annotation states.
   */
  private FragmentAddRouteBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull CardView cvAllowanceType, @NonNull CardView cvDistributors,
      @NonNull CardView cvHeadQuarters, @NonNull LinearLayout dynamicData,
      @NonNull EditText etMinprod, @NonNull EditText etRouteName, @NonNull EditText etRoutePopulations,
      @NonNull EditText etTarget, @NonNull LinearLayout llDistributors,
      @NonNull LinearLayout llHeadquarters, @NonNull ShimmerFrameLayout shimmerFrameLayout,
      @NonNull ScrollView svAddNewRoute, @NonNull TextView tvAllowanceType,
      @NonNull TextView tvDistributorLabel, @NonNull TextView tvDistributors,
      @NonNull TextView tvHeadquarters, @NonNull TextView tvRouteLabel,
      @NonNull TextView tvRoutePopLabel) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cvAllowanceType = cvAllowanceType;
    this.cvDistributors = cvDistributors;
    this.cvHeadQuarters = cvHeadQuarters;
    this.dynamicData = dynamicData;
    this.etMinprod = etMinprod;
    this.etRouteName = etRouteName;
    this.etRoutePopulations = etRoutePopulations;
    this.etTarget = etTarget;
    this.llDistributors = llDistributors;
    this.llHeadquarters = llHeadquarters;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.svAddNewRoute = svAddNewRoute;
    this.tvAllowanceType = tvAllowanceType;
    this.tvDistributorLabel = tvDistributorLabel;
    this.tvDistributors = tvDistributors;
    this.tvHeadquarters = tvHeadquarters;
    this.tvRouteLabel = tvRouteLabel;
    this.tvRoutePopLabel = tvRoutePopLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is not attached and gets no layout params from a
    // container; the XML root's layout_width and layout_height are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout root itself rather
    // than parent, which is what bind must receive; a given parent still decides the root's
    // LayoutParams type.
    View root = inflater.inflate(R.layout.fragment_add_route, parent, false);
    // Attaching is done by hand here, so parent must be non-null whenever attachToParent is true,
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddRouteBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the shared error path on the first missing view.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error lines
    // below; the block cannot end normally because its last statement returns.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds exactly the ID
      // that was not found.
      id = R.id.btn_submit;
      // findChildViewById returns null rather than throwing when no view below rootView carries
      // this ID, which is why every lookup is followed by a null check.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cv_allowance_type;
      CardView cvAllowanceType = ViewBindings.findChildViewById(rootView, id);
      if (cvAllowanceType == null) {
        break missingId;
      }

      id = R.id.cv_distributors;
      CardView cvDistributors = ViewBindings.findChildViewById(rootView, id);
      if (cvDistributors == null) {
        break missingId;
      }

      id = R.id.cv_head_quarters;
      CardView cvHeadQuarters = ViewBindings.findChildViewById(rootView, id);
      if (cvHeadQuarters == null) {
        break missingId;
      }

      id = R.id.dynamic_data;
      LinearLayout dynamicData = ViewBindings.findChildViewById(rootView, id);
      if (dynamicData == null) {
        break missingId;
      }

      id = R.id.et_minprod;
      EditText etMinprod = ViewBindings.findChildViewById(rootView, id);
      if (etMinprod == null) {
        break missingId;
      }

      id = R.id.et_route_name;
      EditText etRouteName = ViewBindings.findChildViewById(rootView, id);
      if (etRouteName == null) {
        break missingId;
      }

      id = R.id.et_route_populations;
      EditText etRoutePopulations = ViewBindings.findChildViewById(rootView, id);
      if (etRoutePopulations == null) {
        break missingId;
      }

      id = R.id.et_target;
      EditText etTarget = ViewBindings.findChildViewById(rootView, id);
      if (etTarget == null) {
        break missingId;
      }

      id = R.id.ll_distributors;
      LinearLayout llDistributors = ViewBindings.findChildViewById(rootView, id);
      if (llDistributors == null) {
        break missingId;
      }

      id = R.id.ll_headquarters;
      LinearLayout llHeadquarters = ViewBindings.findChildViewById(rootView, id);
      if (llHeadquarters == null) {
        break missingId;
      }

      id = R.id.shimmerFrameLayout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.sv_add_new_route;
      ScrollView svAddNewRoute = ViewBindings.findChildViewById(rootView, id);
      if (svAddNewRoute == null) {
        break missingId;
      }

      id = R.id.tv_allowance_type;
      TextView tvAllowanceType = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowanceType == null) {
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

      id = R.id.tv_headquarters;
      TextView tvHeadquarters = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadquarters == null) {
        break missingId;
      }

      id = R.id.tv_route_label;
      TextView tvRouteLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteLabel == null) {
        break missingId;
      }

      id = R.id.tv_route_pop_label;
      TextView tvRoutePopLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRoutePopLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, so bind's argument
      // must be a RelativeLayout root.
      return new FragmentAddRouteBinding((RelativeLayout) rootView, btnSubmit, cvAllowanceType,
          cvDistributors, cvHeadQuarters, dynamicData, etMinprod, etRouteName, etRoutePopulations,
          etTarget, llDistributors, llHeadquarters, shimmerFrameLayout, svAddNewRoute,
          tvAllowanceType, tvDistributorLabel, tvDistributors, tvHeadquarters, tvRouteLabel,
          tvRoutePopLabel);
    }
    // Example: if tv_route_label is absent while all earlier IDs are found, id still holds
    // R.id.tv_route_label. getResourceName turns it into a full package:id/tv_route_label name,
    // and the message is the fixed prefix followed by that name. Only the first absent ID in
    // lookup order is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
