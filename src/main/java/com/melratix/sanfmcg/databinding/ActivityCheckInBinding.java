/*
 * Binds the four views that bind requires from the check-in layout (a submit button, a refresh
 * image button, a location row and a date-time text) to final fields of one object. The inflate
 * overloads read the layout and pass its root to bind, which finds each id in order and throws a
 * NullPointerException naming the first one absent.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityCheckInBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageButton ibRefresh;

  @NonNull
  public final LinearLayout llLastUpdatedLocation;

  @NonNull
  public final TextView tvLastUpdatedDateTime;

  private ActivityCheckInBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull ImageButton ibRefresh, @NonNull LinearLayout llLastUpdatedLocation,
      @NonNull TextView tvLastUpdatedDateTime) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ibRefresh = ibRefresh;
    this.llLastUpdatedLocation = llLastUpdatedLocation;
    this.tvLastUpdatedDateTime = tvLastUpdatedDateTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is the layout root bind expects,
    // then attaches by hand when asked; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckInBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks to the error code with id still set to the failed lookup; for
    // example, if ib_refresh is absent, btn_submit is found, id becomes R.id.ib_refresh, and the
    // message names ib_refresh.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ib_refresh;
      ImageButton ibRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ibRefresh == null) {
        break missingId;
      }

      id = R.id.ll_last_updated_location;
      LinearLayout llLastUpdatedLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLastUpdatedLocation == null) {
        break missingId;
      }

      id = R.id.tv_last_updated_date_time;
      TextView tvLastUpdatedDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdatedDateTime == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a root that is not a
      // RelativeLayout but holds every id fails with ClassCastException instead of the
      // missing-view error.
      return new ActivityCheckInBinding((RelativeLayout) rootView, btnSubmit, ibRefresh,
          llLastUpdatedLocation, tvLastUpdatedDateTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
