/*
 * Binds the activity_travel_punch_history layout: a RelativeLayout root with a date TextView, a
 * CardView for picking a date and an included toolbar exposed as a nested LayoutToolbarBinding.
 * inflate leads to bind, which finds the children by id and wraps the toolbar view in its own
 * binding. main refers to the root view itself rather than a child.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityTravelPunchHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateTV;

  @NonNull
  public final LayoutToolbarBinding llToolbar;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final CardView selectDateCV;

  private ActivityTravelPunchHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dateTV, @NonNull LayoutToolbarBinding llToolbar,
      @NonNull RelativeLayout main, @NonNull CardView selectDateCV) {
    this.rootView = rootView;
    this.dateTV = dateTV;
    this.llToolbar = llToolbar;
    this.main = main;
    this.selectDateCV = selectDateCV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTravelPunchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTravelPunchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here; attaching happens through addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_travel_punch_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTravelPunchHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dateTV;
      TextView dateTV = ViewBindings.findChildViewById(rootView, id);
      if (dateTV == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      // The toolbar is found as a plain View because its contents are reached through the nested
      // binding built on the next line, not through fields of this class.
      View llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }
      // The included toolbar view is passed to LayoutToolbarBinding.bind, and the returned binding
      // is stored as llToolbar. Toolbar children are therefore read as llToolbar's fields.
      LayoutToolbarBinding binding_llToolbar = LayoutToolbarBinding.bind(llToolbar);

      // main is the root itself, so it needs no lookup, cannot be missing and leaves id untouched.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.selectDateCV;
      CardView selectDateCV = ViewBindings.findChildViewById(rootView, id);
      if (selectDateCV == null) {
        break missingId;
      }

      return new ActivityTravelPunchHistoryBinding((RelativeLayout) rootView, dateTV,
          binding_llToolbar, main, selectDateCV);
    }
    // id still holds the last attempted lookup, so the message names the missing view, for example
    // selectDateCV if only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
