/*
 * Binds the item_options layout: a LinearLayout root holding two LinearLayout groups, a CheckBox,
 * a RadioButton, an ImageView and two TextViews. Either inflate method produces the tree and
 * passes it to bind. bind resolves all seven children by id in field order and returns a binding
 * only when every one exists, otherwise throwing with the first absent id. The binding only
 * exposes these views and holds no selection state of its own.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkboxOption;

  @NonNull
  public final ImageView ivOption;

  @NonNull
  public final LinearLayout llCheckbox;

  @NonNull
  public final LinearLayout llRadiobutton;

  @NonNull
  public final RadioButton radioOption;

  @NonNull
  public final TextView tvCheckboxText;

  @NonNull
  public final TextView tvOptionText;

  private ItemOptionsBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkboxOption,
      @NonNull ImageView ivOption, @NonNull LinearLayout llCheckbox,
      @NonNull LinearLayout llRadiobutton, @NonNull RadioButton radioOption,
      @NonNull TextView tvCheckboxText, @NonNull TextView tvOptionText) {
    this.rootView = rootView;
    this.checkboxOption = checkboxOption;
    this.ivOption = ivOption;
    this.llCheckbox = llCheckbox;
    this.llRadiobutton = llRadiobutton;
    this.radioOption = radioOption;
    this.tvCheckboxText = tvCheckboxText;
    this.tvOptionText = tvOptionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies the parent's layout params without attaching the view. The
    // addView below runs only for attachToParent true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup means a break out of this labeled block carries the id of the
    // first view not found.
    missingId: {
      id = R.id.checkbox_option;
      // The generic lookup is typed by this assignment, so a view with checkbox_option that is not
      // a CheckBox throws ClassCastException rather than counting as missing.
      CheckBox checkboxOption = ViewBindings.findChildViewById(rootView, id);
      if (checkboxOption == null) {
        break missingId;
      }

      id = R.id.iv_option;
      ImageView ivOption = ViewBindings.findChildViewById(rootView, id);
      if (ivOption == null) {
        break missingId;
      }

      id = R.id.ll_checkbox;
      LinearLayout llCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (llCheckbox == null) {
        break missingId;
      }

      id = R.id.ll_radiobutton;
      LinearLayout llRadiobutton = ViewBindings.findChildViewById(rootView, id);
      if (llRadiobutton == null) {
        break missingId;
      }

      id = R.id.radio_option;
      // Same typing rule as above: a view with radio_option that is not a RadioButton throws
      // ClassCastException here.
      RadioButton radioOption = ViewBindings.findChildViewById(rootView, id);
      if (radioOption == null) {
        break missingId;
      }

      id = R.id.tv_checkbox_text;
      TextView tvCheckboxText = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckboxText == null) {
        break missingId;
      }

      id = R.id.tv_option_text;
      TextView tvOptionText = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException on this cast.
      return new ItemOptionsBinding((LinearLayout) rootView, checkboxOption, ivOption, llCheckbox,
          llRadiobutton, radioOption, tvCheckboxText, tvOptionText);
    }
    // Example: if the first five lookups succeed but tv_checkbox_text is absent, id holds
    // R.id.tv_checkbox_text. tv_option_text is then never searched, and only the first name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
