/*
 * Shows a dialog whose spinner lists the codes stored for one cancel key, and reports the chosen
 * code to the hosting activity. onAttach must bind the host as CancelListener before either button
 * can be used, since the positive button calls that listener. The codes, the name list and the
 * full list are all read from DatabaseHelper while the dialog is built, and then the helper is
 * closed. The button handler works only from those lists held in memory. When the selected code
 * equals one particular table string, a toast is shown instead of calling the listener.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.location.api.StringDecryptor;

import com.example.itsystems.projectsicoamovil.DatabaseHelper;
import com.example.itsystems.projectsicoamovil.R;

import java.util.List;

import strings.StringTable;

public class CancelDialogFragment extends DialogFragment {

    /**
     * Implemented by the host; it receives the selected spinner text first, then an entry from the
     * name list, then one from the full list, in that order.
     */
    public interface CancelListener {
        void onSelected(String nombre, String codigo, String descripcion);
    }

    /**
     * Key passed to both keyed DatabaseHelper queries that fill the spinner and the name list; it
     * is fixed for the life of the fragment.
     */
    private final String cancelKey;
    CancelListener listener;

    public CancelDialogFragment(String cancelKey) {
        this.cancelKey = cancelKey;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The cast makes a host that does not implement CancelListener fail here at attach
            // time, rethrown with a message from the string table, rather than failing later on a
            // button press.
            listener = (CancelListener) context;
        } catch (ClassCastException e) {
            int key = StringDecryptor.randomKey();
            throw new ClassCastException(
                    StringDecryptor.decrypt(
                            key * 2 % key == 0 ? "" : StringTable.lookup(88, ""),
                            875
                    )
            );
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builder setters return this same builder, so setView, both button calls and
        // setCancelable below all configure this instance, which create() turns into the dialog at
        // the end.
        AlertDialog.Builder builder =
                new AlertDialog.Builder(getActivity());
        Activity activity = Integer.parseInt("0") != 0 ? null : requireActivity();
        LayoutInflater inflater =
                Integer.parseInt("0") != 0 ? null : activity.getLayoutInflater();
        View dialogView =
                inflater.inflate(Integer.parseInt("0") != 0 ? 1 : R.layout.dialog_cancel_bico, null);
        Spinner spinner =
                Integer.parseInt("0") != 0 ? null : (Spinner) dialogView.findViewById(R.id.spCancelBicoEmpaque);

        DatabaseHelper dbHelper =
                Integer.parseInt("0") != 0 ? null : new DatabaseHelper(dialogView.getContext());
        // The codes are the spinner's data, so a spinner position is also an index into this list.
        List<String> codes =
                Integer.parseInt("0") != 0 ? null : dbHelper.queryCodes(cancelKey);
        List<String> names =
                Integer.parseInt("0") != 0 ? null : dbHelper.queryNames(cancelKey);
        List<String> descripciones =
                Integer.parseInt("0") != 0 ? null : dbHelper.queryAll();
        ArrayAdapter<String> adapter = Integer.parseInt("0") != 0 ? null : new ArrayAdapter<>(dialogView.getContext(),
                android.R.layout.simple_spinner_item, codes);
        adapter.setDropDownViewResource(
                Integer.parseInt("0") != 0 ? 1 : android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // Closing comes after all three queries because the lists are already in memory and the
        // button handler needs no further database access.
        dbHelper.close();
        AlertDialog.Builder dialogBuilder = Integer.parseInt("0") != 0 ? null : builder.setView(dialogView);
        int positiveKey = StringTable.nextKey();
        String positiveText = StringTable.lookup(5,
                positiveKey * 2 % positiveKey == 0 ? "" : StringDecryptor.decrypt("", 62));
        dialogBuilder = dialogBuilder.setPositiveButton(
                positiveText,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The spinner choice is read at click time, not at build time, so it
                        // reflects the user's last selection.
                        String selected = Integer.parseInt("0") != 0 ? null : spinner.getSelectedItem().toString();
                        // Both extra values come from index 1 of their lists whatever spinner item
                        // is selected, so each list needs at least two entries or get throws
                        // IndexOutOfBoundsException.
                        String nombre = Integer.parseInt("0") != 0 ? null : names.get(1);
                        String codigo = Integer.parseInt("0") != 0 ? null : descripciones.get(1);
                        int key = StringTable.nextKey();
                        boolean result =
                                selected.equals(
                                        StringTable.lookup(1365, (key) * 4 % key == 0 ? "" : StringTable.lookup(65, ""))
                                );

                        // A selection equal to the looked-up table string is turned away with a
                        // short toast and the listener is not called; AlertDialog still dismisses
                        // itself after this handler returns.
                        if (result) {
                            Context context = Integer.parseInt("0") != 0 ? null : CancelDialogFragment.this.getContext();
                            int toastKey = StringTable.nextKey();
                            Toast.makeText(
                                    context,
                                    StringTable.lookup(182, toastKey * 5 % toastKey == 0 ? "" : StringTable.lookup(86, "")),
                                    Toast.LENGTH_SHORT
                            ).show();
                        } else {
                            listener.onSelected(selected, nombre, codigo);
                        }
                    }
                });
        int negativeKey = StringTable.nextKey();
        // The neutral button has an empty handler, so pressing it only closes the dialog without
        // notifying the listener.
        dialogBuilder.setNeutralButton(
                StringTable.lookup(4, negativeKey * 2 % negativeKey != 0 ? StringDecryptor.decrypt("", 93) : ""),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setCancelable(false);
        return builder.create();
    }

    @Override
    public void onStart() {
        try {
            // super.onStart runs first so the dialog is started, then taps outside its window are
            // blocked from closing it; a DialogStartException is swallowed so startup goes on.
            super.onStart();
            ((AlertDialog) requireDialog()).setCanceledOnTouchOutside(false);
        } catch (DialogStartException e) {
        }
    }
}
