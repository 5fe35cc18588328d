/*
 * Ties the views of the fragment_edit_retailer layout to typed, final fields so callers can reach
 * each one without looking it up by ID. The inflate methods build the layout from
 * R.layout.fragment_edit_retailer and pass its root to bind. bind finds the 57 child views one by
 * one and hands them all to the private constructor, which stores them. An instance therefore
 * exists only when every view was found under a root that is a RelativeLayout. After construction
 * nothing in the class changes, and getRoot returns the same root view every time.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
 * Implements androidx ViewBinding, whose only required member is getRoot. All view fields are
 * public and final, so callers read them directly and cannot point them at other views.
 */
public final class FragmentEditRetailerBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot. Its type is RelativeLayout because bind casts
   * the root view to that class before calling the constructor.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by bind under R.id.btn_submit. In this class each field's name is the camel-case form of
   * its resource ID, with a few exceptions noted where they are looked up.
   */
  @NonNull
  public final Button btnSubmit;

  /**
   * Sixteen CardView fields start with cv. Each is looked up under the snake_case ID with the same
   * words, for example cvAddress under R.id.cv_address.
   */
  @NonNull
  public final CardView cvAddress;

  @NonNull
  public final CardView cvCity;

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
  public final CardView cvSelectedRetailer;

  @NonNull
  public final CardView cvStateName;

  /**
   * Looked up under R.id.dynamic_data. It is held as a LinearLayout, so the view with that ID in
   * the layout must be a LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout dynamicData;

  /**
   * Uses the edt prefix while the other eight EditText fields use et. This follows its resource
   * ID, R.id.edt_address.
   */
  @NonNull
  public final EditText edtAddress;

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

  /**
   * The only ImageView in the binding, looked up under R.id.iv_retailer_photo.
   */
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
  public final LinearLayout llRetailerDetails;

  /**
   * Typed as the shimmer library's ShimmerFrameLayout. The layout's view with this ID must be that
   * class for the cast in bind to succeed.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  /**
   * Looked up under R.id.sv_add_new_retailer. It is a child of the root, not the root itself,
   * because getRoot returns the RelativeLayout.
   */
  @NonNull
  public final ScrollView svAddNewRetailer;

  /**
   * Typed as the AppCompat SwitchCompat rather than the platform Switch. The view in the layout
   * must match that class.
   */
  @NonNull
  public final SwitchCompat swKeyOutlet;

  /**
   * Eighteen TextView fields follow. Each is looked up under its tv_ snake_case ID, in the same
   * alphabetical order used here.
   */
  @NonNull
  public final TextView tvDeactivate;

  @NonNull
  public final TextView tvDistributorLabel;

  @NonNull
  public final TextView tvDistributors;

  @NonNull
  public final TextView tvDob;

  @NonNull
  public final TextView tvEmailLabel;

  @NonNull
  public final TextView tvHeadquarters;

  @NonNull
  public final TextView tvKeyRetailerLabel;

  @NonNull
  public final TextView tvRetailerCategoryLabel;

  @NonNull
  public final TextView tvRetailerChannel;

  @NonNull
  public final TextView tvRetailerClass;

  @NonNull
  public final TextView tvRetailerClassLabel;

  @NonNull
  public final TextView tvRetailerDetailsLabel;

  @NonNull
  public final TextView tvRetailerNameLabel;

  @NonNull
  public final TextView tvRetailerPhoto;

  @NonNull
  public final TextView tvRoute;

  @NonNull
  public final TextView tvRouteLabel;

  @NonNull
  public final TextView tvSelectedRetailer;

  /**
   * Looked up under R.id.tv_stateName, which keeps the camel-case part of its ID, as
   * R.id.cv_stateName does for cvStateName.
   */
  @NonNull
  public final TextView tvStateName;

  /**
   * Private, so bind is the only way to build an instance. Its 58 parameters are positional, and
   * many share a type, so the argument order in the call inside bind must match this list exactly.
   * Otherwise two CardViews, for example, would be swapped silently and the code would still
   * compile.
   */
  private FragmentEditRetailerBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull CardView cvAddress, @NonNull CardView cvCity, @NonNull CardView cvDistributors,
      @NonNull CardView cvDob, @NonNull CardView cvEmail, @NonNull CardView cvHeadQuarters,
      @NonNull CardView cvNewRetailer, @NonNull CardView cvOwnerName, @NonNull CardView cvPhone,
      @NonNull CardView cvPinCode, @NonNull CardView cvRetailerChannel,
      @NonNull CardView cvRetailerClass, @NonNull CardView cvRetailerPhoto, @NonNull CardView cvRoute,
      @NonNull CardView cvSelectedRetailer, @NonNull CardView cvStateName,
      @NonNull LinearLayout dynamicData, @NonNull EditText edtAddress, @NonNull EditText etCity,
      @NonNull EditText etEmail, @NonNull EditText etGstNumber, @NonNull EditText etNewRetailer,
      @NonNull EditText etOwnerName, @NonNull EditText etPhone, @NonNull EditText etPinCode,
      @NonNull EditText etStreet, @NonNull ImageView ivRetailerPhoto,
      @NonNull LinearLayout llDistributors, @NonNull LinearLayout llDob, @NonNull LinearLayout llEmail,
      @NonNull LinearLayout llGstNo, @NonNull LinearLayout llHeadquarters,
      @NonNull LinearLayout llKeyOutlet, @NonNull LinearLayout llOwnerName,
      @NonNull LinearLayout llRetailerDetails, @NonNull ShimmerFrameLayout shimmerFrameLayout,
      @NonNull ScrollView svAddNewRetailer, @NonNull SwitchCompat swKeyOutlet,
      @NonNull TextView tvDeactivate, @NonNull TextView tvDistributorLabel,
      @NonNull TextView tvDistributors, @NonNull TextView tvDob, @NonNull TextView tvEmailLabel,
      @NonNull TextView tvHeadquarters, @NonNull TextView tvKeyRetailerLabel,
      @NonNull TextView tvRetailerCategoryLabel, @NonNull TextView tvRetailerChannel,
      @NonNull TextView tvRetailerClass, @NonNull TextView tvRetailerClassLabel,
      @NonNull TextView tvRetailerDetailsLabel, @NonNull TextView tvRetailerNameLabel,
      @NonNull TextView tvRetailerPhoto, @NonNull TextView tvRoute, @NonNull TextView tvRouteLabel,
      @NonNull TextView tvSelectedRetailer, @NonNull TextView tvStateName) {
    // Every argument is non-null here because bind exits through its exception path before this
    // call if any lookup returns null.
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cvAddress = cvAddress;
    this.cvCity = cvCity;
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
    this.cvSelectedRetailer = cvSelectedRetailer;
    this.cvStateName = cvStateName;
    this.dynamicData = dynamicData;
    this.edtAddress = edtAddress;
    this.etCity = etCity;
    this.etEmail = etEmail;
    this.etGstNumber = etGstNumber;
    this.etNewRetailer = etNewRetailer;
    this.etOwnerName = etOwnerName;
    this.etPhone = etPhone;
    this.etPinCode = etPinCode;
    this.etStreet = etStreet;
    this.ivRetailerPhoto = ivRetailerPhoto;
    this.llDistributors = llDistributors;
    this.llDob = llDob;
    this.llEmail = llEmail;
    this.llGstNo = llGstNo;
    this.llHeadquarters = llHeadquarters;
    this.llKeyOutlet = llKeyOutlet;
    this.llOwnerName = llOwnerName;
    this.llRetailerDetails = llRetailerDetails;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.svAddNewRetailer = svAddNewRetailer;
    this.swKeyOutlet = swKeyOutlet;
    this.tvDeactivate = tvDeactivate;
    this.tvDistributorLabel = tvDistributorLabel;
    this.tvDistributors = tvDistributors;
    this.tvDob = tvDob;
    this.tvEmailLabel = tvEmailLabel;
    this.tvHeadquarters = tvHeadquarters;
    this.tvKeyRetailerLabel = tvKeyRetailerLabel;
    this.tvRetailerCategoryLabel = tvRetailerCategoryLabel;
    this.tvRetailerChannel = tvRetailerChannel;
    this.tvRetailerClass = tvRetailerClass;
    this.tvRetailerClassLabel = tvRetailerClassLabel;
    this.tvRetailerDetailsLabel = tvRetailerDetailsLabel;
    this.tvRetailerNameLabel = tvRetailerNameLabel;
    this.tvRetailerPhoto = tvRetailerPhoto;
    this.tvRoute = tvRoute;
    this.tvRouteLabel = tvRouteLabel;
    this.tvSelectedRetailer = tvSelectedRetailer;
    this.tvStateName = tvStateName;
  }

  /**
   * Returns the exact view that inflate created or that was passed to bind. It never inflates
   * again, so repeated calls return the same object.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach. Under LayoutInflater's rules, the root element's layout_
   * attributes then get no parent to resolve against. The caller must add the root to a container
   * itself if needed.
   */
  @NonNull
  public static FragmentEditRetailerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument inflate, so both entry points share one inflation and
    // binding path.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for the root's layout parameters whether or not the view is attached.
   * attachToParent decides only whether the root is added to it.
   */
  @NonNull
  public static FragmentEditRetailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment. With true, LayoutInflater returns the parent instead of
    // the layout's root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_edit_retailer, parent, false);
    // Attaching is done by hand after inflation, so with attachToParent true the parent must be
    // non-null. Otherwise the addView call below fails with a NullPointerException.
    if (attachToParent) {
      // Adds the root as the last child of parent. Because this runs before bind, the view is
      // already in the parent's hierarchy even if the following bind throws.
      parent.addView(root);
    }
    // The returned binding wraps the root inflated just above, the same object getRoot will
    // return.
    return bind(root);
  }

  /**
   * Can also be called on a view that was inflated elsewhere. The view must be a RelativeLayout
   * containing all 57 IDs, or this method throws instead of returning.
   */
  @NonNull
  public static FragmentEditRetailerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A labeled block rather than a loop. Any break jumps straight past the return to the error
    // code, and the block only ends normally through the return inside it.
    missingId: {
      // The ID is stored before each lookup so that it always matches the view being searched for
      // when a break happens.
      id = R.id.btn_submit;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // none has the ID. Its generic result is cast to the declared type here, so a view of
      // another class under this ID throws ClassCastException rather than reaching the
      // missing-view report.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      // If btn_submit is absent, the break happens while id is still R.id.btn_submit. The later
      // lookups are never tried, so the message names this view even if others are missing too.
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cv_address;
      CardView cvAddress = ViewBindings.findChildViewById(rootView, id);
      if (cvAddress == null) {
        break missingId;
      }

      id = R.id.cv_city;
      CardView cvCity = ViewBindings.findChildViewById(rootView, id);
      if (cvCity == null) {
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

      id = R.id.cv_selected_retailer;
      CardView cvSelectedRetailer = ViewBindings.findChildViewById(rootView, id);
      if (cvSelectedRetailer == null) {
        break missingId;
      }

      // The ID here is cv_stateName, mixed case, not cv_state_name. Renaming it in the layout to
      // snake_case would make this lookup return null and bind would throw.
      id = R.id.cv_stateName;
      CardView cvStateName = ViewBindings.findChildViewById(rootView, id);
      if (cvStateName == null) {
        break missingId;
      }

      // The lookups run in alphabetical order of field name. For example, if both cv_route and
      // dynamic_data were missing, only cv_route, checked earlier, would appear in the exception.
      id = R.id.dynamic_data;
      LinearLayout dynamicData = ViewBindings.findChildViewById(rootView, id);
      if (dynamicData == null) {
        break missingId;
      }

      // The edt_ prefix differs from the et_ prefix of the EditText lookups after it. Any prefix
      // change in the layout must be made here and in the field as well.
      id = R.id.edt_address;
      EditText edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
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

      id = R.id.ll_retailer_details;
      LinearLayout llRetailerDetails = ViewBindings.findChildViewById(rootView, id);
      if (llRetailerDetails == null) {
        break missingId;
      }

      // This ID matches the field name exactly, shimmerFrameLayout, instead of using a snake_case
      // form like most other lookups.
      id = R.id.shimmerFrameLayout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.sv_add_new_retailer;
      ScrollView svAddNewRetailer = ViewBindings.findChildViewById(rootView, id);
      if (svAddNewRetailer == null) {
        break missingId;
      }

      // Declared as SwitchCompat. If the layout declares a view of another class under
      // sw_key_outlet, the assignment fails with ClassCastException, not the NullPointerException
      // raised for missing views.
      id = R.id.sw_key_outlet;
      SwitchCompat swKeyOutlet = ViewBindings.findChildViewById(rootView, id);
      if (swKeyOutlet == null) {
        break missingId;
      }

      // The TextView lookups from here on follow the same pattern: set id, search, and break on
      // null. Adding a view means adding a step here, a field, a constructor parameter and an
      // argument in the same relative place.
      id = R.id.tv_deactivate;
      TextView tvDeactivate = ViewBindings.findChildViewById(rootView, id);
      if (tvDeactivate == null) {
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

      id = R.id.tv_key_retailer_label;
      TextView tvKeyRetailerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyRetailerLabel == null) {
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

      id = R.id.tv_retailer_details_label;
      TextView tvRetailerDetailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailerDetailsLabel == null) {
        break missingId;
      }

      id = R.id.tv_retailer_name_label;
      TextView tvRetailerNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailerNameLabel == null) {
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

      id = R.id.tv_selected_retailer;
      TextView tvSelectedRetailer = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedRetailer == null) {
        break missingId;
      }

      // The 57th and last lookup. Reaching the return below means every lookup found a view.
      id = R.id.tv_stateName;
      TextView tvStateName = ViewBindings.findChildViewById(rootView, id);
      if (tvStateName == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout only after all lookups succeed. A root of another class
      // still passes every child lookup and then fails here with ClassCastException. The arguments
      // follow the constructor's parameter order one by one.
      return new FragmentEditRetailerBinding((RelativeLayout) rootView, btnSubmit, cvAddress, cvCity,
          cvDistributors, cvDob, cvEmail, cvHeadQuarters, cvNewRetailer, cvOwnerName, cvPhone,
          cvPinCode, cvRetailerChannel, cvRetailerClass, cvRetailerPhoto, cvRoute,
          cvSelectedRetailer, cvStateName, dynamicData, edtAddress, etCity, etEmail, etGstNumber,
          etNewRetailer, etOwnerName, etPhone, etPinCode, etStreet, ivRetailerPhoto, llDistributors,
          llDob, llEmail, llGstNo, llHeadquarters, llKeyOutlet, llOwnerName, llRetailerDetails,
          shimmerFrameLayout, svAddNewRetailer, swKeyOutlet, tvDeactivate, tvDistributorLabel,
          tvDistributors, tvDob, tvEmailLabel, tvHeadquarters, tvKeyRetailerLabel,
          tvRetailerCategoryLabel, tvRetailerChannel, tvRetailerClass, tvRetailerClassLabel,
          tvRetailerDetailsLabel, tvRetailerNameLabel, tvRetailerPhoto, tvRoute, tvRouteLabel,
          tvSelectedRetailer, tvStateName);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry form, so a
    // missing cv_city yields com.melratix.sanfmcg:id/cv_city rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Continuing the cv_city example, the message reads "Missing required view with ID:
    // com.melratix.sanfmcg:id/cv_city". Callers see a NullPointerException, not a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
