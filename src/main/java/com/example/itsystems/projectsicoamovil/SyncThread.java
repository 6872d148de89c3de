/*
 * Downloads an inspector's catalog and sync data on a background thread and hands it to the UI
 * thread to be stored. run fetches each data set in turn through the ApiClient singleton, each in
 * its own try block, so a failed call leaves only that value null and the later fetches still run.
 * The polygon-check result and the municipio file list are written straight onto the activity's
 * fields. Everything else goes, with the DatabaseHelper, into a CatalogUpdateTask posted through
 * runOnUiThread. A string read from the default SharedPreferences decides which filter is sent
 * when Releco records are fetched.
 */
package com.example.itsystems.projectsicoamovil;

import app.location.api.StringDecryptor;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.service.ApiClient;

import com.example.itsystems.projectsicoamovil.Models.Cosechadora;
import com.example.itsystems.projectsicoamovil.Models.DocumentaDentroPoligResult;
import com.example.itsystems.projectsicoamovil.Models.Empaques;
import com.example.itsystems.projectsicoamovil.Models.EvidenciaItem;
import com.example.itsystems.projectsicoamovil.Models.Huertas;
import com.example.itsystems.projectsicoamovil.Models.Inspectores;
import com.example.itsystems.projectsicoamovil.Models.Municipios;
import com.example.itsystems.projectsicoamovil.Models.NombreArchivoXMunicipio;
import com.example.itsystems.projectsicoamovil.Models.Parametros;
import com.example.itsystems.projectsicoamovil.Models.Releco;
import com.example.itsystems.projectsicoamovil.Models.SyncRecord;
import com.example.itsystems.projectsicoamovil.Models.TipoFruta;

import cipher.StringTable;

import java.io.IOException;
import java.util.List;

class SyncThread extends Thread {

    /**
     * Supplies inspectorId, userCode and userName for the requests and receives the results;
     * final, so the thread always works with the activity it was built with.
     */
    final clas_actualizar activity;

    SyncThread(clas_actualizar activity) {
        this.activity = activity;
    }

    @Override public void run() {
        // Created here so it can be handed to CatalogUpdateTask, and closed at the end of run.
        DatabaseHelper dbHelper = new DatabaseHelper(activity.getApplicationContext());

        DocumentaDentroPoligResult nuevoResultado = null;
        try {
            nuevoResultado = ApiClient.getInstance().fetchDocumentaDentroPoligResult(activity.inspectorId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<NombreArchivoXMunicipio> nuevosMunicipios = null;
        try {
            nuevosMunicipios = ApiClient.getInstance().fetchNombreArchivoXMunicipio(activity.inspectorId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Assigned after both fetches whether or not they succeeded, so a failed call replaces the
        // previous field value with null. These writes happen on this background thread, not on
        // the UI thread.
        activity.polygonCheckResult = nuevoResultado;
        activity.municipioFiles = nuevosMunicipios;

        SharedPreferences prefs =
                PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        // The seed check only selects the literal; it never changes the key for a non-zero seed
        int prefKeySeed = StringDecryptor.randomKey();
        // getString falls back to the empty-string default when the key is absent, so hash is
        // never null for the equals call in the Releco block.
        String hash = prefs.getString(StringDecryptor.decrypt(prefKeySeed * 3 % prefKeySeed != 0 ? StringDecryptor.decrypt("lo4;4<&sp)# /'\"x)z+'|{usx'q' }.*/zvz|~i", 42) : "ljhbq~og`RZ\\S", 4), "");

        List<SyncRecord> syncRecords = null;
        try {
            syncRecords = ApiClient.getInstance().fetchSyncRecords();
        } catch (Exception e) { e.printStackTrace(); }

        List<EvidenciaItem> evidencias = null;
        try {
            evidencias = ApiClient.getInstance().fetchEvidenciaItems();
        } catch (Exception e) { e.printStackTrace(); }

        List<Releco> releco = null;
        try {
            ApiClient client = ApiClient.getInstance();
            int compareSeed = StringDecryptor.randomKey();
            String relecoFilter;
            // Picks the Releco filter: one decrypted value when the saved hash equals the
            // decrypted comparison string, another in every other case, including when no hash was
            // saved. An exception here or in fetchReleco leaves releco null.
            if (hash.equals(StringDecryptor.decrypt(compareSeed * 2 % compareSeed != 0 ? StringTable.lookup(104, "\u007f/yz)tw+}5311xbgkow9ljkre667=ae?<o:j") : "Nhfls|iab", 6))) {
                int filterSeed = StringDecryptor.randomKey();
                relecoFilter = StringDecryptor.decrypt(filterSeed * 4 % filterSeed == 0 ? "o2s" : StringDecryptor.decrypt("\ud820\ude9c", 61), 63);
            } else {
                int filterSeed = StringDecryptor.randomKey();
                relecoFilter = StringDecryptor.decrypt(filterSeed * 4 % filterSeed == 0 ? "\u0018\u001e\r" : StringTable.lookup(124, "mjlq21,17+45>"), 204);
            }
            releco = client.fetchReleco(relecoFilter);
        } catch (Exception e) { e.printStackTrace(); }

        List<Inspectores> inspectores = null;
        try {
            inspectores = ApiClient.getInstance().fetchInspectores(activity.inspectorId);
        } catch (Exception e) { e.printStackTrace(); }

        List<TipoFruta> tipoFrutas = null;
        try {
            tipoFrutas = ApiClient.getInstance().fetchTipoFrutaList();
        } catch (Exception e) { e.printStackTrace(); }

        List<Municipios> municipios = null;
        try {
            municipios = ApiClient.getInstance().fetchMunicipios();
        } catch (Exception e) { e.printStackTrace(); }

        List<Huertas> huertas = null;
        try {
            huertas = ApiClient.getInstance().fetchHuertas(activity.inspectorId);
        } catch (Exception e) { e.printStackTrace(); }

        List<Empaques> empaques = null;
        try {
            // Unlike the per-inspector fetches, which send inspectorId, empaques are requested
            // with the user code and user name.
            empaques = ApiClient.getInstance().fetchEmpaques(activity.userCode, activity.userName);
        } catch (Exception e) { e.printStackTrace(); }

        List<Cosechadora> cosechadoras = null;
        try {
            cosechadoras = ApiClient.getInstance().fetchCosechadoras();
        } catch (Exception e) { e.printStackTrace(); }

        Parametros parametros = null;
        try {
            parametros = ApiClient.getInstance().fetchParametros();
        } catch (Exception e) { e.printStackTrace(); }

        // Every fetched value is passed, null or not, together with this thread and the helper.
        // Null-handling is left to the task, which runs on the UI thread.
        activity.runOnUiThread(new CatalogUpdateTask(this, parametros,
                dbHelper,
                evidencias,
                releco,
                inspectores,
                tipoFrutas, municipios, huertas, empaques,
                cosechadoras, syncRecords
        ));

        // Runs as soon as the task has been posted, ending this thread's use of the helper.
        dbHelper.close();
    }
}
