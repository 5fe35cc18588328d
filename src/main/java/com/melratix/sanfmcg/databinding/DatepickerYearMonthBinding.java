/*
 * Binds R.layout.datepicker_year_month, a RelativeLayout root with one EditText, to an object
 * whose etDatePicker field references it. inflate creates the tree detached and optionally adds it
 * to a parent. bind then finds the EditText by id and throws a NullPointerException naming
 * et_datePicker if it is absent.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class DatepickerYearMonthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etDatePicker;

  private DatepickerYearMonthBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etDatePicker) {
    this.rootView = rootView;
    this.etDatePicker = etDatePicker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatepickerYearMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on it otherwise.
   */
  @NonNull
  public static DatepickerYearMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the RelativeLayout root, which bind casts.
    View root = inflater.inflate(R.layout.datepicker_year_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatepickerYearMonthBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_datePicker;
      EditText etDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (etDatePicker == null) {
        break missingId;
      }

      return new DatepickerYearMonthBinding((RelativeLayout) rootView, etDatePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
