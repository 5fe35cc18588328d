/*
 * Wraps the item_attendance layout so callers reach its views through typed final fields instead
 * of repeated lookups. Either inflate method builds the view tree and hands its root to bind. bind
 * finds each required child by ID and throws at the first absent one; if none is absent, it passes
 * them all to the private constructor. The root must be a CardView. It is returned by getRoot and
 * also exposed as the view field, so both refer to one object.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemAttendanceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView clstrnamme;

  @NonNull
  public final TextView distname;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView fieldWork;

  @NonNull
  public final LinearLayout llEndTime;

  @NonNull
  public final LinearLayout llRemarks;

  @NonNull
  public final LinearLayout llStartTime;

  @NonNull
  public final TextView mobileNo;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView plantime;

  @NonNull
  public final TextView remarks;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvLogOut;

  @NonNull
  public final TextView tvLogOutTime;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginTime;

  /**
   * Not a child view: bind fills this by casting the root itself, so it is the same CardView that
   * getRoot returns.
   */
  @NonNull
  public final CardView view;

  private ItemAttendanceBinding(@NonNull CardView rootView, @NonNull TextView clstrnamme,
      @NonNull TextView distname, @NonNull TextView endTime, @NonNull TextView fieldWork,
      @NonNull LinearLayout llEndTime, @NonNull LinearLayout llRemarks,
      @NonNull LinearLayout llStartTime, @NonNull TextView mobileNo, @NonNull TextView name,
      @NonNull TextView plantime, @NonNull TextView remarks, @NonNull TextView startTime,
      @NonNull TextView time, @NonNull TextView tvLogOut, @NonNull TextView tvLogOutTime,
      @NonNull TextView tvLogin, @NonNull TextView tvLoginTime, @NonNull CardView view) {
    this.rootView = rootView;
    this.clstrnamme = clstrnamme;
    this.distname = distname;
    this.endTime = endTime;
    this.fieldWork = fieldWork;
    this.llEndTime = llEndTime;
    this.llRemarks = llRemarks;
    this.llStartTime = llStartTime;
    this.mobileNo = mobileNo;
    this.name = name;
    this.plantime = plantime;
    this.remarks = remarks;
    this.startTime = startTime;
    this.time = time;
    this.tvLogOut = tvLogOut;
    this.tvLogOutTime = tvLogOutTime;
    this.tvLogin = tvLogin;
    this.tvLoginTime = tvLoginTime;
    this.view = view;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build LayoutParams from, so the
    // root's layout_ attributes are not applied and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, then adds the view by hand. Attaching
    // during inflation would make inflate return the parent instead of the new root, and bind
    // needs the root.
    View root = inflater.inflate(R.layout.item_attendance, parent, false);
    // Only the annotation guards parent, so passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttendanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, and a miss breaks out of this labeled
    // block with id still holding that ID. For example, if distname and end_time are both absent,
    // the break happens at distname, and the exception names only distname.
    missingId: {
      id = R.id.clstrnamme;
      TextView clstrnamme = ViewBindings.findChildViewById(rootView, id);
      if (clstrnamme == null) {
        break missingId;
      }

      id = R.id.distname;
      TextView distname = ViewBindings.findChildViewById(rootView, id);
      if (distname == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.field_work;
      TextView fieldWork = ViewBindings.findChildViewById(rootView, id);
      if (fieldWork == null) {
        break missingId;
      }

      id = R.id.ll_end_time;
      LinearLayout llEndTime = ViewBindings.findChildViewById(rootView, id);
      if (llEndTime == null) {
        break missingId;
      }

      id = R.id.ll_remarks;
      LinearLayout llRemarks = ViewBindings.findChildViewById(rootView, id);
      if (llRemarks == null) {
        break missingId;
      }

      id = R.id.ll_start_time;
      LinearLayout llStartTime = ViewBindings.findChildViewById(rootView, id);
      if (llStartTime == null) {
        break missingId;
      }

      id = R.id.mobileNo;
      TextView mobileNo = ViewBindings.findChildViewById(rootView, id);
      if (mobileNo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.plantime;
      TextView plantime = ViewBindings.findChildViewById(rootView, id);
      if (plantime == null) {
        break missingId;
      }

      id = R.id.remarks;
      TextView remarks = ViewBindings.findChildViewById(rootView, id);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_log_out;
      TextView tvLogOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOut == null) {
        break missingId;
      }

      id = R.id.tv_log_out_time;
      TextView tvLogOutTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOutTime == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_time;
      TextView tvLoginTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTime == null) {
        break missingId;
      }

      // Taken by cast, not by lookup. A root of any other type fails here with ClassCastException,
      // but only after all sixteen children were found.
      CardView view = (CardView) rootView;

      return new ItemAttendanceBinding((CardView) rootView, clstrnamme, distname, endTime, fieldWork,
          llEndTime, llRemarks, llStartTime, mobileNo, name, plantime, remarks, startTime, time,
          tvLogOut, tvLogOutTime, tvLogin, tvLoginTime, view);
    }
    // Reached only through a break. getResourceName turns the int ID into its package:type/entry
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
