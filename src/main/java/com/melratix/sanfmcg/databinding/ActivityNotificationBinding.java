/*
 * Gives typed access to the refresh button, the list and the empty-state text of the
 * activity_notification layout, whose root must be a LinearLayout. Callers use either inflate
 * method, which both end in bind, or call bind on an existing root. bind looks up the three
 * children in order and creates the instance only when all three are found. Otherwise it throws an
 * exception naming the first missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityNotificationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button butRefresh;

    @NonNull
    public final RecyclerView rvNotifyCount;

    @NonNull
    public final TextView tvNoNotify;

    /**
     * Private, so only bind creates instances, and only after every lookup has succeeded.
     */
    private ActivityNotificationBinding(@NonNull LinearLayout rootView, @NonNull Button butRefresh,
            @NonNull RecyclerView rvNotifyCount, @NonNull TextView tvNoNotify) {
        this.rootView = rootView;
        this.butRefresh = butRefresh;
        this.rvNotifyCount = rvNotifyCount;
        this.tvNoNotify = tvNoNotify;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no parent is available to build the root's layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches. addView does that below when attachToParent is true, and a
        // null parent in that case throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNotificationBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first records its ID in id, so a break out of this block leaves id holding
        // the ID of the missing view. Lookups after the first failure are skipped.
        missingId: {
            id = R.id.but_refresh;
            Button butRefresh = ViewBindings.findChildViewById(rootView, R.id.but_refresh);
            if (butRefresh == null) {
                break missingId;
            }

            id = R.id.rv_notify_count;
            RecyclerView rvNotifyCount = ViewBindings.findChildViewById(rootView, R.id.rv_notify_count);
            if (rvNotifyCount == null) {
                break missingId;
            }

            id = R.id.tv_no_notify;
            TextView tvNoNotify = ViewBindings.findChildViewById(rootView, R.id.tv_no_notify);
            if (tvNoNotify == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after all three lookups have succeeded.
            return new ActivityNotificationBinding((LinearLayout) rootView, butRefresh, rvNotifyCount, tvNoNotify);
        }
        // Turns the numeric ID into its resource name for the message. If both but_refresh and
        // tv_no_notify are missing, only but_refresh is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
