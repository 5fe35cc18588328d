/*
 * Binds the day-plan release detail layout R.layout.activity_dayplan_release_det to typed view
 * references. inflate builds the view tree and hands it to bind. bind finds each required child by
 * id and passes them all to the private constructor. Each reference is fixed at construction: one
 * button, ten linear layouts and eight text views, and the root LinearLayout also serves as the
 * main field. Callers either inflate a fresh tree or call bind on one that already exists, and any
 * absent id makes bind throw rather than return a partial binding.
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

public final class ActivityDayplanReleaseDetBinding implements ViewBinding {
  /**
   * Root of the view tree, kept private and returned through getRoot; it is the same object as
   * main.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRelease;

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
   * Not found by id: bind assigns it the cast root view, so this field and getRoot() return one
   * object.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesignation;

  @NonNull
  public final TextView tvEmpcode;

  @NonNull
  public final TextView tvHq;

  @NonNull
  public final TextView tvLatebymin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, which checks every argument for null before the
   * constructor runs.
   */
  private ActivityDayplanReleaseDetBinding(@NonNull LinearLayout rootView, @NonNull Button btnRelease,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llDesignation,
      @NonNull LinearLayout llEmpcode, @NonNull LinearLayout llHq, @NonNull LinearLayout llLatebymin,
      @NonNull LinearLayout llName, @NonNull LinearLayout llReason, @NonNull LinearLayout llSpace,
      @NonNull LinearLayout llTimee, @NonNull LinearLayout main, @NonNull TextView tvDate,
      @NonNull TextView tvDesignation, @NonNull TextView tvEmpcode, @NonNull TextView tvHq,
      @NonNull TextView tvLatebymin, @NonNull TextView tvName, @NonNull TextView tvReason,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnRelease = btnRelease;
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
    this.tvDate = tvDate;
    this.tvDesignation = tvDesignation;
    this.tvEmpcode = tvEmpcode;
    this.tvHq = tvHq;
    this.tvLatebymin = tvLatebymin;
    this.tvName = tvName;
    this.tvReason = tvReason;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDayplanReleaseDetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDayplanReleaseDetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attachToParent is true, so this call returns the
    // layout's own root and not the parent. parent is still passed, so its LayoutParams type
    // shapes the root's layout attributes. The addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_dayplan_release_det, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDayplanReleaseDetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned just before each lookup, so after a break it still holds the id that
    // failed. Lookups run in field order, so if btn_release and tv_time are both absent, only
    // btn_release is reported.
    missingId: {
      id = R.id.btn_release;
      Button btnRelease = ViewBindings.findChildViewById(rootView, id);
      if (btnRelease == null) {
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

      // Taken from the root instead of looked up, so this step cannot fail on a missing id; a root
      // of another type throws ClassCastException here.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_designation;
      TextView tvDesignation = ViewBindings.findChildViewById(rootView, id);
      if (tvDesignation == null) {
        break missingId;
      }

      id = R.id.tv_empcode;
      TextView tvEmpcode = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpcode == null) {
        break missingId;
      }

      id = R.id.tv_hq;
      TextView tvHq = ViewBindings.findChildViewById(rootView, id);
      if (tvHq == null) {
        break missingId;
      }

      id = R.id.tv_latebymin;
      TextView tvLatebymin = ViewBindings.findChildViewById(rootView, id);
      if (tvLatebymin == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups have succeeded. rootView is cast again for the
      // private field, so rootView and main hold the same reference.
      return new ActivityDayplanReleaseDetBinding((LinearLayout) rootView, btnRelease, llDate,
          llDesignation, llEmpcode, llHq, llLatebymin, llName, llReason, llSpace, llTimee, main,
          tvDate, tvDesignation, tvEmpcode, tvHq, tvLatebymin, tvName, tvReason, tvTime);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry,
    // ending in id/btn_release in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view therefore fails at bind time with this message, and
    // never yields a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
