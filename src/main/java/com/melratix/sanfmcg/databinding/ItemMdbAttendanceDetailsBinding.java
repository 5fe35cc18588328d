/*
 * Holds the four text views of the item_mdb_attendance_details layout beneath its LinearLayout
 * root. Callers get an instance either through inflate, which creates the tree and calls bind, or
 * through bind on an existing tree. bind checks tv_login_time, tv_phone, tv_sfName and tv_workType
 * in that order and throws a NullPointerException naming the first one missing.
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

public final class ItemMdbAttendanceDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLoginTime;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSfName;

  @NonNull
  public final TextView tvWorkType;

  private ItemMdbAttendanceDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLoginTime, @NonNull TextView tvPhone, @NonNull TextView tvSfName,
      @NonNull TextView tvWorkType) {
    this.rootView = rootView;
    this.tvLoginTime = tvLoginTime;
    this.tvPhone = tvPhone;
    this.tvSfName = tvSfName;
    this.tvWorkType = tvWorkType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMdbAttendanceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null. The root is first inflated unattached,
   * so that bind receives the LinearLayout, and is then added at the end of the parent.
   */
  @NonNull
  public static ItemMdbAttendanceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mdb_attendance_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated. The root must be a LinearLayout, or the final cast
   * throws ClassCastException after all four lookups have passed.
   */
  @NonNull
  public static ItemMdbAttendanceDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_login_time;
      TextView tvLoginTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTime == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_sfName;
      TextView tvSfName = ViewBindings.findChildViewById(rootView, id);
      if (tvSfName == null) {
        break missingId;
      }

      id = R.id.tv_workType;
      TextView tvWorkType = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkType == null) {
        break missingId;
      }

      return new ItemMdbAttendanceDetailsBinding((LinearLayout) rootView, tvLoginTime, tvPhone,
          tvSfName, tvWorkType);
    }
    // getResourceName formats the id as package:id/entry, so a missing tv_phone produces a message
    // ending in id/tv_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
