/*
 * Binds the device-list layout to typed view fields. The inflate methods build the view tree, and
 * bind looks up the two printer buttons and the device list by ID and wraps them with the root,
 * failing fast if any one is absent.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class FragmentDeviceListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSavePrinter;

  @NonNull
  public final Button btnTestPrinter;

  @NonNull
  public final RecyclerView rvDeviceList;

  /**
   * Only bind calls this, after each lookup has succeeded, so every field is non-null.
   */
  private FragmentDeviceListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSavePrinter, @NonNull Button btnTestPrinter,
      @NonNull RecyclerView rvDeviceList) {
    this.rootView = rootView;
    this.btnSavePrinter = btnSavePrinter;
    this.btnTestPrinter = btnTestPrinter;
    this.rvDeviceList = rvDeviceList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that attaching is decided below; when attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceListBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error can name the missing one
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id still holding the ID
    // that failed; full success returns from inside.
    missingId: {
      id = R.id.btn_save_printer;
      Button btnSavePrinter = ViewBindings.findChildViewById(rootView, id);
      if (btnSavePrinter == null) {
        break missingId;
      }

      id = R.id.btn_test_printer;
      Button btnTestPrinter = ViewBindings.findChildViewById(rootView, id);
      if (btnTestPrinter == null) {
        break missingId;
      }

      id = R.id.rv_device_list;
      RecyclerView rvDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceList == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws.
      return new FragmentDeviceListBinding((RelativeLayout) rootView, btnSavePrinter,
          btnTestPrinter, rvDeviceList);
    }
    // The numeric ID is turned into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
