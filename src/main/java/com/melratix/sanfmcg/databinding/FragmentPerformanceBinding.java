/*
 * Binds the fragment_performance layout, whose root is a ScrollView, to typed fields for its nine
 * child views, including a BarChart, a Spinner and two RecyclerViews. Either inflate overload
 * creates the tree and passes its root to bind; bind can also be called on a root that was
 * inflated elsewhere. bind finds each child by id and constructs the binding only when all nine
 * exist. A missing id stops it with a NullPointerException naming that id.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.melratix.sanfmcg.R;

public final class FragmentPerformanceBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to ScrollView, so the layout's top element must be
   * one.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Field names keep the spelling of their layout ids, for example AllFieldForce from
   * All_Field_Force and filedforce as it is written.
   */
  @NonNull
  public final CardView AllFieldForce;

  @NonNull
  public final BarChart biChart;

  @NonNull
  public final ImageView fieldIcon;

  @NonNull
  public final TextView filedforce;

  @NonNull
  public final ImageView icn;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final Spinner spinnerPriority;

  @NonNull
  public final RecyclerView summaryRv;

  @NonNull
  public final TextView summaryText;

  /**
   * Only bind calls this, and only with views that have passed a null check.
   */
  private FragmentPerformanceBinding(@NonNull ScrollView rootView, @NonNull CardView AllFieldForce,
      @NonNull BarChart biChart, @NonNull ImageView fieldIcon, @NonNull TextView filedforce,
      @NonNull ImageView icn, @NonNull RecyclerView rv, @NonNull Spinner spinnerPriority,
      @NonNull RecyclerView summaryRv, @NonNull TextView summaryText) {
    this.rootView = rootView;
    this.AllFieldForce = AllFieldForce;
    this.biChart = biChart;
    this.fieldIcon = fieldIcon;
    this.filedforce = filedforce;
    this.icn = icn;
    this.rv = rv;
    this.spinnerPriority = spinnerPriority;
    this.summaryRv = summaryRv;
    this.summaryText = summaryText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is attached to nothing.
   */
  @NonNull
  public static FragmentPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because addView is then called on it.
   */
  @NonNull
  public static FragmentPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root rather than parent, which is what
    // bind needs. Passing parent still gives the root suitable LayoutParams.
    View root = inflater.inflate(R.layout.fragment_performance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPerformanceBinding bind(@NonNull View rootView) {
    // Stays readable after the labelled break, so the error below can name the id that failed.
    int id;
    // Any failed lookup breaks out of this block and skips the return, which leads straight to the
    // exception.
    missingId: {
      id = R.id.All_Field_Force;
      CardView AllFieldForce = ViewBindings.findChildViewById(rootView, id);
      if (AllFieldForce == null) {
        break missingId;
      }

      id = R.id.biChart;
      BarChart biChart = ViewBindings.findChildViewById(rootView, id);
      if (biChart == null) {
        break missingId;
      }

      id = R.id.field_icon;
      ImageView fieldIcon = ViewBindings.findChildViewById(rootView, id);
      if (fieldIcon == null) {
        break missingId;
      }

      id = R.id.filedforce;
      TextView filedforce = ViewBindings.findChildViewById(rootView, id);
      if (filedforce == null) {
        break missingId;
      }

      id = R.id.icn;
      ImageView icn = ViewBindings.findChildViewById(rootView, id);
      if (icn == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.spinnerPriority;
      Spinner spinnerPriority = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPriority == null) {
        break missingId;
      }

      id = R.id.summary_rv;
      RecyclerView summaryRv = ViewBindings.findChildViewById(rootView, id);
      if (summaryRv == null) {
        break missingId;
      }

      id = R.id.summary_text;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      // Reached only after all nine lookups have succeeded.
      return new FragmentPerformanceBinding((ScrollView) rootView, AllFieldForce, biChart, fieldIcon,
          filedforce, icn, rv, spinnerPriority, summaryRv, summaryText);
    }
    // For example, if summary_rv is absent, id still holds R.id.summary_rv here, and the message
    // ends with package:id/summary_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
