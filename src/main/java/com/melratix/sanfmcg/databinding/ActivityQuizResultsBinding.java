/*
 * Binds a LinearLayout-rooted layout to eleven typed views: three buttons, an image and seven text
 * views. Unlike the other quiz bindings, it has no main alias, and every public field comes from
 * an id lookup. Callers use either inflate overload, or bind on an existing view. bind checks the
 * ids in sequence and throws, naming the first missing one; otherwise it returns an immutable
 * holder whose getRoot gives back the root LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityQuizResultsBinding implements ViewBinding {
  /**
   * Private and read through getRoot; it is the same view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnRetakeQuiz;

  @NonNull
  public final Button btnViewAnswers;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvAttemptsValue;

  @NonNull
  public final TextView tvConditionalMessage;

  @NonNull
  public final TextView tvQuizTitle;

  @NonNull
  public final TextView tvResultTitle;

  @NonNull
  public final TextView tvTotalQuestionsValue;

  @NonNull
  public final TextView tvTotalScoreValue;

  @NonNull
  public final TextView tvYourScoreValue;

  /**
   * Private, so instances exist only through bind after all eleven lookups succeed. The argument
   * order must match the call in bind.
   */
  private ActivityQuizResultsBinding(@NonNull LinearLayout rootView, @NonNull Button btnContinue,
      @NonNull Button btnRetakeQuiz, @NonNull Button btnViewAnswers, @NonNull ImageView imageView,
      @NonNull TextView tvAttemptsValue, @NonNull TextView tvConditionalMessage,
      @NonNull TextView tvQuizTitle, @NonNull TextView tvResultTitle,
      @NonNull TextView tvTotalQuestionsValue, @NonNull TextView tvTotalScoreValue,
      @NonNull TextView tvYourScoreValue) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnRetakeQuiz = btnRetakeQuiz;
    this.btnViewAnswers = btnViewAnswers;
    this.imageView = imageView;
    this.tvAttemptsValue = tvAttemptsValue;
    this.tvConditionalMessage = tvConditionalMessage;
    this.tvQuizTitle = tvQuizTitle;
    this.tvResultTitle = tvResultTitle;
    this.tvTotalQuestionsValue = tvTotalQuestionsValue;
    this.tvTotalScoreValue = tvTotalScoreValue;
    this.tvYourScoreValue = tvYourScoreValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuizResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root for bind, while a given parent still supplies
    // layout params. Attachment is done by addView, which cannot run on a null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_quiz_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizResultsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Button lookups come first, so a layout missing both btn_continue and tv_your_score_value
      // reports btn_continue.
      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_retake_quiz;
      Button btnRetakeQuiz = ViewBindings.findChildViewById(rootView, id);
      if (btnRetakeQuiz == null) {
        break missingId;
      }

      id = R.id.btn_view_answers;
      Button btnViewAnswers = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAnswers == null) {
        break missingId;
      }

      // findChildViewById is generic in its return type, so the assignment to ImageView carries an
      // implicit cast. A different widget type under this id therefore surfaces as
      // ClassCastException rather than as the missing-view error.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_attempts_value;
      TextView tvAttemptsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAttemptsValue == null) {
        break missingId;
      }

      id = R.id.tv_conditional_message;
      TextView tvConditionalMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionalMessage == null) {
        break missingId;
      }

      id = R.id.tv_quiz_title;
      TextView tvQuizTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuizTitle == null) {
        break missingId;
      }

      id = R.id.tv_result_title;
      TextView tvResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_questions_value;
      TextView tvTotalQuestionsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalQuestionsValue == null) {
        break missingId;
      }

      id = R.id.tv_total_score_value;
      TextView tvTotalScoreValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScoreValue == null) {
        break missingId;
      }

      id = R.id.tv_your_score_value;
      TextView tvYourScoreValue = ViewBindings.findChildViewById(rootView, id);
      if (tvYourScoreValue == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view. The cast requires the bound root to be
      // a LinearLayout; otherwise it throws ClassCastException.
      return new ActivityQuizResultsBinding((LinearLayout) rootView, btnContinue, btnRetakeQuiz,
          btnViewAnswers, imageView, tvAttemptsValue, tvConditionalMessage, tvQuizTitle,
          tvResultTitle, tvTotalQuestionsValue, tvTotalScoreValue, tvYourScoreValue);
    }
    // id holds the constant of the failed lookup, and getResourceName renders it as
    // package:id/entry; for example, it ends in id/tv_result_title if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
