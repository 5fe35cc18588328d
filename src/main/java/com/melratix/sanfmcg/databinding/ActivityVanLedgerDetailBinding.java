/*
 * Binds the activity_van_ledger_detail layout, exposing only its RelativeLayout root as vanLedger
 * and through getRoot, both the same object. With no child lookups, bind fails only when given a
 * null view or a root that is not a RelativeLayout.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melratix.sanfmcg.R;

public final class ActivityVanLedgerDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout vanLedger;

  private ActivityVanLedgerDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout vanLedger) {
    this.rootView = rootView;
    this.vanLedger = vanLedger;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVanLedgerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVanLedgerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_van_ledger_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVanLedgerDetailBinding bind(@NonNull View rootView) {
    // The explicit null check raises NullPointerException with message rootView before the cast. A
    // non-null root of another type fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout vanLedger = (RelativeLayout) rootView;

    return new ActivityVanLedgerDetailBinding((RelativeLayout) rootView, vanLedger);
  }
}
