/*
 * Wraps an inflated activity_primary_order view tree in one object whose final fields point at 34
 * descendant views, so calling code reaches each view without its own lookups. Both inflate
 * overloads end in bind, which checks that each required view exists, and bind alone calls the
 * private constructor. A binding therefore only exists when all 34 views were found, and its
 * fields can be read without null checks. A missing view ends bind with a NullPointerException
 * naming the resource, and a root that is not a RelativeLayout ends it with a ClassCastException.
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
 * Implements ViewBinding so code that only knows that interface can still obtain the root through
 * getRoot.
 */
public final class ActivityPrimaryOrderBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the same view that bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is assigned once from a lookup in bind that was already tested against null,
   * so the annotation holds for every instance.
   */
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CardView cvCollectedPayment;

  @NonNull
  public final CardView cvDateOfPayment;

  @NonNull
  public final CardView cvDistributors;

  @NonNull
  public final CardView cvOrderType;

  @NonNull
  public final CardView cvPaymentType;

  @NonNull
  public final CardView cvRemarks;

  @NonNull
  public final EditText etCollectedAmount;

  @NonNull
  public final EditText etTemplate;

  @NonNull
  public final ImageView ivAttach;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivMicRecord;

  @NonNull
  public final ImageView ivPlayAudio;

  @NonNull
  public final ImageView ivStopAudio;

  @NonNull
  public final LinearLayout llAudioRecord;

  @NonNull
  public final LinearLayout llCollectedAmount;

  @NonNull
  public final LinearLayout llDateOfPayment;

  @NonNull
  public final LinearLayout llDistributor;

  @NonNull
  public final LinearLayout llEventCaptures;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llOrderType;

  @NonNull
  public final LinearLayout llParentAudioRecord;

  @NonNull
  public final LinearLayout llPaymentType;

  @NonNull
  public final LinearLayout llRemarks;

  /**
   * Found like the other views; nothing in this class sets an adapter or layout manager, so the
   * owner has to supply them before the list shows rows.
   */
  @NonNull
  public final RecyclerView rvActivityForm;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final NestedScrollView svRoot;

  @NonNull
  public final TextView tvAddTemplate;

  @NonNull
  public final TextView tvAudioRecord;

  @NonNull
  public final TextView tvDateOfPayment;

  @NonNull
  public final TextView tvDistributor;

  @NonNull
  public final TextView tvDistributorLabel;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvPaymentType;

  /**
   * Private so that only bind can build an instance; it takes the root plus 34 views in the order
   * bind finds them and stores each without further checks.
   */
  private ActivityPrimaryOrderBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull CardView cvCollectedPayment, @NonNull CardView cvDateOfPayment,
      @NonNull CardView cvDistributors, @NonNull CardView cvOrderType,
      @NonNull CardView cvPaymentType, @NonNull CardView cvRemarks,
      @NonNull EditText etCollectedAmount, @NonNull EditText etTemplate,
      @NonNull ImageView ivAttach, @NonNull ImageView ivDelete, @NonNull ImageView ivMicRecord,
      @NonNull ImageView ivPlayAudio, @NonNull ImageView ivStopAudio,
      @NonNull LinearLayout llAudioRecord, @NonNull LinearLayout llCollectedAmount,
      @NonNull LinearLayout llDateOfPayment, @NonNull LinearLayout llDistributor,
      @NonNull LinearLayout llEventCaptures, @NonNull LinearLayout llOrder,
      @NonNull LinearLayout llOrderType, @NonNull LinearLayout llParentAudioRecord,
      @NonNull LinearLayout llPaymentType, @NonNull LinearLayout llRemarks,
      @NonNull RecyclerView rvActivityForm, @NonNull ShimmerFrameLayout shimmerFrameLayout,
      @NonNull NestedScrollView svRoot, @NonNull TextView tvAddTemplate,
      @NonNull TextView tvAudioRecord, @NonNull TextView tvDateOfPayment,
      @NonNull TextView tvDistributor, @NonNull TextView tvDistributorLabel,
      @NonNull TextView tvOrderType, @NonNull TextView tvPaymentType) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cvCollectedPayment = cvCollectedPayment;
    this.cvDateOfPayment = cvDateOfPayment;
    this.cvDistributors = cvDistributors;
    this.cvOrderType = cvOrderType;
    this.cvPaymentType = cvPaymentType;
    this.cvRemarks = cvRemarks;
    this.etCollectedAmount = etCollectedAmount;
    this.etTemplate = etTemplate;
    this.ivAttach = ivAttach;
    this.ivDelete = ivDelete;
    this.ivMicRecord = ivMicRecord;
    this.ivPlayAudio = ivPlayAudio;
    this.ivStopAudio = ivStopAudio;
    this.llAudioRecord = llAudioRecord;
    this.llCollectedAmount = llCollectedAmount;
    this.llDateOfPayment = llDateOfPayment;
    this.llDistributor = llDistributor;
    this.llEventCaptures = llEventCaptures;
    this.llOrder = llOrder;
    this.llOrderType = llOrderType;
    this.llParentAudioRecord = llParentAudioRecord;
    this.llPaymentType = llPaymentType;
    this.llRemarks = llRemarks;
    this.rvActivityForm = rvActivityForm;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.svRoot = svRoot;
    this.tvAddTemplate = tvAddTemplate;
    this.tvAudioRecord = tvAudioRecord;
    this.tvDateOfPayment = tvDateOfPayment;
    this.tvDistributor = tvDistributor;
    this.tvDistributorLabel = tvDistributorLabel;
    this.tvOrderType = tvOrderType;
    this.tvPaymentType = tvPaymentType;
  }

  /**
   * Narrows the interface's View return type to RelativeLayout, so callers get the root's layout
   * type without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching; with no parent the inflater cannot build layout
   * params for the root, so the root's layout_ attributes are dropped.
   */
  @NonNull
  public static ActivityPrimaryOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater create layout params that suit that container, even though
   * the inflater itself never attaches the view.
   */
  @NonNull
  public static ActivityPrimaryOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout's own root rather than
    // the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_primary_order, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it; the
    // view joins the parent before bind runs, so a missing child still throws after the view has
    // been added.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads finish here, leaving the child lookups and the root cast to bind.
    return bind(root);
  }

  /**
   * Works on any view whose tree matches the layout, including one inflated elsewhere; the root
   * must be a RelativeLayout because the return statement casts it.
   */
  @NonNull
  public static ActivityPrimaryOrderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    // id is declared before the labeled block so it stays in scope after a break and still holds
    // the resource id of the lookup that failed.
    missingId: {
      id = R.id.btn_submit;
      // findChildViewById returns null when no descendant has the id; its generic result is cast
      // to Button on assignment, so a view of another type under this id raises ClassCastException
      // before the null check.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cv_collected_payment;
      CardView cvCollectedPayment = ViewBindings.findChildViewById(rootView, id);
      if (cvCollectedPayment == null) {
        break missingId;
      }

      id = R.id.cv_date_of_payment;
      CardView cvDateOfPayment = ViewBindings.findChildViewById(rootView, id);
      if (cvDateOfPayment == null) {
        break missingId;
      }

      id = R.id.cv_distributors;
      CardView cvDistributors = ViewBindings.findChildViewById(rootView, id);
      if (cvDistributors == null) {
        break missingId;
      }

      id = R.id.cv_order_type;
      CardView cvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (cvOrderType == null) {
        break missingId;
      }

      id = R.id.cv_payment_type;
      CardView cvPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (cvPaymentType == null) {
        break missingId;
      }

      id = R.id.cv_remarks;
      CardView cvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (cvRemarks == null) {
        break missingId;
      }

      id = R.id.et_collected_amount;
      EditText etCollectedAmount = ViewBindings.findChildViewById(rootView, id);
      if (etCollectedAmount == null) {
        break missingId;
      }

      id = R.id.et_template;
      EditText etTemplate = ViewBindings.findChildViewById(rootView, id);
      if (etTemplate == null) {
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

      id = R.id.ll_collected_amount;
      LinearLayout llCollectedAmount = ViewBindings.findChildViewById(rootView, id);
      if (llCollectedAmount == null) {
        break missingId;
      }

      id = R.id.ll_date_of_payment;
      LinearLayout llDateOfPayment = ViewBindings.findChildViewById(rootView, id);
      if (llDateOfPayment == null) {
        break missingId;
      }

      id = R.id.ll_distributor;
      LinearLayout llDistributor = ViewBindings.findChildViewById(rootView, id);
      if (llDistributor == null) {
        break missingId;
      }

      id = R.id.ll_event_captures;
      LinearLayout llEventCaptures = ViewBindings.findChildViewById(rootView, id);
      if (llEventCaptures == null) {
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

      id = R.id.ll_payment_type;
      LinearLayout llPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentType == null) {
        break missingId;
      }

      id = R.id.ll_remarks;
      LinearLayout llRemarks = ViewBindings.findChildViewById(rootView, id);
      if (llRemarks == null) {
        break missingId;
      }

      id = R.id.rv_activity_form;
      RecyclerView rvActivityForm = ViewBindings.findChildViewById(rootView, id);
      if (rvActivityForm == null) {
        break missingId;
      }

      // This id is camel case, unlike the snake-case ids around it, and is used exactly as it
      // stands.
      id = R.id.shimmerFrameLayout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      // sv_root is searched among the descendants, and a NestedScrollView cannot be the
      // RelativeLayout root, so the scroll view always sits inside the root.
      id = R.id.sv_root;
      NestedScrollView svRoot = ViewBindings.findChildViewById(rootView, id);
      if (svRoot == null) {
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

      id = R.id.tv_date_of_payment;
      TextView tvDateOfPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvDateOfPayment == null) {
        break missingId;
      }

      id = R.id.tv_distributor;
      TextView tvDistributor = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributor == null) {
        break missingId;
      }

      id = R.id.tv_distributor_label;
      TextView tvDistributorLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributorLabel == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      // Last of the 34 lookups; for example, if only tv_payment_type were absent, the 33 earlier
      // checks would pass, id would end as R.id.tv_payment_type, and the break would skip the
      // return below.
      id = R.id.tv_payment_type;
      TextView tvPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentType == null) {
        break missingId;
      }

      // Reached only when all 34 lookups succeeded; the root cast happens here, after every child
      // check, so a non-RelativeLayout root with all children present fails with
      // ClassCastException rather than the missing-view error.
      return new ActivityPrimaryOrderBinding((RelativeLayout) rootView, btnSubmit,
          cvCollectedPayment, cvDateOfPayment, cvDistributors, cvOrderType, cvPaymentType,
          cvRemarks, etCollectedAmount, etTemplate, ivAttach, ivDelete, ivMicRecord, ivPlayAudio,
          ivStopAudio, llAudioRecord, llCollectedAmount, llDateOfPayment, llDistributor,
          llEventCaptures, llOrder, llOrderType, llParentAudioRecord, llPaymentType, llRemarks,
          rvActivityForm, shimmerFrameLayout, svRoot, tvAddTemplate, tvAudioRecord,
          tvDateOfPayment, tvDistributor, tvDistributorLabel, tvOrderType, tvPaymentType);
    }
    // getResourceName gives the full package:type/entry form, so the message reads like "Missing
    // required view with ID: com.melratix.sanfmcg:id/tv_payment_type".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced; the failing
    // resource name is carried only in its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
