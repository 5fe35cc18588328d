/*
 * Binds the item_custom_form layout, whose root is a CardView, to an ImageView and a TextView, and
 * exposes the root a second time as cvHead. Both inflate methods defer to bind, which looks up the
 * two children by id and throws with the missing id's resource name if either is absent.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemCustomFormBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same instance as rootView, taken from the root cast in bind. No lookup can fail for it.
   */
  @NonNull
  public final CardView cvHead;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  private ItemCustomFormBinding(@NonNull CardView rootView, @NonNull CardView cvHead,
      @NonNull ImageView ivIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cvHead = cvHead;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_custom_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView. The cast in the first statement throws ClassCastException
   * otherwise, before either lookup runs.
   */
  @NonNull
  public static ItemCustomFormBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still held in id.
    int id;
    missingId: {
      // Assigns no id, so a break can only come from the two lookups that follow.
      CardView cvHead = (CardView) rootView;

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView and cvHead are passed as the same object.
      return new ItemCustomFormBinding((CardView) rootView, cvHead, ivIcon, tvName);
    }
    // Converts the id left by the break, such as R.id.tv_name when that view is absent, into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
