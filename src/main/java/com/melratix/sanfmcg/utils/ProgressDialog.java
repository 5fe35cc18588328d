/*
 * Keeps at most one progress dialog, in a static field shared by every caller. Each show path
 * first cancels whatever is held, then builds a fresh dialog from the layout binding. cancel is
 * the only way it closes.
 */
package com.melratix.sanfmcg.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.databinding.LayoutProgressDialogBinding;

/**
 * One app-wide, non-cancellable progress dialog (layout layout_progress_dialog): show and
 * showWithText replace any dialog already showing, cancel closes it. A dialog needs an activity
 * window, so a non-activity context shows it over the activity in front.
 */
public class ProgressDialog {

    /**
     * Holds the showing dialog, and through it its activity, until cancel clears it.
     */
    private static Dialog dialog;

    public static void show(Context context) {
        showWithText(context, null);
    }

    public static void showWithText(Context context, String text) {
        // Cancelling first keeps a single dialog even if show is called twice with no cancel in
        // between.
        cancel();
        Activity activity = context instanceof Activity ? (Activity) context
                : SanSalesApplication.getApplication().getActiveScreen();
        // Showing a dialog on a finishing activity's window fails. In that case nothing is shown,
        // and dialog stays null from the cancel above.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        LayoutProgressDialogBinding binding = LayoutProgressDialogBinding.inflate(LayoutInflater.from(activity));
        // Null and empty text both hide the label, leaving the rest of the layout.
        if (text == null || text.equals("")) {
            binding.tvProgress.setVisibility(View.GONE);
        } else {
            binding.tvProgress.setText(text);
        }
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        if (dialog.getWindow() != null) {
            // A transparent window background means only the layout's own drawing shows, without
            // the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Back presses and outside touches do not close it; code must call cancel.
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void cancel() {
        if (dialog != null) {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
                // The activity that owned the dialog is already gone.
                e.printStackTrace();
            }
            // Cleared even when dismiss threw, so the next show starts fresh.
            dialog = null;
        }
    }
}
