/*
 * Gives typed access to a LinearLayout-rooted layout with the same id set as the leaderboard
 * binding, except that its RecyclerView is rv_quizplayerlist. Callers inflate or bind, then read
 * the two cards, the two inner linear layouts, the RecyclerView and two text views directly; main
 * is the root itself. bind checks every child before construction, so a returned instance never
 * holds a null field.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityQuizResults2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvDate;

  @NonNull
  public final CardView cvQuiz;

  @NonNull
  public final LinearLayout lltDate;

  @NonNull
  public final LinearLayout lltQuiz;

  /**
   * Always the same object as rootView; bind derives it by casting the root.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvQuizplayerlist;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvQuiztitle;

  /**
   * Private, so every instance passes through the null checks in bind. Its parameter order mirrors
   * the call at the end of bind.
   */
  private ActivityQuizResults2Binding(@NonNull LinearLayout rootView, @NonNull CardView cvDate,
      @NonNull CardView cvQuiz, @NonNull LinearLayout lltDate, @NonNull LinearLayout lltQuiz,
      @NonNull LinearLayout main, @NonNull RecyclerView rvQuizplayerlist, @NonNull TextView tvDate,
      @NonNull TextView tvQuiztitle) {
    this.rootView = rootView;
    this.cvDate = cvDate;
    this.cvQuiz = cvQuiz;
    this.lltDate = lltDate;
    this.lltQuiz = lltQuiz;
    this.main = main;
    this.rvQuizplayerlist = rvQuizplayerlist;
    this.tvDate = tvDate;
    this.tvQuiztitle = tvQuiztitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuizResults2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizResults2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's root instead of the parent. The conditional
    // addView then attaches it, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_quiz_results2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizResults2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Order matters only for the message: when several ids are absent, the first one reached,
      // starting at cv_date, is the one reported.
      id = R.id.cv_date;
      CardView cvDate = ViewBindings.findChildViewById(rootView, id);
      if (cvDate == null) {
        break missingId;
      }

      id = R.id.cv_Quiz;
      CardView cvQuiz = ViewBindings.findChildViewById(rootView, id);
      if (cvQuiz == null) {
        break missingId;
      }

      id = R.id.llt_date;
      LinearLayout lltDate = ViewBindings.findChildViewById(rootView, id);
      if (lltDate == null) {
        break missingId;
      }

      id = R.id.llt_quiz;
      LinearLayout lltQuiz = ViewBindings.findChildViewById(rootView, id);
      if (lltQuiz == null) {
        break missingId;
      }

      // Cast rather than looked up, because the root is the layout itself; any other root type
      // throws ClassCastException here.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rv_quizplayerlist;
      RecyclerView rvQuizplayerlist = ViewBindings.findChildViewById(rootView, id);
      if (rvQuizplayerlist == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_quiztitle;
      TextView tvQuiztitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuiztitle == null) {
        break missingId;
      }

      return new ActivityQuizResults2Binding((LinearLayout) rootView, cvDate, cvQuiz, lltDate,
          lltQuiz, main, rvQuizplayerlist, tvDate, tvQuiztitle);
    }
    // getResourceName gives the package:id/entry name of whichever id broke out of the block, for
    // example the tv_quiztitle entry when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
