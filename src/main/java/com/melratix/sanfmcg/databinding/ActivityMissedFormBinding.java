/*
 * Holds typed references to every view of the missed form layout: a save button, eight cards, one
 * EditText, five LinearLayouts and ten TextViews. inflate creates the tree from
 * R.layout.activity_missed_form and passes its root to bind. bind checks all 25 required views in
 * a fixed order, and returns a binding holding them or throws on the first one missing. The fields
 * are final, so a binding always points at the views of the one tree it was built from.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityMissedFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  /**
   * All eight CardView fields share one type, so only the constructor's argument order decides
   * which card lands in which field.
   */
  @NonNull
  public final CardView cvMissedDate;

  @NonNull
  public final CardView cvModeOfTravelLabel;

  @NonNull
  public final CardView cvPrimary;

  @NonNull
  public final CardView cvRemarks;

  @NonNull
  public final CardView cvRoute;

  @NonNull
  public final CardView cvSecondary;

  @NonNull
  public final CardView cvSuperStockist;

  @NonNull
  public final CardView cvWorkType;

  /**
   * etRemarks is the only field of an editable type; every other field is a button, a container or
   * a plain TextView.
   */
  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final LinearLayout llMissedDate;

  @NonNull
  public final LinearLayout llRemarks;

  @NonNull
  public final LinearLayout llRoute;

  @NonNull
  public final LinearLayout llSecondaryCount;

  /**
   * lltModeOfTravel is a LinearLayout like the ll fields above, but its id is llt_mode_of_travel,
   * so it keeps this distinct prefix.
   */
  @NonNull
  public final LinearLayout lltModeOfTravel;

  @NonNull
  public final TextView tvMissedDate;

  @NonNull
  public final TextView tvPrimaryCount;

  @NonNull
  public final TextView tvRoute;

  @NonNull
  public final TextView tvRouteLabel;

  @NonNull
  public final TextView tvSecondaryCount;

  @NonNull
  public final TextView tvSecondaryLabel;

  @NonNull
  public final TextView tvSuperStockistCount;

  /**
   * tvTravalMode and tvTravelLabel are two separate views with ids tv_traval_mode and
   * tv_travel_label. Mixing up the spellings reaches the wrong one.
   */
  @NonNull
  public final TextView tvTravalMode;

  @NonNull
  public final TextView tvTravelLabel;

  @NonNull
  public final TextView tvWorkType;

  /**
   * Arguments are positional and many share a type. Swapping two CardView or TextView arguments
   * still compiles but stores views in the wrong fields, so the call in bind must list them in
   * exactly this order.
   */
  private ActivityMissedFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSave, @NonNull CardView cvMissedDate,
      @NonNull CardView cvModeOfTravelLabel, @NonNull CardView cvPrimary,
      @NonNull CardView cvRemarks, @NonNull CardView cvRoute, @NonNull CardView cvSecondary,
      @NonNull CardView cvSuperStockist, @NonNull CardView cvWorkType,
      @NonNull EditText etRemarks, @NonNull LinearLayout llMissedDate,
      @NonNull LinearLayout llRemarks, @NonNull LinearLayout llRoute,
      @NonNull LinearLayout llSecondaryCount, @NonNull LinearLayout lltModeOfTravel,
      @NonNull TextView tvMissedDate, @NonNull TextView tvPrimaryCount, @NonNull TextView tvRoute,
      @NonNull TextView tvRouteLabel, @NonNull TextView tvSecondaryCount,
      @NonNull TextView tvSecondaryLabel, @NonNull TextView tvSuperStockistCount,
      @NonNull TextView tvTravalMode, @NonNull TextView tvTravelLabel,
      @NonNull TextView tvWorkType) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cvMissedDate = cvMissedDate;
    this.cvModeOfTravelLabel = cvModeOfTravelLabel;
    this.cvPrimary = cvPrimary;
    this.cvRemarks = cvRemarks;
    this.cvRoute = cvRoute;
    this.cvSecondary = cvSecondary;
    this.cvSuperStockist = cvSuperStockist;
    this.cvWorkType = cvWorkType;
    this.etRemarks = etRemarks;
    this.llMissedDate = llMissedDate;
    this.llRemarks = llRemarks;
    this.llRoute = llRoute;
    this.llSecondaryCount = llSecondaryCount;
    this.lltModeOfTravel = lltModeOfTravel;
    this.tvMissedDate = tvMissedDate;
    this.tvPrimaryCount = tvPrimaryCount;
    this.tvRoute = tvRoute;
    this.tvRouteLabel = tvRouteLabel;
    this.tvSecondaryCount = tvSecondaryCount;
    this.tvSecondaryLabel = tvSecondaryLabel;
    this.tvSuperStockistCount = tvSuperStockistCount;
    this.tvTravalMode = tvTravalMode;
    this.tvTravelLabel = tvTravelLabel;
    this.tvWorkType = tvWorkType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root already narrowed to ConstraintLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityMissedFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMissedFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the conditional addView is the single attach. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_missed_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMissedFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Ids are checked in alphabetical order of their names, from btn_save to tv_work_type. A
      // null at any step skips every later lookup.
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cv_missed_date;
      CardView cvMissedDate = ViewBindings.findChildViewById(rootView, id);
      if (cvMissedDate == null) {
        break missingId;
      }

      id = R.id.cv_mode_of_travel_label;
      CardView cvModeOfTravelLabel = ViewBindings.findChildViewById(rootView, id);
      if (cvModeOfTravelLabel == null) {
        break missingId;
      }

      id = R.id.cv_primary;
      CardView cvPrimary = ViewBindings.findChildViewById(rootView, id);
      if (cvPrimary == null) {
        break missingId;
      }

      id = R.id.cv_remarks;
      CardView cvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (cvRemarks == null) {
        break missingId;
      }

      id = R.id.cv_route;
      CardView cvRoute = ViewBindings.findChildViewById(rootView, id);
      if (cvRoute == null) {
        break missingId;
      }

      id = R.id.cv_secondary;
      CardView cvSecondary = ViewBindings.findChildViewById(rootView, id);
      if (cvSecondary == null) {
        break missingId;
      }

      id = R.id.cv_super_stockist;
      CardView cvSuperStockist = ViewBindings.findChildViewById(rootView, id);
      if (cvSuperStockist == null) {
        break missingId;
      }

      id = R.id.cv_work_type;
      CardView cvWorkType = ViewBindings.findChildViewById(rootView, id);
      if (cvWorkType == null) {
        break missingId;
      }

      // et_remarks sorts between the cv_ and ll_ names, which places this check after all eight
      // card lookups.
      id = R.id.et_remarks;
      EditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.ll_missed_date;
      LinearLayout llMissedDate = ViewBindings.findChildViewById(rootView, id);
      if (llMissedDate == null) {
        break missingId;
      }

      id = R.id.ll_remarks;
      LinearLayout llRemarks = ViewBindings.findChildViewById(rootView, id);
      if (llRemarks == null) {
        break missingId;
      }

      id = R.id.ll_route;
      LinearLayout llRoute = ViewBindings.findChildViewById(rootView, id);
      if (llRoute == null) {
        break missingId;
      }

      id = R.id.ll_secondary_count;
      LinearLayout llSecondaryCount = ViewBindings.findChildViewById(rootView, id);
      if (llSecondaryCount == null) {
        break missingId;
      }

      // llt_mode_of_travel sorts after ll_secondary_count, so it is checked last among the
      // LinearLayout lookups and before any tv_ id.
      id = R.id.llt_mode_of_travel;
      LinearLayout lltModeOfTravel = ViewBindings.findChildViewById(rootView, id);
      if (lltModeOfTravel == null) {
        break missingId;
      }

      id = R.id.tv_missed_date;
      TextView tvMissedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMissedDate == null) {
        break missingId;
      }

      id = R.id.tv_primary_count;
      TextView tvPrimaryCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryCount == null) {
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

      id = R.id.tv_secondary_count;
      TextView tvSecondaryCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondaryCount == null) {
        break missingId;
      }

      id = R.id.tv_secondary_label;
      TextView tvSecondaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondaryLabel == null) {
        break missingId;
      }

      id = R.id.tv_super_stockist_count;
      TextView tvSuperStockistCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperStockistCount == null) {
        break missingId;
      }

      // tv_traval_mode is checked before tv_travel_label because "traval" sorts ahead of "travel".
      id = R.id.tv_traval_mode;
      TextView tvTravalMode = ViewBindings.findChildViewById(rootView, id);
      if (tvTravalMode == null) {
        break missingId;
      }

      id = R.id.tv_travel_label;
      TextView tvTravelLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelLabel == null) {
        break missingId;
      }

      id = R.id.tv_work_type;
      TextView tvWorkType = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkType == null) {
        break missingId;
      }

      // Reached only after all 25 lookups return non-null. The cast requires the layout's root to
      // be a ConstraintLayout, or ClassCastException is thrown here.
      return new ActivityMissedFormBinding((ConstraintLayout) rootView, btnSave, cvMissedDate,
          cvModeOfTravelLabel, cvPrimary, cvRemarks, cvRoute, cvSecondary, cvSuperStockist,
          cvWorkType, etRemarks, llMissedDate, llRemarks, llRoute, llSecondaryCount,
          lltModeOfTravel, tvMissedDate, tvPrimaryCount, tvRoute, tvRouteLabel, tvSecondaryCount,
          tvSecondaryLabel, tvSuperStockistCount, tvTravalMode, tvTravelLabel, tvWorkType);
    }
    // Example: if cv_route and tv_route are both absent, the break happens at cv_route. The
    // message names only cv_route; tv_route is reported only after cv_route is present again.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
