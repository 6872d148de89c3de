/*
 * Wraps an existing Dialog in a DialogFragment so that a FragmentManager can show it. newInstance
 * stores the dialog and an optional cancel listener, onCreateDialog hands the stored dialog back,
 * and onCancel forwards cancellation to that listener.
 */
package apiavailability;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

import app.errors.Preconditions;
import strings.StringTable;

/** Dialog fragment that hosts a given dialog. */
public class DialogHostFragment extends DialogFragment {

    public static DialogHostFragment newInstance(Dialog dialog,
            DialogInterface.OnCancelListener cancelListener) {
        DialogHostFragment frag = new DialogHostFragment();
        int seed = StringTable.seed();
        // The dialog passes through Preconditions.checkNotNull, with a StringTable entry as its
        // message, before it is stored.
        Object checked = Preconditions.checkNotNull(dialog,
                StringTable.lookup(1365, seed * 2 % seed == 0 ? "" : StringTable.lookup(124, "")));
        Dialog hostedDialog;
        if (Integer.parseInt("0") != 0) {
            hostedDialog = null;
        } else {
            hostedDialog = (Dialog) checked;
        }
        // The dialog's own cancel and dismiss listeners are cleared, so a cancel reaches the
        // caller only through this fragment's onCancel.
        hostedDialog.setOnCancelListener(null);
        hostedDialog.setOnDismissListener(null);
        frag.dialog = hostedDialog;
        if (cancelListener != null) {
            frag.cancelListener = cancelListener;
        }
        return frag;
    }
    private DialogInterface.OnCancelListener cancelListener = null;
    private Dialog dialog = null;

    @Override public void onCancel(DialogInterface dialogInterface) {
        if (this.cancelListener != null) {
            this.cancelListener.onCancel(dialogInterface);
        }
    }

    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With no stored dialog, setShowsDialog(false) stops the fragment from showing one, and
        // null is returned.
        if (this.dialog == null) {
            setShowsDialog(false);
        }
        return this.dialog;
    }

    /**
     * Show the DialogFragment.
     *
     * @param manager the FragmentManager to add this dialog to.
     * @param tag     a unique tag to use for this dialog.
     */
    @Override public void show(FragmentManager manager, String tag) {
        try {

            super.show(manager, tag);

        } catch (FragmentStateException e) {

        }
    }
}
