/*
 * Binds the expense entry layout, rooted at a RelativeLayout, to ten typed fields. These include a
 * CalendarView from the applandeo library and a toolbar held as its own LayoutToolbarBinding.
 * inflate builds activity_new_expense_entry and passes the tree to bind. bind finds each required
 * id under the root, in declaration order. The tool_bar view is handed to
 * LayoutToolbarBinding.bind, and the nested binding is kept instead of the raw view. The private
 * constructor runs only after every lookup has succeeded.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.applandeo.materialcalendarview.CalendarView;
import com.melratix.sanfmcg.R;

public final class ActivityNewExpenseEntryBinding implements ViewBinding {
  /**
   * Unlike the other fields, the root here is a RelativeLayout, and getRoot returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSendApproval;

  /**
   * This type comes from the com.applandeo.materialcalendarview library, not the platform
   * CalendarView.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final CardView cvPeriodicType;

  @NonNull
  public final CardView cvSelectDate;

  @NonNull
  public final LinearLayout llExp;

  @NonNull
  public final LinearLayout llPeriodic;

  @NonNull
  public final TextView noHierarchy;

  /**
   * A nested binding object rather than a View, built in bind from the view with id tool_bar.
   */
  @NonNull
  public final LayoutToolbarBinding toolBar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPeriodicType;

  /**
   * Private, so instances come only from bind, with every view and the nested toolbar binding
   * already resolved.
   */
  private ActivityNewExpenseEntryBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSendApproval, @NonNull CalendarView calendarView,
      @NonNull CardView cvPeriodicType, @NonNull CardView cvSelectDate,
      @NonNull LinearLayout llExp, @NonNull LinearLayout llPeriodic, @NonNull TextView noHierarchy,
      @NonNull LayoutToolbarBinding toolBar, @NonNull TextView tvDate,
      @NonNull TextView tvPeriodicType) {
    this.rootView = rootView;
    this.btnSendApproval = btnSendApproval;
    this.calendarView = calendarView;
    this.cvPeriodicType = cvPeriodicType;
    this.cvSelectDate = cvSelectDate;
    this.llExp = llExp;
    this.llPeriodic = llPeriodic;
    this.noHierarchy = noHierarchy;
    this.toolBar = toolBar;
    this.tvDate = tvDate;
    this.tvPeriodicType = tvPeriodicType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewExpenseEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewExpenseEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the step below so that the result is always the layout's RelativeLayout
    // root.
    View root = inflater.inflate(R.layout.activity_new_expense_entry, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewExpenseEntryBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    // The checks run in a fixed order and stop at the first view not found, so exactly one id is
    // reported.
    missingId: {
      id = R.id.btn_sendApproval;
      Button btnSendApproval = ViewBindings.findChildViewById(rootView, id);
      if (btnSendApproval == null) {
        break missingId;
      }

      // This id is camel case, unlike its neighbours, so the layout must use that exact spelling.
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.cv_periodic_type;
      CardView cvPeriodicType = ViewBindings.findChildViewById(rootView, id);
      if (cvPeriodicType == null) {
        break missingId;
      }

      id = R.id.cv_select_date;
      CardView cvSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (cvSelectDate == null) {
        break missingId;
      }

      id = R.id.ll_exp;
      LinearLayout llExp = ViewBindings.findChildViewById(rootView, id);
      if (llExp == null) {
        break missingId;
      }

      id = R.id.ll_periodic;
      LinearLayout llPeriodic = ViewBindings.findChildViewById(rootView, id);
      if (llPeriodic == null) {
        break missingId;
      }

      id = R.id.no_hierarchy;
      TextView noHierarchy = ViewBindings.findChildViewById(rootView, id);
      if (noHierarchy == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // Found as a plain View because only LayoutToolbarBinding interprets its children.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // Errors from the nested bind come from LayoutToolbarBinding.bind itself, not from this
      // block's error path. id still holds tool_bar while that call runs.
      LayoutToolbarBinding binding_toolBar = LayoutToolbarBinding.bind(toolBar);

      // tv_date is looked up only after the toolbar has been bound.
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_periodic_type;
      TextView tvPeriodicType = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodicType == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout. The nested toolbar binding is passed in place of
      // the raw view.
      return new ActivityNewExpenseEntryBinding((RelativeLayout) rootView, btnSendApproval,
          calendarView, cvPeriodicType, cvSelectDate, llExp, llPeriodic, noHierarchy,
          binding_toolBar, tvDate, tvPeriodicType);
    }
    // Names the first missing view, using the id that was last assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
