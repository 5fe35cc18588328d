/*
 * Binds the activity_tpcalendar layout, whose RelativeLayout root holds a submit button, a
 * CalendarView from the applandeo material calendar library, a ScrollView, a LinearLayout and ten
 * TextViews. Callers obtain an instance through inflate, which inflates and then delegates to
 * bind, or by calling bind on a tree they already have. bind performs fourteen lookups in a fixed
 * order. It either returns a holder with every field set or throws naming the first missing id.
 * Nothing is cached or shared between instances, and each call walks the tree anew.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.applandeo.materialcalendarview.CalendarView;
import com.melratix.sanfmcg.R;

public final class ActivityTpcalendarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmitForApproval;

  /**
   * Typed as the library's CalendarView, not android.widget.CalendarView, so the view with id
   * calendarView must be that library class.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final LinearLayout llTarget;

  @NonNull
  public final ScrollView svRoot;

  @NonNull
  public final TextView tvColon1;

  @NonNull
  public final TextView tvColon2;

  @NonNull
  public final TextView tvColon3;

  @NonNull
  public final TextView tvColon4;

  @NonNull
  public final TextView tvEmpCode;

  @NonNull
  public final TextView tvEmpName;

  @NonNull
  public final TextView tvHq;

  @NonNull
  public final TextView tvRejectionMsg;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvWaitApprove;

  /**
   * Parameter order mirrors the lookup order in bind and the field order above, so adding a view
   * means updating all three places together.
   */
  private ActivityTpcalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmitForApproval, @NonNull CalendarView calendarView,
      @NonNull LinearLayout llTarget, @NonNull ScrollView svRoot, @NonNull TextView tvColon1,
      @NonNull TextView tvColon2, @NonNull TextView tvColon3, @NonNull TextView tvColon4,
      @NonNull TextView tvEmpCode, @NonNull TextView tvEmpName, @NonNull TextView tvHq,
      @NonNull TextView tvRejectionMsg, @NonNull TextView tvTarget,
      @NonNull TextView tvWaitApprove) {
    this.rootView = rootView;
    this.btnSubmitForApproval = btnSubmitForApproval;
    this.calendarView = calendarView;
    this.llTarget = llTarget;
    this.svRoot = svRoot;
    this.tvColon1 = tvColon1;
    this.tvColon2 = tvColon2;
    this.tvColon3 = tvColon3;
    this.tvColon4 = tvColon4;
    this.tvEmpCode = tvEmpCode;
    this.tvEmpName = tvEmpName;
    this.tvHq = tvHq;
    this.tvRejectionMsg = tvRejectionMsg;
    this.tvTarget = tvTarget;
    this.tvWaitApprove = tvWaitApprove;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTpcalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTpcalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root layout params from parent while
    // keeping attachment under the attachToParent flag.
    View root = inflater.inflate(R.layout.activity_tpcalendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTpcalendarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_submit_for_approval;
      Button btnSubmitForApproval = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitForApproval == null) {
        break missingId;
      }

      // Unlike the snake_case ids around it, this id and tvRejectionMsg are referenced in
      // camelCase, so R.id.calendarView must match the XML id exactly.
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.ll_target;
      LinearLayout llTarget = ViewBindings.findChildViewById(rootView, id);
      if (llTarget == null) {
        break missingId;
      }

      id = R.id.sv_root;
      // svRoot is looked up as a child, so the ScrollView sits below the RelativeLayout root
      // rather than being it.
      ScrollView svRoot = ViewBindings.findChildViewById(rootView, id);
      if (svRoot == null) {
        break missingId;
      }

      id = R.id.tv_colon1;
      TextView tvColon1 = ViewBindings.findChildViewById(rootView, id);
      if (tvColon1 == null) {
        break missingId;
      }

      id = R.id.tv_colon2;
      TextView tvColon2 = ViewBindings.findChildViewById(rootView, id);
      if (tvColon2 == null) {
        break missingId;
      }

      id = R.id.tv_colon3;
      TextView tvColon3 = ViewBindings.findChildViewById(rootView, id);
      if (tvColon3 == null) {
        break missingId;
      }

      id = R.id.tv_colon4;
      TextView tvColon4 = ViewBindings.findChildViewById(rootView, id);
      if (tvColon4 == null) {
        break missingId;
      }

      id = R.id.tv_emp_code;
      TextView tvEmpCode = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpCode == null) {
        break missingId;
      }

      id = R.id.tv_emp_name;
      TextView tvEmpName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpName == null) {
        break missingId;
      }

      id = R.id.tv_hq;
      TextView tvHq = ViewBindings.findChildViewById(rootView, id);
      if (tvHq == null) {
        break missingId;
      }

      id = R.id.tvRejectionMsg;
      TextView tvRejectionMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectionMsg == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tv_wait_approve;
      TextView tvWaitApprove = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitApprove == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the root cast comes last, so a
      // non-RelativeLayout root with every child present fails here with ClassCastException.
      return new ActivityTpcalendarBinding((RelativeLayout) rootView, btnSubmitForApproval,
          calendarView, llTarget, svRoot, tvColon1, tvColon2, tvColon3, tvColon4, tvEmpCode,
          tvEmpName, tvHq, tvRejectionMsg, tvTarget, tvWaitApprove);
    }
    // Reached only by a break, when id holds the failed lookup. For example, it is R.id.tv_hq when
    // the first ten views resolve and tv_hq does not, and getResourceName turns that into a
    // readable package:id/tv_hq name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
