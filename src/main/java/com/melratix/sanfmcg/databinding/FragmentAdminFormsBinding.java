/*
 * Binds the admin-forms layout, whose root is a RelativeLayout, to five CardView references found
 * by ID. inflate loads R.layout.fragment_admin_forms and passes the root to bind. bind checks each
 * card in turn and builds the binding only when all five exist. Callers keep the binding and read
 * its public final fields instead of searching the view tree again.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class FragmentAdminFormsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvCircular;

  @NonNull
  public final CardView cvExpenseEntry;

  @NonNull
  public final CardView cvLeaveForm;

  @NonNull
  public final CardView cvMissedEntry;

  @NonNull
  public final CardView cvTpEntry;

  private FragmentAdminFormsBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvCircular,
      @NonNull CardView cvExpenseEntry, @NonNull CardView cvLeaveForm,
      @NonNull CardView cvMissedEntry, @NonNull CardView cvTpEntry) {
    this.rootView = rootView;
    this.cvCircular = cvCircular;
    this.cvExpenseEntry = cvExpenseEntry;
    this.cvLeaveForm = cvLeaveForm;
    this.cvMissedEntry = cvMissedEntry;
    this.cvTpEntry = cvTpEntry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdminFormsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdminFormsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root rather than parent, which bind
    // needs; parent, when given, is still used to derive the root's layout params.
    View root = inflater.inflate(R.layout.fragment_admin_forms, parent, false);
    // parent must be non-null here, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdminFormsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the shared error path on the first missing view.
    int id;
    // Lookup order matters only for errors: with both cv_leave_form and cv_tp_entry absent, the
    // break happens at cv_leave_form, so that is the only ID named.
    missingId: {
      id = R.id.cv_circular;
      CardView cvCircular = ViewBindings.findChildViewById(rootView, id);
      if (cvCircular == null) {
        break missingId;
      }

      id = R.id.cv_expense_entry;
      CardView cvExpenseEntry = ViewBindings.findChildViewById(rootView, id);
      if (cvExpenseEntry == null) {
        break missingId;
      }

      id = R.id.cv_leave_form;
      CardView cvLeaveForm = ViewBindings.findChildViewById(rootView, id);
      if (cvLeaveForm == null) {
        break missingId;
      }

      id = R.id.cv_missed_entry;
      CardView cvMissedEntry = ViewBindings.findChildViewById(rootView, id);
      if (cvMissedEntry == null) {
        break missingId;
      }

      id = R.id.cv_tp_entry;
      CardView cvTpEntry = ViewBindings.findChildViewById(rootView, id);
      if (cvTpEntry == null) {
        break missingId;
      }

      // Requires rootView to be a RelativeLayout; any other type fails this cast with
      // ClassCastException.
      return new FragmentAdminFormsBinding((RelativeLayout) rootView, cvCircular, cvExpenseEntry,
          cvLeaveForm, cvMissedEntry, cvTpEntry);
    }
    // getResourceName turns the saved int ID into its full package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
