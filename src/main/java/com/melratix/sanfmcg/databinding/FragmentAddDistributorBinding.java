/*
 * Gives typed access to each view with an id in the add-distributor layout, so callers read fields
 * instead of repeating findViewById lookups. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up every required child in a fixed order and throws on the first
 * one it cannot find. Only after all lookups succeed does bind call the private constructor, so
 * every instance holds a complete set of non-null references. getRoot hands back the outer
 * RelativeLayout for whoever hosts the layout.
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

/**
 * Every field is final and assigned once in the constructor, so a binding never changes after bind
 * returns; a new inflate or bind is needed for a new view tree.
 */
public final class FragmentAddDistributorBinding implements ViewBinding {
  /**
   * Holds the layout's outermost view, typed as RelativeLayout because bind casts the root it
   * receives to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CardView cvHeadQuarters;

  @NonNull
  public final LinearLayout dynamicData;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etContactPerson;

  @NonNull
  public final EditText etDistributorName;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etErpCode;

  @NonNull
  public final EditText etFieldOfficer;

  @NonNull
  public final EditText etGstNumber;

  @NonNull
  public final EditText etMobileNumber;

  @NonNull
  public final EditText etNormValue;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etType;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final LinearLayout llDistributors;

  @NonNull
  public final LinearLayout llErpCode;

  @NonNull
  public final LinearLayout llHeadquarters;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final ScrollView svAddNewDistributor;

  @NonNull
  public final TextView tvDistributorLabel;

  @NonNull
  public final TextView tvErpcodeLabel;

  @NonNull
  public final TextView tvHeadquarters;

  private FragmentAddDistributorBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull CardView cvHeadQuarters, @NonNull LinearLayout dynamicData,
      @NonNull EditText etAddress, @NonNull EditText etContactPerson,
      @NonNull EditText etDistributorName, @NonNull EditText etEmail, @NonNull EditText etErpCode,
      @NonNull EditText etFieldOfficer, @NonNull EditText etGstNumber,
      @NonNull EditText etMobileNumber, @NonNull EditText etNormValue, @NonNull EditText etPassword,
      @NonNull EditText etType, @NonNull EditText etUsername, @NonNull LinearLayout llDistributors,
      @NonNull LinearLayout llErpCode, @NonNull LinearLayout llHeadquarters,
      @NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull ScrollView svAddNewDistributor,
      @NonNull TextView tvDistributorLabel, @NonNull TextView tvErpcodeLabel,
      @NonNull TextView tvHeadquarters) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cvHeadQuarters = cvHeadQuarters;
    this.dynamicData = dynamicData;
    this.etAddress = etAddress;
    this.etContactPerson = etContactPerson;
    this.etDistributorName = etDistributorName;
    this.etEmail = etEmail;
    this.etErpCode = etErpCode;
    this.etFieldOfficer = etFieldOfficer;
    this.etGstNumber = etGstNumber;
    this.etMobileNumber = etMobileNumber;
    this.etNormValue = etNormValue;
    this.etPassword = etPassword;
    this.etType = etType;
    this.etUsername = etUsername;
    this.llDistributors = llDistributors;
    this.llErpCode = llErpCode;
    this.llHeadquarters = llHeadquarters;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.svAddNewDistributor = svAddNewDistributor;
    this.tvDistributorLabel = tvDistributorLabel;
    this.tvErpcodeLabel = tvErpcodeLabel;
    this.tvHeadquarters = tvHeadquarters;
  }

  /**
   * The return type is narrowed from the View declared by ViewBinding to RelativeLayout, so
   * callers get the concrete type without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root element's layout parameters are not resolved against any container,
   * and the returned tree is detached.
   */
  @NonNull
  public static FragmentAddDistributorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddDistributorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because inflating with attach set to true returns
    // the parent rather than the layout root, and bind would then search the wrong view. Attaching
    // is done by hand below instead. attachToParent may be true only with a non-null parent, since
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_add_distributor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddDistributorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves this block without reaching the return, and falls through to the error path
    // with id still naming the lookup that failed. For example, if et_email is absent, the first
    // six lookups succeed, id holds R.id.et_email, and the exception reports that entry.
    missingId: {
      id = R.id.btn_submit;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. An id placed on the root element would therefore not be found here.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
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

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_contact_person;
      EditText etContactPerson = ViewBindings.findChildViewById(rootView, id);
      if (etContactPerson == null) {
        break missingId;
      }

      id = R.id.et_distributor_name;
      EditText etDistributorName = ViewBindings.findChildViewById(rootView, id);
      if (etDistributorName == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_erp_code;
      EditText etErpCode = ViewBindings.findChildViewById(rootView, id);
      if (etErpCode == null) {
        break missingId;
      }

      id = R.id.et_field_officer;
      EditText etFieldOfficer = ViewBindings.findChildViewById(rootView, id);
      if (etFieldOfficer == null) {
        break missingId;
      }

      id = R.id.et_gst_number;
      EditText etGstNumber = ViewBindings.findChildViewById(rootView, id);
      if (etGstNumber == null) {
        break missingId;
      }

      id = R.id.et_mobile_number;
      EditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.et_norm_value;
      EditText etNormValue = ViewBindings.findChildViewById(rootView, id);
      if (etNormValue == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_type;
      EditText etType = ViewBindings.findChildViewById(rootView, id);
      if (etType == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.ll_distributors;
      LinearLayout llDistributors = ViewBindings.findChildViewById(rootView, id);
      if (llDistributors == null) {
        break missingId;
      }

      id = R.id.ll_erp_code;
      LinearLayout llErpCode = ViewBindings.findChildViewById(rootView, id);
      if (llErpCode == null) {
        break missingId;
      }

      id = R.id.ll_headquarters;
      LinearLayout llHeadquarters = ViewBindings.findChildViewById(rootView, id);
      if (llHeadquarters == null) {
        break missingId;
      }

      // The shimmer view from the Facebook shimmer library is only stored here. Starting or
      // stopping its animation is up to the code that uses the binding.
      id = R.id.shimmerFrameLayout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.sv_add_new_distributor;
      ScrollView svAddNewDistributor = ViewBindings.findChildViewById(rootView, id);
      if (svAddNewDistributor == null) {
        break missingId;
      }

      id = R.id.tv_distributor_label;
      TextView tvDistributorLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributorLabel == null) {
        break missingId;
      }

      id = R.id.tv_erpcode_label;
      TextView tvErpcodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvErpcodeLabel == null) {
        break missingId;
      }

      id = R.id.tv_headquarters;
      TextView tvHeadquarters = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadquarters == null) {
        break missingId;
      }

      // The cast happens only after every lookup has passed. A root that is not a RelativeLayout
      // therefore fails with ClassCastException rather than the missing-view message.
      return new FragmentAddDistributorBinding((RelativeLayout) rootView, btnSubmit, cvHeadQuarters,
          dynamicData, etAddress, etContactPerson, etDistributorName, etEmail, etErpCode,
          etFieldOfficer, etGstNumber, etMobileNumber, etNormValue, etPassword, etType, etUsername,
          llDistributors, llErpCode, llHeadquarters, shimmerFrameLayout, svAddNewDistributor,
          tvDistributorLabel, tvErpcodeLabel, tvHeadquarters);
    }
    // getResourceName turns the numeric id into its package:id/name form, for example an id entry
    // named et_email. This makes the message point at the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown on purpose, so a layout that lacks a required view fails at
    // bind time instead of on first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
