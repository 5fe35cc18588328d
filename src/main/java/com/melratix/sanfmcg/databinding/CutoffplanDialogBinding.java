/*
 * Binds R.layout.cutoffplan_dialog into an object with one final field per view: a LinearLayout
 * root holding a CardView, an EditText, a LinearLayout, a ShimmerFrameLayout and a TextView. The
 * inflate overloads inflate the layout detached and optionally add it to a parent before calling
 * bind. bind looks up the five ids in order and constructs the object only once all are found. The
 * first missing one ends binding with a NullPointerException naming it.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.melratix.sanfmcg.R;

public final class CutoffplanDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvRemarks;

  @NonNull
  public final EditText etTemplate;

  /**
   * Distinct from the root even though both are LinearLayouts: llRemarks is found below the root
   * by id, while the root is the view bind was given.
   */
  @NonNull
  public final LinearLayout llRemarks;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final TextView tvAddTemplate;

  /**
   * Private; bind is the only caller, so every field is non-null once constructed.
   */
  private CutoffplanDialogBinding(@NonNull LinearLayout rootView, @NonNull CardView cvRemarks,
      @NonNull EditText etTemplate, @NonNull LinearLayout llRemarks,
      @NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull TextView tvAddTemplate) {
    this.rootView = rootView;
    this.cvRemarks = cvRemarks;
    this.etTemplate = etTemplate;
    this.llRemarks = llRemarks;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.tvAddTemplate = tvAddTemplate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CutoffplanDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is never attached here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CutoffplanDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind receives the LinearLayout root itself. If
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.cutoffplan_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CutoffplanDialogBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cv_remarks;
      CardView cvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (cvRemarks == null) {
        break missingId;
      }

      id = R.id.et_template;
      EditText etTemplate = ViewBindings.findChildViewById(rootView, id);
      if (etTemplate == null) {
        break missingId;
      }

      id = R.id.ll_remarks;
      LinearLayout llRemarks = ViewBindings.findChildViewById(rootView, id);
      if (llRemarks == null) {
        break missingId;
      }

      id = R.id.shimmerFrameLayout;
      // The id is matched against the root's descendants whatever their class, and the assignment
      // to ShimmerFrameLayout assumes the found view is one.
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.tv_add_template;
      TextView tvAddTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTemplate == null) {
        break missingId;
      }

      return new CutoffplanDialogBinding((LinearLayout) rootView, cvRemarks, etTemplate, llRemarks,
          shimmerFrameLayout, tvAddTemplate);
    }
    // id holds the failing id because each step assigns it before looking up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
