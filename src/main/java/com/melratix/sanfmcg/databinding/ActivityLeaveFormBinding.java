/*
 * Wraps the activity_leave_form layout, either by inflating it or by binding a view that is
 * already inflated. Its eighteen id-tagged child views are exposed as public final fields, and
 * getRoot returns the ScrollView root. Both inflate overloads end in bind, which looks up each
 * required id beneath the root in a fixed order and builds the instance only when every lookup
 * succeeds. The first absent id makes bind throw a NullPointerException carrying that id's
 * resource name, so a returned instance never has a null view field.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

/**
 * Fields are assigned once in the private constructor, so a binding keeps pointing at the same
 * view objects for its whole life; inflating the layout again needs a new binding to reach the new
 * views.
 */
public final class ActivityLeaveFormBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the view given to bind, cast to
   * ScrollView, so a root of another type fails with ClassCastException once all child lookups
   * have passed.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CardView cvLeaveOption;

  @NonNull
  public final CardView cvLeaveReason;

  @NonNull
  public final CardView cvLeaveType;

  @NonNull
  public final EditText etLeaveReason;

  @NonNull
  public final LinearLayout llLeaveFromDate;

  @NonNull
  public final LinearLayout llLeaveOption;

  @NonNull
  public final LinearLayout llLeaveReason;

  @NonNull
  public final LinearLayout llLeaveToDate;

  @NonNull
  public final LinearLayout llLeaveType;

  @NonNull
  public final LinearLayout llNoOfDays;

  @NonNull
  public final RecyclerView rvLeaveAvail;

  @NonNull
  public final TextView tvDaysCount;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvLabelLeaveAvail;

  @NonNull
  public final TextView tvLeaveOption;

  @NonNull
  public final TextView tvLeaveType;

  @NonNull
  public final TextView tvStartDate;

  /**
   * Private, so every instance comes from bind after all eighteen views were found; it stores the
   * arguments as given without further checks.
   */
  private ActivityLeaveFormBinding(@NonNull ScrollView rootView, @NonNull Button btnSubmit,
      @NonNull CardView cvLeaveOption, @NonNull CardView cvLeaveReason,
      @NonNull CardView cvLeaveType, @NonNull EditText etLeaveReason,
      @NonNull LinearLayout llLeaveFromDate, @NonNull LinearLayout llLeaveOption,
      @NonNull LinearLayout llLeaveReason, @NonNull LinearLayout llLeaveToDate,
      @NonNull LinearLayout llLeaveType, @NonNull LinearLayout llNoOfDays,
      @NonNull RecyclerView rvLeaveAvail, @NonNull TextView tvDaysCount,
      @NonNull TextView tvEndDate, @NonNull TextView tvLabelLeaveAvail,
      @NonNull TextView tvLeaveOption, @NonNull TextView tvLeaveType,
      @NonNull TextView tvStartDate) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cvLeaveOption = cvLeaveOption;
    this.cvLeaveReason = cvLeaveReason;
    this.cvLeaveType = cvLeaveType;
    this.etLeaveReason = etLeaveReason;
    this.llLeaveFromDate = llLeaveFromDate;
    this.llLeaveOption = llLeaveOption;
    this.llLeaveReason = llLeaveReason;
    this.llLeaveToDate = llLeaveToDate;
    this.llLeaveType = llLeaveType;
    this.llNoOfDays = llNoOfDays;
    this.rvLeaveAvail = rvLeaveAvail;
    this.tvDaysCount = tvDaysCount;
    this.tvEndDate = tvEndDate;
    this.tvLabelLeaveAvail = tvLabelLeaveAvail;
    this.tvLeaveOption = tvLeaveOption;
    this.tvLeaveType = tvLeaveType;
    this.tvStartDate = tvStartDate;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeaveFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller adds getRoot() to a hierarchy itself. With no
    // parent, the root's layout_ attributes get no LayoutParams at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeaveFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is asked for, because inflate would
    // then return the parent instead of the layout root and bind would search the wrong view. The
    // parent is still passed so that the root's layout params are built for it.
    View root = inflater.inflate(R.layout.activity_leave_form, parent, false);
    // Attaching is done by hand after inflation; passing true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeaveFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the id that
    // failed, so the code after the block names exactly that view. Reaching the return inside the
    // block skips the throw.
    missingId: {
      id = R.id.btn_submit;
      // The lookup searches the views under rootView and returns null when none has the id. The
      // result is cast to the declared variable type, so a view with this id but of another class
      // fails with ClassCastException instead of the missing-id error.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cv_leave_option;
      CardView cvLeaveOption = ViewBindings.findChildViewById(rootView, id);
      if (cvLeaveOption == null) {
        break missingId;
      }

      id = R.id.cv_leave_reason;
      CardView cvLeaveReason = ViewBindings.findChildViewById(rootView, id);
      if (cvLeaveReason == null) {
        break missingId;
      }

      id = R.id.cv_leave_type;
      CardView cvLeaveType = ViewBindings.findChildViewById(rootView, id);
      if (cvLeaveType == null) {
        break missingId;
      }

      id = R.id.et_leave_reason;
      EditText etLeaveReason = ViewBindings.findChildViewById(rootView, id);
      if (etLeaveReason == null) {
        break missingId;
      }

      id = R.id.ll_leave_from_date;
      LinearLayout llLeaveFromDate = ViewBindings.findChildViewById(rootView, id);
      if (llLeaveFromDate == null) {
        break missingId;
      }

      id = R.id.ll_leave_option;
      LinearLayout llLeaveOption = ViewBindings.findChildViewById(rootView, id);
      if (llLeaveOption == null) {
        break missingId;
      }

      id = R.id.ll_leave_reason;
      LinearLayout llLeaveReason = ViewBindings.findChildViewById(rootView, id);
      if (llLeaveReason == null) {
        break missingId;
      }

      id = R.id.ll_leave_to_date;
      LinearLayout llLeaveToDate = ViewBindings.findChildViewById(rootView, id);
      if (llLeaveToDate == null) {
        break missingId;
      }

      id = R.id.ll_leave_type;
      LinearLayout llLeaveType = ViewBindings.findChildViewById(rootView, id);
      if (llLeaveType == null) {
        break missingId;
      }

      id = R.id.ll_no_of_days;
      LinearLayout llNoOfDays = ViewBindings.findChildViewById(rootView, id);
      if (llNoOfDays == null) {
        break missingId;
      }

      id = R.id.rv_leave_avail;
      RecyclerView rvLeaveAvail = ViewBindings.findChildViewById(rootView, id);
      if (rvLeaveAvail == null) {
        break missingId;
      }

      id = R.id.tv_days_count;
      TextView tvDaysCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysCount == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_label_leave_avail;
      TextView tvLabelLeaveAvail = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelLeaveAvail == null) {
        break missingId;
      }

      id = R.id.tv_leave_option;
      TextView tvLeaveOption = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveOption == null) {
        break missingId;
      }

      id = R.id.tv_leave_type;
      TextView tvLeaveType = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveType == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      // Reached only after all eighteen checks pass; the arguments follow the constructor's order,
      // which matches the field order.
      return new ActivityLeaveFormBinding((ScrollView) rootView, btnSubmit, cvLeaveOption,
          cvLeaveReason, cvLeaveType, etLeaveReason, llLeaveFromDate, llLeaveOption, llLeaveReason,
          llLeaveToDate, llLeaveType, llNoOfDays, rvLeaveAvail, tvDaysCount, tvEndDate,
          tvLabelLeaveAvail, tvLeaveOption, tvLeaveType, tvStartDate);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing submit
    // button is reported with a name ending in id/btn_submit rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate need no throws clause; a layout
    // missing a required view fails at bind time, not at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
