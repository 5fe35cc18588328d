/*
 * Binds R.layout.custom_mapinfo, a CardView root containing two TextViews and an ImageView, into
 * an object with fields detail, profilePic and tittle. The inflate overloads inflate the layout
 * without attaching it, add it to the parent when asked, and pass the root to bind. bind resolves
 * the three ids in order and builds the object only when all are found; otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class CustomMapinfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView detail;

  @NonNull
  public final ImageView profilePic;

  @NonNull
  public final TextView tittle;

  /**
   * Private; bind is the only caller, and it passes views already checked non-null.
   */
  private CustomMapinfoBinding(@NonNull CardView rootView, @NonNull TextView detail,
      @NonNull ImageView profilePic, @NonNull TextView tittle) {
    this.rootView = rootView;
    this.detail = detail;
    this.profilePic = profilePic;
    this.tittle = tittle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMapinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMapinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so bind gets the CardView. If attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.custom_mapinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMapinfoBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.profile_pic;
      ImageView profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.tittle;
      TextView tittle = ViewBindings.findChildViewById(rootView, id);
      if (tittle == null) {
        break missingId;
      }

      return new CustomMapinfoBinding((CardView) rootView, detail, profilePic, tittle);
    }
    // getResourceName yields the package-qualified name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
