/*
 * Saves the code held in the owner's lastCode when the dialog's positive button is pressed. It
 * first turns that code into stored form by inserting the bico letter after the second character.
 * The owner's listener is notified with both codes only when updateBico reports success.
 */
package app.dialog;

import android.content.DialogInterface;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.location.api.StringDecryptor;

import com.example.itsystems.projectsicoamovil.DatabaseHelper;

class ConfirmClickListener implements DialogInterface.OnClickListener
{
    final ConfirmBicoDialog owner;
    ConfirmClickListener(ConfirmBicoDialog owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DatabaseHelper database = new DatabaseHelper(owner.getContext());

        // Stored form: first two characters, the bico letter, then the rest
        StringBuilder codigo = new StringBuilder();
        codigo.append(owner.lastCode.substring(0, 2));
        codigo.append(database.getParametros().isLetraBico());
        codigo.append(owner.lastCode.substring(2));

        // currentCode is overwritten before the update, so it holds the new stored form even when
        // updateBico returns false.
        owner.currentCode = codigo.toString();

        database.lookupBico(owner.currentCode);


        // On success a message is shown, the neutral button is relabelled and the listener is
        // notified; on failure nothing is shown.
        if (database.updateBico(owner.userId, owner.currentCode, owner.lastCode))
        {
            Toast.makeText(owner.getContext(), StringDecryptor.decrypt("", -61), Toast.LENGTH_SHORT).show();
            ((AlertDialog) owner.requireDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).setText(StringDecryptor.decrypt("", 5));
            owner.listener.onConfirm(owner.currentCode, owner.lastCode);
        }

        // The helper opened for this click is closed whether or not the update succeeded.
        database.close();
    }
}
