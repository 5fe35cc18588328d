/*
 * Gives typed access to the widgets of the item_photo layout, which are two text fields, a delete
 * button and an image. inflate builds the view tree and passes its root to bind. bind finds each
 * widget by ID, reuses the root as llRoot, and creates the object only when all four lookups
 * succeed.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemPhotoBinding implements ViewBinding {
  /**
   * This is the same object as llRoot, and getRoot hands it out as a LinearLayout so callers need
   * no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageButton ibDelete;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout llRoot;

  private ItemPhotoBinding(@NonNull LinearLayout rootView, @NonNull EditText etRemarks,
      @NonNull EditText etTitle, @NonNull ImageButton ibDelete, @NonNull ImageView ivPhoto,
      @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.etRemarks = etRemarks;
    this.etTitle = etTitle;
    this.ibDelete = ibDelete;
    this.ivPhoto = ivPhoto;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag stays false because, when true, inflate returns the parent
    // instead of the new root. Attaching by hand with addView keeps root pointing at the item
    // layout that bind needs. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id just before its lookup, so breaking out leaves id naming the first absent
    // view. For example, with et_remarks present and et_title absent, the exception names
    // et_title, and later views are never checked.
    missingId: {
      id = R.id.et_remarks;
      EditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.ib_delete;
      ImageButton ibDelete = ViewBindings.findChildViewById(rootView, id);
      if (ibDelete == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // The root itself fills llRoot by cast, not by lookup. A root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-view exception.
      LinearLayout llRoot = (LinearLayout) rootView;

      return new ItemPhotoBinding((LinearLayout) rootView, etRemarks, etTitle, ibDelete, ivPhoto,
          llRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
