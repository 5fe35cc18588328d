/*
 * Gives typed access to the views of the fragment_sec_order_val_view layout, whose root is a
 * RelativeLayout. Both inflate overloads inflate that layout and pass its root to bind, which can
 * also be called directly on a view inflated elsewhere. bind resolves four child ids in a fixed
 * order and either builds the holder or throws naming the first id it could not find, so a built
 * instance never holds a null view.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class FragmentSecOrderValViewBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView msg;

  @NonNull
  public final LinearLayout notShow;

  @NonNull
  public final RecyclerView secOrderValView;

  @NonNull
  public final LinearLayout secOrderValViewLinear;

  private FragmentSecOrderValViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView msg,
      @NonNull LinearLayout notShow, @NonNull RecyclerView secOrderValView,
      @NonNull LinearLayout secOrderValViewLinear) {
    this.rootView = rootView;
    this.msg = msg;
    this.notShow = notShow;
    this.secOrderValView = secOrderValView;
    this.secOrderValViewLinear = secOrderValViewLinear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecOrderValViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecOrderValViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root instead of parent;
    // attaching is done by hand below, which means parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_sec_order_val_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecOrderValViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the return so control reaches
    // the throw.
    missingId: {
      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.not_show;
      LinearLayout notShow = ViewBindings.findChildViewById(rootView, id);
      if (notShow == null) {
        break missingId;
      }

      id = R.id.secOrderValView;
      RecyclerView secOrderValView = ViewBindings.findChildViewById(rootView, id);
      if (secOrderValView == null) {
        break missingId;
      }

      id = R.id.secOrderValViewLinear;
      LinearLayout secOrderValViewLinear = ViewBindings.findChildViewById(rootView, id);
      if (secOrderValViewLinear == null) {
        break missingId;
      }

      return new FragmentSecOrderValViewBinding((RelativeLayout) rootView, msg, notShow,
          secOrderValView, secOrderValViewLinear);
    }
    // Example: if msg is found but not_show is not, id still holds R.id.not_show, and the message
    // ends with the resource name for id/not_show.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
