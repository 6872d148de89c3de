/*
 * Checks what BluetoothBicoSync sends to the printer for a bico record. One receipt is built
 * directly in the database; the other is entered through the class_bico screen. The helper
 * imprimir starts the print with recordBicoReading(false), sets the printer's accepted socket and
 * its output stream on the sync object, then picks the first device in the device dialog so the
 * receipt is written. The second test also checks that printing makes a recibo pending, and that
 * clearTemp drops the unprinted recibo together with its photo.
 */
package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.view.ViewGroup;
import android.widget.EditText;

import com.example.itsystems.projectsicoamovil.DatabaseHelper;
import com.example.itsystems.projectsicoamovil.R;
import com.example.itsystems.projectsicoamovil.class_bico;
import com.example.itsystems.projectsicoamovil.Models.BicoRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;

import printer.BluetoothPrinter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BluetoothBicoSyncTest {

    @Test
    public void aPrintedReceiptReachesThePrinterWithTheBicosData() throws Exception {
        // A plain activity gives the helper and the sync dialogs a context.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DatabaseHelper db = new DatabaseHelper(activity);
        db.saveMunicipio(7, "Uruapan", 102);
        db.saveEmpaque(3, "Empacadora del Valle", "A");
        // The recibo's idmunicipio and id_empaque match the catalog rows saved just above.
        ContentValues recibo = new ContentValues();
        recibo.put("sagarpa", "S-77");
        recibo.put("idmunicipio", 7);
        recibo.put("id_empaque", 3);
        recibo.put("placas", "ABC-123");
        recibo.put("cajas1", 40);
        // insert returns the new row id as a long, which is narrowed to the int id that BicoRecord
        // takes.
        int id = (int) db.getWritableDatabase().insert("recibos", null, recibo);
        db.close();
        // as clas_imprimir builds it once the bico code is confirmed
        BicoRecord record = new BicoRecord(id, 0, "B-1234", "S-77", null, null, "19.41,-102.05", "ABC-123", null, null,
                "19.41,-102.05", "", "", "Uruapan", "Empacadora del Valle", "", "C-55", 0, 7, 3, 0, 0, 0, 40, 0, 1, 0, 0, 0,
                0.0, 0.0, 0.0);

        String printed = imprimir(activity, record);
        assertTrue(printed, printed.contains("Bico: B-1234"));
        assertTrue(printed, printed.contains("Municipio: Uruapan"));
        assertTrue(printed, printed.contains("Empaque: Empacadora del Valle"));
        assertTrue(printed, printed.contains("Placas: ABC-123"));
        assertTrue(printed, printed.contains("Cajas: 40"));
    }

    @Test
    public void aBicoEnteredOnClassBicoPrintsItsEntryDateAndIsKeptOncePrinted() throws Exception {
        class_bico entrada = Robolectric.buildActivity(class_bico.class, new Intent().putExtra("", "")).setup().get();
        EditText campo = entrada.findViewById(R.id.txtbico);
        // Each pass enters one bico and clicks the view at index 1 in the text field's parent, so
        // two recibos are created.
        for (String bico : new String[] {"B-1", "B-2"}) {
            campo.setText(bico);
            ((ViewGroup) campo.getParent()).getChildAt(1).performClick();
        }
        DatabaseHelper db = new DatabaseHelper(entrada);
        // The recibo at index 1 is printed and the one at index 0 is left unprinted; both get a
        // photo next.
        int impreso = db.getBicoItems().get(1).getReciboId();
        int abandonado = db.getBicoItems().get(0).getReciboId();
        // One photo per recibo lets the query below show which rows survive in both tables.
        db.insertPhoto(impreso, "bico.jpg", "19.4", "-102.0", 0, 1, 3);
        db.insertPhoto(abandonado, "otro.jpg", "19.4", "-102.0", 0, 1, 3);
        BicoRecord record = new BicoRecord(impreso, 0, "B-1", "", null, null, "", "", null, null,
                "", "", "", "", "", "", "", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0.0, 0.0, 0.0);

        String printed = imprimir(entrada, record);
        // The date line must hold currentDate, then an hh:mm:ss time, then a newline. The (?s)
        // flag lets .* run across the receipt's other lines.
        assertTrue(printed, printed.matches("(?s).*Fecha bico: " + db.currentDate() + " \\d\\d:\\d\\d:\\d\\d\n.*"));
        assertEquals(Collections.singletonList(impreso), db.recibosPendientes());
        db.clearTemp();
        // group_concat over photos and then recibos yields the printed id twice and nothing for
        // the abandoned one, so clearTemp removed both its photo and its row. If the printed id is
        // 2, the string is 2,2.
        assertEquals(impreso + "," + impreso, DatabaseUtils.stringForQuery(db.getReadableDatabase(),
                "SELECT group_concat(idrecibo) FROM (SELECT idrecibo FROM fotos UNION ALL SELECT idrecibo FROM recibos)", null));
        db.close();
    }

    // prints the record as its screens do, on the printer stand-in; gives what the printer received
    private static String imprimir(Activity activity, BicoRecord record) throws Exception {
        BluetoothPrinter printer = new BluetoothPrinter("00:11:22:33:44:55");
        shadowOf(activity.getApplication()).grantPermissions("");

        BluetoothBicoSync sync = new BluetoothBicoSync(activity, record);
        sync.recordBicoReading(false);
        // recordBicoReading shows the device list as an AlertDialog. It is kept so its first entry
        // can be clicked once the connection is in place.
        AlertDialog devices = ShadowAlertDialog.getLatestAlertDialog();
        // connectSocket stops at the blank service UUID: the printer's connection is handed in where it keeps it
        sync.socket = printer.accept();
        // Both the socket and the output stream are set before the click, because the click is
        // what sends the receipt.
        sync.outputStream = sync.socket.getOutputStream();
        // Picking the first device triggers the write, and printed returns everything the printer
        // received.
        shadowOf(devices).clickOnItem(0);
        return printer.printed();
    }
}
