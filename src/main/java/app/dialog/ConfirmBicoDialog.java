/*
 * Shows a dialog that cannot be cancelled, with the user's current bico code, and asks for that
 * code to be typed again or replaced. The currentCode and lastCode fields are shared with
 * CodeTextWatcher, which checks each entry and toggles the buttons. They are also shared with
 * ConfirmClickListener, which saves a new code from the positive button. The hosting context must
 * implement OnConfirmListener. It receives both codes after a successful save, or when the neutral
 * button is pressed while it shows the accepting label.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.location.api.StringDecryptor;
import util.StringTable;

import com.example.itsystems.projectsicoamovil.R;

public class ConfirmBicoDialog extends DialogFragment {
    /**
     * Implemented by the hosting context. It receives the stored-form code and the code as typed.
     */
    public interface OnConfirmListener {
        void onConfirm(String currentCode, String lastCode);
    }

    OnConfirmListener listener;
    final Integer userId;
    String currentCode;
    String lastCode;

    /**
     * lastCode starts equal to currentCode, so until an entry is accepted both values given to the
     * listener are the same code.
     */
    public ConfirmBicoDialog(Integer userId, String currentCode) {
        this.currentCode = currentCode;
        this.userId = userId;
        this.lastCode = currentCode;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        try
        {
            // The cast checks the contract as soon as the dialog is attached; a context without
            // the interface fails here instead of at the first confirmation.
            listener = (OnConfirmListener) context;
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException(StringDecryptor.decrypt("", 52));
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.dialog_confirm_bico, null);
        final EditText txtBicoConfirm = view.findViewById(R.id.txtBicoConfirm);
        final TextView txtBicoActual = view.findViewById(R.id.txtBicoActual);
        final TextView txtBicoVerificacionError = view.findViewById(R.id.txtBicoVerificacionError);
        txtBicoActual.setText(currentCode);

        // The watcher gets this dialog so it can change the shared codes and reach the dialog's
        // buttons.
        txtBicoConfirm.addTextChangedListener(new CodeTextWatcher(this, txtBicoConfirm, txtBicoVerificacionError));

        // setCancelable(false) here and setCanceledOnTouchOutside(false) in onStart leave the
        // buttons as the only ways to close the dialog.
        builder.setView(view)
                .setPositiveButton(StringDecryptor.decrypt("", 689), new ConfirmClickListener(this))
                .setNeutralButton(StringDecryptor.decrypt("", 118), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The listener is only notified when the neutral button shows the accepting label
                        if (((AlertDialog) requireDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString().equals(StringTable.decode(25, "")))
                        {
                            listener.onConfirm(currentCode, lastCode);
                        }
                        // The neutral button closes the dialog whether or not the listener was
                        // notified.
                        requireDialog().cancel();
                    }
                }).setCancelable(false);
        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();

        // AlertDialog buttons exist only once the dialog is shown. For that reason the positive
        // button is hidden here and not in onCreateDialog, and it reappears only when
        // CodeTextWatcher accepts a new code.
        final AlertDialog d = (AlertDialog) requireDialog();
        Button positiveButton =  d.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton.setVisibility(View.GONE);

        requireDialog().setCanceledOnTouchOutside(false);

    }
}
