/*
 * Binds R.layout.custom_dialog_layout into an object that exposes three views as final fields: a
 * RelativeLayout root with a Button, a RecyclerView and an EditText. The inflate overloads inflate
 * detached, optionally add the root to a parent, and hand it to bind. bind resolves each id and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class CustomDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button no;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchView;

  /**
   * Only stores references; configuring the views, such as giving the RecyclerView an adapter, is
   * left to the caller.
   */
  private CustomDialogLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button no,
      @NonNull RecyclerView recyclerView, @NonNull EditText searchView) {
    this.rootView = rootView;
    this.no = no;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static CustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the RelativeLayout root instead of the parent.
    View root = inflater.inflate(R.layout.custom_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.no;
      Button no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchView;
      EditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      return new CustomDialogLayoutBinding((RelativeLayout) rootView, no, recyclerView, searchView);
    }
    // id is the one whose lookup returned null, because each check assigns id before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
