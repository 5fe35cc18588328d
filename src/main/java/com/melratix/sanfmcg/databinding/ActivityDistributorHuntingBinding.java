/*
 * Binds the activity_distributor_hunting layout to typed public fields: a save Button, nine
 * EditTexts, ten CardViews, a Spinner, an ImageButton, three LinearLayouts and two TextViews.
 * Callers either use an inflate overload, which inflates the layout and forwards its top view to
 * bind, or call bind directly on a view that is already inflated. bind looks up all twenty-seven
 * child views by id in a fixed order and throws a NullPointerException naming the first one that
 * is absent, so no instance exists with a null field. The root must be a RelativeLayout because
 * bind casts it when building the result.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityDistributorHuntingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CardView cvAddress;

  @NonNull
  public final CardView cvArea;

  @NonNull
  public final CardView cvContactPerson;

  @NonNull
  public final CardView cvDistributorName;

  @NonNull
  public final CardView cvGstNo;

  @NonNull
  public final CardView cvPhoneNumber;

  @NonNull
  public final CardView cvRemarks;

  @NonNull
  public final CardView cvSellingProduct;

  @NonNull
  public final CardView cvState;

  /**
   * The only Spinner in the layout; bind just finds it and sets no adapter or selection.
   */
  @NonNull
  public final Spinner discTypeSpinner;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etArea;

  @NonNull
  public final EditText etContactPerson;

  @NonNull
  public final EditText etDistributorName;

  @NonNull
  public final EditText etGstNo;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final EditText etSellingProduct;

  @NonNull
  public final EditText etState;

  @NonNull
  public final ImageButton ibRefresh;

  @NonNull
  public final LinearLayout llDiscType;

  @NonNull
  public final LinearLayout llEventCaptures;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final TextView tvEventcaptureLabel;

  @NonNull
  public final TextView tvTemplates;

  /**
   * Looked up last in bind, so its absence is reported only when all twenty-six earlier views are
   * present.
   */
  @NonNull
  public final CardView typeFilter;

  private ActivityDistributorHuntingBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSave, @NonNull CardView cvAddress, @NonNull CardView cvArea,
      @NonNull CardView cvContactPerson, @NonNull CardView cvDistributorName,
      @NonNull CardView cvGstNo, @NonNull CardView cvPhoneNumber, @NonNull CardView cvRemarks,
      @NonNull CardView cvSellingProduct, @NonNull CardView cvState,
      @NonNull Spinner discTypeSpinner, @NonNull EditText etAddress, @NonNull EditText etArea,
      @NonNull EditText etContactPerson, @NonNull EditText etDistributorName,
      @NonNull EditText etGstNo, @NonNull EditText etPhoneNumber, @NonNull EditText etRemarks,
      @NonNull EditText etSellingProduct, @NonNull EditText etState,
      @NonNull ImageButton ibRefresh, @NonNull LinearLayout llDiscType,
      @NonNull LinearLayout llEventCaptures, @NonNull LinearLayout llHead,
      @NonNull TextView tvEventcaptureLabel, @NonNull TextView tvTemplates,
      @NonNull CardView typeFilter) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cvAddress = cvAddress;
    this.cvArea = cvArea;
    this.cvContactPerson = cvContactPerson;
    this.cvDistributorName = cvDistributorName;
    this.cvGstNo = cvGstNo;
    this.cvPhoneNumber = cvPhoneNumber;
    this.cvRemarks = cvRemarks;
    this.cvSellingProduct = cvSellingProduct;
    this.cvState = cvState;
    this.discTypeSpinner = discTypeSpinner;
    this.etAddress = etAddress;
    this.etArea = etArea;
    this.etContactPerson = etContactPerson;
    this.etDistributorName = etDistributorName;
    this.etGstNo = etGstNo;
    this.etPhoneNumber = etPhoneNumber;
    this.etRemarks = etRemarks;
    this.etSellingProduct = etSellingProduct;
    this.etState = etState;
    this.ibRefresh = ibRefresh;
    this.llDiscType = llDiscType;
    this.llEventCaptures = llEventCaptures;
    this.llHead = llHead;
    this.tvEventcaptureLabel = tvEventcaptureLabel;
    this.tvTemplates = tvTemplates;
    this.typeFilter = typeFilter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDistributorHuntingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDistributorHuntingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's top view rather than parent, so bind
    // gets the view it expects; parent still shapes the layout params.
    View root = inflater.inflate(R.layout.activity_distributor_hunting, parent, false);
    // When true, parent must be non-null, since addView is called on it; the root is added before
    // bind runs, so a failed lookup leaves it already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDistributorHuntingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // First of twenty-seven checks; if btn_save and et_state were both absent, the error would
      // name btn_save, because this order decides which id is reported.
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // The nine CardView lookups starting here all run before any EditText lookup, so an absent
      // card is reported even when EditTexts are also absent.
      id = R.id.cv_address;
      CardView cvAddress = ViewBindings.findChildViewById(rootView, id);
      if (cvAddress == null) {
        break missingId;
      }

      id = R.id.cv_area;
      CardView cvArea = ViewBindings.findChildViewById(rootView, id);
      if (cvArea == null) {
        break missingId;
      }

      id = R.id.cv_contact_person;
      CardView cvContactPerson = ViewBindings.findChildViewById(rootView, id);
      if (cvContactPerson == null) {
        break missingId;
      }

      id = R.id.cv_distributor_name;
      CardView cvDistributorName = ViewBindings.findChildViewById(rootView, id);
      if (cvDistributorName == null) {
        break missingId;
      }

      id = R.id.cv_gst_no;
      CardView cvGstNo = ViewBindings.findChildViewById(rootView, id);
      if (cvGstNo == null) {
        break missingId;
      }

      id = R.id.cv_phone_number;
      CardView cvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (cvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.cv_remarks;
      CardView cvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (cvRemarks == null) {
        break missingId;
      }

      id = R.id.cv_selling_product;
      CardView cvSellingProduct = ViewBindings.findChildViewById(rootView, id);
      if (cvSellingProduct == null) {
        break missingId;
      }

      id = R.id.cv_state;
      CardView cvState = ViewBindings.findChildViewById(rootView, id);
      if (cvState == null) {
        break missingId;
      }

      // findChildViewById is generic and takes its type from the variable, so a view with this id
      // that is not a Spinner throws ClassCastException here rather than the missing-view error.
      id = R.id.disc_type_spinner;
      Spinner discTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (discTypeSpinner == null) {
        break missingId;
      }

      // The nine EditText lookups follow in the same order as the CardViews above, from address
      // through state.
      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_area;
      EditText etArea = ViewBindings.findChildViewById(rootView, id);
      if (etArea == null) {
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

      id = R.id.et_gst_no;
      EditText etGstNo = ViewBindings.findChildViewById(rootView, id);
      if (etGstNo == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_remarks;
      EditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.et_selling_product;
      EditText etSellingProduct = ViewBindings.findChildViewById(rootView, id);
      if (etSellingProduct == null) {
        break missingId;
      }

      id = R.id.et_state;
      EditText etState = ViewBindings.findChildViewById(rootView, id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.ib_refresh;
      ImageButton ibRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ibRefresh == null) {
        break missingId;
      }

      id = R.id.ll_Disc_Type;
      LinearLayout llDiscType = ViewBindings.findChildViewById(rootView, id);
      if (llDiscType == null) {
        break missingId;
      }

      id = R.id.ll_event_captures;
      LinearLayout llEventCaptures = ViewBindings.findChildViewById(rootView, id);
      if (llEventCaptures == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      // Two TextViews; bind only finds them and sets no text, so their content comes from the
      // layout or from the caller.
      id = R.id.tv_eventcapture_label;
      TextView tvEventcaptureLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEventcaptureLabel == null) {
        break missingId;
      }

      id = R.id.tv_templates;
      TextView tvTemplates = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplates == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every one of the twenty-seven views was
      // found.
      id = R.id.type_filter;
      CardView typeFilter = ViewBindings.findChildViewById(rootView, id);
      if (typeFilter == null) {
        break missingId;
      }

      // The root is cast only now, so a root that is not a RelativeLayout throws
      // ClassCastException after all the lookups have succeeded.
      return new ActivityDistributorHuntingBinding((RelativeLayout) rootView, btnSave, cvAddress,
          cvArea, cvContactPerson, cvDistributorName, cvGstNo, cvPhoneNumber, cvRemarks,
          cvSellingProduct, cvState, discTypeSpinner, etAddress, etArea, etContactPerson,
          etDistributorName, etGstNo, etPhoneNumber, etRemarks, etSellingProduct, etState, ibRefresh,
          llDiscType, llEventCaptures, llHead, tvEventcaptureLabel, tvTemplates, typeFilter);
    }
    // Reached only through a break, with id left at the failing lookup; getResourceName yields its
    // package:type/entry name, for example the ib_refresh entry when that lookup was the first to
    // return null.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that catch that type also catch a layout that
    // lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
