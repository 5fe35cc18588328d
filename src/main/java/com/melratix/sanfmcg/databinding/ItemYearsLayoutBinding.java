/*
 * Gives typed access to the item_years_layout root LinearLayout and its year_month TextView.
 * inflate produces the view tree and delegates to bind. bind verifies the one required child and
 * returns a holder, or throws NullPointerException naming the absent id.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemYearsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView yearMonth;

  private ItemYearsLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView yearMonth) {
    this.rootView = rootView;
    this.yearMonth = yearMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYearsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYearsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so a true flag with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.item_years_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYearsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be named in the exception.
    int id;
    missingId: {
      id = R.id.year_month;
      // Searches below rootView by id. A null result means the layout lacks year_month and sends
      // control to the throw after the block.
      TextView yearMonth = ViewBindings.findChildViewById(rootView, id);
      if (yearMonth == null) {
        break missingId;
      }

      return new ItemYearsLayoutBinding((LinearLayout) rootView, yearMonth);
    }
    // Resolves id to its resource name only after a failure, so the success path does no resource
    // lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
