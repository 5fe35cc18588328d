/*
 * Wraps the fragment_quiz_leaderboard layout, whose root is a LinearLayout, holding two CardViews,
 * two LinearLayouts, the date and title TextViews and a RecyclerView. Both inflate overloads end
 * in bind, which checks each id in a fixed order, throws naming the first one absent and otherwise
 * passes all views to the private constructor.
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

/**
 * Each instance is tied to one inflated tree; its fields are final and set only by the
 * constructor.
 */
public final class FragmentQuizLeaderboardBinding implements ViewBinding {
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
   * Not a child lookup: bind stores the root itself here, so main and getRoot return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvQuizleaderboard;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvQuiztitle;

  /**
   * Called only from bind after every lookup succeeds.
   */
  private FragmentQuizLeaderboardBinding(@NonNull LinearLayout rootView, @NonNull CardView cvDate,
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
  public static FragmentQuizLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the root gets parent's layout params while the
    // inflated view, not parent, reaches bind; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_quiz_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizLeaderboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break from any failed lookup skips the return and reaches the throw, with id set to the
    // missing view's id.
    missingId: {
      id = R.id.cv_date;
      CardView cvDate = ViewBindings.findChildViewById(rootView, id);
      if (cvDate == null) {
        break missingId;
      }

      // The id uses a capital Q, cv_Quiz, while the field is cvQuiz.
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

      // A root that is not a LinearLayout throws ClassCastException here, but only after the four
      // earlier lookups have found their views.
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

      // rvQuizleaderboard is passed on as found, with no adapter or layout manager set here, so
      // the caller must configure it before it shows rows.
      return new FragmentQuizLeaderboardBinding((LinearLayout) rootView, cvDate, cvQuiz, lltDate,
          lltQuiz, main, rvQuizleaderboard, tvDate, tvQuiztitle);
    }
    // For example, if cv_date and cv_Quiz exist but llt_date does not, the message names llt_date
    // whether or not later ids are present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
