/*
 * Exercises DatabaseHelper on the Robolectric database. The tests cover catalog saving and
 * clearing, a bico's capture through boxes, weights, replacement and reading, and evidence photos
 * that fill their slots. They also cover which recibos clearTemp keeps and the defaults given for
 * unknown ids. Each test uses one helper on the application context and closes it afterwards.
 * recibo inserts bare rows so that the other calls have a recibo id to work on.
 */
package com.example.itsystems.projectsicoamovil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import com.example.itsystems.projectsicoamovil.Models.DocumentaDentroPoligResult;
import com.example.itsystems.projectsicoamovil.Models.EvidenciaItem;
import com.example.itsystems.projectsicoamovil.Models.Huertas;
import com.example.itsystems.projectsicoamovil.Models.ReciboAux;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    /**
     * Robolectric gives every test a new application, so each test starts from empty tables.
     */
    private final DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());

    @After
    public void close() {
        db.close();
    }

    /**
     * Sets only bico and idhuerta, and returns the new idrecibo narrowed from insert's long row
     * id.
     */
    private int recibo(String bico) {
        ContentValues row = new ContentValues();
        row.put("bico", bico);
        row.put("idhuerta", 7);
        return (int) db.getWritableDatabase().insert("recibos", null, row);
    }

    @Test
    public void catalogsAreSavedCountedAndClearedForTheNextDownload() {
        // Saving the same inspector twice must leave one row, as the name list below shows.
        db.saveInspector(3, "Ana", 1, "ana", "x", 2);
        db.saveInspector(3, "Ana", 1, "ana", "x", 2);
        db.saveTipoFruta(4, "Aguacate");
        db.saveTipoFruta(1, "Limon");
        db.saveHuertas(Arrays.asList(new Gson().fromJson(
                "[{\"IdHuerta\":7,\"Clave\":\"16-001-0000007\",\"Nombre\":\"La Loma\",\"IdMunicipio\":5,\"Superficie\":2.5}]", Huertas[].class)));
        db.savePolygonCheck(new Gson().fromJson(
                "{\"Solicitudes\":[{\"Id\":0,\"FileId\":5,\"Activo\":true}],\"Municipios\":[{\"IdMunicipio\":5,\"Municipio\":\"Uruapan\"}]}", DocumentaDentroPoligResult.class));

        // Name lists begin with an empty entry ahead of the saved names.
        assertEquals(Arrays.asList("", "Ana"), db.getInspectorNames());
        assertEquals(3, db.getInspectorIdByName("Ana"));
        // The fruit types come back as Limon then Aguacate, which is not the order they were saved
        // in.
        assertEquals(Arrays.asList("", "Limon", "Aguacate"), db.getTiposFruta());
        assertEquals(1, (int) db.countHuertas());
        // findHuerto looks the huerta up by its clave and carries back the IdMunicipio 5 stored
        // with it.
        DatabaseHelper.HuertoInfo huerto = db.findHuerto("16-001-0000007");
        assertEquals(5, huerto.getMunicipioId());
        assertEquals("La Loma", db.getHuertoName(huerto.getHuertoId()));
        // The polygon check saved above gives a valid record for 7 and 5, and its FileId 5
        // resolves to the municipio name from the same response.
        assertTrue(db.getOrtofotoRecord(7, 5).isValid());
        assertEquals("Uruapan", db.getMunicipioDfpName(db.getOrtofotoRecords().get(0).getFileId()));

        // clearCatalogs empties the catalogs before the next download. The huerta count drops to
        // 0, and getInspectors then gives null rather than an empty list.
        db.clearCatalogs();
        assertEquals(0, (int) db.countHuertas());
        assertNull(db.getInspectors());
    }

    @Test
    public void aBicoIsCapturedThroughItsBoxesWeightsAndPrint() {
        db.saveEmpaque(2, "Empacadora Sur", "16");
        db.saveCosechadora(9, "Cortes Norte", "16");
        db.saveTipoFruta(1, "Aguacate");
        int id = recibo("AB00001");

        // Every catalog id comes from a lookup by the name saved above, so the capture depends on
        // those catalogs being present.
        db.saveCaptura("XYZ-123", db.getIdEmpaque("Empacadora Sur"), db.getIdCorte("Cortes Norte"),
                db.getIdTipoFruta("Aguacate"), id, "JUAN PEREZ", db.getCosecha(1).getId());
        db.updateTipoBico(1, id);
        // Of these values, the reading below gives back 40 as cajas1, 25.0 as peso2 and 1.05 as
        // pesoaproximado.
        db.guardarCajas(40, 20.0, 10, 25.0, 1.05, id);
        db.updateRecibo("19.4 -102.0", id);

        DatabaseHelper.BicoReading leido = db.getBicoReading(id);
        assertEquals("XYZ-123", leido.getPlacas());
        assertEquals("JUAN PEREZ", leido.getChoferTransporte());
        assertEquals("Cortes Norte", db.getNombreCosechadora(leido.getId_cosechadora()));
        assertEquals(Arrays.asList("", "Empacadora Sur"), db.getEmpaques("16"));
        assertEquals(1, (int) db.getIdTipoBico(id));
        assertEquals(40, leido.getCajas1());
        assertEquals(25.0, leido.getPeso2(), 0);
        assertEquals(1.05, leido.getPesoaproximado(), 0);
        assertEquals("19.4 -102.0", leido.getGpsbico());

        // lookupBico gives an empty string, not null, for a bico that no recibo has.
        assertEquals("", db.lookupBico("AB10001"));
        // Replacing the code with a new bico and folio keeps the previous code as bico_anterior on
        // the recibo.
        assertTrue(db.updateBico(id, "AB10001", "0000001"));
        assertEquals("AB10001", db.lookupBico("AB10001"));
        ReciboAux aux = db.getReciboAux(id);
        assertEquals("AB00001", aux.getBico_anterior());
        assertEquals("0000001", aux.getFolioCincho());
        ContentValues sustitucion = new ContentValues();
        sustitucion.put("fechasustitucion", 1700000000000L);
        // The replacement date is written directly to the row, since no helper call in this test
        // sets it.
        db.getWritableDatabase().update("recibos", sustitucion, "idrecibo = ?", new String[]{String.valueOf(id)});
        // the upload sends the recibo as Gson writes it, replacement date included
        assertTrue(new Gson().toJsonTree(db.getReciboAux(id)).getAsJsonObject().has("FechaSustitucion"));

        // This updateBico overload stores the reading's gps, time, date and battery charge, and
        // the 80 comes back as cargabateria.
        assertTrue(db.updateBico("AB10001", "19.4 -102.0", "10:30:00", "01/05/2026", 80, id, "t"));
        assertEquals(80, db.getBicoData(id).getCargabateria());
        assertEquals("01/05/2026", db.getBicoData(id).getFechabico());
    }

    @Test
    public void evidencePhotosFillTheirSlotsAndGateThePrint() {
        // Two evidence types give each recibo two slots. Before any photo is taken, the reading
        // counts as incomplete.
        db.saveEvidencia(1, "Bico", "Foto del bico", true, false, false);
        db.saveEvidencia(2, "Placas", "Foto de placas", false, true, false);
        int id = recibo("AB00001");
        assertFalse(db.isReadingComplete(id));

        // Both photos share the same trailing arguments, so they go to the same slot, and the list
        // shows the later one with its id.
        db.insertPhoto(id, "viejo.jpg", "19.4", "-102.0", 0, 1, 3);
        long foto = db.insertPhoto(id, "nuevo.jpg", "19.4", "-102.0", 0, 1, 3);
        List<EvidenciaItem> evidencias = db.getEvidencias(RuntimeEnvironment.getApplication(), id);
        assertEquals(2, evidencias.size());
        assertEquals("nuevo.jpg", evidencias.get(0).getImagenName());
        assertEquals((int) foto, (int) evidencias.get(0).getIdImagen());
        assertNull(evidencias.get(1).getImagenName());
        // One filled slot already makes the reading complete, while isCompletedBico is still
        // false.
        assertTrue(db.isReadingComplete(id));
        assertFalse(db.isCompletedBico(id));
        assertTrue(db.hasEvidenciaTitulo(1));

        assertTrue(db.updateImagen((int) foto, "sellado.jpg"));
        assertEquals("sellado.jpg", db.getEvidencias(RuntimeEnvironment.getApplication(), id).get(0).getImagenName());
        // Deleting that photo empties its slot again, and the reading turns incomplete.
        assertTrue(db.deleteImagen((int) foto));
        assertFalse(db.isReadingComplete(id));

        // Inserting the same folio for recibo 12 a second time returns false.
        assertTrue(db.insertFolio("", 12));
        assertFalse(db.insertFolio("", 12));
    }

    @Test
    public void unprintedRecibosAreTemporaryAndPrintedOnesWaitForUpload() {
        int impreso = recibo("AB00001");
        int abandonado = recibo("AB00002");
        // Only the first recibo gets a folio, which is what lets it outlive clearTemp.
        db.insertFolio("", impreso);

        db.clearTemp();
        // A removed recibo comes back as an object whose idrecibo is 0, not as null.
        assertEquals(0, db.getRecibo(abandonado).getIdrecibo());
        assertTrue(db.hasPendingChanges());
        // Setting fechasincronizacion on every row marks them as uploaded, after which nothing is
        // pending.
        db.getWritableDatabase().execSQL("UPDATE recibos SET fechasincronizacion = 1");
        assertFalse(db.hasPendingChanges());
    }

    @Test
    public void unknownIdsGiveWhatTheirCallersExpect() {
        // For unknown ids, some lookups give empty or zero default objects, while
        // getOrtofotoRecord, getParametros and getEvidencias give null.
        assertEquals("", db.getReciboAux(404).getTipo_bico());
        assertEquals(0.0, db.obtenerUltimoTicket(404).getPeso1(), 0);
        assertEquals(0, db.findHuerto("16-999-9999999").getMunicipioId());
        assertEquals("", db.getEmpaqueName(404));
        assertNull(db.getOrtofotoRecord(404, 404));
        assertNull(db.getParametros());
        assertNull(db.getEvidencias(RuntimeEnvironment.getApplication(), 404));
    }
}
