/*
 * Uploads pending recibos in the background. doInBackground reads the pending ids, sends each one
 * and hands the response to reciboEnviado, which sends the recibo's photos and then marks it sent.
 * Any exception stops the loop and is returned rather than thrown, so onPostExecute can report it
 * through SyncNotifier on the main thread. The task is also the photo upload's progress listener,
 * turning per-file byte counts into an overall fraction.
 */
package task;

import android.content.Context;
import android.os.AsyncTask;

import app.gesture.SyncNotifier;
import app.net.ProgressRequestBody;
import app.service.ApiClient;

import com.example.itsystems.projectsicoamovil.DatabaseHelper;
import com.example.itsystems.projectsicoamovil.Models.EvidenciaItem;
import com.example.itsystems.projectsicoamovil.Models.EvidenciaResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * The background upload started by SyncService: sends each pending recibo, then its evidence
 * photos, and marks it sent; SyncNotifier reports the count, the progress, the end or the failure.
 */
public class SyncTask extends AsyncTask<Void, Void, Exception> implements ProgressRequestBody.ProgressListener {
    private final Context context;
    private final SyncNotifier notifier;

    public SyncTask(Context context, SyncNotifier notifier) {
        this.context = context;
        this.notifier = notifier;
    }

    @Override
    protected Exception doInBackground(Void... params) {
        // Opened before the try so that the finally block always closes it, whether the run
        // succeeds, finds nothing or fails.
        DatabaseHelper db = new DatabaseHelper(context);
        try {
            ApiClient api = ApiClient.getInstance();
            api.initService(context, "", "");
            List<Integer> pendientes = db.recibosPendientes();
            if (pendientes.isEmpty()) {
                // With nothing pending, only the status broadcast is sent; no count and no
                // completion follow.
                notifier.broadcastSyncStatus();
                return null;
            }
            notifier.broadcastPendingCount(pendientes.size());
            for (Integer idRecibo : pendientes) {
                // Recibos are sent in the order they are read. One failure stops the loop and
                // leaves that recibo and the later ones unmarked, so they stay pending.
                reciboEnviado(db, idRecibo, api.sendRecibo(db.getReciboAux(idRecibo)));
            }
            notifier.broadcastCompletion();
            return null;
        } catch (Exception e) {
            return e;
        } finally {
            db.close();
        }
    }

    /** The server's answer to one recibo: once it is accepted its photos follow, and it is marked sent. */
    void reciboEnviado(DatabaseHelper db, int idRecibo, Response<EvidenciaResult> respuesta) throws IOException {
        // A null or unsuccessful response becomes an IOException naming the recibo, such as
        // "recibo 7: HTTP 500", which ends the whole sync.
        if (respuesta == null || !respuesta.isSuccessful()) {
            throw new IOException("recibo " + idRecibo + ": " + (respuesta == null ? "sin respuesta" : "HTTP " + respuesta.code()));
        }
        List<String> fotos = new ArrayList<>();
        List<EvidenciaItem> evidencias = db.getEvidencias(context, idRecibo);
        if (evidencias != null) {
            for (EvidenciaItem evidencia : evidencias) {
                // Only evidence entries with an image name add a path, so a recibo without photos
                // skips the upload.
                if (evidencia.getImagenName() != null) {
                    fotos.add(evidencia.getImagenPath(context));
                }
            }
        }
        // A false result from sendEvidencias fails the recibo before it is marked, so its row
        // stays pending.
        if (!fotos.isEmpty() && !ApiClient.getInstance().sendEvidencias(context, fotos, this)) {
            throw new IOException("recibo " + idRecibo + ": evidencias sin enviar");
        }
        db.marcarEnviado(idRecibo);
    }

    /** Progress of the photo in place offset of length, as a share of all of them. */
    @Override
    public void onProgress(long bytesWritten, long contentLength, int offset, int length) {
        // Adding the current file's written fraction to its index, then dividing by the file
        // count, gives the overall share. For example, the second of 4 photos half written gives
        // (1 + 0.5) / 4 = 0.375.
        notifier.broadcastProgress((offset + (double) bytesWritten / contentLength) / length, length, offset);
    }

    @Override
    protected void onPostExecute(Exception error) {
        // A null result means success or nothing to send, and nothing is shown.
        if (error != null) {
            notifier.showUploadFailure(error);
        }
    }
}
