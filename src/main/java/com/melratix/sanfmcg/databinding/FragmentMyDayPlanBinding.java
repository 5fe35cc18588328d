/*
 * Wraps one inflated instance of the fragment_my_day_plan layout and exposes its views as typed
 * final fields. Callers either inflate through one of the two inflate methods or pass an already
 * inflated root to bind; both paths end in bind. bind looks up every required child by ID in a
 * fixed order and builds the object through the private constructor. A lookup that finds nothing
 * stops the sequence and raises a NullPointerException naming that ID, so an instance either
 * exists with every field set or is never created. The class keeps no state beyond the references
 * captured at bind time.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.melratix.sanfmcg.R;

public final class FragmentMyDayPlanBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; it is the very view passed to bind, after the
   * cast to ConstraintLayout done there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every view field is public final and marked NonNull: bind returns an instance only after each
   * lookup succeeded, so none of these references is null for the life of the binding.
   */
  @NonNull
  public final Button btnSubmit;

  /**
   * The fields are listed alphabetically by name, from btnSubmit to workwith, and the constructor
   * parameters, the assignments and the lookups in bind all follow that same order.
   */
  @NonNull
  public final CardView cvDistributors;

  @NonNull
  public final CardView cvHeadQuarters;

  @NonNull
  public final CardView cvJointWork;

  @NonNull
  public final CardView cvModeOfTravelLabel;

  @NonNull
  public final CardView cvRemarks;

  @NonNull
  public final CardView cvRetailer;

  @NonNull
  public final CardView cvRoute;

  @NonNull
  public final CardView cvWorkType;

  @NonNull
  public final LinearLayout devAprWait;

  @NonNull
  public final Button devButton;

  @NonNull
  public final EditText etPob;

  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final EditText etSob;

  @NonNull
  public final ImageButton ibRefresh;

  /**
   * jointWork and self are RadioButton fields and workwith is a RadioGroup; this class only holds
   * the references and reads or sets no checked state on them.
   */
  @NonNull
  public final RadioButton jointWork;

  @NonNull
  public final LinearLayout llCutoffWait;

  @NonNull
  public final LinearLayout llDevButton;

  @NonNull
  public final LinearLayout llDistributors;

  @NonNull
  public final LinearLayout llEventCaptures;

  @NonNull
  public final LinearLayout llHeadquarters;

  @NonNull
  public final LinearLayout llJointWork;

  @NonNull
  public final LinearLayout llPob;

  @NonNull
  public final LinearLayout llRemarks;

  @NonNull
  public final LinearLayout llRetailer;

  @NonNull
  public final LinearLayout llRoute;

  @NonNull
  public final LinearLayout llSelfieMap;

  @NonNull
  public final LinearLayout llSob;

  @NonNull
  public final LinearLayout llWorkWith;

  @NonNull
  public final LinearLayout lltModeOfTravel;

  /**
   * This class sets no adapter or layout manager on the three RecyclerView fields; they arrive
   * exactly as the inflated layout left them.
   */
  @NonNull
  public final RecyclerView rvJointWorkList;

  @NonNull
  public final RecyclerView rvRetailersList;

  @NonNull
  public final RecyclerView rvRouteList;

  @NonNull
  public final RadioButton self;

  /**
   * Comes from the Facebook Shimmer library; it is bound like any other child, and this class
   * starts or stops no animation on it.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final NestedScrollView svMyDayPlan;

  @NonNull
  public final TextView tvDayplanreleasestatus;

  @NonNull
  public final TextView tvDevRejectReason;

  @NonNull
  public final TextView tvDistributorLabel;

  @NonNull
  public final TextView tvDistributors;

  @NonNull
  public final TextView tvHeadquarters;

  @NonNull
  public final TextView tvJointWork;

  @NonNull
  public final TextView tvRetailer;

  @NonNull
  public final TextView tvRetailerLabel;

  @NonNull
  public final TextView tvRoute;

  @NonNull
  public final TextView tvRouteLabel;

  @NonNull
  public final TextView tvTravalMode;

  @NonNull
  public final TextView tvTravelLabel;

  @NonNull
  public final TextView tvWorkType;

  @NonNull
  public final RadioGroup workwith;

  /**
   * Private so that bind is the only way to build an instance, which is what guarantees every
   * argument was checked for null first. The parameters are positional, and many share a type:
   * there are 13 TextView and 15 LinearLayout parameters. Swapping two arguments of the same type
   * in the call from bind would still compile and silently tie a field to the wrong view. Adding a
   * view means changing the field, this signature, the assignment list, and both the lookup and
   * the call in bind, with positions kept aligned.
   */
  private FragmentMyDayPlanBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
      @NonNull CardView cvDistributors, @NonNull CardView cvHeadQuarters,
      @NonNull CardView cvJointWork, @NonNull CardView cvModeOfTravelLabel,
      @NonNull CardView cvRemarks, @NonNull CardView cvRetailer, @NonNull CardView cvRoute,
      @NonNull CardView cvWorkType, @NonNull LinearLayout devAprWait, @NonNull Button devButton,
      @NonNull EditText etPob, @NonNull EditText etRemarks, @NonNull EditText etSob,
      @NonNull ImageButton ibRefresh, @NonNull RadioButton jointWork,
      @NonNull LinearLayout llCutoffWait, @NonNull LinearLayout llDevButton,
      @NonNull LinearLayout llDistributors, @NonNull LinearLayout llEventCaptures,
      @NonNull LinearLayout llHeadquarters, @NonNull LinearLayout llJointWork,
      @NonNull LinearLayout llPob, @NonNull LinearLayout llRemarks,
      @NonNull LinearLayout llRetailer, @NonNull LinearLayout llRoute,
      @NonNull LinearLayout llSelfieMap, @NonNull LinearLayout llSob,
      @NonNull LinearLayout llWorkWith, @NonNull LinearLayout lltModeOfTravel,
      @NonNull RecyclerView rvJointWorkList, @NonNull RecyclerView rvRetailersList,
      @NonNull RecyclerView rvRouteList, @NonNull RadioButton self,
      @NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull NestedScrollView svMyDayPlan,
      @NonNull TextView tvDayplanreleasestatus, @NonNull TextView tvDevRejectReason,
      @NonNull TextView tvDistributorLabel, @NonNull TextView tvDistributors,
      @NonNull TextView tvHeadquarters, @NonNull TextView tvJointWork,
      @NonNull TextView tvRetailer, @NonNull TextView tvRetailerLabel, @NonNull TextView tvRoute,
      @NonNull TextView tvRouteLabel, @NonNull TextView tvTravalMode,
      @NonNull TextView tvTravelLabel, @NonNull TextView tvWorkType, @NonNull RadioGroup workwith) {
    // Plain reference copies with no checks; the NonNull annotations are not enforced at runtime
    // here, so correctness rests on bind having rejected nulls already.
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cvDistributors = cvDistributors;
    this.cvHeadQuarters = cvHeadQuarters;
    this.cvJointWork = cvJointWork;
    this.cvModeOfTravelLabel = cvModeOfTravelLabel;
    this.cvRemarks = cvRemarks;
    this.cvRetailer = cvRetailer;
    this.cvRoute = cvRoute;
    this.cvWorkType = cvWorkType;
    this.devAprWait = devAprWait;
    this.devButton = devButton;
    this.etPob = etPob;
    this.etRemarks = etRemarks;
    this.etSob = etSob;
    this.ibRefresh = ibRefresh;
    this.jointWork = jointWork;
    this.llCutoffWait = llCutoffWait;
    this.llDevButton = llDevButton;
    this.llDistributors = llDistributors;
    this.llEventCaptures = llEventCaptures;
    this.llHeadquarters = llHeadquarters;
    this.llJointWork = llJointWork;
    this.llPob = llPob;
    this.llRemarks = llRemarks;
    this.llRetailer = llRetailer;
    this.llRoute = llRoute;
    this.llSelfieMap = llSelfieMap;
    this.llSob = llSob;
    this.llWorkWith = llWorkWith;
    this.lltModeOfTravel = lltModeOfTravel;
    this.rvJointWorkList = rvJointWorkList;
    this.rvRetailersList = rvRetailersList;
    this.rvRouteList = rvRouteList;
    this.self = self;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.svMyDayPlan = svMyDayPlan;
    this.tvDayplanreleasestatus = tvDayplanreleasestatus;
    this.tvDevRejectReason = tvDevRejectReason;
    this.tvDistributorLabel = tvDistributorLabel;
    this.tvDistributors = tvDistributors;
    this.tvHeadquarters = tvHeadquarters;
    this.tvJointWork = tvJointWork;
    this.tvRetailer = tvRetailer;
    this.tvRetailerLabel = tvRetailerLabel;
    this.tvRoute = tvRoute;
    this.tvRouteLabel = tvRouteLabel;
    this.tvTravalMode = tvTravalMode;
    this.tvTravelLabel = tvTravelLabel;
    this.tvWorkType = tvWorkType;
    this.workwith = workwith;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers get the
   * concrete layout type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes null and false to the three-argument form, so the inflated root is attached nowhere and
   * gets no layout parameters built from a parent.
   */
  @NonNull
  public static FragmentMyDayPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls parent.addView
   * on it directly; a null parent then fails with a NullPointerException.
   */
  @NonNull
  public static FragmentMyDayPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach.
    // LayoutInflater returns the parent rather than the new view when it attaches itself, and
    // passing false keeps root pointing at the layout's own top view, which is what bind needs. A
    // non-null parent still lets the inflater build layout parameters that suit it.
    View root = inflater.inflate(R.layout.fragment_my_day_plan, parent, false);
    // Attaching by hand after inflation gives the same end state as letting the inflater attach,
    // while root still refers to the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout lacking any required view throws inside bind here, instead of returning a partly
    // filled binding.
    return bind(root);
  }

  /**
   * Entry point for a view inflated elsewhere. rootView must be the top view of this layout, since
   * every child is looked up among its descendants. The cast to ConstraintLayout happens only
   * after all 50 lookups succeed, so a root of another type with all children present fails with a
   * ClassCastException instead.
   */
  @NonNull
  public static FragmentMyDayPlanBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it with
    // break, skipping the constructor call. The label shares its name with the String declared
    // after the block, which Java allows because labels have their own namespace.
    missingId: {
      // id is assigned before each lookup, so when a break happens it still holds the ID that was
      // just searched for and not found.
      id = R.id.btn_submit;
      // The lookup result is assigned to a typed local, so a view that exists under this ID but is
      // not a Button fails with a ClassCastException rather than returning null.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Later IDs are never checked once one is missing. For example, if cv_distributors and
      // tv_route are both absent, the break below fires with id set to cv_distributors, and
      // tv_route is never looked up.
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

      id = R.id.cv_joint_work;
      CardView cvJointWork = ViewBindings.findChildViewById(rootView, id);
      if (cvJointWork == null) {
        break missingId;
      }

      id = R.id.cv_mode_of_travel_label;
      CardView cvModeOfTravelLabel = ViewBindings.findChildViewById(rootView, id);
      if (cvModeOfTravelLabel == null) {
        break missingId;
      }

      id = R.id.cv_remarks;
      CardView cvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (cvRemarks == null) {
        break missingId;
      }

      id = R.id.cv_retailer;
      CardView cvRetailer = ViewBindings.findChildViewById(rootView, id);
      if (cvRetailer == null) {
        break missingId;
      }

      id = R.id.cv_route;
      CardView cvRoute = ViewBindings.findChildViewById(rootView, id);
      if (cvRoute == null) {
        break missingId;
      }

      id = R.id.cv_work_type;
      CardView cvWorkType = ViewBindings.findChildViewById(rootView, id);
      if (cvWorkType == null) {
        break missingId;
      }

      id = R.id.dev_apr_wait;
      LinearLayout devAprWait = ViewBindings.findChildViewById(rootView, id);
      if (devAprWait == null) {
        break missingId;
      }

      id = R.id.dev_button;
      Button devButton = ViewBindings.findChildViewById(rootView, id);
      if (devButton == null) {
        break missingId;
      }

      id = R.id.et_pob;
      EditText etPob = ViewBindings.findChildViewById(rootView, id);
      if (etPob == null) {
        break missingId;
      }

      id = R.id.et_remarks;
      EditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.et_sob;
      EditText etSob = ViewBindings.findChildViewById(rootView, id);
      if (etSob == null) {
        break missingId;
      }

      id = R.id.ib_refresh;
      ImageButton ibRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ibRefresh == null) {
        break missingId;
      }

      id = R.id.joint_work;
      RadioButton jointWork = ViewBindings.findChildViewById(rootView, id);
      if (jointWork == null) {
        break missingId;
      }

      id = R.id.ll_cutoff_wait;
      LinearLayout llCutoffWait = ViewBindings.findChildViewById(rootView, id);
      if (llCutoffWait == null) {
        break missingId;
      }

      id = R.id.ll_dev_button;
      LinearLayout llDevButton = ViewBindings.findChildViewById(rootView, id);
      if (llDevButton == null) {
        break missingId;
      }

      id = R.id.ll_distributors;
      LinearLayout llDistributors = ViewBindings.findChildViewById(rootView, id);
      if (llDistributors == null) {
        break missingId;
      }

      id = R.id.ll_event_captures;
      LinearLayout llEventCaptures = ViewBindings.findChildViewById(rootView, id);
      if (llEventCaptures == null) {
        break missingId;
      }

      id = R.id.ll_headquarters;
      LinearLayout llHeadquarters = ViewBindings.findChildViewById(rootView, id);
      if (llHeadquarters == null) {
        break missingId;
      }

      id = R.id.ll_joint_work;
      LinearLayout llJointWork = ViewBindings.findChildViewById(rootView, id);
      if (llJointWork == null) {
        break missingId;
      }

      id = R.id.ll_pob;
      LinearLayout llPob = ViewBindings.findChildViewById(rootView, id);
      if (llPob == null) {
        break missingId;
      }

      id = R.id.ll_remarks;
      LinearLayout llRemarks = ViewBindings.findChildViewById(rootView, id);
      if (llRemarks == null) {
        break missingId;
      }

      id = R.id.ll_retailer;
      LinearLayout llRetailer = ViewBindings.findChildViewById(rootView, id);
      if (llRetailer == null) {
        break missingId;
      }

      id = R.id.ll_route;
      LinearLayout llRoute = ViewBindings.findChildViewById(rootView, id);
      if (llRoute == null) {
        break missingId;
      }

      id = R.id.ll_selfie_map;
      LinearLayout llSelfieMap = ViewBindings.findChildViewById(rootView, id);
      if (llSelfieMap == null) {
        break missingId;
      }

      id = R.id.ll_sob;
      LinearLayout llSob = ViewBindings.findChildViewById(rootView, id);
      if (llSob == null) {
        break missingId;
      }

      id = R.id.ll_work_with;
      LinearLayout llWorkWith = ViewBindings.findChildViewById(rootView, id);
      if (llWorkWith == null) {
        break missingId;
      }

      id = R.id.llt_mode_of_travel;
      LinearLayout lltModeOfTravel = ViewBindings.findChildViewById(rootView, id);
      if (lltModeOfTravel == null) {
        break missingId;
      }

      id = R.id.rv_joint_work_list;
      RecyclerView rvJointWorkList = ViewBindings.findChildViewById(rootView, id);
      if (rvJointWorkList == null) {
        break missingId;
      }

      id = R.id.rv_retailers_list;
      RecyclerView rvRetailersList = ViewBindings.findChildViewById(rootView, id);
      if (rvRetailersList == null) {
        break missingId;
      }

      id = R.id.rv_route_list;
      RecyclerView rvRouteList = ViewBindings.findChildViewById(rootView, id);
      if (rvRouteList == null) {
        break missingId;
      }

      id = R.id.self;
      RadioButton self = ViewBindings.findChildViewById(rootView, id);
      if (self == null) {
        break missingId;
      }

      id = R.id.shimmerFrameLayout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.sv_my_day_plan;
      NestedScrollView svMyDayPlan = ViewBindings.findChildViewById(rootView, id);
      if (svMyDayPlan == null) {
        break missingId;
      }

      id = R.id.tv_dayplanreleasestatus;
      TextView tvDayplanreleasestatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDayplanreleasestatus == null) {
        break missingId;
      }

      id = R.id.tv_dev_reject_reason;
      TextView tvDevRejectReason = ViewBindings.findChildViewById(rootView, id);
      if (tvDevRejectReason == null) {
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

      id = R.id.tv_joint_work;
      TextView tvJointWork = ViewBindings.findChildViewById(rootView, id);
      if (tvJointWork == null) {
        break missingId;
      }

      id = R.id.tv_retailer;
      TextView tvRetailer = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailer == null) {
        break missingId;
      }

      id = R.id.tv_retailer_label;
      TextView tvRetailerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailerLabel == null) {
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

      // Last required view; reaching the return below means all 50 lookups found a view of the
      // expected type.
      id = R.id.workwith;
      RadioGroup workwith = ViewBindings.findChildViewById(rootView, id);
      if (workwith == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order; rootView is cast only here,
      // after every child has been found.
      return new FragmentMyDayPlanBinding((ConstraintLayout) rootView, btnSubmit, cvDistributors,
          cvHeadQuarters, cvJointWork, cvModeOfTravelLabel, cvRemarks, cvRetailer, cvRoute,
          cvWorkType, devAprWait, devButton, etPob, etRemarks, etSob, ibRefresh, jointWork,
          llCutoffWait, llDevButton, llDistributors, llEventCaptures, llHeadquarters, llJointWork,
          llPob, llRemarks, llRetailer, llRoute, llSelfieMap, llSob, llWorkWith, lltModeOfTravel,
          rvJointWorkList, rvRetailersList, rvRouteList, self, shimmerFrameLayout, svMyDayPlan,
          tvDayplanreleasestatus, tvDevRejectReason, tvDistributorLabel, tvDistributors,
          tvHeadquarters, tvJointWork, tvRetailer, tvRetailerLabel, tvRoute, tvRouteLabel,
          tvTravalMode, tvTravelLabel, tvWorkType, workwith);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a name of the form
    // package:type/entry, for instance one ending in id/cv_distributors, so the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of bind or inflate get no
    // compile-time prompt to handle a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
