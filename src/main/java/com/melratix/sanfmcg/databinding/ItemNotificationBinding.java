/*
 * Binds the item_notification layout: a LinearLayout root holding a CardView, an ImageView and
 * three TextViews. The inflate overloads build the tree and defer to bind. bind searches for each
 * child by id in field order and returns a binding only when all five exist, otherwise throwing
 * with the first missing id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvNotification;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvNotifyTime;

  @NonNull
  public final TextView tvSub;

  private ItemNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvNotification, @NonNull ImageView ivTick, @NonNull TextView tvDelete,
      @NonNull TextView tvNotifyTime, @NonNull TextView tvSub) {
    this.rootView = rootView;
    this.cvNotification = cvNotification;
    this.ivTick = ivTick;
    this.tvDelete = tvDelete;
    this.tvNotifyTime = tvNotifyTime;
    this.tvSub = tvSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false borrows the parent's layout params without attaching. The
    // manual addView below runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable is set before each search, so when a lookup fails and breaks out, the code
    // after this block knows which id to report.
    missingId: {
      id = R.id.cv_notification;
      // The generic lookup is typed by this assignment, so a view with cv_notification that is not
      // a CardView throws ClassCastException rather than being treated as missing.
      CardView cvNotification = ViewBindings.findChildViewById(rootView, id);
      if (cvNotification == null) {
        break missingId;
      }

      id = R.id.iv_tick;
      ImageView ivTick = ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_notify_time;
      TextView tvNotifyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyTime == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      // All five children were found; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new ItemNotificationBinding((LinearLayout) rootView, cvNotification, ivTick, tvDelete,
          tvNotifyTime, tvSub);
    }
    // Example: if cv_notification is found but iv_tick is not, the block breaks with id set to
    // R.id.iv_tick, and that id's resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
