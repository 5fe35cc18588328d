/*
 * Holds typed references to each view the activity_secondary_order layout must contain, so callers
 * can reach buttons, cards, input fields, lists and labels without repeated lookups. Control runs
 * from either inflate overload, which builds the view tree from that layout, into bind, which
 * looks up each child by id in a fixed order and then passes them all to the private constructor.
 * bind stops at the first id it cannot find and throws a NullPointerException naming that id, so a
 * binding object exists only when every lookup succeeded. getRoot then returns the RelativeLayout
 * that the whole tree hangs from.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.melratix.sanfmcg.R;

/**
 * Instances come only from bind, since the constructor is private; every field is final, so the
 * references stay fixed for the life of the object and all point into the one view tree given to
 * bind.
 */
public final class ActivitySecondaryOrderBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and handed out through getRoot; bind casts the view it was
   * given to RelativeLayout before storing it here, so the layout's top element has to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public view field below, this is set once by the constructor and is never null,
   * because bind throws before construction if any lookup comes back null.
   */
  @NonNull
  public final Button btnCheckIn;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CardView cvContactNumber;

  @NonNull
  public final CardView cvContactPerson;

  @NonNull
  public final CardView cvOrderType;

  @NonNull
  public final CardView cvPurposeOfVisit;

  @NonNull
  public final CardView cvRemarks;

  @NonNull
  public final CardView cvRetailer;

  @NonNull
  public final CardView cvSampleInput;

  @NonNull
  public final EditText edtContactNumber;

  @NonNull
  public final EditText edtContactPerson;

  @NonNull
  public final EditText edtSampleInput;

  @NonNull
  public final EditText etTemplate;

  /**
   * Its id in bind, R.id.frameLayout, is already camelCase, so the field name matches it exactly,
   * while snake_case ids such as iv_attach pair with names such as ivAttach.
   */
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * The image views are only found here; nothing in this class sets images or click listeners on
   * them, so that is left to the code holding the binding.
   */
  @NonNull
  public final ImageView ivAttach;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivLocFinder;

  @NonNull
  public final ImageView ivMicRecord;

  @NonNull
  public final ImageView ivPlayAudio;

  @NonNull
  public final ImageView ivStopAudio;

  @NonNull
  public final LinearLayout llAudioRecord;

  @NonNull
  public final LinearLayout llCheckIn;

  @NonNull
  public final LinearLayout llEventCaptures;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llInvoice;

  @NonNull
  public final LinearLayout llMerchant;

  @NonNull
  public final LinearLayout llOldRetailerDetails;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llOrderType;

  @NonNull
  public final LinearLayout llParentAudioRecord;

  @NonNull
  public final LinearLayout llPayment;

  @NonNull
  public final LinearLayout llProdDetailing;

  @NonNull
  public final LinearLayout llRemarks;

  @NonNull
  public final LinearLayout llRetailer;

  @NonNull
  public final LinearLayout llSampleInput;

  @NonNull
  public final LinearLayout llSampleactivity;

  @NonNull
  public final LinearLayout lltContactNumber;

  @NonNull
  public final LinearLayout lltContactPerson;

  @NonNull
  public final LinearLayout lltPurposeOfVisit;

  @NonNull
  public final LinearLayout lltSample;

  @NonNull
  public final RecyclerView rvActivityForm;

  @NonNull
  public final RecyclerView rvOldBoughtDetails;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  /**
   * A NestedScrollView found by the id sv_root among the root's descendants; it is a different
   * object from the one getRoot returns, which is the RelativeLayout kept in rootView.
   */
  @NonNull
  public final NestedScrollView svRoot;

  @NonNull
  public final TextView tvAddNewRetailer;

  @NonNull
  public final TextView tvAddTemplate;

  @NonNull
  public final TextView tvAudioRecord;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvContactNumber;

  @NonNull
  public final TextView tvContactPerson;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvFindRoute;

  @NonNull
  public final TextView tvLastOrderAmt;

  @NonNull
  public final TextView tvLastOrderDate;

  @NonNull
  public final TextView tvLastVisited;

  @NonNull
  public final TextView tvMerchant;

  @NonNull
  public final TextView tvMobNo;

  @NonNull
  public final TextView tvMobNo1;

  @NonNull
  public final TextView tvMonthlyOrderValue;

  @NonNull
  public final TextView tvNameMode;

  @NonNull
  public final TextView tvNameModeNew;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvPotential;

  @NonNull
  public final TextView tvPurposeOfVisit;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvRetailer;

  @NonNull
  public final TextView tvRetailerChannel;

  @NonNull
  public final TextView tvRetailerChannelLabel;

  @NonNull
  public final TextView tvRetailerLabel;

  @NonNull
  public final TextView tvSample;

  @NonNull
  public final TextView tvSampleInput;

  @NonNull
  public final TextView tvSampleactivity;

  @NonNull
  public final TextView tvSchEnrolment;

  @NonNull
  public final TextView tvSelectPurpose;

  /**
   * Stores each argument in the field of the same name without checks; bind is the only caller and
   * passes views it has already checked for null. To add a view, add a field, a parameter here and
   * a lookup in bind, and keep the argument order in bind's call aligned with this list, since
   * many parameters share a type and a swap would still compile but wire the wrong view.
   */
  private ActivitySecondaryOrderBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCheckIn,
      @NonNull Button btnClose, @NonNull Button btnSubmit, @NonNull CardView cvContactNumber,
      @NonNull CardView cvContactPerson, @NonNull CardView cvOrderType,
      @NonNull CardView cvPurposeOfVisit, @NonNull CardView cvRemarks, @NonNull CardView cvRetailer,
      @NonNull CardView cvSampleInput, @NonNull EditText edtContactNumber,
      @NonNull EditText edtContactPerson, @NonNull EditText edtSampleInput,
      @NonNull EditText etTemplate, @NonNull FrameLayout frameLayout, @NonNull ImageView ivAttach,
      @NonNull ImageView ivDelete, @NonNull ImageView ivLocFinder, @NonNull ImageView ivMicRecord,
      @NonNull ImageView ivPlayAudio, @NonNull ImageView ivStopAudio,
      @NonNull LinearLayout llAudioRecord, @NonNull LinearLayout llCheckIn,
      @NonNull LinearLayout llEventCaptures, @NonNull LinearLayout llHeader,
      @NonNull LinearLayout llInvoice, @NonNull LinearLayout llMerchant,
      @NonNull LinearLayout llOldRetailerDetails, @NonNull LinearLayout llOrder,
      @NonNull LinearLayout llOrderType, @NonNull LinearLayout llParentAudioRecord,
      @NonNull LinearLayout llPayment, @NonNull LinearLayout llProdDetailing,
      @NonNull LinearLayout llRemarks, @NonNull LinearLayout llRetailer,
      @NonNull LinearLayout llSampleInput, @NonNull LinearLayout llSampleactivity,
      @NonNull LinearLayout lltContactNumber, @NonNull LinearLayout lltContactPerson,
      @NonNull LinearLayout lltPurposeOfVisit, @NonNull LinearLayout lltSample,
      @NonNull RecyclerView rvActivityForm, @NonNull RecyclerView rvOldBoughtDetails,
      @NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull NestedScrollView svRoot,
      @NonNull TextView tvAddNewRetailer, @NonNull TextView tvAddTemplate,
      @NonNull TextView tvAudioRecord, @NonNull TextView tvClass, @NonNull TextView tvContactNumber,
      @NonNull TextView tvContactPerson, @NonNull TextView tvDateTime,
      @NonNull TextView tvFindRoute, @NonNull TextView tvLastOrderAmt,
      @NonNull TextView tvLastOrderDate, @NonNull TextView tvLastVisited,
      @NonNull TextView tvMerchant, @NonNull TextView tvMobNo, @NonNull TextView tvMobNo1,
      @NonNull TextView tvMonthlyOrderValue, @NonNull TextView tvNameMode,
      @NonNull TextView tvNameModeNew, @NonNull TextView tvOrderType, @NonNull TextView tvPayment,
      @NonNull TextView tvPotential, @NonNull TextView tvPurposeOfVisit,
      @NonNull TextView tvRemarks, @NonNull TextView tvRetailer,
      @NonNull TextView tvRetailerChannel, @NonNull TextView tvRetailerChannelLabel,
      @NonNull TextView tvRetailerLabel, @NonNull TextView tvSample,
      @NonNull TextView tvSampleInput, @NonNull TextView tvSampleactivity,
      @NonNull TextView tvSchEnrolment, @NonNull TextView tvSelectPurpose) {
    this.rootView = rootView;
    this.btnCheckIn = btnCheckIn;
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
    this.cvContactNumber = cvContactNumber;
    this.cvContactPerson = cvContactPerson;
    this.cvOrderType = cvOrderType;
    this.cvPurposeOfVisit = cvPurposeOfVisit;
    this.cvRemarks = cvRemarks;
    this.cvRetailer = cvRetailer;
    this.cvSampleInput = cvSampleInput;
    this.edtContactNumber = edtContactNumber;
    this.edtContactPerson = edtContactPerson;
    this.edtSampleInput = edtSampleInput;
    this.etTemplate = etTemplate;
    this.frameLayout = frameLayout;
    this.ivAttach = ivAttach;
    this.ivDelete = ivDelete;
    this.ivLocFinder = ivLocFinder;
    this.ivMicRecord = ivMicRecord;
    this.ivPlayAudio = ivPlayAudio;
    this.ivStopAudio = ivStopAudio;
    this.llAudioRecord = llAudioRecord;
    this.llCheckIn = llCheckIn;
    this.llEventCaptures = llEventCaptures;
    this.llHeader = llHeader;
    this.llInvoice = llInvoice;
    this.llMerchant = llMerchant;
    this.llOldRetailerDetails = llOldRetailerDetails;
    this.llOrder = llOrder;
    this.llOrderType = llOrderType;
    this.llParentAudioRecord = llParentAudioRecord;
    this.llPayment = llPayment;
    this.llProdDetailing = llProdDetailing;
    this.llRemarks = llRemarks;
    this.llRetailer = llRetailer;
    this.llSampleInput = llSampleInput;
    this.llSampleactivity = llSampleactivity;
    this.lltContactNumber = lltContactNumber;
    this.lltContactPerson = lltContactPerson;
    this.lltPurposeOfVisit = lltPurposeOfVisit;
    this.lltSample = lltSample;
    this.rvActivityForm = rvActivityForm;
    this.rvOldBoughtDetails = rvOldBoughtDetails;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.svRoot = svRoot;
    this.tvAddNewRetailer = tvAddNewRetailer;
    this.tvAddTemplate = tvAddTemplate;
    this.tvAudioRecord = tvAudioRecord;
    this.tvClass = tvClass;
    this.tvContactNumber = tvContactNumber;
    this.tvContactPerson = tvContactPerson;
    this.tvDateTime = tvDateTime;
    this.tvFindRoute = tvFindRoute;
    this.tvLastOrderAmt = tvLastOrderAmt;
    this.tvLastOrderDate = tvLastOrderDate;
    this.tvLastVisited = tvLastVisited;
    this.tvMerchant = tvMerchant;
    this.tvMobNo = tvMobNo;
    this.tvMobNo1 = tvMobNo1;
    this.tvMonthlyOrderValue = tvMonthlyOrderValue;
    this.tvNameMode = tvNameMode;
    this.tvNameModeNew = tvNameModeNew;
    this.tvOrderType = tvOrderType;
    this.tvPayment = tvPayment;
    this.tvPotential = tvPotential;
    this.tvPurposeOfVisit = tvPurposeOfVisit;
    this.tvRemarks = tvRemarks;
    this.tvRetailer = tvRetailer;
    this.tvRetailerChannel = tvRetailerChannel;
    this.tvRetailerChannelLabel = tvRetailerChannelLabel;
    this.tvRetailerLabel = tvRetailerLabel;
    this.tvSample = tvSample;
    this.tvSampleInput = tvSampleInput;
    this.tvSampleactivity = tvSampleactivity;
    this.tvSchEnrolment = tvSchEnrolment;
    this.tvSelectPurpose = tvSelectPurpose;
  }

  /**
   * Returns the stored root with its RelativeLayout type rather than the plain View that
   * ViewBinding declares, so callers need no cast; it is the same object that was passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates to the three-argument overload with a null parent and false. With no parent, the
   * inflater has no container to build layout parameters from, so the root element's layout
   * attributes in the XML are not applied and the returned root has no parent until the caller
   * adds it somewhere.
   */
  @NonNull
  public static ActivitySecondaryOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it, adding the new root to parent when asked. If attachToParent
   * is true, parent must be non-null, because addView is called on it directly; with false, parent
   * may be null and only shapes how the root is inflated.
   */
  @NonNull
  public static ActivitySecondaryOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so that inflate
    // returns the layout's own root rather than parent; bind needs that root, and attaching is
    // done by hand just below.
    View root = inflater.inflate(R.layout.activity_secondary_order, parent, false);
    if (attachToParent) {
      // Adding happens before bind, so if bind then throws for a missing view, the root has
      // already been placed in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView by id, in field order, and builds the binding only
   * if all are present. findChildViewById returns the view typed as the variable it is assigned
   * to, so a view that has the right id but the wrong class raises ClassCastException here, not
   * the missing-view NullPointerException. Callers can use bind directly on a tree inflated
   * elsewhere, as long as the tree carries all of these ids.
   */
  @NonNull
  public static ActivitySecondaryOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    // A labeled block lets any failed lookup jump past the constructor call with break. The code
    // after the block is reached only through such a break, since the successful path returns from
    // inside it.
    missingId: {
      // For example, if btn_checkIn and btn_close are found but btn_submit is not, the third break
      // leaves id at R.id.btn_submit. Only that name is reported, even if later views such as
      // cv_remarks are also absent, because the remaining lookups never run.
      id = R.id.btn_checkIn;
      Button btnCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckIn == null) {
        break missingId;
      }

      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cv_contact_number;
      CardView cvContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (cvContactNumber == null) {
        break missingId;
      }

      id = R.id.cv_contact_person;
      CardView cvContactPerson = ViewBindings.findChildViewById(rootView, id);
      if (cvContactPerson == null) {
        break missingId;
      }

      id = R.id.cv_order_type;
      CardView cvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (cvOrderType == null) {
        break missingId;
      }

      id = R.id.cv_purpose_of_visit;
      CardView cvPurposeOfVisit = ViewBindings.findChildViewById(rootView, id);
      if (cvPurposeOfVisit == null) {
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

      id = R.id.cv_sample_input;
      CardView cvSampleInput = ViewBindings.findChildViewById(rootView, id);
      if (cvSampleInput == null) {
        break missingId;
      }

      id = R.id.edt_contact_number;
      EditText edtContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtContactNumber == null) {
        break missingId;
      }

      id = R.id.edt_contact_person;
      EditText edtContactPerson = ViewBindings.findChildViewById(rootView, id);
      if (edtContactPerson == null) {
        break missingId;
      }

      id = R.id.edt_sample_input;
      EditText edtSampleInput = ViewBindings.findChildViewById(rootView, id);
      if (edtSampleInput == null) {
        break missingId;
      }

      id = R.id.et_template;
      EditText etTemplate = ViewBindings.findChildViewById(rootView, id);
      if (etTemplate == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_attach;
      ImageView ivAttach = ViewBindings.findChildViewById(rootView, id);
      if (ivAttach == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_loc_finder;
      ImageView ivLocFinder = ViewBindings.findChildViewById(rootView, id);
      if (ivLocFinder == null) {
        break missingId;
      }

      id = R.id.iv_mic_record;
      ImageView ivMicRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivMicRecord == null) {
        break missingId;
      }

      id = R.id.iv_play_audio;
      ImageView ivPlayAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayAudio == null) {
        break missingId;
      }

      id = R.id.iv_stop_audio;
      ImageView ivStopAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivStopAudio == null) {
        break missingId;
      }

      id = R.id.ll_audio_record;
      LinearLayout llAudioRecord = ViewBindings.findChildViewById(rootView, id);
      if (llAudioRecord == null) {
        break missingId;
      }

      id = R.id.ll_checkIn;
      LinearLayout llCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (llCheckIn == null) {
        break missingId;
      }

      id = R.id.ll_event_captures;
      LinearLayout llEventCaptures = ViewBindings.findChildViewById(rootView, id);
      if (llEventCaptures == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_invoice;
      LinearLayout llInvoice = ViewBindings.findChildViewById(rootView, id);
      if (llInvoice == null) {
        break missingId;
      }

      id = R.id.ll_merchant;
      LinearLayout llMerchant = ViewBindings.findChildViewById(rootView, id);
      if (llMerchant == null) {
        break missingId;
      }

      id = R.id.ll_old_retailer_details;
      LinearLayout llOldRetailerDetails = ViewBindings.findChildViewById(rootView, id);
      if (llOldRetailerDetails == null) {
        break missingId;
      }

      id = R.id.ll_order;
      LinearLayout llOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.ll_order_type;
      LinearLayout llOrderType = ViewBindings.findChildViewById(rootView, id);
      if (llOrderType == null) {
        break missingId;
      }

      id = R.id.ll_parent_audio_record;
      LinearLayout llParentAudioRecord = ViewBindings.findChildViewById(rootView, id);
      if (llParentAudioRecord == null) {
        break missingId;
      }

      id = R.id.ll_payment;
      LinearLayout llPayment = ViewBindings.findChildViewById(rootView, id);
      if (llPayment == null) {
        break missingId;
      }

      id = R.id.ll_prod_detailing;
      LinearLayout llProdDetailing = ViewBindings.findChildViewById(rootView, id);
      if (llProdDetailing == null) {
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

      id = R.id.ll_sample_input;
      LinearLayout llSampleInput = ViewBindings.findChildViewById(rootView, id);
      if (llSampleInput == null) {
        break missingId;
      }

      // The id ll_Sampleactivity uses a capital S, unlike the other ids, and must match the
      // layout's id exactly, since R field names are case-sensitive Java identifiers.
      id = R.id.ll_Sampleactivity;
      LinearLayout llSampleactivity = ViewBindings.findChildViewById(rootView, id);
      if (llSampleactivity == null) {
        break missingId;
      }

      id = R.id.llt_contact_number;
      LinearLayout lltContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (lltContactNumber == null) {
        break missingId;
      }

      id = R.id.llt_contact_person;
      LinearLayout lltContactPerson = ViewBindings.findChildViewById(rootView, id);
      if (lltContactPerson == null) {
        break missingId;
      }

      id = R.id.llt_purpose_of_visit;
      LinearLayout lltPurposeOfVisit = ViewBindings.findChildViewById(rootView, id);
      if (lltPurposeOfVisit == null) {
        break missingId;
      }

      id = R.id.llt_sample;
      LinearLayout lltSample = ViewBindings.findChildViewById(rootView, id);
      if (lltSample == null) {
        break missingId;
      }

      // Only the RecyclerView objects are found here; no adapter or layout manager is set by this
      // class, so both lists stay empty until the caller configures them.
      id = R.id.rv_activity_form;
      RecyclerView rvActivityForm = ViewBindings.findChildViewById(rootView, id);
      if (rvActivityForm == null) {
        break missingId;
      }

      id = R.id.rv_old_bought_details;
      RecyclerView rvOldBoughtDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvOldBoughtDetails == null) {
        break missingId;
      }

      // The shimmer container from the Shimmer library is looked up like any other view; this
      // class neither starts nor stops its animation.
      id = R.id.shimmerFrameLayout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.sv_root;
      NestedScrollView svRoot = ViewBindings.findChildViewById(rootView, id);
      if (svRoot == null) {
        break missingId;
      }

      id = R.id.tv_add_new_retailer;
      TextView tvAddNewRetailer = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNewRetailer == null) {
        break missingId;
      }

      id = R.id.tv_add_template;
      TextView tvAddTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTemplate == null) {
        break missingId;
      }

      id = R.id.tv_audio_record;
      TextView tvAudioRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioRecord == null) {
        break missingId;
      }

      id = R.id.tv_class;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_contact_number;
      TextView tvContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNumber == null) {
        break missingId;
      }

      id = R.id.tv_contact_person;
      TextView tvContactPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPerson == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_find_route;
      TextView tvFindRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvFindRoute == null) {
        break missingId;
      }

      id = R.id.tv_last_order_amt;
      TextView tvLastOrderAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvLastOrderAmt == null) {
        break missingId;
      }

      id = R.id.tv_last_order_date;
      TextView tvLastOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_last_visited;
      TextView tvLastVisited = ViewBindings.findChildViewById(rootView, id);
      if (tvLastVisited == null) {
        break missingId;
      }

      id = R.id.tv_merchant;
      TextView tvMerchant = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchant == null) {
        break missingId;
      }

      id = R.id.tv_mob_no;
      TextView tvMobNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMobNo == null) {
        break missingId;
      }

      id = R.id.tv_mob_no1;
      TextView tvMobNo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMobNo1 == null) {
        break missingId;
      }

      id = R.id.tv_monthly_order_value;
      TextView tvMonthlyOrderValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyOrderValue == null) {
        break missingId;
      }

      id = R.id.tv_name_mode;
      TextView tvNameMode = ViewBindings.findChildViewById(rootView, id);
      if (tvNameMode == null) {
        break missingId;
      }

      id = R.id.tv_name_mode_new;
      TextView tvNameModeNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNameModeNew == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tv_payment;
      TextView tvPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.tv_potential;
      TextView tvPotential = ViewBindings.findChildViewById(rootView, id);
      if (tvPotential == null) {
        break missingId;
      }

      id = R.id.tv_purpose_of_visit;
      TextView tvPurposeOfVisit = ViewBindings.findChildViewById(rootView, id);
      if (tvPurposeOfVisit == null) {
        break missingId;
      }

      id = R.id.tv_remarks;
      TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.tv_retailer;
      TextView tvRetailer = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailer == null) {
        break missingId;
      }

      id = R.id.tv_retailer_channel;
      TextView tvRetailerChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailerChannel == null) {
        break missingId;
      }

      id = R.id.tv_retailer_channel_label;
      TextView tvRetailerChannelLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailerChannelLabel == null) {
        break missingId;
      }

      id = R.id.tv_retailer_label;
      TextView tvRetailerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailerLabel == null) {
        break missingId;
      }

      id = R.id.tv_sample;
      TextView tvSample = ViewBindings.findChildViewById(rootView, id);
      if (tvSample == null) {
        break missingId;
      }

      id = R.id.tv_sample_input;
      TextView tvSampleInput = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleInput == null) {
        break missingId;
      }

      // Like ll_Sampleactivity above, this id spells Sampleactivity with a capital S, and the
      // lookup depends on that exact spelling.
      id = R.id.tv_Sampleactivity;
      TextView tvSampleactivity = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleactivity == null) {
        break missingId;
      }

      id = R.id.tv_sch_enrolment;
      TextView tvSchEnrolment = ViewBindings.findChildViewById(rootView, id);
      if (tvSchEnrolment == null) {
        break missingId;
      }

      // Last lookup; getting past this check means every required id was found, and control
      // reaches the return below.
      id = R.id.tv_select_purpose;
      TextView tvSelectPurpose = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPurpose == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is another view type, for instance when
      // bind is called on a tree from a different layout that happens to contain every id.
      return new ActivitySecondaryOrderBinding((RelativeLayout) rootView, btnCheckIn, btnClose,
          btnSubmit, cvContactNumber, cvContactPerson, cvOrderType, cvPurposeOfVisit, cvRemarks,
          cvRetailer, cvSampleInput, edtContactNumber, edtContactPerson, edtSampleInput, etTemplate,
          frameLayout, ivAttach, ivDelete, ivLocFinder, ivMicRecord, ivPlayAudio, ivStopAudio,
          llAudioRecord, llCheckIn, llEventCaptures, llHeader, llInvoice, llMerchant,
          llOldRetailerDetails, llOrder, llOrderType, llParentAudioRecord, llPayment,
          llProdDetailing, llRemarks, llRetailer, llSampleInput, llSampleactivity,
          lltContactNumber, lltContactPerson, lltPurposeOfVisit, lltSample, rvActivityForm,
          rvOldBoughtDetails, shimmerFrameLayout, svRoot, tvAddNewRetailer, tvAddTemplate,
          tvAudioRecord, tvClass, tvContactNumber, tvContactPerson, tvDateTime, tvFindRoute,
          tvLastOrderAmt, tvLastOrderDate, tvLastVisited, tvMerchant, tvMobNo, tvMobNo1,
          tvMonthlyOrderValue, tvNameMode, tvNameModeNew, tvOrderType, tvPayment, tvPotential,
          tvPurposeOfVisit, tvRemarks, tvRetailer, tvRetailerChannel, tvRetailerChannelLabel,
          tvRetailerLabel, tvSample, tvSampleInput, tvSampleactivity, tvSchEnrolment,
          tvSelectPurpose);
    }
    // Reached only through a break from the block above. getResourceName turns the numeric id into
    // its full resource name of the form package:type/entry, so the message shows a readable name
    // ending in, for example, id/btn_submit. It throws Resources.NotFoundException instead if the
    // id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never get a partly bound object; this is
    // the only failure path for a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
