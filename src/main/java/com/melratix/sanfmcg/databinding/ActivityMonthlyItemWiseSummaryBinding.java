/*
 * Binds the activity_monthly_item_wise_summary layout to typed fields, one for each of its seven
 * required child views. Both inflate overloads build the view tree and pass it to bind. bind looks
 * up each child by id in a fixed order and creates the instance through the private constructor.
 * An instance exists only when every lookup succeeds; otherwise bind throws, naming the first id
 * it could not find.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityMonthlyItemWiseSummaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fieldForceName;

  @NonNull
  public final LinearLayout llPdfView;

  @NonNull
  public final RecyclerView monthlyItemWise;

  @NonNull
  public final TextView selectedMonthYear;

  @NonNull
  public final NestedScrollView summaryOrderDetails;

  @NonNull
  public final TextView tvWhatsapp;

  @NonNull
  public final TextView typeOfSummary;

  /**
   * Private, so bind is the only caller, and bind passes only views it has checked are non-null.
   */
  private ActivityMonthlyItemWiseSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fieldForceName, @NonNull LinearLayout llPdfView,
      @NonNull RecyclerView monthlyItemWise, @NonNull TextView selectedMonthYear,
      @NonNull NestedScrollView summaryOrderDetails, @NonNull TextView tvWhatsapp,
      @NonNull TextView typeOfSummary) {
    this.rootView = rootView;
    this.fieldForceName = fieldForceName;
    this.llPdfView = llPdfView;
    this.monthlyItemWise = monthlyItemWise;
    this.selectedMonthYear = selectedMonthYear;
    this.summaryOrderDetails = summaryOrderDetails;
    this.tvWhatsapp = tvWhatsapp;
    this.typeOfSummary = typeOfSummary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonthlyItemWiseSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonthlyItemWiseSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to shape the root's layout params, and attaching is done
    // separately. When attachToParent is true, parent must be non-null because addView is called
    // on it.
    View root = inflater.inflate(R.layout.activity_monthly_item_wise_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonthlyItemWiseSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A null lookup breaks out of this labeled block, which skips the remaining lookups and falls
    // through to the throw with id still set. For example, if ll_pdf_view is absent,
    // field_force_name is found and id becomes R.id.ll_pdf_view. The check then breaks out, and
    // the message names that id.
    missingId: {
      id = R.id.field_force_name;
      TextView fieldForceName = ViewBindings.findChildViewById(rootView, id);
      if (fieldForceName == null) {
        break missingId;
      }

      id = R.id.ll_pdf_view;
      LinearLayout llPdfView = ViewBindings.findChildViewById(rootView, id);
      if (llPdfView == null) {
        break missingId;
      }

      id = R.id.monthly_item_wise;
      RecyclerView monthlyItemWise = ViewBindings.findChildViewById(rootView, id);
      if (monthlyItemWise == null) {
        break missingId;
      }

      id = R.id.selected_month_year;
      TextView selectedMonthYear = ViewBindings.findChildViewById(rootView, id);
      if (selectedMonthYear == null) {
        break missingId;
      }

      id = R.id.summary_order_details;
      NestedScrollView summaryOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (summaryOrderDetails == null) {
        break missingId;
      }

      id = R.id.tv_whatsapp;
      TextView tvWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsapp == null) {
        break missingId;
      }

      id = R.id.type_of_summary;
      TextView typeOfSummary = ViewBindings.findChildViewById(rootView, id);
      if (typeOfSummary == null) {
        break missingId;
      }

      return new ActivityMonthlyItemWiseSummaryBinding((RelativeLayout) rootView, fieldForceName,
          llPdfView, monthlyItemWise, selectedMonthYear, summaryOrderDetails, tvWhatsapp,
          typeOfSummary);
    }
    // Reached only after a break. getResourceName turns the numeric id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
