/*
 * Binds the item_custom_calender_picker layout, rooted in a LinearLayout, to four TextViews and a
 * RecyclerView. Both inflate methods defer to bind, which resolves each child by id and throws on
 * the first one that is absent. A returned binding therefore always has all five views set.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemCustomCalenderPickerBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final TextView ok;

  @NonNull
  public final RecyclerView rvYearMonth;

  @NonNull
  public final TextView yearText;

  private ItemCustomCalenderPickerBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView monthText, @NonNull TextView ok, @NonNull RecyclerView rvYearMonth,
      @NonNull TextView yearText) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.monthText = monthText;
    this.ok = ok;
    this.rvYearMonth = rvYearMonth;
    this.yearText = yearText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomCalenderPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomCalenderPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false here so that bind is given the picker's root and not the parent. The
    // parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_custom_calender_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the five children under rootView and requires rootView to be a LinearLayout, otherwise
   * the cast at construction throws.
   */
  @NonNull
  public static ItemCustomCalenderPickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still held in id.
    int id;
    missingId: {
      // Setting id before the lookup lets a break report it. For example, if cancel and month_text
      // are found but ok is not, id holds R.id.ok when the block is left.
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.month_text;
      TextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.rv_year_month;
      RecyclerView rvYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (rvYearMonth == null) {
        break missingId;
      }

      id = R.id.year_text;
      TextView yearText = ViewBindings.findChildViewById(rootView, id);
      if (yearText == null) {
        break missingId;
      }

      return new ItemCustomCalenderPickerBinding((LinearLayout) rootView, cancel, monthText, ok,
          rvYearMonth, yearText);
    }
    // Only a break reaches this line. The stored id becomes a resource name in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
