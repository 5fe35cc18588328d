/*
 * Gives typed access to the views of the fragment_summary layout, whose root is a LinearLayout.
 * Both inflate overloads inflate that layout and pass the root to bind. bind resolves six child
 * ids in a fixed order and throws a NullPointerException naming the first one it cannot find, so a
 * returned instance has all six fields set.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class FragmentSummaryBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.All_Field_Force; the field name keeps that id's capital letters without its
   * underscores.
   */
  @NonNull
  public final CardView AllFieldForce;

  @NonNull
  public final TextView filedforce;

  @NonNull
  public final ImageView icn;

  @NonNull
  public final ImageView icn2;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvDate;

  private FragmentSummaryBinding(@NonNull LinearLayout rootView, @NonNull CardView AllFieldForce,
      @NonNull TextView filedforce, @NonNull ImageView icn, @NonNull ImageView icn2,
      @NonNull RecyclerView rv, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.AllFieldForce = AllFieldForce;
    this.filedforce = filedforce;
    this.icn = icn;
    this.icn2 = icn2;
    this.rv = rv;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below so the inflater returns the layout root; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSummaryBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // Any null lookup breaks out of this block, so the return is skipped and the throw after the
    // block runs.
    missingId: {
      id = R.id.All_Field_Force;
      CardView AllFieldForce = ViewBindings.findChildViewById(rootView, id);
      if (AllFieldForce == null) {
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

      id = R.id.icn2;
      ImageView icn2 = ViewBindings.findChildViewById(rootView, id);
      if (icn2 == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Reached only when all six views were found; the cast requires the bound root to be a
      // LinearLayout.
      return new FragmentSummaryBinding((LinearLayout) rootView, AllFieldForce, filedforce, icn,
          icn2, rv, tvDate);
    }
    // Example: if rv is absent, id is still R.id.rv here and the message ends with the resource
    // name for id/rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
