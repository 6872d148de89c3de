/*
 * Robolectric test that the settings download stores the fetched parameters and evidence types in
 * the local database and writes a summary into the settings text view. It saves an inspector,
 * builds DownloadsActivity, parses the server answers with Gson, then calls guardarAjustes
 * directly and hands its result to onPostExecute, the two steps the task runs after its network
 * calls. It then checks the database and the view.
 */
package task;

import android.widget.TextView;

import com.example.itsystems.projectsicoamovil.DatabaseHelper;
import com.example.itsystems.projectsicoamovil.DownloadsActivity;
import com.example.itsystems.projectsicoamovil.Models.EvidenciaItem;
import com.example.itsystems.projectsicoamovil.Models.Parametros;
import com.example.itsystems.projectsicoamovil.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DownloadTaskTest {

    @Test
    public void settingsDownloadIsSavedAndWritesItsSummary() {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.saveInspector(7, "Inspector", 1, "usuario", "clave", 1);
        DownloadsActivity activity = Robolectric.buildActivity(DownloadsActivity.class).setup().get();
        TextView summary = activity.findViewById(R.id.tvSettings);
        DownloadTask task = new DownloadTask(activity, summary);

        // The answers as Retrofit's Gson converter hands them over
        Gson gson = new Gson();
        Parametros parametros = gson.fromJson("{\"OnlyWIFI\":true,\"CinchoObligatorio\":false}", Parametros.class);
        // The TypeToken subclass keeps the generic type, so Gson builds EvidenciaItem objects
        // rather than untyped maps.
        List<EvidenciaItem> evidencias = gson.fromJson("[{\"Id\":1,\"Titulo\":\"Frente\"},{\"Id\":2,\"Titulo\":\"Placas\"}]",
                new TypeToken<List<EvidenciaItem>>() {}.getType());
        task.onPostExecute(task.guardarAjustes(parametros, evidencias));

        // Two evidence items were parsed, so exactly two rows are expected. Any dropped or
        // duplicated item changes this count.
        assertEquals(2, db.getEvidenceCount());
        assertTrue(db.getParametros().isOnlyWIFI());
        // The summary must begin with the evidence-types label followed directly by the count.
        // Here that is the label text plus "2", with no separator.
        assertTrue(summary.getText().toString().startsWith(activity.getString(R.string.label_descargas_tipo_evidencias) + 2));
        db.close();
    }
}
