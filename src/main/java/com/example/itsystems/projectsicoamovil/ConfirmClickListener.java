/*
 * DialogInterface button handler that dismisses its dialog whichever button was pressed.
 */
package com.example.itsystems.projectsicoamovil;

import android.content.DialogInterface;

/** Closes the bico list's notice that a bico has not been stored yet. */
class ConfirmClickListener implements DialogInterface.OnClickListener {

    final ItemListener itemListener;

    ConfirmClickListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * The which argument is ignored, so any button bound to this listener just closes the dialog.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
