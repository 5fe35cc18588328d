/*
 * Binds the views of the fragment_add_retailer layout to typed public final fields, so callers can
 * reach each form control without their own findViewById calls. Callers use one of the two inflate
 * methods or call bind directly. inflate builds the view tree and always hands it to bind. bind
 * looks up every required child by id in a fixed order, then either builds a holder from all the
 * views it found or throws naming the first id it could not find. Fields are set once in the
 * private constructor and never change, and an instance keeps no other state.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.melratix.sanfmcg.R;

/**
 * Holds one reference per looked-up view plus the root; implementing ViewBinding is what lets
 * generic callers ask any binding for its root view.
 */
public final class FragmentAddRetailerBinding implements ViewBinding {
  /**
   * Top of the layout tree; bind casts whatever view it was given to RelativeLayout before storing
   * it here, so a layout whose root is another type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CheckBox cbAddGeoTagging;

  /**
   * The fourteen CardView fields from here to cvState all come from separate lookups in bind, so
   * each needs its own id in the layout even where they share a type.
   */
  @NonNull
  public final CardView cvAddress;

  @NonNull
  public final CardView cvDistributors;

  @NonNull
  public final CardView cvDob;

  @NonNull
  public final CardView cvEmail;

  @NonNull
  public final CardView cvHeadQuarters;

  @NonNull
  public final CardView cvNewRetailer;

  @NonNull
  public final CardView cvOwnerName;

  @NonNull
  public final CardView cvPhone;

  @NonNull
  public final CardView cvPinCode;

  @NonNull
  public final CardView cvRetailerChannel;

  @NonNull
  public final CardView cvRetailerClass;

  @NonNull
  public final CardView cvRetailerPhoto;

  @NonNull
  public final CardView cvRoute;

  @NonNull
  public final CardView cvState;

  /**
   * Only its type and id are fixed here; this class adds or removes no children.
   */
  @NonNull
  public final LinearLayout dynamicData;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etGstNumber;

  @NonNull
  public final EditText etNewRetailer;

  @NonNull
  public final EditText etOwnerName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPinCode;

  @NonNull
  public final EditText etStreet;

  @NonNull
  public final ImageButton ibRefresh;

  @NonNull
  public final ImageView ivRetailerPhoto;

  @NonNull
  public final LinearLayout llDistributors;

  @NonNull
  public final LinearLayout llDob;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llGstNo;

  @NonNull
  public final LinearLayout llHeadquarters;

  @NonNull
  public final LinearLayout llKeyOutlet;

  @NonNull
  public final LinearLayout llOwnerName;

  @NonNull
  public final LinearLayout llState;

  /**
   * Comes from the shimmer library plainly imported above; the layout must declare that class (or
   * a subclass) under the shimmerFrameLayout id for the lookup's cast to hold.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final Spinner stateNames;

  @NonNull
  public final ScrollView svAddNewRetailer;

  /**
   * Typed as the appcompat SwitchCompat, so a layout that used the framework Switch under
   * sw_key_outlet would fail the cast in bind rather than the null check.
   */
  @NonNull
  public final SwitchCompat swKeyOutlet;

  /**
   * Typed as EditText despite its tv prefix, matching the lookup of tv_address in bind, so callers
   * get editable text here and can call getText on it as on the et fields.
   */
  @NonNull
  public final EditText tvAddress;

  @NonNull
  public final TextView tvDistributors;

  @NonNull
  public final TextView tvDob;

  @NonNull
  public final TextView tvEmailLabel;

  @NonNull
  public final TextView tvHeadquarters;

  @NonNull
  public final TextView tvKeyRetailerName;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvRetailerCategoryLabel;

  @NonNull
  public final TextView tvRetailerChannel;

  @NonNull
  public final TextView tvRetailerClass;

  @NonNull
  public final TextView tvRetailerClassLabel;

  @NonNull
  public final TextView tvRetailerLabelName;

  @NonNull
  public final TextView tvRetailerPhoto;

  @NonNull
  public final TextView tvRoute;

  @NonNull
  public final TextView tvRouteLabel;

