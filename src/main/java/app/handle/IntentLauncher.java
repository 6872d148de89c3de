/*
 * Click handler that starts a fixed intent from a stored context. If no activity can handle the
 * intent, it logs an error instead of letting the exception escape.
 */
package app.handle;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.location.api.StringDecryptor;
import app.text.StringTable;

final class IntentLauncher implements View.OnClickListener {
    private final Context context;
    private final Intent intent;

    IntentLauncher(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final void onClick(View view) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            int seed = StringDecryptor.randomKey();
            String etiqueta = StringDecryptor.decrypt(seed * 4 % seed == 0 ? "" : StringDecryptor.decrypt("", 91), 5);

            int seed2 = StringDecryptor.randomKey();
            String mensaje = seed2 * 3 % seed2 == 0 ? "" : StringTable.get(17, "");

            Log.e(etiqueta, StringDecryptor.decrypt(mensaje, 63), e);
        }
    }
}
