/*
 * Wraps the activity_choose_printer layout so its save button, test button and device-list
 * RecyclerView are reachable as typed fields. Both inflate overloads end in bind, which finds each
 * child by id below the root and only then calls the private constructor. A missing child makes
 * bind throw, so no partly filled instance is ever returned.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityChoosePrinterBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSavePrinter;

  @NonNull
  public final Button btnTestPrinter;

  @NonNull
  public final RecyclerView rvDeviceList;

  private ActivityChoosePrinterBinding(@NonNull ScrollView rootView,
      @NonNull Button btnSavePrinter, @NonNull Button btnTestPrinter,
      @NonNull RecyclerView rvDeviceList) {
    this.rootView = rootView;
    this.btnSavePrinter = btnSavePrinter;
    this.btnTestPrinter = btnTestPrinter;
    this.rvDeviceList = rvDeviceList;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoosePrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoosePrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the view against parent
    // without adding it; the add happens below only on request, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_choose_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoosePrinterBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out to the shared error path after this block; only the success
    // path returns from inside it.
    missingId: {
      id = R.id.btn_save_printer;
      Button btnSavePrinter = ViewBindings.findChildViewById(rootView, R.id.btn_save_printer);
      if (btnSavePrinter == null) {
        break missingId;
      }

      id = R.id.btn_test_printer;
      Button btnTestPrinter = ViewBindings.findChildViewById(rootView, R.id.btn_test_printer);
      if (btnTestPrinter == null) {
        break missingId;
      }

      id = R.id.rv_device_list;
      RecyclerView rvDeviceList = ViewBindings.findChildViewById(rootView, R.id.rv_device_list);
      if (rvDeviceList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; any other root type fails here
      // with ClassCastException.
      return new ActivityChoosePrinterBinding((ScrollView) rootView, btnSavePrinter, btnTestPrinter,
          rvDeviceList);
    }
    // Reached only through a break, so id holds the first lookup that returned null; if both
    // buttons are missing, only btn_save_printer is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
