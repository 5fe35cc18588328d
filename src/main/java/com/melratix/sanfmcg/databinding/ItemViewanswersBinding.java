/*
 * Gives typed access to the item_viewanswers layout: a LinearLayout root holding an ImageView, a
 * nested LinearLayout and a TextView. inflate builds the view tree and passes it to bind, which
 * finds each child by id in order. The holder is built only if all three are found, so every field
 * is non-null afterwards. A missing child ends the bind with a NullPointerException naming the
 * first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemViewanswersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQns;

  /**
   * A child LinearLayout found by id under the root, separate from the root that getRoot returns.
   */
  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final TextView questionText;

  private ItemViewanswersBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQns,
      @NonNull LinearLayout optionsContainer, @NonNull TextView questionText) {
    this.rootView = rootView;
    this.ivQns = ivQns;
    this.optionsContainer = optionsContainer;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewanswersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewanswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters; the view is added
    // to the parent below only when attachToParent is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_viewanswers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewanswersBinding bind(@NonNull View rootView) {
    // Updated before each lookup; for example, if options_container is absent, the block is left
    // after iv_qns is found, and id still holds R.id.options_container.
    int id;
    missingId: {
      id = R.id.iv_qns;
      ImageView ivQns = ViewBindings.findChildViewById(rootView, id);
      if (ivQns == null) {
        break missingId;
      }

      id = R.id.options_container;
      LinearLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = R.id.question_text;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check; any other root type throws
      // ClassCastException.
      return new ItemViewanswersBinding((LinearLayout) rootView, ivQns, optionsContainer,
          questionText);
    }
    // getResourceName converts the failing id into its package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
