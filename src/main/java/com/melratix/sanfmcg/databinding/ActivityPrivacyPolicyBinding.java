/*
 * Binds the activity_privacy_policy layout, whose root is a LinearLayout, to six typed child
 * references through an inflate-then-bind path: bind finds each child, and only a complete set
 * reaches the private constructor. A missing child raises a NullPointerException naming its
 * resource, and a root of another type raises ClassCastException at the final cast.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView head;

  @NonNull
  public final LinearLayout lnBut;

  @NonNull
  public final CheckBox privacyCheckBox;

  /**
   * Typed as TextView, so the view with id privacy_webview must be a TextView or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView privacyWebview;

  @NonNull
  public final Button submitDisablePrivacy;

  @NonNull
  public final Button submitPrivacy;

  /**
   * Private; its only caller is bind, after all six lookups returned non-null views.
   */
  private ActivityPrivacyPolicyBinding(@NonNull LinearLayout rootView, @NonNull TextView head,
      @NonNull LinearLayout lnBut, @NonNull CheckBox privacyCheckBox,
      @NonNull TextView privacyWebview, @NonNull Button submitDisablePrivacy,
      @NonNull Button submitPrivacy) {
    this.rootView = rootView;
    this.head = head;
    this.lnBut = lnBut;
    this.privacyCheckBox = privacyCheckBox;
    this.privacyWebview = privacyWebview;
    this.submitDisablePrivacy = submitDisablePrivacy;
    this.submitPrivacy = submitPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the check below so the
    // method returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      id = R.id.head;
      TextView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.ln_but;
      LinearLayout lnBut = ViewBindings.findChildViewById(rootView, id);
      if (lnBut == null) {
        break missingId;
      }

      // For example, if privacy_check_box is absent, the two earlier lookups pass, id stays
      // R.id.privacy_check_box, and the thrown message ends in id/privacy_check_box.
      id = R.id.privacy_check_box;
      CheckBox privacyCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (privacyCheckBox == null) {
        break missingId;
      }

      id = R.id.privacy_webview;
      TextView privacyWebview = ViewBindings.findChildViewById(rootView, id);
      if (privacyWebview == null) {
        break missingId;
      }

      id = R.id.submit_disable_privacy;
      Button submitDisablePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (submitDisablePrivacy == null) {
        break missingId;
      }

      id = R.id.submit_privacy;
      Button submitPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (submitPrivacy == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all six children are found, so a wrong root type is
      // reported only when no child is missing.
      return new ActivityPrivacyPolicyBinding((LinearLayout) rootView, head, lnBut, privacyCheckBox,
          privacyWebview, submitDisablePrivacy, submitPrivacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
