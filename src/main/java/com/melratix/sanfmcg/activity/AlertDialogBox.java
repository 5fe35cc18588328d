/*
 * Builds an AlertDialog from the given texts and shows it at once; each button's click is
 * forwarded to the matching AlertBox method with the dialog and button id. Nothing is returned, so
 * the answer reaches the caller only through alertBox.
 */
package com.melratix.sanfmcg.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Shows a two-button confirmation dialog and hands the pressed button to an AlertBox.
 */
public class AlertDialogBox {

    public static void showCustomDialog(Context context, String title, String message, String positiveText,
                                        String negativeText, boolean cancelable, AlertBox alertBox) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        // When cancelable, the back key can close the dialog without calling either AlertBox
        // method.
        builder.setCancelable(cancelable);
        builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                alertBox.PositiveMethod(dialog, id);
            }
        });
        builder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                alertBox.NegativeMethod(dialog, id);
            }
        });
        builder.create().show();
    }
}
