/*
 * Maps a LinearLayout-rooted layout to fourteen typed view fields: two buttons, three cards, an
 * image, a RecyclerView for options and six text views, plus main, which is the root itself. Both
 * inflate overloads end in bind, which looks up each child id in a fixed sequence. It either
 * returns a fully populated holder or throws, naming the first absent id. Every field is final and
 * set once in the private constructor, so a binding never exists in a partly filled state.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityQuizBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrev;

  @NonNull
  public final CardView cvImgroot;

  @NonNull
  public final CardView cvOptionst;

  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final ImageView ivQnimg;

  /**
   * Refers to the same object as rootView; bind fills it by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView noOfQns;

  @NonNull
  public final TextView qnsMark;

  @NonNull
  public final TextView qnsText;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final TextView timerTextView;

  @NonNull
  public final TextView totQns;

  @NonNull
  public final TextView tvAttempt;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. The argument order must match the call at the end of bind.
   */
  private ActivityQuizBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull Button btnPrev, @NonNull CardView cvImgroot, @NonNull CardView cvOptionst,
      @NonNull CardView cvRoot, @NonNull ImageView ivQnimg, @NonNull LinearLayout main,
      @NonNull TextView noOfQns, @NonNull TextView qnsMark, @NonNull TextView qnsText,
      @NonNull RecyclerView rvOptions, @NonNull TextView timerTextView, @NonNull TextView totQns,
      @NonNull TextView tvAttempt) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.cvImgroot = cvImgroot;
    this.cvOptionst = cvOptionst;
    this.cvRoot = cvRoot;
    this.ivQnimg = ivQnimg;
    this.main = main;
    this.noOfQns = noOfQns;
    this.qnsMark = qnsMark;
    this.qnsText = qnsText;
    this.rvOptions = rvOptions;
    this.timerTextView = timerTextView;
    this.totQns = totQns;
    this.tvAttempt = tvAttempt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from returning the parent and gives bind the layout's own root.
    // The root is added to the parent only when asked, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookups run in a fixed order. If both btn_next and tv_attempt are absent, id still holds
      // btn_next when the break happens, so only that name is reported.
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_prev;
      Button btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.cv_imgroot;
      CardView cvImgroot = ViewBindings.findChildViewById(rootView, id);
      if (cvImgroot == null) {
        break missingId;
      }

      id = R.id.cv_optionst;
      CardView cvOptionst = ViewBindings.findChildViewById(rootView, id);
      if (cvOptionst == null) {
        break missingId;
      }

      id = R.id.cv_root;
      CardView cvRoot = ViewBindings.findChildViewById(rootView, id);
      if (cvRoot == null) {
        break missingId;
      }

      id = R.id.iv_qnimg;
      ImageView ivQnimg = ViewBindings.findChildViewById(rootView, id);
      if (ivQnimg == null) {
        break missingId;
      }

      // The root is taken as main without a search, so no id check is needed. If the root is not a
      // LinearLayout, this cast throws ClassCastException before the remaining lookups run.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.no_of_qns;
      TextView noOfQns = ViewBindings.findChildViewById(rootView, id);
      if (noOfQns == null) {
        break missingId;
      }

      id = R.id.qns_mark;
      TextView qnsMark = ViewBindings.findChildViewById(rootView, id);
      if (qnsMark == null) {
        break missingId;
      }

      id = R.id.qns_text;
      TextView qnsText = ViewBindings.findChildViewById(rootView, id);
      if (qnsText == null) {
        break missingId;
      }

      id = R.id.rv_options;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      id = R.id.timerTextView;
      TextView timerTextView = ViewBindings.findChildViewById(rootView, id);
      if (timerTextView == null) {
        break missingId;
      }

      id = R.id.tot_qns;
      TextView totQns = ViewBindings.findChildViewById(rootView, id);
      if (totQns == null) {
        break missingId;
      }

      id = R.id.tv_attempt;
      TextView tvAttempt = ViewBindings.findChildViewById(rootView, id);
      if (tvAttempt == null) {
        break missingId;
      }

      // Reached only after all thirteen child lookups succeed; main and the cast root are the same
      // object, passed twice.
      return new ActivityQuizBinding((LinearLayout) rootView, btnNext, btnPrev, cvImgroot,
          cvOptionst, cvRoot, ivQnimg, main, noOfQns, qnsMark, qnsText, rvOptions, timerTextView,
          totQns, tvAttempt);
    }
    // id now holds the lookup that failed, and getResourceName expands it to the package:id/entry
    // form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
