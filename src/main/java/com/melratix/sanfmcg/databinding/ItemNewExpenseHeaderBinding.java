/*
 * Binds the item_new_expense_header layout: a LinearLayout root holding a Button and three
 * TextViews. Either inflate method builds the view tree and passes it to bind. bind looks up the
 * four children by id in field order and returns a fully populated binding, or throws naming the
 * first id it could not find.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemNewExpenseHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnView;

  @NonNull
  public final TextView expAmount;

  @NonNull
  public final TextView expenseDate;

  @NonNull
  public final TextView name;

  private ItemNewExpenseHeaderBinding(@NonNull LinearLayout rootView, @NonNull Button btnView,
      @NonNull TextView expAmount, @NonNull TextView expenseDate, @NonNull TextView name) {
    this.rootView = rootView;
    this.btnView = btnView;
    this.expAmount = expAmount;
    this.expenseDate = expenseDate;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewExpenseHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewExpenseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here since false is passed. Attachment happens by
    // hand below when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_new_expense_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewExpenseHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first stores its id in id, so a break out of this labeled block leaves id
    // pointing at the view that was not found.
    missingId: {
      id = R.id.btn_view;
      Button btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.exp_amount;
      TextView expAmount = ViewBindings.findChildViewById(rootView, id);
      if (expAmount == null) {
        break missingId;
      }

      id = R.id.expense_date;
      TextView expenseDate = ViewBindings.findChildViewById(rootView, id);
      if (expenseDate == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Only reached when all four lookups return views; a root that is not a LinearLayout throws
      // ClassCastException on this cast.
      return new ItemNewExpenseHeaderBinding((LinearLayout) rootView, btnView, expAmount,
          expenseDate, name);
    }
    // Example: with btn_view and exp_amount present but expense_date absent, id is
    // R.id.expense_date, and getResourceName turns it into the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
