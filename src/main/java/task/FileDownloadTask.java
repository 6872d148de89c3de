/*
 * Downloads a named file into local storage while a horizontal progress dialog shows the
 * percentage, then reports the outcome as a toast. downloadFile reads the stored Parametros to
 * choose how the URL is built, copies the HTTP body through FileCache in 1 KB chunks and publishes
 * progress. Every outcome, success or failure, ends as a decoded message string that showResult
 * displays before calling the optional DownloadCallback. The dialog is built in the constructor,
 * configured in onPreExecute and dismissed only in showResult.
 */
package task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import app.location.api.StringDecryptor;
import app.service.ApiClient;
import app.util.FileCache;

import com.example.itsystems.projectsicoamovil.DatabaseHelper;
import com.example.itsystems.projectsicoamovil.Models.Parametros;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import strings.StringTable;

public class FileDownloadTask extends AsyncTask {

    private Context context;
    private ProgressDialog progressDialog;
    private FileCache storage = new FileCache();

    public DownloadCallback listener = null;

    public FileDownloadTask(Context context) {
        this.context = context;
        this.progressDialog = new ProgressDialog(this.context);
    }

    public FileDownloadTask(Context context, DownloadCallback callback) {
        this.context = context;
        this.progressDialog = new ProgressDialog(this.context);
        this.listener = callback;
    }

    public interface DownloadCallback {
        void onComplete();
    }

    protected String downloadFile(String... params) {
        String fileName = params[0];
        InputStream input = null;
        FileOutputStream output = null;
        HttpURLConnection connection = null;
        DatabaseHelper db = null;

        try {
            // The application context is used so the helper does not hold on to the calling
            // activity.
            db = new DatabaseHelper(this.context.getApplicationContext());
            Parametros parametros = db.getParametros();

            URL url = null;
            // With the security flag set, the full download address is fetched from the service
            // for this file name; otherwise the name is appended to a fixed base address.
            if(parametros.isContenedorJSConSeguridad()){
                ApiClient service = ApiClient.getInstance();
                String directorioSecreto = service.fetchString(fileName);

                url = new URL(directorioSecreto);
            }
            else
                url = new URL(StringTable.decode(2585, "") + fileName);
            // The database is only needed for the parameters, so it is closed before any network
            // work starts.
            db.close();

            connection = (HttpURLConnection) url.openConnection();

            connection.connect();

            // expect HTTP 200 OK, so we don't mistakenly save error report
            // instead of the file
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                // Returning here leaves storage untouched, because no output stream has been
                // opened yet.
                return StringTable.decode(21, "");
            }

            output = storage.openOutputStream(this.context, fileName);
            // A null stream from FileCache ends the task with its own message instead of an
            // exception.
            if(output != null){
                input = connection.getInputStream();

                int total = connection.getContentLength();
                int count = 0;

                byte data[] = new byte[1024];
                int size;

                while ((size = input.read(data)) != -1) {
                    output.write(data, 0, size);

                    count += size;

                    // The percentage is computed in float to avoid integer division: with a
                    // 2048-byte body, the first 1024-byte chunk gives 1024 / 2048 * 100 = 50.
                    publishProgress(new Integer[]{(int) (count / (float) total * 100)});
                }

                // The stream is closed here so the file is complete before the success message is
                // returned; the second close in the finally block then has no effect.
                output.close();
            }
            else
                return StringTable.decode(4, "");
        } catch (MalformedURLException e) {
            // The URL is rejected before any output is opened, so there is no file to remove.
            return StringTable.decode(6, "");
        } catch (IOException e) {
            // a broken transfer leaves no partial file to pass for the downloaded one
            if (output != null)
                FileCache.deleteFile(this.context, fileName);
            return StringTable.decode(589, "");
        } finally {
            // The cleanup runs on every path, including early returns, so the connection and
            // streams are released whatever the outcome.
            if (db != null)
                db.close();
            try {
                if (output != null)
                    output.close();
                if (input != null)
                    input.close();
            } catch (IOException ignored) {
            }
            if (connection != null)
                connection.disconnect();
        }

        // Reached only after the whole body has been copied and the file closed.
        return StringTable.decode(-74, "");
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog.setTitle(StringDecryptor.decrypt("", 3355));

        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

        progressDialog.setMessage(StringDecryptor.decrypt("", 22));
        // Without a cancel option the dialog stays up until showResult dismisses it, so the user
        // cannot leave it while the copy is running.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    protected void updateProgress(Integer... values) {
        try {
            super.onProgressUpdate(values);
            // values[0] is the percentage published during the copy loop.
            progressDialog.setProgress(values[0]);
        } catch (DownloadTaskException ex) {

        }
    }

    protected void showResult(String result) {
        super.onPostExecute(result);

        progressDialog.dismiss();

        Toast.makeText(context, result, Toast.LENGTH_SHORT).show();

        // The callback fires after every result, including failure messages, so it signals that
        // the task has finished rather than that it succeeded.
        if(listener != null)
            listener.onComplete();
    }

    @Override
    protected Object doInBackground(Object[] params) {
        try{
            // Only the first parameter, the file name, is passed on.
            return downloadFile((String) params[0]);
        } catch (DownloadTaskException ex) {
            return null;
        }
    }
    @Override
    protected void onPostExecute(Object result){
        try {
            showResult((String) result);
        } catch (DownloadTaskException ex){

        }
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        try {
            updateProgress((Integer[]) values);
        } catch (DownloadTaskException ex) {

        }
    }

}
