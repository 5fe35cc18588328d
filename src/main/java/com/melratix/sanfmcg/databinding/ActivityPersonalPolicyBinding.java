/*
 * Holds direct, typed references to the views of the activity_personal_policy layout so callers
 * can reach them without their own lookups. An instance comes only from inflate or bind. inflate
 * builds the view tree from the layout resource and hands its root to bind. bind finds each
 * required child by id and passes the full set to the private constructor. Every field is final
 * and assigned once, so the references never change for the life of the binding. A layout lacking
 * any expected id, or whose root is not a LinearLayout, makes bind throw rather than return a
 * partial binding.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityPersonalPolicyBinding implements ViewBinding {
  /**
   * Top of the inflated tree, private and exposed only through getRoot; it is typed as
   * LinearLayout because bind casts the root to that type before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView head;

  @NonNull
  public final ImageView head1;

  @NonNull
  public final ImageView head2;

  @NonNull
  public final ImageView head3;

  @NonNull
  public final ImageView head4;

  @NonNull
  public final ImageView head5;

  @NonNull
  public final LinearLayout lnBut;

  @NonNull
  public final Button prevpage;

  /**
   * The checkbox and both submit buttons are only exposed here; this class sets no listeners,
   * enabled state or checked state on them.
   */
  @NonNull
  public final CheckBox privacyCheckBox;

  /**
   * Bound as a TextView; among the privacyWebview fields only privacyWebview1, 4, 7, 10 and 13 are
   * LinearLayouts and the rest are TextViews, so code using them must call the matching widget
   * methods.
   */
  @NonNull
  public final TextView privacyWebview;

  @NonNull
  public final LinearLayout privacyWebview1;

  @NonNull
  public final LinearLayout privacyWebview10;

  @NonNull
  public final TextView privacyWebview11;

  @NonNull
  public final TextView privacyWebview12;

  @NonNull
  public final LinearLayout privacyWebview13;

  @NonNull
  public final TextView privacyWebview14;

  @NonNull
  public final TextView privacyWebview15;

  @NonNull
  public final TextView privacyWebview16;

  @NonNull
  public final TextView privacyWebview17;

  @NonNull
  public final TextView privacyWebview2;

  @NonNull
  public final TextView privacyWebview3;

  @NonNull
  public final LinearLayout privacyWebview4;

  @NonNull
  public final TextView privacyWebview5;

  @NonNull
  public final TextView privacyWebview6;

  @NonNull
  public final LinearLayout privacyWebview7;

  @NonNull
  public final TextView privacyWebview8;

  @NonNull
  public final TextView privacyWebview9;

  @NonNull
  public final Button submitDisablePrivacy;

  @NonNull
  public final Button submitPrivacy;

  /**
   * Private so that instances come only from bind, which supplies a non-null view found in the
   * layout for every argument. The argument order at the call in bind must match this parameter
   * order exactly, since many parameters share a type and a swapped pair would still compile.
   */
  private ActivityPersonalPolicyBinding(@NonNull LinearLayout rootView, @NonNull TextView head,
      @NonNull ImageView head1, @NonNull ImageView head2, @NonNull ImageView head3,
      @NonNull ImageView head4, @NonNull ImageView head5, @NonNull LinearLayout lnBut,
      @NonNull Button prevpage, @NonNull CheckBox privacyCheckBox, @NonNull TextView privacyWebview,
      @NonNull LinearLayout privacyWebview1, @NonNull LinearLayout privacyWebview10,
      @NonNull TextView privacyWebview11, @NonNull TextView privacyWebview12,
      @NonNull LinearLayout privacyWebview13, @NonNull TextView privacyWebview14,
      @NonNull TextView privacyWebview15, @NonNull TextView privacyWebview16,
      @NonNull TextView privacyWebview17, @NonNull TextView privacyWebview2,
      @NonNull TextView privacyWebview3, @NonNull LinearLayout privacyWebview4,
      @NonNull TextView privacyWebview5, @NonNull TextView privacyWebview6,
      @NonNull LinearLayout privacyWebview7, @NonNull TextView privacyWebview8,
      @NonNull TextView privacyWebview9, @NonNull Button submitDisablePrivacy,
      @NonNull Button submitPrivacy) {
    this.rootView = rootView;
    this.head = head;
    this.head1 = head1;
    this.head2 = head2;
    this.head3 = head3;
    this.head4 = head4;
    this.head5 = head5;
    this.lnBut = lnBut;
    this.prevpage = prevpage;
    this.privacyCheckBox = privacyCheckBox;
    this.privacyWebview = privacyWebview;
    this.privacyWebview1 = privacyWebview1;
    this.privacyWebview10 = privacyWebview10;
    this.privacyWebview11 = privacyWebview11;
    this.privacyWebview12 = privacyWebview12;
    this.privacyWebview13 = privacyWebview13;
    this.privacyWebview14 = privacyWebview14;
    this.privacyWebview15 = privacyWebview15;
    this.privacyWebview16 = privacyWebview16;
    this.privacyWebview17 = privacyWebview17;
    this.privacyWebview2 = privacyWebview2;
    this.privacyWebview3 = privacyWebview3;
    this.privacyWebview4 = privacyWebview4;
    this.privacyWebview5 = privacyWebview5;
    this.privacyWebview6 = privacyWebview6;
    this.privacyWebview7 = privacyWebview7;
    this.privacyWebview8 = privacyWebview8;
    this.privacyWebview9 = privacyWebview9;
    this.submitDisablePrivacy = submitDisablePrivacy;
    this.submitPrivacy = submitPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root held since construction, which is the view inflate produced or the view
    // passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityPersonalPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout's root gets no layout parameters from a parent and is attached
    // to nothing, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true, so the parent
    // only supplies layout parameters for the root; attaching, if asked for, is done by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.activity_personal_policy, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Going through bind means a layout missing any required id fails at inflation time rather
    // than when a field is first used.
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalPolicyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named.
    int id;
    missingId: {
      // Lookups run in lexicographic order of the id names, which decides which id is reported
      // when several are missing: if both privacy_webview2 and privacy_webview13 are absent, the
      // check for privacy_webview13 runs first and its name ends up in the exception.
      id = R.id.head;
      TextView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        // Leaves the labeled block with id still holding R.id.head, so every later lookup and the
        // constructor call are skipped.
        break missingId;
      }

      id = R.id.head1;
      ImageView head1 = ViewBindings.findChildViewById(rootView, id);
      if (head1 == null) {
        break missingId;
      }

      id = R.id.head2;
      ImageView head2 = ViewBindings.findChildViewById(rootView, id);
      if (head2 == null) {
        break missingId;
      }

      id = R.id.head3;
      ImageView head3 = ViewBindings.findChildViewById(rootView, id);
      if (head3 == null) {
        break missingId;
      }

      id = R.id.head4;
      ImageView head4 = ViewBindings.findChildViewById(rootView, id);
      if (head4 == null) {
        break missingId;
      }

      id = R.id.head5;
      ImageView head5 = ViewBindings.findChildViewById(rootView, id);
      if (head5 == null) {
        break missingId;
      }

      id = R.id.ln_but;
      LinearLayout lnBut = ViewBindings.findChildViewById(rootView, id);
      if (lnBut == null) {
        break missingId;
      }

      id = R.id.prevpage;
      Button prevpage = ViewBindings.findChildViewById(rootView, id);
      if (prevpage == null) {
        break missingId;
      }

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

      id = R.id.privacy_webview1;
      LinearLayout privacyWebview1 = ViewBindings.findChildViewById(rootView, id);
      if (privacyWebview1 == null) {
        break missingId;
      }

      id = R.id.privacy_webview10;
      LinearLayout privacyWebview10 = ViewBindings.findChildViewById(rootView, id);
      if (privacyWebview10 == null) {
        break missingId;
      }

      id = R.id.privacy_webview11;
      TextView privacyWebview11 = ViewBindings.findChildViewById(rootView, id);
      if (privacyWebview11 == null) {
        break missingId;
      }

      id = R.id.privacy_webview12;
      TextView privacyWebview12 = ViewBindings.findChildViewById(rootView, id);
      if (privacyWebview12 == null) {
        break missingId;
      }

      id = R.id.privacy_webview13;
      LinearLayout privacyWebview13 = ViewBindings.findChildViewById(rootView, id);
      if (privacyWebview13 == null) {
        break missingId;
      }

      id = R.id.privacy_webview14;
      TextView privacyWebview14 = ViewBindings.findChildViewById(rootView, id);
      if (privacyWebview14 == null) {
        break missingId;
      }

      id = R.id.privacy_webview15;
      TextView privacyWebview15 = ViewBindings.findChildViewById(rootView, id);
      if (privacyWebview15 == null) {
        break missingId;
      }

      id = R.id.privacy_webview16;
      TextView privacyWebview16 = ViewBindings.findChildViewById(rootView, id);
      if (privacyWebview16 == null) {
        break missingId;
      }

      id = R.id.privacy_webview17;
      TextView privacyWebview17 = ViewBindings.findChildViewById(rootView, id);
      if (privacyWebview17 == null) {
        break missingId;
      }

      id = R.id.privacy_webview2;
      TextView privacyWebview2 = ViewBindings.findChildViewById(rootView, id);
      if (privacyWebview2 == null) {
        break missingId;
      }

      id = R.id.privacy_webview3;
      TextView privacyWebview3 = ViewBindings.findChildViewById(rootView, id);
      if (privacyWebview3 == null) {
        break missingId;
      }

      id = R.id.privacy_webview4;
      LinearLayout privacyWebview4 = ViewBindings.findChildViewById(rootView, id);
      if (privacyWebview4 == null) {
        break missingId;
      }

      id = R.id.privacy_webview5;
      TextView privacyWebview5 = ViewBindings.findChildViewById(rootView, id);
      if (privacyWebview5 == null) {
        break missingId;
      }

      id = R.id.privacy_webview6;
      TextView privacyWebview6 = ViewBindings.findChildViewById(rootView, id);
      if (privacyWebview6 == null) {
        break missingId;
      }

      id = R.id.privacy_webview7;
      LinearLayout privacyWebview7 = ViewBindings.findChildViewById(rootView, id);
      if (privacyWebview7 == null) {
        break missingId;
      }

      id = R.id.privacy_webview8;
      TextView privacyWebview8 = ViewBindings.findChildViewById(rootView, id);
      if (privacyWebview8 == null) {
        break missingId;
      }

      id = R.id.privacy_webview9;
      TextView privacyWebview9 = ViewBindings.findChildViewById(rootView, id);
      if (privacyWebview9 == null) {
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

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here, after all the lookups have already succeeded.
      return new ActivityPersonalPolicyBinding((LinearLayout) rootView, head, head1, head2, head3,
          head4, head5, lnBut, prevpage, privacyCheckBox, privacyWebview, privacyWebview1,
          privacyWebview10, privacyWebview11, privacyWebview12, privacyWebview13, privacyWebview14,
          privacyWebview15, privacyWebview16, privacyWebview17, privacyWebview2, privacyWebview3,
          privacyWebview4, privacyWebview5, privacyWebview6, privacyWebview7, privacyWebview8,
          privacyWebview9, submitDisablePrivacy, submitPrivacy);
    }
    // Reached only through a break, so id is the first id whose lookup returned null;
    // getResourceName turns that int into the full resource name, of the form package:id/entry,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers are not forced to catch it; it signals that
    // the layout and this class disagree about which views exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
