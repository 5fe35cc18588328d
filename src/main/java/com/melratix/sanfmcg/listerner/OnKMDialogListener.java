/*
 * The submit and end-day callbacks receive the entered values as text together with the open
 * Dialog, so the implementer can validate them before dismissing it.
 */
package com.melratix.sanfmcg.listerner;

import android.app.Dialog;
import android.widget.ImageView;

/**
 * Actions of the start/end day dialog (kilometre reading and photo).
 */
public interface OnKMDialogListener {
    void onSubmitPlan(String km, String remarks, Dialog dialog);

    void onPhotoClick(ImageView imageView);

    void onEndDayPlan(String endModeId, String endKm, String remarks, String personalKm, Dialog dialog, String fare);

    void onImageClick(ImageView imageView);

    void onDialogDismiss();

    /**
     * Approve or reject of a travel allowance claim.
     */
    interface TravelApproval {
        /**
         * Both calls carry the same amount, fare and ukey strings; only the method tells approve
         * from reject.
         */
        void OnApproveClick(String amount, String fare, String ukey);

        void OnRejectClick(String amount, String fare, String ukey);
    }
}
