/*
 * Holds typed references into a LinearLayout-rooted layout: two cards, two inner linear layouts, a
 * RecyclerView and two text views, plus main, which is the root itself. bind checks each child id
 * in a fixed order and throws, naming the first absent one. The inflate overloads only produce a
 * root view and hand it to bind.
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

public final class ActivityQuizLeaderBoardBinding implements ViewBinding {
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
   * Same object as rootView, assigned in bind from a cast rather than from a lookup.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvQuizleaderboard;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvQuiztitle;

  private ActivityQuizLeaderBoardBinding(@NonNull LinearLayout rootView, @NonNull CardView cvDate,
      @NonNull CardView cvQuiz, @NonNull LinearLayout lltDate, @NonNull LinearLayout lltQuiz,
      @NonNull LinearLayout main, @NonNull RecyclerView rvQuizleaderboard,
      @NonNull TextView tvDate, @NonNull TextView tvQuiztitle) {
    this.rootView = rootView;
    this.cvDate = cvDate;
    this.cvQuiz = cvQuiz;
    this.lltDate = lltDate;
    this.lltQuiz = lltQuiz;
    this.main = main;
    this.rvQuizleaderboard = rvQuizleaderboard;
    this.tvDate = tvDate;
    this.tvQuiztitle = tvQuiztitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuizLeaderBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root, not the parent, and bind needs that
    // root. The addView below attaches it when requested, in which case parent must not be null.
    View root = inflater.inflate(R.layout.activity_quiz_leader_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizLeaderBoardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.cv_date;
      CardView cvDate = ViewBindings.findChildViewById(rootView, id);
      if (cvDate == null) {
        break missingId;
      }

      // The lookup uses the constant R.id.cv_Quiz exactly as spelled; the field name cvQuiz
      // differs from it only in case.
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

      // The root needs no lookup. A root that is not a LinearLayout fails this cast with
      // ClassCastException, even though the four earlier lookups succeeded.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rv_quizleaderboard;
      RecyclerView rvQuizleaderboard = ViewBindings.findChildViewById(rootView, id);
      if (rvQuizleaderboard == null) {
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

      // Reached only after all seven lookups succeed; main and the cast root go in as the same
      // object.
      return new ActivityQuizLeaderBoardBinding((LinearLayout) rootView, cvDate, cvQuiz, lltDate,
          lltQuiz, main, rvQuizleaderboard, tvDate, tvQuiztitle);
    }
    // id still holds the last constant attempted. For example, if cv_date through
    // rv_quizleaderboard were found, it holds tv_date, and getResourceName turns it into
    // package:id/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
