/*
 * Wraps the view tree inflated from R.layout.activity_expense_entry and exposes each required
 * child view as a typed final field, so callers avoid repeated findViewById calls. Control enters
 * through one of the inflate overloads, or directly through bind when a tree already exists. bind
 * looks up every child ID in a fixed order and passes the results to the private constructor,
 * which only stores them. If any lookup returns null, no binding is built and a
 * NullPointerException naming the first missing ID is thrown. Once built, an instance holds only
 * final references and changes no further state.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

/**
 * Instances come only from bind, because the constructor is private, so every field is filled
 * before any caller can see the object.
 */
public final class ActivityExpenseEntryBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the view it receives to
   * ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public child references are assigned once in the constructor and are non-null whenever
   * construction succeeds, because bind returns early with an exception before calling the
   * constructor if any lookup fails.
   */
  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView claimableKm;

  @NonNull
  public final CardView cvAllowanceType;

  @NonNull
  public final CardView cvModeTravel;

  @NonNull
  public final CardView cvSelectDate;

  @NonNull
  public final CardView cvShowDate;

  @NonNull
  public final CardView cvStayingType;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final ImageButton editTicketAmount;

  @NonNull
  public final ImageView endImg;

  @NonNull
  public final TextView endKm;

  /**
   * Six EditText fields start here and are bound from R.id.et_fare through R.id.et_to; a view
   * under one of those IDs that is not an EditText fails at the typed assignment in bind rather
   * than here.
   */
  @NonNull
  public final EditText etFare;

  @NonNull
  public final EditText etFrom;

  @NonNull
  public final EditText etHotelBill;

  @NonNull
  public final EditText etKilometer;

  @NonNull
  public final EditText etKm;

  @NonNull
  public final EditText etTo;

  /**
   * Bound from R.id.exp_scroll_view; like every other child field, it comes from a search below
   * the root view and never from the root itself.
   */
  @NonNull
  public final NestedScrollView expScrollView;

  @NonNull
  public final TextView fareKm;

  @NonNull
  public final ImageButton ibEditKm;

  @NonNull
  public final ImageButton ibEditMot;

  @NonNull
  public final ImageView imgTicketCapture;

  @NonNull
  public final LinearLayout llCallLocation;

  @NonNull
  public final LinearLayout llEnterKm;

  @NonNull
  public final LinearLayout llEventCaptures;

  @NonNull
  public final LinearLayout llFare;

  @NonNull
  public final LinearLayout llFrom;

  @NonNull
  public final LinearLayout llHotelBillAmount;

  @NonNull
  public final LinearLayout llModeOfTravel;

  @NonNull
  public final LinearLayout llSaveKm;

  @NonNull
  public final LinearLayout llShowkm;

  @NonNull
  public final LinearLayout llSrtEndNeed;

  @NonNull
  public final LinearLayout llSrtKM;

  @NonNull
  public final LinearLayout llStayingType;

  @NonNull
  public final LinearLayout llTicketFare;

  @NonNull
  public final LinearLayout llTo;

  @NonNull
  public final LinearLayout lltExpense;

  @NonNull
  public final TextView motoId;

  @NonNull
  public final TextView noHierarchy;

  @NonNull
  public final TextView personalKm;

  /**
   * The only RecyclerView reference, bound from R.id.rv_daily_expense; this class stores it but
   * sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvDailyExpense;

  @NonNull
  public final TextView showDate;

  @NonNull
  public final TextView showKm;

  /**
   * Separate from llSrtEndNeed: this field is bound from R.id.srt_end_need, while llSrtEndNeed
   * comes from R.id.ll_srt_end_need, so the two can be different views even though both are
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout srtEndNeed;

  @NonNull
  public final ImageView srtImg;

  @NonNull
  public final TextView srtKm;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView totalKm;

  @NonNull
  public final TextView travelMode;

  @NonNull
  public final TextView tvAllowanceType;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvExpenseTitle;

  @NonNull
  public final TextView tvFuelAllowance;

  @NonNull
  public final TextView tvKmFare;

  @NonNull
  public final TextView tvModeTravel;

  @NonNull
  public final TextView tvRestrictionNote;

  @NonNull
  public final TextView tvStayingType;

  @NonNull
  public final TextView tvTicketFare;

  @NonNull
  public final TextView tvTotalKm;

  @NonNull
  public final TextView tvTravelMode;

  @NonNull
  public final TextView tvWorkPlace;

  @NonNull
  public final TextView tvWorkType;

  @NonNull
  public final TextView tvWorkedPlace;

  /**
   * Takes the root plus one argument per field, in the same order as the argument list that bind
   * passes; the parameters are positional, so swapping two arguments of the same type would
   * compile and silently bind the wrong views.
   */
  private ActivityExpenseEntryBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull TextView claimableKm, @NonNull CardView cvAllowanceType,
      @NonNull CardView cvModeTravel, @NonNull CardView cvSelectDate, @NonNull CardView cvShowDate,
      @NonNull CardView cvStayingType, @NonNull TextView dateLabel,
      @NonNull ImageButton editTicketAmount, @NonNull ImageView endImg, @NonNull TextView endKm,
      @NonNull EditText etFare, @NonNull EditText etFrom, @NonNull EditText etHotelBill,
      @NonNull EditText etKilometer, @NonNull EditText etKm, @NonNull EditText etTo,
      @NonNull NestedScrollView expScrollView, @NonNull TextView fareKm,
      @NonNull ImageButton ibEditKm, @NonNull ImageButton ibEditMot,
      @NonNull ImageView imgTicketCapture, @NonNull LinearLayout llCallLocation,
      @NonNull LinearLayout llEnterKm, @NonNull LinearLayout llEventCaptures,
      @NonNull LinearLayout llFare, @NonNull LinearLayout llFrom,
      @NonNull LinearLayout llHotelBillAmount, @NonNull LinearLayout llModeOfTravel,
      @NonNull LinearLayout llSaveKm, @NonNull LinearLayout llShowkm,
      @NonNull LinearLayout llSrtEndNeed, @NonNull LinearLayout llSrtKM,
      @NonNull LinearLayout llStayingType, @NonNull LinearLayout llTicketFare,
      @NonNull LinearLayout llTo, @NonNull LinearLayout lltExpense, @NonNull TextView motoId,
      @NonNull TextView noHierarchy, @NonNull TextView personalKm,
      @NonNull RecyclerView rvDailyExpense, @NonNull TextView showDate, @NonNull TextView showKm,
      @NonNull LinearLayout srtEndNeed, @NonNull ImageView srtImg, @NonNull TextView srtKm,
      @NonNull TextView totalAmount, @NonNull TextView totalKm, @NonNull TextView travelMode,
      @NonNull TextView tvAllowanceType, @NonNull TextView tvDate,
      @NonNull TextView tvExpenseTitle, @NonNull TextView tvFuelAllowance,
      @NonNull TextView tvKmFare, @NonNull TextView tvModeTravel,
      @NonNull TextView tvRestrictionNote, @NonNull TextView tvStayingType,
      @NonNull TextView tvTicketFare, @NonNull TextView tvTotalKm, @NonNull TextView tvTravelMode,
      @NonNull TextView tvWorkPlace, @NonNull TextView tvWorkType,
      @NonNull TextView tvWorkedPlace) {
    // Plain field assignments with no checks; non-null values are guaranteed by the lookups in
    // bind, not by this constructor.
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.claimableKm = claimableKm;
    this.cvAllowanceType = cvAllowanceType;
    this.cvModeTravel = cvModeTravel;
    this.cvSelectDate = cvSelectDate;
    this.cvShowDate = cvShowDate;
    this.cvStayingType = cvStayingType;
    this.dateLabel = dateLabel;
    this.editTicketAmount = editTicketAmount;
    this.endImg = endImg;
    this.endKm = endKm;
    this.etFare = etFare;
    this.etFrom = etFrom;
    this.etHotelBill = etHotelBill;
    this.etKilometer = etKilometer;
    this.etKm = etKm;
    this.etTo = etTo;
    this.expScrollView = expScrollView;
    this.fareKm = fareKm;
    this.ibEditKm = ibEditKm;
    this.ibEditMot = ibEditMot;
    this.imgTicketCapture = imgTicketCapture;
    this.llCallLocation = llCallLocation;
    this.llEnterKm = llEnterKm;
    this.llEventCaptures = llEventCaptures;
    this.llFare = llFare;
    this.llFrom = llFrom;
    this.llHotelBillAmount = llHotelBillAmount;
    this.llModeOfTravel = llModeOfTravel;
    this.llSaveKm = llSaveKm;
    this.llShowkm = llShowkm;
    this.llSrtEndNeed = llSrtEndNeed;
    this.llSrtKM = llSrtKM;
    this.llStayingType = llStayingType;
    this.llTicketFare = llTicketFare;
    this.llTo = llTo;
    this.lltExpense = lltExpense;
    this.motoId = motoId;
    this.noHierarchy = noHierarchy;
    this.personalKm = personalKm;
    this.rvDailyExpense = rvDailyExpense;
    this.showDate = showDate;
    this.showKm = showKm;
    this.srtEndNeed = srtEndNeed;
    this.srtImg = srtImg;
    this.srtKm = srtKm;
    this.totalAmount = totalAmount;
    this.totalKm = totalKm;
    this.travelMode = travelMode;
    this.tvAllowanceType = tvAllowanceType;
    this.tvDate = tvDate;
    this.tvExpenseTitle = tvExpenseTitle;
    this.tvFuelAllowance = tvFuelAllowance;
    this.tvKmFare = tvKmFare;
    this.tvModeTravel = tvModeTravel;
    this.tvRestrictionNote = tvRestrictionNote;
    this.tvStayingType = tvStayingType;
    this.tvTicketFare = tvTicketFare;
    this.tvTotalKm = tvTotalKm;
    this.tvTravelMode = tvTravelMode;
    this.tvWorkPlace = tvWorkPlace;
    this.tvWorkType = tvWorkType;
    this.tvWorkedPlace = tvWorkedPlace;
  }

  /**
   * Satisfies ViewBinding; the return type is narrowed to ConstraintLayout so callers can use
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object that bind received, so passing it to setContentView shows
    // exactly the tree whose children these fields reference.
    return rootView;
  }

  /**
   * Convenience overload for callers with no parent, such as an activity that later passes getRoot
   * to setContentView.
   */
  @NonNull
  public static ActivityExpenseEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root is inflated without parent layout
    // params and is not added to any view group.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds its root to parent, and then binds it; attachToParent
   * true requires a non-null parent, because the code then calls parent.addView.
   */
  @NonNull
  public static ActivityExpenseEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as attachToRoot, so the inflater returns the layout's own root view
    // rather than parent; bind needs that root to cast it to ConstraintLayout and search its
    // children.
    View root = inflater.inflate(R.layout.activity_expense_entry, parent, false);
    // Attaching is done by hand after inflation, so that a non-null parent still lends its layout
    // params during inflation while attachment stays under the caller's flag.
    if (attachToParent) {
      // Adds the root as the last child of parent, using the layout params the inflater derived
      // from parent.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child ID throws even though the root may already
    // have been added to parent.
    return bind(root);
  }

  /**
   * Works on any existing tree whose root is a ConstraintLayout and which contains every required
   * ID among its descendants; a root of another type throws ClassCastException at construction,
   * and a missing ID throws NullPointerException.
   */
  @NonNull
  public static ActivityExpenseEntryBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view leaves the block with that ID in id.
    int id;
    // The labeled block acts as a single exit: each failed lookup breaks out of it, skips the
    // return, and falls through to the error path with id still holding the failed lookup's ID.
    missingId: {
      // Lookups run in the same alphabetical order as the fields, so only the first missing ID in
      // this order is reported; for example, if both R.id.et_fare and R.id.tv_date were absent,
      // the message would name et_fare.
      id = R.id.btn_save;
      // findChildViewById searches the root's child views rather than the root itself, and its
      // generic return is cast to the declared local type, so a view of an incompatible class
      // under this ID throws ClassCastException here.
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      // Every lookup after this one follows the same three-step pattern of setting the ID, finding
      // the view and breaking on null; a new required view needs all three steps plus a
      // constructor argument and a field.
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.claimable_km;
      TextView claimableKm = ViewBindings.findChildViewById(rootView, id);
      if (claimableKm == null) {
        break missingId;
      }

      id = R.id.cv_allowance_type;
      CardView cvAllowanceType = ViewBindings.findChildViewById(rootView, id);
      if (cvAllowanceType == null) {
        break missingId;
      }

      id = R.id.cv_mode_travel;
      CardView cvModeTravel = ViewBindings.findChildViewById(rootView, id);
      if (cvModeTravel == null) {
        break missingId;
      }

      id = R.id.cv_select_date;
      CardView cvSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (cvSelectDate == null) {
        break missingId;
      }

      id = R.id.cv_show_date;
      CardView cvShowDate = ViewBindings.findChildViewById(rootView, id);
      if (cvShowDate == null) {
        break missingId;
      }

      id = R.id.cv_staying_type;
      CardView cvStayingType = ViewBindings.findChildViewById(rootView, id);
      if (cvStayingType == null) {
        break missingId;
      }

      id = R.id.date_label;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.edit_ticket_amount;
      ImageButton editTicketAmount = ViewBindings.findChildViewById(rootView, id);
      if (editTicketAmount == null) {
        break missingId;
      }

      id = R.id.end_img;
      ImageView endImg = ViewBindings.findChildViewById(rootView, id);
      if (endImg == null) {
        break missingId;
      }

      id = R.id.end_km;
      TextView endKm = ViewBindings.findChildViewById(rootView, id);
      if (endKm == null) {
        break missingId;
      }

      id = R.id.et_fare;
      EditText etFare = ViewBindings.findChildViewById(rootView, id);
      if (etFare == null) {
        break missingId;
      }

      id = R.id.et_from;
      EditText etFrom = ViewBindings.findChildViewById(rootView, id);
      if (etFrom == null) {
        break missingId;
      }

      id = R.id.et_hotel_bill;
      EditText etHotelBill = ViewBindings.findChildViewById(rootView, id);
      if (etHotelBill == null) {
        break missingId;
      }

      id = R.id.et_kilometer;
      EditText etKilometer = ViewBindings.findChildViewById(rootView, id);
      if (etKilometer == null) {
        break missingId;
      }

      id = R.id.et_km;
      EditText etKm = ViewBindings.findChildViewById(rootView, id);
      if (etKm == null) {
        break missingId;
      }

      id = R.id.et_to;
      EditText etTo = ViewBindings.findChildViewById(rootView, id);
      if (etTo == null) {
        break missingId;
      }

      id = R.id.exp_scroll_view;
      NestedScrollView expScrollView = ViewBindings.findChildViewById(rootView, id);
      if (expScrollView == null) {
        break missingId;
      }

      id = R.id.fare_km;
      TextView fareKm = ViewBindings.findChildViewById(rootView, id);
      if (fareKm == null) {
        break missingId;
      }

      id = R.id.ib_edit_km;
      ImageButton ibEditKm = ViewBindings.findChildViewById(rootView, id);
      if (ibEditKm == null) {
        break missingId;
      }

      id = R.id.ib_edit_mot;
      ImageButton ibEditMot = ViewBindings.findChildViewById(rootView, id);
      if (ibEditMot == null) {
        break missingId;
      }

      id = R.id.img_ticket_capture;
      ImageView imgTicketCapture = ViewBindings.findChildViewById(rootView, id);
      if (imgTicketCapture == null) {
        break missingId;
      }

      id = R.id.ll_call_location;
      LinearLayout llCallLocation = ViewBindings.findChildViewById(rootView, id);
      if (llCallLocation == null) {
        break missingId;
      }

      id = R.id.ll_enter_km;
      LinearLayout llEnterKm = ViewBindings.findChildViewById(rootView, id);
      if (llEnterKm == null) {
        break missingId;
      }

      id = R.id.ll_event_captures;
      LinearLayout llEventCaptures = ViewBindings.findChildViewById(rootView, id);
      if (llEventCaptures == null) {
        break missingId;
      }

      id = R.id.ll_fare;
      LinearLayout llFare = ViewBindings.findChildViewById(rootView, id);
      if (llFare == null) {
        break missingId;
      }

      id = R.id.ll_from;
      LinearLayout llFrom = ViewBindings.findChildViewById(rootView, id);
      if (llFrom == null) {
        break missingId;
      }

      id = R.id.ll_hotel_bill_amount;
      LinearLayout llHotelBillAmount = ViewBindings.findChildViewById(rootView, id);
      if (llHotelBillAmount == null) {
        break missingId;
      }

      id = R.id.ll_mode_of_travel;
      LinearLayout llModeOfTravel = ViewBindings.findChildViewById(rootView, id);
      if (llModeOfTravel == null) {
        break missingId;
      }

      id = R.id.ll_save_km;
      LinearLayout llSaveKm = ViewBindings.findChildViewById(rootView, id);
      if (llSaveKm == null) {
        break missingId;
      }

      id = R.id.ll_showkm;
      LinearLayout llShowkm = ViewBindings.findChildViewById(rootView, id);
      if (llShowkm == null) {
        break missingId;
      }

      id = R.id.ll_srt_end_need;
      LinearLayout llSrtEndNeed = ViewBindings.findChildViewById(rootView, id);
      if (llSrtEndNeed == null) {
        break missingId;
      }

      // The resource name here mixes case, so R.id.ll_srtKM must match the layout's ID exactly,
      // including capital letters.
      id = R.id.ll_srtKM;
      LinearLayout llSrtKM = ViewBindings.findChildViewById(rootView, id);
      if (llSrtKM == null) {
        break missingId;
      }

      id = R.id.ll_staying_type;
      LinearLayout llStayingType = ViewBindings.findChildViewById(rootView, id);
      if (llStayingType == null) {
        break missingId;
      }

      id = R.id.ll_ticket_fare;
      LinearLayout llTicketFare = ViewBindings.findChildViewById(rootView, id);
      if (llTicketFare == null) {
        break missingId;
      }

      id = R.id.ll_to;
      LinearLayout llTo = ViewBindings.findChildViewById(rootView, id);
      if (llTo == null) {
        break missingId;
      }

      // R.id.llt_expense feeds the lltExpense field; its prefix differs from the other
      // LinearLayout IDs, and renaming either the layout ID or the field means updating this pair
      // together.
      id = R.id.llt_expense;
      LinearLayout lltExpense = ViewBindings.findChildViewById(rootView, id);
      if (lltExpense == null) {
        break missingId;
      }

      id = R.id.moto_id;
      TextView motoId = ViewBindings.findChildViewById(rootView, id);
      if (motoId == null) {
        break missingId;
      }

      id = R.id.no_hierarchy;
      TextView noHierarchy = ViewBindings.findChildViewById(rootView, id);
      if (noHierarchy == null) {
        break missingId;
      }

      id = R.id.personal_km;
      TextView personalKm = ViewBindings.findChildViewById(rootView, id);
      if (personalKm == null) {
        break missingId;
      }

      id = R.id.rv_daily_expense;
      RecyclerView rvDailyExpense = ViewBindings.findChildViewById(rootView, id);
      if (rvDailyExpense == null) {
        break missingId;
      }

      id = R.id.show_date;
      TextView showDate = ViewBindings.findChildViewById(rootView, id);
      if (showDate == null) {
        break missingId;
      }

      id = R.id.show_km;
      TextView showKm = ViewBindings.findChildViewById(rootView, id);
      if (showKm == null) {
        break missingId;
      }

      // Bound to a LinearLayout even though other srt-prefixed IDs around it hold an ImageView and
      // a TextView; a layout change to another view class would fail at this typed assignment.
      id = R.id.srt_end_need;
      LinearLayout srtEndNeed = ViewBindings.findChildViewById(rootView, id);
      if (srtEndNeed == null) {
        break missingId;
      }

      id = R.id.srt_img;
      ImageView srtImg = ViewBindings.findChildViewById(rootView, id);
      if (srtImg == null) {
        break missingId;
      }

      id = R.id.srt_km;
      TextView srtKm = ViewBindings.findChildViewById(rootView, id);
      if (srtKm == null) {
        break missingId;
      }

      id = R.id.total_amount;
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.total_km;
      TextView totalKm = ViewBindings.findChildViewById(rootView, id);
      if (totalKm == null) {
        break missingId;
      }

      id = R.id.travel_mode;
      TextView travelMode = ViewBindings.findChildViewById(rootView, id);
      if (travelMode == null) {
        break missingId;
      }

      id = R.id.tv_allowance_type;
      TextView tvAllowanceType = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowanceType == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_expense_title;
      TextView tvExpenseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenseTitle == null) {
        break missingId;
      }

      id = R.id.tv_fuel_allowance;
      TextView tvFuelAllowance = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelAllowance == null) {
        break missingId;
      }

      id = R.id.tv_km_fare;
      TextView tvKmFare = ViewBindings.findChildViewById(rootView, id);
      if (tvKmFare == null) {
        break missingId;
      }

      id = R.id.tv_mode_travel;
      TextView tvModeTravel = ViewBindings.findChildViewById(rootView, id);
      if (tvModeTravel == null) {
        break missingId;
      }

      id = R.id.tv_restriction_note;
      TextView tvRestrictionNote = ViewBindings.findChildViewById(rootView, id);
      if (tvRestrictionNote == null) {
        break missingId;
      }

      id = R.id.tv_staying_type;
      TextView tvStayingType = ViewBindings.findChildViewById(rootView, id);
      if (tvStayingType == null) {
        break missingId;
      }

      id = R.id.tv_ticket_fare;
      TextView tvTicketFare = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketFare == null) {
        break missingId;
      }

      id = R.id.tv_total_km;
      TextView tvTotalKm = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalKm == null) {
        break missingId;
      }

      id = R.id.tv_travel_mode;
      TextView tvTravelMode = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelMode == null) {
        break missingId;
      }

      id = R.id.tv_work_place;
      TextView tvWorkPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkPlace == null) {
        break missingId;
      }

      id = R.id.tv_work_type;
      TextView tvWorkType = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkType == null) {
        break missingId;
      }

      // Last of sixty-three lookups; reaching the return below means every one of them found a
      // view, so the constructor receives no null arguments.
      id = R.id.tv_worked_place;
      TextView tvWorkedPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkedPlace == null) {
        break missingId;
      }

      // The cast happens only on success, so a non-ConstraintLayout root that is also missing a
      // child reports the missing ID first instead of the cast failure.
      return new ActivityExpenseEntryBinding((ConstraintLayout) rootView, btnSave, claimableKm,
          cvAllowanceType, cvModeTravel, cvSelectDate, cvShowDate, cvStayingType, dateLabel,
          editTicketAmount, endImg, endKm, etFare, etFrom, etHotelBill, etKilometer, etKm, etTo,
          expScrollView, fareKm, ibEditKm, ibEditMot, imgTicketCapture, llCallLocation, llEnterKm,
          llEventCaptures, llFare, llFrom, llHotelBillAmount, llModeOfTravel, llSaveKm, llShowkm,
          llSrtEndNeed, llSrtKM, llStayingType, llTicketFare, llTo, lltExpense, motoId, noHierarchy,
          personalKm, rvDailyExpense, showDate, showKm, srtEndNeed, srtImg, srtKm, totalAmount,
          totalKm, travelMode, tvAllowanceType, tvDate, tvExpenseTitle, tvFuelAllowance, tvKmFare,
          tvModeTravel, tvRestrictionNote, tvStayingType, tvTicketFare, tvTotalKm, tvTravelMode,
          tvWorkPlace, tvWorkType, tvWorkedPlace);
    }
    // Reached only through a break, so id is always the ID that just failed; getResourceName turns
    // it into a qualified resource name such as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException reports a required child that was absent, and because the message
    // carries the resource name, the failing ID is visible in the stack trace without further
    // lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
