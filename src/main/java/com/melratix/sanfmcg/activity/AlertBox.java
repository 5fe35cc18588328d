/*
 * Callbacks for the two buttons of AlertDialogBox; each gets the dialog and the clicked button's
 * id.
 */
package com.melratix.sanfmcg.activity;

import android.content.DialogInterface;

/**
 * Answer of a dialog shown by AlertDialogBox: one method per button.
 */
public interface AlertBox {
    void PositiveMethod(DialogInterface dialog, int id);

    void NegativeMethod(DialogInterface dialog, int id);
}
