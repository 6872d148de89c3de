/*
 * Looks up a catalogue count off the UI thread. onPreExecute opens an indeterminate progress
 * dialog, doInBackground hands the parameters to loadCatalogo, which queries the shared ApiClient,
 * and onPostExecute passes the outcome to deliverResult, which closes the dialog and notifies the
 * callback. The dialog field is set only in onPreExecute, so deliverResult relies on AsyncTask
 * running that step first.
 */
package task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import app.service.ApiClient;

import com.example.itsystems.projectsicoamovil.Models.CatalogoCount;

import strings.StringTable;

public class CatalogoLoadTask extends AsyncTask {
    ProgressDialog dialog;
    public CatalogoCallback listener = null;

    public interface CatalogoCallback {
        void onCatalogoLoaded(CatalogoCount catalogo);
    }

    private Context context;

    public CatalogoLoadTask(Context context, CatalogoCallback callback) {
        this.context = context;
        this.listener = callback;
    }

    protected CatalogoCount loadCatalogo(Integer... params) {

        // Only the first parameter is used; it is passed unchanged to fetchCatalogoCount.
        Integer i = params[0];
        CatalogoCount count = null;

        try {
            ApiClient service = ApiClient.getInstance();

            count = service.fetchCatalogoCount(i);

        } catch (Exception ex) {
            // Any failure in the service call is only printed, so the task completes normally and
            // the listener receives null instead of an error.
            ex.printStackTrace();
        }

        return count;
    }

    protected void deliverResult(CatalogoCount response) {
        // The dialog is closed before the callback runs, so a listener that opens new UI does not
        // find it still showing.
        dialog.dismiss();

        if (listener != null)
            listener.onCatalogoLoaded(response);
        super.onPostExecute(response);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        try{
            return loadCatalogo((Integer[]) params);
        } catch (CatalogoTaskException ex) {
            return null;
        }
    }
    @Override
    protected void onPostExecute(Object result){
        try {
            deliverResult((CatalogoCount) result);
        } catch (CatalogoTaskException ex){

        }
    }

    @Override
    protected void onPreExecute()
    {
        dialog = ProgressDialog.show(this.context, StringTable.decode(-106, ""), StringTable.decode(-81, ""), true);
        super.onPreExecute();
    }
}
