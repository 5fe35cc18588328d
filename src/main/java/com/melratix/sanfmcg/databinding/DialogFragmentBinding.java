/*
 * Binds the views of the dialog_fragment layout to typed fields so callers can reach them without
 * their own lookups. A caller gets an instance in one of two ways: from inflate, which builds the
 * view tree from the layout and then passes it to bind, or from bind directly when it already
 * holds an inflated root. bind looks up each required child by resource id in a fixed order. It
 * calls the private constructor only once all of them are found, so every public field of a
 * returned instance refers to a view in that tree. If any id is absent, bind stops at the first
 * one and throws instead of returning a partial binding.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melratix.sanfmcg.R;

/**
 * Holds the root CardView plus one final reference per child view. All of them are set once in the
 * constructor, so a binding stays tied to the view tree it was built from.
 */
public final class DialogFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as fragmentRoot, because bind passes the cast root
   * for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Button btnBegin;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CardView cvRoot;

  /**
   * Not looked up by id: bind casts the root view itself, so this repeats rootView under a public
   * name.
   */
  @NonNull
  public final CardView fragmentRoot;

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
   * Filled from the id tv_of_, not tv_of. That id is bound to tvOf, so the two fields point at
   * different views.
   */
  @NonNull
  public final TextView tvOf1;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTimerLabel;

  @NonNull
  public final TextView tvTitle;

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
  public final TextView tvValidity;

  @NonNull
  public final TextView tvVtitle;

  @NonNull
  public final TextView tvYourscore;

  @NonNull
  public final TextView tvYourscoreLabel;

  @NonNull
  public final TextView tvwTotalqns;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null
   * before this constructor stores them.
   */
  private DialogFragmentBinding(@NonNull CardView rootView, @NonNull LottieAnimationView animationView,
      @NonNull Button btnBegin, @NonNull Button btnNext, @NonNull CardView cvRoot,
      @NonNull CardView fragmentRoot, @NonNull ImageView ivBackward, @NonNull LinearLayout llAttempt,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llDuration, @NonNull LinearLayout llTitle,
      @NonNull LinearLayout llTotalqns, @NonNull LinearLayout llTotalscore,
      @NonNull LinearLayout llValid, @NonNull LinearLayout llYourscore,
      @NonNull RelativeLayout rlLayout, @NonNull RelativeLayout rlNoData,
      @NonNull RelativeLayout rlParent, @NonNull TextView tvAlottedtime,
      @NonNull TextView tvAttempt, @NonNull TextView tvAttemptLabel, @NonNull TextView tvCurrentpos,
      @NonNull TextView tvDescription, @NonNull TextView tvFrom, @NonNull TextView tvHiphen,
      @NonNull TextView tvOf, @NonNull TextView tvOf1, @NonNull TextView tvSkip,
      @NonNull TextView tvTimerLabel, @NonNull TextView tvTitle, @NonNull TextView tvTo,
      @NonNull TextView tvTotalpos, @NonNull TextView tvTotalqns, @NonNull TextView tvTotalscore,
      @NonNull TextView tvTotalscoreLabel, @NonNull TextView tvTotattempt,
      @NonNull TextView tvValidity, @NonNull TextView tvVtitle, @NonNull TextView tvYourscore,
      @NonNull TextView tvYourscoreLabel, @NonNull TextView tvwTotalqns) {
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
    this.tvAlottedtime = tvAlottedtime;
    this.tvAttempt = tvAttempt;
    this.tvAttemptLabel = tvAttemptLabel;
    this.tvCurrentpos = tvCurrentpos;
    this.tvDescription = tvDescription;
    this.tvFrom = tvFrom;
    this.tvHiphen = tvHiphen;
    this.tvOf = tvOf;
    this.tvOf1 = tvOf1;
    this.tvSkip = tvSkip;
    this.tvTimerLabel = tvTimerLabel;
    this.tvTitle = tvTitle;
    this.tvTo = tvTo;
    this.tvTotalpos = tvTotalpos;
    this.tvTotalqns = tvTotalqns;
    this.tvTotalscore = tvTotalscore;
    this.tvTotalscoreLabel = tvTotalscoreLabel;
    this.tvTotattempt = tvTotattempt;
    this.tvValidity = tvValidity;
    this.tvVtitle = tvVtitle;
    this.tvYourscore = tvYourscore;
    this.tvYourscoreLabel = tvYourscoreLabel;
    this.tvwTotalqns = tvwTotalqns;
  }

  /**
   * Returns the outermost view of the layout, the one to hand to a dialog or container for
   * display.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root carries no layout params from a
   * parent until the caller adds it somewhere.
   */
  @NonNull
  public static DialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it is passed to the inflater only so the root gets layout params that
   * suit it. Attaching is left false in that call and done afterwards by addView when
   * attachToParent is true.
   */
  @NonNull
  public static DialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment, parent, false);
    // Attaching here rather than inside inflate keeps the returned view as the layout's own root.
    // Inflating with attach set to true would return the parent instead, and bind would then
    // search under the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If an id is missing it still throws, even though the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Each child is found with ViewBindings.findChildViewById, which searches the views under
   * rootView and not rootView itself, so the root's own id is never matched.
   */
  @NonNull
  public static DialogFragmentBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so when a lookup fails it still names the missing
    // view for the message after the block.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping every later lookup and the
    // constructor call, and lands on the error at the end. Example: if animation_view, btn_begin
    // and btn_next are present but cv_root is absent, id equals R.id.cv_root when the break runs,
    // and nothing after it is searched.
    missingId: {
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
      CardView cvRoot = ViewBindings.findChildViewById(rootView, id);
      if (cvRoot == null) {
        break missingId;
      }

      // The root is cast, not found. A root that is not a CardView fails here with
      // ClassCastException rather than with the missing-view error, and only after the four
      // lookups above have succeeded.
      CardView fragmentRoot = (CardView) rootView;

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

      // This id ends in an underscore. Its view goes to tvOf1, while tv_of goes to tvOf.
      id = R.id.tv_of_;
      TextView tvOf1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOf1 == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_Timer_label;
      TextView tvTimerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      id = R.id.tv_validity;
      TextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }

      id = R.id.tv_vtitle;
      TextView tvVtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVtitle == null) {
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

      id = R.id.tvw_totalqns;
      TextView tvwTotalqns = ViewBindings.findChildViewById(rootView, id);
      if (tvwTotalqns == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. rootView is cast again for the
      // private root field, so getRoot and fragmentRoot return the same CardView.
      return new DialogFragmentBinding((CardView) rootView, animationView, btnBegin, btnNext,
          cvRoot, fragmentRoot, ivBackward, llAttempt, llDate, llDuration, llTitle, llTotalqns,
          llTotalscore, llValid, llYourscore, rlLayout, rlNoData, rlParent, tvAlottedtime, tvAttempt,
          tvAttemptLabel, tvCurrentpos, tvDescription, tvFrom, tvHiphen, tvOf, tvOf1, tvSkip,
          tvTimerLabel, tvTitle, tvTo, tvTotalpos, tvTotalqns, tvTotalscore, tvTotalscoreLabel,
          tvTotattempt, tvValidity, tvVtitle, tvYourscore, tvYourscoreLabel, tvwTotalqns);
    }
    // getResourceName gives the full name in package:type/entry form. In the cv_root example above
    // that is com.melratix.sanfmcg:id/cv_root, so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so a caller catching only other exception
    // types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
