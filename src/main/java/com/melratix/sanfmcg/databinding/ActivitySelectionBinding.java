/*
 * Gives typed access to the submit button, retailer search field and selection list of the
 * activity_selection layout, so callers avoid repeated view lookups. Both inflate overloads parse
 * the layout and pass its root to bind. bind looks up each required child by ID and returns an
 * immutable holder. If any of the three IDs is absent, bind throws instead of returning a partly
 * filled binding.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivitySelectionBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final Button btnSubmit;

    public final EditText etSearchRetailer;

    public final RecyclerView rvSelectionList;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private ActivitySelectionBinding(RelativeLayout rootView,
                                      Button btnSubmit,
                                      EditText etSearchRetailer,
                                      RecyclerView rvSelectionList) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etSearchRetailer = etSearchRetailer;
        this.rvSelectionList = rvSelectionList;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent lets the inflater give the root layout params suited to that parent.
     * Attaching is left to the addView call, which runs only when attachToParent is true.
     */
    @NonNull
    public static ActivitySelectionBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectionBinding bind(@NonNull View rootView) {
        int id;
        // Lookups are nested, so each runs only after the previous view was found. The first
        // missing view sets id and breaks out, so the message names it. Example: btn_submit found
        // and et_search_retailer absent gives id = et_search_retailer, and rv_selection_list is
        // never searched.
        missingId:
        {
            Button btnSubmit = ViewBindings.findChildViewById(rootView, R.id.btn_submit);
            if (btnSubmit != null) {
                EditText etSearchRetailer = ViewBindings.findChildViewById(rootView, R.id.et_search_retailer);
                if (etSearchRetailer != null) {
                    RecyclerView rvSelectionList =
                            ViewBindings.findChildViewById(rootView, R.id.rv_selection_list);
                    if (rvSelectionList != null) {
                        return new ActivitySelectionBinding((RelativeLayout) rootView, btnSubmit,
                                etSearchRetailer, rvSelectionList);
                    }
                    id = R.id.rv_selection_list;
                    break missingId;
                }
                id = R.id.et_search_retailer;
                break missingId;
            }
            id = R.id.btn_submit;
        }
        // The label and this local can share a name because Java keeps labels apart from
        // variables. getResourceName returns the package:type/entry form, which is appended to the
        // message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
