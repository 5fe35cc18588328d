/*
 * Holds typed references to the views of the quiz results layout, so callers skip repeated
 * lookups. Both inflate overloads build the view tree from
 * R.layout.activity_quiz_results_report_det and pass it to bind. bind finds each required child by
 * id in a fixed order, then either builds the object or throws, naming the first id it could not
 * find. Once built, every field is final and non-null, and getRoot returns the top LinearLayout.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityQuizResultsReportDetBinding implements ViewBinding {
  /**
   * Top view of the layout and the value getRoot returns; the public main field refers to this
   * same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llDesignation;

  @NonNull
  public final LinearLayout llEmpcode;

  @NonNull
  public final LinearLayout llHq;

  @NonNull
  public final LinearLayout llLatebymin;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llReason;

  @NonNull
  public final LinearLayout llSpace;

  @NonNull
  public final LinearLayout llTimee;

  /**
   * Not looked up by id: bind fills it by casting rootView, so it is the same view that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvAssignedPoints;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoOfAttempts;

  @NonNull
  public final TextView tvPassper;

  @NonNull
  public final TextView tvQuiztitle;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTotalQns;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private ActivityQuizResultsReportDetBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnClose, @NonNull LinearLayout llDate, @NonNull LinearLayout llDesignation,
      @NonNull LinearLayout llEmpcode, @NonNull LinearLayout llHq, @NonNull LinearLayout llLatebymin,
      @NonNull LinearLayout llName, @NonNull LinearLayout llReason, @NonNull LinearLayout llSpace,
      @NonNull LinearLayout llTimee, @NonNull LinearLayout main,
      @NonNull TextView tvAssignedPoints, @NonNull TextView tvDate, @NonNull TextView tvName,
      @NonNull TextView tvNoOfAttempts, @NonNull TextView tvPassper,
      @NonNull TextView tvQuiztitle, @NonNull TextView tvScore, @NonNull TextView tvTotalQns) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.llDate = llDate;
    this.llDesignation = llDesignation;
    this.llEmpcode = llEmpcode;
    this.llHq = llHq;
    this.llLatebymin = llLatebymin;
    this.llName = llName;
    this.llReason = llReason;
    this.llSpace = llSpace;
    this.llTimee = llTimee;
    this.main = main;
    this.tvAssignedPoints = tvAssignedPoints;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvNoOfAttempts = tvNoOfAttempts;
    this.tvPassper = tvPassper;
    this.tvQuiztitle = tvQuiztitle;
    this.tvScore = tvScore;
    this.tvTotalQns = tvTotalQns;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuizResultsReportDetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes have no container to build layout
    // params for, so they are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizResultsReportDetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so inflate returns the layout's own top view rather than the parent,
    // which is what bind needs to cast; the parent is still used to build layout params.
    View root = inflater.inflate(R.layout.activity_quiz_results_report_det, parent, false);
    // Attaching is done by hand after inflation, so the returned root is the same either way;
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizResultsReportDetBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below, and reaching the return
    // skips the throw entirely.
    missingId: {
      // Lookups stop at the first missing view. If ll_hq were absent, btn_close through ll_empcode
      // would be found, id would be R.id.ll_hq at the break, and later ids would never be
      // searched.
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_designation;
      LinearLayout llDesignation = ViewBindings.findChildViewById(rootView, id);
      if (llDesignation == null) {
        break missingId;
      }

      id = R.id.ll_empcode;
      LinearLayout llEmpcode = ViewBindings.findChildViewById(rootView, id);
      if (llEmpcode == null) {
        break missingId;
      }

      id = R.id.ll_hq;
      LinearLayout llHq = ViewBindings.findChildViewById(rootView, id);
      if (llHq == null) {
        break missingId;
      }

      id = R.id.ll_latebymin;
      LinearLayout llLatebymin = ViewBindings.findChildViewById(rootView, id);
      if (llLatebymin == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_reason;
      LinearLayout llReason = ViewBindings.findChildViewById(rootView, id);
      if (llReason == null) {
        break missingId;
      }

      id = R.id.ll_space;
      LinearLayout llSpace = ViewBindings.findChildViewById(rootView, id);
      if (llSpace == null) {
        break missingId;
      }

      id = R.id.ll_timee;
      LinearLayout llTimee = ViewBindings.findChildViewById(rootView, id);
      if (llTimee == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants and not the root itself, so the
      // root is taken by a cast. The cast throws ClassCastException if the layout's top view is
      // not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tv_assigned_points;
      TextView tvAssignedPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignedPoints == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no_of_attempts;
      TextView tvNoOfAttempts = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfAttempts == null) {
        break missingId;
      }

      id = R.id.tv_passper;
      TextView tvPassper = ViewBindings.findChildViewById(rootView, id);
      if (tvPassper == null) {
        break missingId;
      }

      id = R.id.tv_quiztitle;
      TextView tvQuiztitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuiztitle == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_total_qns;
      TextView tvTotalQns = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalQns == null) {
        break missingId;
      }

      return new ActivityQuizResultsReportDetBinding((LinearLayout) rootView, btnClose, llDate,
          llDesignation, llEmpcode, llHq, llLatebymin, llName, llReason, llSpace, llTimee, main,
          tvAssignedPoints, tvDate, tvName, tvNoOfAttempts, tvPassper, tvQuiztitle, tvScore,
          tvTotalQns);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only reached through a break, so id always holds a view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
