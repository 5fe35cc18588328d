/*
 * Binds the fragment_location layout: a LinearLayout root holding a card, a text view and an icon.
 * The inflate methods inflate the layout and pass the root to bind. bind looks up the three
 * children in order and throws on the first missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

/**
 * Each public field is final and set once, so the binding keeps pointing at the same views for its
 * whole life.
 */
public final class FragmentLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView AllFieldForce;

  @NonNull
  public final TextView filedforce;

  @NonNull
  public final ImageView icn;

  /**
   * Private, so instances come only from bind, after every view has passed its null check.
   */
  private FragmentLocationBinding(@NonNull LinearLayout rootView, @NonNull CardView AllFieldForce,
      @NonNull TextView filedforce, @NonNull ImageView icn) {
    this.rootView = rootView;
    this.AllFieldForce = AllFieldForce;
    this.filedforce = filedforce;
    this.icn = icn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the flag decides attachment; a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each break leaves id holding the lookup that failed, so the message names the first missing
    // view.
    missingId: {
      // The resource id All_Field_Force maps to the field AllFieldForce with its underscores
      // removed, so renaming the id in the layout changes the field name as well.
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

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentLocationBinding((LinearLayout) rootView, AllFieldForce, filedforce, icn);
    }
    // Reached only by break, so id names a view that was not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
