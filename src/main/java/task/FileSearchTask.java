/*
 * Searches a locally stored text file for lines that match a key, and reports them to a callback
 * and as a toast. doInBackground passes the key and file name to searchFile, which scans the file
 * line by line and collects the split form of each matching line. showResults then hands the list
 * to the callback, closes the progress dialog opened in onPreExecute and picks the toast message
 * by whether anything matched.
 */
package task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import app.util.FileCache;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import strings.StringTable;

public class FileSearchTask extends AsyncTask {

    private Context context;
    private ProgressDialog progressDialog;
    private FileCache storage = new FileCache();

    public SearchCallback callback = null;

    public FileSearchTask(Context context, SearchCallback callback) {
        this.context = context;
        this.progressDialog = new ProgressDialog(this.context);
        this.callback = callback;
    }

    public interface SearchCallback {
        void onResults(List<String[]> results);
    }

    protected List<String[]> searchFile(String... params) {
        String key = params[0];
        String fileName = params[1];

        List<String[]> coincidences = new ArrayList<String[]>();

        try {
            // A missing or unreadable file yields a null stream and therefore an empty result
            // list.
            FileInputStream input = storage.openInputStream(this.context, fileName);
            if(input != null){
                BufferedReader reader = new BufferedReader(new InputStreamReader(input));

                String line = null;
                while( (line = reader.readLine()) != null) {

                    // The contains test skips most lines cheaply; a line is kept only if it also
                    // passes the exact comparison below.
                    if (line.contains(key)) {
                        // split line to get column data
                        String columns[] = line.split("");

                        // search for coincidences starting from beginning
                        if (columns[0].equals(key)) {
                            // The whole split array is stored, so callers receive every element of
                            // the line and not just the key.
                            coincidences.add(columns);
                        }
                    }
                }

                input.close();
            }
        }
        catch (Exception e) {
            // do nothing
        }

        // Exceptions are swallowed, so a failure partway through returns whatever matches were
        // collected before it.
        return coincidences;
    }

    @Override
    protected void onPreExecute() {
        try {

            super.onPreExecute();
            progressDialog.setTitle(StringTable.decode(-16, ""));

            progressDialog.setMessage(StringTable.decode(4, ""));
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (SearchTaskException ex){

        }
    }

    protected void showResults(List<String[]> results) {
        super.onPostExecute(results);

        // The callback gets the list before the dialog closes and the toast appears.
        if(callback != null)
            this.callback.onResults(results);

        progressDialog.dismiss();

        // One message is shown when at least one line matched and another when the list is empty.
        String message = (results.size() > 0) ?
                StringTable.decode(6, "") :
                StringTable.decode(5, "");

        Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected Object doInBackground(Object[] params) {
        try {
            // The first parameter is the key to search for and the second is the name of the file.
            return searchFile((String) params[0], (String) params[1]);
        } catch (SearchTaskException ex) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        try {
            showResults((List<String[]>) result);
        } catch (SearchTaskException ex) {

        }
    }

}