  /**
   * Stores each view as passed with no checks, because bind calls it only after every lookup came
   * back non-null. Many neighbouring parameters share a type (fourteen CardViews, fourteen
   * TextViews in a row), so swapping two arguments in the call from bind would still compile but
   * wire fields to the wrong views.
   */
  private FragmentAddRetailerBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull CheckBox cbAddGeoTagging, @NonNull CardView cvAddress,
      @NonNull CardView cvDistributors, @NonNull CardView cvDob, @NonNull CardView cvEmail,
      @NonNull CardView cvHeadQuarters, @NonNull CardView cvNewRetailer,
      @NonNull CardView cvOwnerName, @NonNull CardView cvPhone, @NonNull CardView cvPinCode,
      @NonNull CardView cvRetailerChannel, @NonNull CardView cvRetailerClass,
      @NonNull CardView cvRetailerPhoto, @NonNull CardView cvRoute, @NonNull CardView cvState,
      @NonNull LinearLayout dynamicData, @NonNull EditText etCity, @NonNull EditText etEmail,
      @NonNull EditText etGstNumber, @NonNull EditText etNewRetailer,
      @NonNull EditText etOwnerName, @NonNull EditText etPhone, @NonNull EditText etPinCode,
      @NonNull EditText etStreet, @NonNull ImageButton ibRefresh,
      @NonNull ImageView ivRetailerPhoto, @NonNull LinearLayout llDistributors,
      @NonNull LinearLayout llDob, @NonNull LinearLayout llEmail, @NonNull LinearLayout llGstNo,
      @NonNull LinearLayout llHeadquarters, @NonNull LinearLayout llKeyOutlet,
      @NonNull LinearLayout llOwnerName, @NonNull LinearLayout llState,
      @NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull Spinner stateNames,
      @NonNull ScrollView svAddNewRetailer, @NonNull SwitchCompat swKeyOutlet,
      @NonNull EditText tvAddress, @NonNull TextView tvDistributors, @NonNull TextView tvDob,
      @NonNull TextView tvEmailLabel, @NonNull TextView tvHeadquarters,
      @NonNull TextView tvKeyRetailerName, @NonNull TextView tvMobileNumber,
      @NonNull TextView tvRetailerCategoryLabel, @NonNull TextView tvRetailerChannel,
      @NonNull TextView tvRetailerClass, @NonNull TextView tvRetailerClassLabel,
      @NonNull TextView tvRetailerLabelName, @NonNull TextView tvRetailerPhoto,
      @NonNull TextView tvRoute, @NonNull TextView tvRouteLabel) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cbAddGeoTagging = cbAddGeoTagging;
    this.cvAddress = cvAddress;
    this.cvDistributors = cvDistributors;
    this.cvDob = cvDob;
    this.cvEmail = cvEmail;
    this.cvHeadQuarters = cvHeadQuarters;
    this.cvNewRetailer = cvNewRetailer;
    this.cvOwnerName = cvOwnerName;
    this.cvPhone = cvPhone;
    this.cvPinCode = cvPinCode;
    this.cvRetailerChannel = cvRetailerChannel;
    this.cvRetailerClass = cvRetailerClass;
    this.cvRetailerPhoto = cvRetailerPhoto;
    this.cvRoute = cvRoute;
    this.cvState = cvState;
    this.dynamicData = dynamicData;
    this.etCity = etCity;
    this.etEmail = etEmail;
    this.etGstNumber = etGstNumber;
    this.etNewRetailer = etNewRetailer;
    this.etOwnerName = etOwnerName;
    this.etPhone = etPhone;
    this.etPinCode = etPinCode;
    this.etStreet = etStreet;
    this.ibRefresh = ibRefresh;
    this.ivRetailerPhoto = ivRetailerPhoto;
    this.llDistributors = llDistributors;
    this.llDob = llDob;
    this.llEmail = llEmail;
    this.llGstNo = llGstNo;
    this.llHeadquarters = llHeadquarters;
    this.llKeyOutlet = llKeyOutlet;
    this.llOwnerName = llOwnerName;
    this.llState = llState;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.stateNames = stateNames;
    this.svAddNewRetailer = svAddNewRetailer;
    this.swKeyOutlet = swKeyOutlet;
    this.tvAddress = tvAddress;
    this.tvDistributors = tvDistributors;
    this.tvDob = tvDob;
    this.tvEmailLabel = tvEmailLabel;
    this.tvHeadquarters = tvHeadquarters;
    this.tvKeyRetailerName = tvKeyRetailerName;
    this.tvMobileNumber = tvMobileNumber;
    this.tvRetailerCategoryLabel = tvRetailerCategoryLabel;
    this.tvRetailerChannel = tvRetailerChannel;
    this.tvRetailerClass = tvRetailerClass;
    this.tvRetailerClassLabel = tvRetailerClassLabel;
    this.tvRetailerLabelName = tvRetailerLabelName;
    this.tvRetailerPhoto = tvRetailerPhoto;
    this.tvRoute = tvRoute;
    this.tvRouteLabel = tvRouteLabel;
  }

  /**
   * Returns the same RelativeLayout that bind received; Java's covariant return types let this
   * override narrow the ViewBinding return type from View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false; per LayoutInflater, with no parent the
   * root's layout_* attributes are not turned into LayoutParams, so the caller must supply them
   * when adding the root somewhere.
   */
  @NonNull
  public static FragmentAddRetailerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is used only to build correct LayoutParams for the root; whether it is
   * actually added depends on attachToParent. Passing attachToParent true with a null parent makes
   * parent.addView throw NullPointerException.
   */
  @NonNull
  public static FragmentAddRetailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachment is wanted, so that inflate returns
    // the layout's own root rather than the parent; bind needs that root to find the children and
    // to cast it.
    View root = inflater.inflate(R.layout.fragment_add_retailer, parent, false);
    // Attachment happens before binding, so if bind then throws for a missing view, the root has
    // already been added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-built view tree, not only one made by inflate, as long as its root is a
   * RelativeLayout and every id below is present with a compatible type. Each call creates a fresh
   * binding object; two bindings over the same tree share the same view instances.
   */
  @NonNull
  public static FragmentAddRetailerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A labelled block acts as a single exit for failure: any break skips the return at the end
    // and lands on the throw below, with id still holding the lookup that failed. For example, if
    // btn_submit is found but cb_add_geo_tagging is absent, id has just been set to
    // R.id.cb_add_geo_tagging, the null check breaks out, and the exception names that resource.
    missingId: {
      id = R.id.btn_submit;
      // findChildViewById returns a type inferred from the variable it is assigned to, so a view
      // with the right id but the wrong class throws ClassCastException at this assignment instead
      // of reaching the null check.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in the fixed order below and stop at the first null, so the exception reports
      // only the first missing id in this order; later ids may also be missing and will surface
      // one at a time as each is added.
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cb_add_geo_tagging;
      CheckBox cbAddGeoTagging = ViewBindings.findChildViewById(rootView, id);
      if (cbAddGeoTagging == null) {
        break missingId;
      }

      id = R.id.cv_address;
      CardView cvAddress = ViewBindings.findChildViewById(rootView, id);
      if (cvAddress == null) {
        break missingId;
      }

      id = R.id.cv_distributors;
      CardView cvDistributors = ViewBindings.findChildViewById(rootView, id);
      if (cvDistributors == null) {
        break missingId;
      }

      id = R.id.cv_dob;
      CardView cvDob = ViewBindings.findChildViewById(rootView, id);
      if (cvDob == null) {
        break missingId;
      }

      id = R.id.cv_email;
      CardView cvEmail = ViewBindings.findChildViewById(rootView, id);
      if (cvEmail == null) {
        break missingId;
      }

      id = R.id.cv_head_quarters;
      CardView cvHeadQuarters = ViewBindings.findChildViewById(rootView, id);
      if (cvHeadQuarters == null) {
        break missingId;
      }

      id = R.id.cv_new_retailer;
      CardView cvNewRetailer = ViewBindings.findChildViewById(rootView, id);
      if (cvNewRetailer == null) {
        break missingId;
      }

      id = R.id.cv_owner_name;
      CardView cvOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (cvOwnerName == null) {
        break missingId;
      }

      id = R.id.cv_phone;
      CardView cvPhone = ViewBindings.findChildViewById(rootView, id);
      if (cvPhone == null) {
        break missingId;
      }

      id = R.id.cv_pin_code;
      CardView cvPinCode = ViewBindings.findChildViewById(rootView, id);
      if (cvPinCode == null) {
        break missingId;
      }

      id = R.id.cv_retailer_channel;
      CardView cvRetailerChannel = ViewBindings.findChildViewById(rootView, id);
      if (cvRetailerChannel == null) {
        break missingId;
      }

      id = R.id.cv_retailer_class;
      CardView cvRetailerClass = ViewBindings.findChildViewById(rootView, id);
      if (cvRetailerClass == null) {
        break missingId;
      }

      id = R.id.cv_retailer_photo;
      CardView cvRetailerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cvRetailerPhoto == null) {
        break missingId;
      }

      id = R.id.cv_route;
      CardView cvRoute = ViewBindings.findChildViewById(rootView, id);
      if (cvRoute == null) {
        break missingId;
      }

      id = R.id.cv_state;
      CardView cvState = ViewBindings.findChildViewById(rootView, id);
      if (cvState == null) {
        break missingId;
      }

      id = R.id.dynamic_data;
      LinearLayout dynamicData = ViewBindings.findChildViewById(rootView, id);
      if (dynamicData == null) {
        break missingId;
      }

      id = R.id.et_city;
      EditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_gst_number;
      EditText etGstNumber = ViewBindings.findChildViewById(rootView, id);
      if (etGstNumber == null) {
        break missingId;
      }

      id = R.id.et_new_retailer;
      EditText etNewRetailer = ViewBindings.findChildViewById(rootView, id);
      if (etNewRetailer == null) {
        break missingId;
      }

      id = R.id.et_owner_name;
      EditText etOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (etOwnerName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pin_code;
      EditText etPinCode = ViewBindings.findChildViewById(rootView, id);
      if (etPinCode == null) {
        break missingId;
      }

      id = R.id.et_street;
      EditText etStreet = ViewBindings.findChildViewById(rootView, id);
      if (etStreet == null) {
        break missingId;
      }

      id = R.id.ib_refresh;
      ImageButton ibRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ibRefresh == null) {
        break missingId;
      }

      id = R.id.iv_retailer_photo;
      ImageView ivRetailerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivRetailerPhoto == null) {
        break missingId;
      }

      id = R.id.ll_distributors;
      LinearLayout llDistributors = ViewBindings.findChildViewById(rootView, id);
      if (llDistributors == null) {
        break missingId;
      }

      id = R.id.ll_dob;
      LinearLayout llDob = ViewBindings.findChildViewById(rootView, id);
      if (llDob == null) {
        break missingId;
      }

      id = R.id.ll_email;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_gst_no;
      LinearLayout llGstNo = ViewBindings.findChildViewById(rootView, id);
      if (llGstNo == null) {
        break missingId;
      }

      id = R.id.ll_headquarters;
      LinearLayout llHeadquarters = ViewBindings.findChildViewById(rootView, id);
      if (llHeadquarters == null) {
        break missingId;
      }

      id = R.id.ll_key_outlet;
      LinearLayout llKeyOutlet = ViewBindings.findChildViewById(rootView, id);
      if (llKeyOutlet == null) {
        break missingId;
      }

      id = R.id.ll_owner_name;
      LinearLayout llOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (llOwnerName == null) {
        break missingId;
      }

      // The id entry is ll_State with a capital S while the field is llState; the layout must keep
      // that exact spelling, and renaming the id means changing this reference as well.
      id = R.id.ll_State;
      LinearLayout llState = ViewBindings.findChildViewById(rootView, id);
      if (llState == null) {
        break missingId;
      }

      // This id uses the same camelCase spelling as the field rather than the underscore form used
      // by the other ids.
      id = R.id.shimmerFrameLayout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.state_names;
      Spinner stateNames = ViewBindings.findChildViewById(rootView, id);
      if (stateNames == null) {
        break missingId;
      }

      id = R.id.sv_add_new_retailer;
      ScrollView svAddNewRetailer = ViewBindings.findChildViewById(rootView, id);
      if (svAddNewRetailer == null) {
        break missingId;
      }

      id = R.id.sw_key_outlet;
      SwitchCompat swKeyOutlet = ViewBindings.findChildViewById(rootView, id);
      if (swKeyOutlet == null) {
        break missingId;
      }

      // The element with id tv_address must be an EditText or a subclass; a plain TextView there
      // would make this assignment fail with ClassCastException.
      id = R.id.tv_address;
      EditText tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_distributors;
      TextView tvDistributors = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributors == null) {
        break missingId;
      }

      id = R.id.tv_dob;
      TextView tvDob = ViewBindings.findChildViewById(rootView, id);
      if (tvDob == null) {
        break missingId;
      }

      id = R.id.tv_email_label;
      TextView tvEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailLabel == null) {
        break missingId;
      }

      id = R.id.tv_headquarters;
      TextView tvHeadquarters = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadquarters == null) {
        break missingId;
      }

      id = R.id.tv_key_retailer_name;
      TextView tvKeyRetailerName = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyRetailerName == null) {
        break missingId;
      }

      id = R.id.tv_mobile_number;
      TextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tv_retailer_category_label;
      TextView tvRetailerCategoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailerCategoryLabel == null) {
        break missingId;
      }

      id = R.id.tv_retailer_channel;
      TextView tvRetailerChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailerChannel == null) {
        break missingId;
      }

      id = R.id.tv_retailer_class;
      TextView tvRetailerClass = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailerClass == null) {
        break missingId;
      }

      id = R.id.tv_retailer_class_label;
      TextView tvRetailerClassLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailerClassLabel == null) {
        break missingId;
      }

      id = R.id.tv_retailer_label_name;
      TextView tvRetailerLabelName = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailerLabelName == null) {
        break missingId;
      }

      id = R.id.tv_retailer_photo;
      TextView tvRetailerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailerPhoto == null) {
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

      // Reached only when all lookups succeeded, so every argument is non-null. The RelativeLayout
      // cast is the one check not covered by the null branches, and it runs last, after every
      // child has been found. Argument order must stay exactly in step with the constructor's
      // parameter list.
      return new FragmentAddRetailerBinding((RelativeLayout) rootView, btnSubmit, cbAddGeoTagging,
          cvAddress, cvDistributors, cvDob, cvEmail, cvHeadQuarters, cvNewRetailer, cvOwnerName,
          cvPhone, cvPinCode, cvRetailerChannel, cvRetailerClass, cvRetailerPhoto, cvRoute, cvState,
          dynamicData, etCity, etEmail, etGstNumber, etNewRetailer, etOwnerName, etPhone, etPinCode,
          etStreet, ibRefresh, ivRetailerPhoto, llDistributors, llDob, llEmail, llGstNo,
          llHeadquarters, llKeyOutlet, llOwnerName, llState, shimmerFrameLayout, stateNames,
          svAddNewRetailer, swKeyOutlet, tvAddress, tvDistributors, tvDob, tvEmailLabel,
          tvHeadquarters, tvKeyRetailerName, tvMobileNumber, tvRetailerCategoryLabel,
          tvRetailerChannel, tvRetailerClass, tvRetailerClassLabel, tvRetailerLabelName,
          tvRetailerPhoto, tvRoute, tvRouteLabel);
    }
    // getResourceName turns the numeric id back into its qualified name, such as
    // com.melratix.sanfmcg:id/btn_submit, so the message is readable; per Resources, an id that
    // does not resolve would instead throw Resources.NotFoundException from this call.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means every binding handed out has all its @NonNull
    // fields set, so callers never need per-field null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
