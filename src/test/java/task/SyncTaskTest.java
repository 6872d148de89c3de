/*
 * Robolectric tests of how SyncTask records the server's answer to an uploaded receipt. Before
 * each test a receipt is created by obtenerReciboBico and given an empty folio by insertFolio. The
 * test checks that it is then the only pending receipt. reciboEnviado is then fed either a
 * successful or a 500 Retrofit response, and the pending list is checked again.
 */
package task;

import com.example.itsystems.projectsicoamovil.DatabaseHelper;
import com.example.itsystems.projectsicoamovil.Models.EvidenciaResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Collections;

import okhttp3.ResponseBody;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class SyncTaskTest {
    private DatabaseHelper db;
    private int idRecibo;
    // SyncNotifier can't be built here (its notification service has a blank name): the
    // answers are fed where SyncTask receives them, which reports through the notifier only after.
    private final SyncTask task = new SyncTask(RuntimeEnvironment.getApplication(), null);

    @Before
    public void reciboImpreso() {
        db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        idRecibo = db.obtenerReciboBico("B-17", 3, 2, 5, "19.4 -101.9");
        db.insertFolio("", idRecibo); // as the print notes it
        assertEquals(Collections.singletonList(idRecibo), db.recibosPendientes());
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void acceptedReciboIsMarkedSent() throws IOException {
        // A successful answer, even with an empty EvidenciaResult, must take the receipt off the
        // pending list.
        task.reciboEnviado(db, idRecibo, Response.success(new EvidenciaResult()));
        assertTrue(db.recibosPendientes().isEmpty());
    }

    @Test
    public void refusedReciboStaysPending() {
        try {
            // A 500 answer must make reciboEnviado throw IOException. fail() catches a normal
            // return, and the receipt must still be the only pending one afterwards.
            task.reciboEnviado(db, idRecibo, Response.<EvidenciaResult>error(500, ResponseBody.create(null, "")));
            fail();
        } catch (IOException expected) {
        }
        assertEquals(Collections.singletonList(idRecibo), db.recibosPendientes());
    }
}
