/*
 * Checks the bico code typed into the confirm dialog after each edit, then updates the error label
 * and the dialog's positive and neutral buttons. It reads and writes the owning
 * ConfirmBicoDialog's currentCode and lastCode, and ConfirmClickListener later saves lastCode when
 * the positive button is pressed. Only afterTextChanged does any work. Entries shorter than seven
 * characters only hide the error label. A seven-character entry is compared both as typed and in
 * stored form, with the bico letter inserted after the second character.
 */
package app.dialog;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.location.api.StringDecryptor;

import com.example.itsystems.projectsicoamovil.DatabaseHelper;

class CodeTextWatcher implements TextWatcher
{
    final ConfirmBicoDialog owner;
    final EditText editText;
    final TextView errorView;

    CodeTextWatcher(ConfirmBicoDialog owner, EditText editText, TextView errorView)
    {
        this.owner = owner;
        this.editText = editText;
        this.errorView = errorView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        final int codeLength =  editText.getText().length();
        // The error label is hidden on every edit, so a stale error disappears as soon as the user
        // types again; shorter entries stop after this reset.
        errorView.setVisibility(View.GONE);

        // A code is typed up to its 7 characters; a longer one is refused
        if (codeLength > 7) {
            Toast.makeText(owner.getContext(), StringDecryptor.decrypt("", 3), Toast.LENGTH_SHORT).show();
            // Clearing the field runs this watcher again with length 0, which only hides the error
            // label once more.
            editText.setText("");
            errorView.setVisibility(View.GONE);
            ((AlertDialog) owner.requireDialog()).getButton(DialogInterface.BUTTON_POSITIVE).setVisibility(View.GONE);
            ((AlertDialog) owner.requireDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).setText(StringDecryptor.decrypt("", 60));

        }else if (codeLength == 7){

            // For a typed value ABC1234 and a bico letter X, codigo below becomes ABXC1234, so
            // both typed and stored forms can match currentCode.
            String valor = editText.getText().toString().trim();
            DatabaseHelper database  = new DatabaseHelper(owner.getContext());
            // Stored form: first two characters, the bico letter, then the rest
            String codigo = new StringBuilder()
                    .append(valor.substring(0, 2))
                    .append(database.getParametros().isLetraBico())
                    .append(valor.substring(2)).toString();

            // A match in either form means the user retyped the code already shown, so the
            // positive button stays hidden and currentCode is rebuilt in stored form from the
            // typed value.
            if (valor.equals(owner.currentCode) || codigo.equals(owner.currentCode)){

                owner.lastCode = valor;
                owner.currentCode = new StringBuilder()
                        .append(owner.lastCode.substring(0, 2))
                        .append(database.getParametros().isLetraBico())
                        .append(owner.lastCode.substring(2)).toString();
                ((AlertDialog) owner.requireDialog()).getButton(DialogInterface.BUTTON_POSITIVE).setVisibility(View.GONE);
                ((AlertDialog) owner.requireDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).setText(StringDecryptor.decrypt("", 102));

            }else{
                // When lookupBico returns a result, the entry is refused: the field is cleared and
                // the neutral button is relabelled.
                String codigoNuevo = database.lookupBico(codigo);
                if (codigoNuevo != "")
                {
                    editText.setText("");
                    Toast.makeText(owner.getContext(), StringDecryptor.decrypt("", 62), Toast.LENGTH_SHORT).show();
                    ((AlertDialog) owner.requireDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).setText(StringDecryptor.decrypt("", 5));
                }
                else
                {
                    // Otherwise the typed value becomes lastCode and the positive button is shown,
                    // so ConfirmClickListener can save it.
                    owner.lastCode = valor;
                    errorView.setVisibility(View.VISIBLE);
                    ((AlertDialog) owner.requireDialog()).getButton(DialogInterface.BUTTON_POSITIVE).setVisibility(View.VISIBLE);
                    ((AlertDialog) owner.requireDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).setText(StringDecryptor.decrypt("", -8));
                }
            }

            // Each seven-character check opens its own DatabaseHelper and closes it here; the
            // too-long branch never opens one.
            database.close();
        }
    }
}
