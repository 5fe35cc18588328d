/*
 * Binds the item_quizleaderboard layout. Its root is a ConstraintLayout holding an image view, a
 * nested LinearLayout and four text views. Each inflate overload creates the tree and calls bind.
 * bind checks all six children in a fixed order and throws on the first one missing, so a returned
 * binding always has every field set.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemQuizleaderboardBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to ConstraintLayout, and the value getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMedal;

  /**
   * The view with id layout_player_info must really be a LinearLayout. The generic lookup result
   * is cast on assignment, so any other type fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutPlayerInfo;

  @NonNull
  public final TextView tvAttempts;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRankInitial;

  @NonNull
  public final TextView tvScore;

  /**
   * The constructor is private. The static bind is the only place it is called, after all six
   * lookups succeed.
   */
  private ItemQuizleaderboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMedal, @NonNull LinearLayout layoutPlayerInfo,
      @NonNull TextView tvAttempts, @NonNull TextView tvName, @NonNull TextView tvRankInitial,
      @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.ivMedal = ivMedal;
    this.layoutPlayerInfo = layoutPlayerInfo;
    this.tvAttempts = tvAttempts;
    this.tvName = tvName;
    this.tvRankInitial = tvRankInitial;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuizleaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form uses no parent and does not attach. The caller is responsible for
    // adding getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuizleaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only so it can derive layout params. Attachment is decided
    // separately by attachToParent.
    View root = inflater.inflate(R.layout.item_quizleaderboard, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because a null parent with attachToParent true is
      // dereferenced.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuizleaderboardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Breaking out of this labeled block skips the return. Control then reaches the exception that
    // reports the id last stored.
    missingId: {
      id = R.id.iv_medal;
      ImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.layout_player_info;
      LinearLayout layoutPlayerInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayerInfo == null) {
        break missingId;
      }

      id = R.id.tv_attempts;
      TextView tvAttempts = ViewBindings.findChildViewById(rootView, id);
      if (tvAttempts == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rank_initial;
      TextView tvRankInitial = ViewBindings.findChildViewById(rootView, id);
      if (tvRankInitial == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast even when all children were found.
      return new ItemQuizleaderboardBinding((ConstraintLayout) rootView, ivMedal, layoutPlayerInfo,
          tvAttempts, tvName, tvRankInitial, tvScore);
    }
    // For example, if iv_medal and layout_player_info are present but tv_attempts is absent, id
    // still holds tv_attempts. Its resource name then ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
