/*
 * Wraps the fragment_quiz layout in an object whose final fields each hold one view with an id in
 * that layout, so callers reach those views without their own lookups. Both inflate overloads end
 * in bind. bind looks up every expected id under the root in a fixed order, stops at the first one
 * not found and throws an exception naming it. When all are found, bind passes them to the private
 * constructor. The root must be a RelativeLayout, and the tool_bar child is wrapped in its own
 * LayoutToolbarBinding. No field is reassigned after construction, so one instance stays tied to
 * one inflated view tree.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melratix.sanfmcg.R;

/**
 * Instances come only from bind, called directly or through inflate, so each field refers to a
 * view found under the same root.
 */
public final class FragmentQuizBinding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot; it is the same object as fragmentRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Button btnBegin;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final RelativeLayout cvRoot;

  /**
   * Holds the root itself, cast to RelativeLayout in bind, not a separate child, so a change made
   * through this field also applies to getRoot's view.
   */
  @NonNull
  public final RelativeLayout fragmentRoot;

  @NonNull
  public final ImageView ivBackward;

  @NonNull
  public final LinearLayout llAttempt;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llDuration;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llTotalqns;

  @NonNull
  public final LinearLayout llTotalscore;

  @NonNull
  public final LinearLayout llValid;

  @NonNull
  public final LinearLayout llYourscore;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final RelativeLayout rlParent;

  /**
   * The tool_bar child found in bind is passed to LayoutToolbarBinding.bind, and that result is
   * stored here instead of the raw view.
   */
  @NonNull
  public final LayoutToolbarBinding toolBar;

  @NonNull
  public final TextView tvAlottedtime;

  @NonNull
  public final TextView tvAttempt;

  @NonNull
  public final TextView tvAttemptLabel;

  @NonNull
  public final TextView tvCurrentpos;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvHiphen;

  @NonNull
  public final TextView tvOf;

  /**
   * Bound to the id tv_of_, not to tv_of, which feeds tvOf.
   */
  @NonNull
  public final TextView tvOf1;

  @NonNull
  public final TextView tvTimerLabel;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvTotalpos;

  @NonNull
  public final TextView tvTotalqns;

  @NonNull
  public final TextView tvTotalscore;

  @NonNull
  public final TextView tvTotalscoreLabel;

  @NonNull
  public final TextView tvTotattempt;

  @NonNull
  public final TextView tvTtitle;

  @NonNull
  public final TextView tvValidity;

  @NonNull
  public final TextView tvYourscore;

  @NonNull
  public final TextView tvYourscoreLabel;

  @NonNull
  public final TextView tvwTotalqns;

  /**
   * Private and called only from bind once every lookup has succeeded; it stores each reference as
   * given, so a new view has to be added to the parameter list, the field and the call in bind
   * together.
   */
  private FragmentQuizBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull Button btnBegin, @NonNull Button btnNext,
      @NonNull RelativeLayout cvRoot, @NonNull RelativeLayout fragmentRoot,
      @NonNull ImageView ivBackward, @NonNull LinearLayout llAttempt, @NonNull LinearLayout llDate,
      @NonNull LinearLayout llDuration, @NonNull LinearLayout llTitle,
      @NonNull LinearLayout llTotalqns, @NonNull LinearLayout llTotalscore,
      @NonNull LinearLayout llValid, @NonNull LinearLayout llYourscore,
      @NonNull RelativeLayout rlLayout, @NonNull RelativeLayout rlNoData,
      @NonNull RelativeLayout rlParent, @NonNull LayoutToolbarBinding toolBar,
      @NonNull TextView tvAlottedtime, @NonNull TextView tvAttempt,
      @NonNull TextView tvAttemptLabel, @NonNull TextView tvCurrentpos,
      @NonNull TextView tvDescription, @NonNull TextView tvFrom, @NonNull TextView tvHiphen,
      @NonNull TextView tvOf, @NonNull TextView tvOf1, @NonNull TextView tvTimerLabel,
      @NonNull TextView tvTo, @NonNull TextView tvTotalpos, @NonNull TextView tvTotalqns,
      @NonNull TextView tvTotalscore, @NonNull TextView tvTotalscoreLabel,
      @NonNull TextView tvTotattempt, @NonNull TextView tvTtitle, @NonNull TextView tvValidity,
      @NonNull TextView tvYourscore, @NonNull TextView tvYourscoreLabel,
      @NonNull TextView tvwTotalqns) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnBegin = btnBegin;
    this.btnNext = btnNext;
    this.cvRoot = cvRoot;
    this.fragmentRoot = fragmentRoot;
    this.ivBackward = ivBackward;
    this.llAttempt = llAttempt;
    this.llDate = llDate;
    this.llDuration = llDuration;
    this.llTitle = llTitle;
    this.llTotalqns = llTotalqns;
    this.llTotalscore = llTotalscore;
    this.llValid = llValid;
    this.llYourscore = llYourscore;
    this.rlLayout = rlLayout;
    this.rlNoData = rlNoData;
    this.rlParent = rlParent;
    this.toolBar = toolBar;
    this.tvAlottedtime = tvAlottedtime;
    this.tvAttempt = tvAttempt;
    this.tvAttemptLabel = tvAttemptLabel;
    this.tvCurrentpos = tvCurrentpos;
    this.tvDescription = tvDescription;
    this.tvFrom = tvFrom;
    this.tvHiphen = tvHiphen;
    this.tvOf = tvOf;
    this.tvOf1 = tvOf1;
    this.tvTimerLabel = tvTimerLabel;
    this.tvTo = tvTo;
    this.tvTotalpos = tvTotalpos;
    this.tvTotalqns = tvTotalqns;
    this.tvTotalscore = tvTotalscore;
    this.tvTotalscoreLabel = tvTotalscoreLabel;
    this.tvTotattempt = tvTotattempt;
    this.tvTtitle = tvTtitle;
    this.tvValidity = tvValidity;
    this.tvYourscore = tvYourscore;
    this.tvYourscoreLabel = tvYourscoreLabel;
    this.tvwTotalqns = tvwTotalqns;
  }

  /**
   * Returns the RelativeLayout that bind received; when the binding comes from inflate, that is
   * the inflated view and never the parent passed in.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root takes no layout params from a container;
   * the caller must add getRoot to a parent itself.
   */
  @NonNull
  public static FragmentQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since addView is called on
   * it directly.
   */
  @NonNull
  public static FragmentQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params for the root
    // from parent's type while still returning the inflated view itself; with true it would return
    // parent, and bind would then search and cast the wrong object.
    View root = inflater.inflate(R.layout.fragment_quiz, parent, false);
    // Attaching by hand after inflation keeps the returned binding on the inflated root; for
    // example, inflate(inflater, container, true) adds the view to container once and returns a
    // binding whose getRoot is that view.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing required child makes bind throw, so this overload never returns a partly filled
    // binding.
    return bind(root);
  }

  @NonNull
  public static FragmentQuizBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block gives every failed lookup one exit: break skips the return and falls
    // through to the throw below, with id still holding the id that was not found.
    missingId: {
      // Lookups run in this fixed order and the first miss wins: if both btn_begin and tv_to are
      // absent, the exception names btn_begin, because the break at btn_begin happens before tv_to
      // is ever searched.
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btn_begin;
      Button btnBegin = ViewBindings.findChildViewById(rootView, id);
      if (btnBegin == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cv_root;
      RelativeLayout cvRoot = ViewBindings.findChildViewById(rootView, id);
      if (cvRoot == null) {
        break missingId;
      }

      // No lookup here; the root itself becomes fragmentRoot, so a root that is not a
      // RelativeLayout fails with ClassCastException at this point, once the four earlier lookups
      // have succeeded.
      RelativeLayout fragmentRoot = (RelativeLayout) rootView;

      id = R.id.iv_backward;
      ImageView ivBackward = ViewBindings.findChildViewById(rootView, id);
      if (ivBackward == null) {
        break missingId;
      }

      id = R.id.ll_attempt;
      LinearLayout llAttempt = ViewBindings.findChildViewById(rootView, id);
      if (llAttempt == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_duration;
      LinearLayout llDuration = ViewBindings.findChildViewById(rootView, id);
      if (llDuration == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_totalqns;
      LinearLayout llTotalqns = ViewBindings.findChildViewById(rootView, id);
      if (llTotalqns == null) {
        break missingId;
      }

      id = R.id.ll_totalscore;
      LinearLayout llTotalscore = ViewBindings.findChildViewById(rootView, id);
      if (llTotalscore == null) {
        break missingId;
      }

      id = R.id.ll_valid;
      LinearLayout llValid = ViewBindings.findChildViewById(rootView, id);
      if (llValid == null) {
        break missingId;
      }

      id = R.id.ll_yourscore;
      LinearLayout llYourscore = ViewBindings.findChildViewById(rootView, id);
      if (llYourscore == null) {
        break missingId;
      }

      id = R.id.rl_layout;
      RelativeLayout rlLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.rl_no_data;
      RelativeLayout rlNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlNoData == null) {
        break missingId;
      }

      id = R.id.rl_parent;
      RelativeLayout rlParent = ViewBindings.findChildViewById(rootView, id);
      if (rlParent == null) {
        break missingId;
      }

      // Looked up as a plain View because only its presence is checked here; typed access comes
      // from the binding built on the next step.
      id = R.id.tool_bar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // The toolbar binding is built as soon as its root is found, before the remaining lookups,
      // and is held until the constructor call.
      LayoutToolbarBinding binding_toolBar = LayoutToolbarBinding.bind(toolBar);

      id = R.id.tv_alottedtime;
      TextView tvAlottedtime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlottedtime == null) {
        break missingId;
      }

      id = R.id.tv_attempt;
      TextView tvAttempt = ViewBindings.findChildViewById(rootView, id);
      if (tvAttempt == null) {
        break missingId;
      }

      id = R.id.tv_attempt_label;
      TextView tvAttemptLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAttemptLabel == null) {
        break missingId;
      }

      id = R.id.tv_currentpos;
      TextView tvCurrentpos = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentpos == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_hiphen;
      TextView tvHiphen = ViewBindings.findChildViewById(rootView, id);
      if (tvHiphen == null) {
        break missingId;
      }

      id = R.id.tv_of;
      TextView tvOf = ViewBindings.findChildViewById(rootView, id);
      if (tvOf == null) {
        break missingId;
      }

      id = R.id.tv_of_;
      TextView tvOf1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOf1 == null) {
        break missingId;
      }

      // The id keeps its mixed case, tv_Timer_label, while the field is tvTimerLabel; renaming the
      // id in the layout means changing this reference too.
      id = R.id.tv_Timer_label;
      TextView tvTimerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerLabel == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tv_totalpos;
      TextView tvTotalpos = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalpos == null) {
        break missingId;
      }

      id = R.id.tv_totalqns;
      TextView tvTotalqns = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalqns == null) {
        break missingId;
      }

      id = R.id.tv_totalscore;
      TextView tvTotalscore = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalscore == null) {
        break missingId;
      }

      id = R.id.tv_totalscore_label;
      TextView tvTotalscoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalscoreLabel == null) {
        break missingId;
      }

      id = R.id.tv_totattempt;
      TextView tvTotattempt = ViewBindings.findChildViewById(rootView, id);
      if (tvTotattempt == null) {
        break missingId;
      }

      id = R.id.tv_ttitle;
      TextView tvTtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTtitle == null) {
        break missingId;
      }

      id = R.id.tv_validity;
      TextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }

      id = R.id.tv_yourscore;
      TextView tvYourscore = ViewBindings.findChildViewById(rootView, id);
      if (tvYourscore == null) {
        break missingId;
      }

      id = R.id.tv_yourscore_label;
      TextView tvYourscoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvYourscoreLabel == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every view requested here was found.
      id = R.id.tvw_totalqns;
      TextView tvwTotalqns = ViewBindings.findChildViewById(rootView, id);
      if (tvwTotalqns == null) {
        break missingId;
      }

      // The root is cast again for rootView; it is the same object as fragmentRoot, so those two
      // fields always hold the same reference.
      return new FragmentQuizBinding((RelativeLayout) rootView, animationView, btnBegin, btnNext,
          cvRoot, fragmentRoot, ivBackward, llAttempt, llDate, llDuration, llTitle, llTotalqns,
          llTotalscore, llValid, llYourscore, rlLayout, rlNoData, rlParent, binding_toolBar,
          tvAlottedtime, tvAttempt, tvAttemptLabel, tvCurrentpos, tvDescription, tvFrom, tvHiphen,
          tvOf, tvOf1, tvTimerLabel, tvTo, tvTotalpos, tvTotalqns, tvTotalscore, tvTotalscoreLabel,
          tvTotattempt, tvTtitle, tvValidity, tvYourscore, tvYourscoreLabel, tvwTotalqns);
    }
    // id holds the value assigned just before the failing lookup, and getResourceName turns it
    // into a full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, which keeps its @NonNull result; for example, a
    // missing tv_validity gives a message ending in id/tv_validity.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
