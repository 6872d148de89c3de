/*
 * UI helpers for sync code. parseDate reads a date string with a fixed pattern. showErrorDialog
 * shows an error dialog that cannot be dismissed except through its one button, which starts an
 * activity by intent action. An AlertDialog needs a window, so the context is expected to be an
 * Activity.
 */
package app.gesture;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.location.api.StringDecryptor;
import text.StringTable;

public class SyncDialogHelper
{
    private Context context;

    public SyncDialogHelper(Context context) {
        this.context = context;
    }

    public Date parseDate(String date){

        try {
            // A new SimpleDateFormat is built on each call, so no formatter instance is shared
            // between threads. Unparseable input logs the stack trace and returns null, so callers
            // must check for null.
            return new SimpleDateFormat(StringDecryptor.decrypt("", 6)).parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void showErrorDialog(String message)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(StringTable.lookup(459, ""));
        builder.setMessage(message);
        // Back presses and outside taps do not close the dialog, so the user must press the
        // button, which launches the intent.
        builder.setCancelable(false);
        builder.setPositiveButton(StringTable.lookup(1281, ""), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(StringDecryptor.decrypt("", 237));
                context.startActivity(intent);
            }
        });

        AlertDialog alert11 = builder.create();
        alert11.show();
    }
}
