/*
 * Binds the four required views of the fragment_custom_info_window layout, whose root is a
 * LinearLayout. The inflate methods inflate that layout and pass its root to bind. bind finds
 * btn_tag, ib_close, tv_retailer_address and tv_retailer_name in that order before it calls the
 * private constructor, so none of the four fields can be null. A missing view stops the lookups
 * and raises an exception naming it.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class FragmentCustomInfoWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnTag;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final TextView tvRetailerAddress;

  @NonNull
  public final TextView tvRetailerName;

  private FragmentCustomInfoWindowBinding(@NonNull LinearLayout rootView, @NonNull Button btnTag,
      @NonNull ImageButton ibClose, @NonNull TextView tvRetailerAddress,
      @NonNull TextView tvRetailerName) {
    this.rootView = rootView;
    this.btnTag = btnTag;
    this.ibClose = ibClose;
    this.tvRetailerAddress = tvRetailerAddress;
    this.tvRetailerName = tvRetailerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root itself; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_custom_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind comes after the view may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCustomInfoWindowBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // For example, if btn_tag exists but ib_close does not, id is left as R.id.ib_close and
    // neither text view is looked up.
    missingId: {
      id = R.id.btn_tag;
      Button btnTag = ViewBindings.findChildViewById(rootView, id);
      if (btnTag == null) {
        break missingId;
      }

      id = R.id.ib_close;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.tv_retailer_address;
      TextView tvRetailerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailerAddress == null) {
        break missingId;
      }

      id = R.id.tv_retailer_name;
      TextView tvRetailerName = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailerName == null) {
        break missingId;
      }

      // Reached only with all four views found. The cast throws ClassCastException for a root that
      // is not a LinearLayout.
      return new FragmentCustomInfoWindowBinding((LinearLayout) rootView, btnTag, ibClose,
          tvRetailerAddress, tvRetailerName);
    }
    // Resolves the first missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
