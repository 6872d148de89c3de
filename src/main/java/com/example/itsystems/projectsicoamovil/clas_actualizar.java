/*
 * Lets an inspector refresh the local catalog data for one municipality and then move on to start
 * field work. onCreate reads ids, user strings and GPS text from the launching intent's extras,
 * fills the inspector spinner and keeps the inspector list from DatabaseHelper. The update path
 * (actualizartodo) needs a network and a non-blank GPS field. It then either queues SyncService
 * when local huertas have pending changes, or clears the catalogs and starts a SyncThread behind a
 * progress dialog. act_comenzar checks a preference flag, the local huerta count and the cached
 * municipio files, may request a permission, and passes the ids and GPS text to StartOpts.
 * launchMap and onActivityResult exchange coordinates through the static gpsLatitude and
 * gpsLongitude fields.
 */
package com.example.itsystems.projectsicoamovil;

import app.location.api.StringDecryptor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.example.itsystems.projectsicoamovil.Models.CatalogoCount;
import com.example.itsystems.projectsicoamovil.Models.DocumentaDentroPoligResult;
import com.example.itsystems.projectsicoamovil.Models.InspectorJLSVFisica;
import com.example.itsystems.projectsicoamovil.Models.NombreArchivoXMunicipio;
import com.example.itsystems.projectsicoamovil.Network.Services.Jobs.SyncService;

import java.util.ArrayList;
import java.util.List;

import s1.StringTable;

import t1.GoogleApiAvailabilityUtil;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import constants.MapMode;

import app.util.FileCache;
import app.util.ImageFileHelper;
import app.util.ListCounter;
import app.util.SafePrefs;

/**
 * Almost every conditional in this class tests Integer.parseInt("0"), which is always 0, so "!= 0"
 * branches never run and "== 0" branches always run; the comments below follow the branch that
 * executes.
 */
public class clas_actualizar extends Activity {

    /**
     * This class only reads these two fields, in onActivityResult for request code 1; when both
     * are null the GPS field is cleared instead of filled.
     */
    public static String gpsLatitude = null;
    public static String gpsLongitude = null;

    /**
     * inspectorId, huertaId and municipioId are filled from intent extras in onCreate and
     * forwarded to StartOpts; actualizartodo may replace inspectorId with the id of the spinner
     * selection.
     */
    Integer inspectorId, huertaId, huertasCount, municipioId;
    /**
     * gpsData comes from an extra in onCreate and is handed to StartOpts unchanged; it is separate
     * from the text typed or filled into gpsField.
     */
    String userName, userCode, gpsData;
    List<NombreArchivoXMunicipio> municipioFiles;
    DocumentaDentroPoligResult polygonCheckResult;
    TextView finalizadaLabel, insertedLabel, titleLabel;
    EditText gpsField;
    ProgressDialog progressDialog;
    ImageButton updateButton;
    /**
     * Created once in onCreate and reused by every cambiarmuni call, which sets title, message and
     * both buttons again before each show.
     */
    AlertDialog.Builder dialogBuilder;
    Spinner inspectorSpinner;
    /**
     * Stays null until onCreate loads it; actualizartodo reads the spinner selection only when
     * this list is non-null.
     */
    List<InspectorJLSVFisica> inspectors = null;


    /**
     * Opens the getGPS activity for a result when a network is available, passing the MapMode
     * singleton's value as an extra; offline it shows a long toast instead and opens nothing.
     */
    private void launchMap() {
        if (isNetworkAvailable()) {
            Intent i = new Intent(this.getApplicationContext(), getGPS.class);
            int key = StringTable.nextKey();
            i.putExtra(StringTable.lookup(1247, key * 5 % key != 0 ? StringDecryptor.decrypt("", 65) : ""), MapMode.instance.getValue());
            // Request code 1 must match the check in onActivityResult, or the returned coordinates
            // are never copied into gpsField.
            startActivityForResult(i, 1);
        } else {
            Context ctx = getApplicationContext();
            // messageKey is always 14 here, because the parsed value is 0.
            int messageKey = Integer.parseInt("0") != 0 ? 1 : 14;
            int key = StringTable.nextKey();
            Toast.makeText(ctx,
                    StringTable.lookup(messageKey, key * 5 % key == 0 ? "" : StringTable.lookup(92, "")), Toast.LENGTH_LONG).show();
        }
    }

    // Logs every server count next to the matching local count and reports whether all of them agree.
    final boolean verifyCatalogCounts(CatalogoCount svcCounts, int localInspectores, int localHuertos, int localTipoFruta,
                                      int localEmpaques, int localCosechadoras, int localMunicipios, int localArchivosCookies,
                                      int localCatEvidencias, int localSettings, int localSolicitudesDFP, int localMunicipiosDFP,
                                      int localHuertasDFP, int localConfigReco) {

        // For each of thirteen catalogs, this builds one log line holding the server count
        // immediately followed by the local count, with no separator; for example, server 12 and
        // local 12 log as "1212". The empty append adds nothing.
        int key = StringDecryptor.randomKey();
        String TAG = key * 2 % key == 0 ? "" : StringDecryptor.decrypt("", 48);
        // This test is always true, so each tag is always passed through StringDecryptor.decrypt
        // before logging.
        if (Integer.parseInt("0") == 0) {
            TAG = StringDecryptor.decrypt(TAG, 6);
        }
        StringBuilder line = new StringBuilder();
        if (Integer.parseInt("0") == 0) {
            line.append(svcCounts.getInspectores());
        }
        line.append("");
        // The ternary always takes the toString branch, so Log.i never receives null from this
        // line.
        Log.i(TAG, Integer.parseInt("0") != 0 ? null : line.append(localInspectores).toString());

        key = StringDecryptor.randomKey();
        TAG = key * 3 % key != 0 ? StringTable.lookup(124, "") : "";
        if (Integer.parseInt("0") == 0) {
            TAG = StringDecryptor.decrypt(TAG, 196);
        }
        line = new StringBuilder();
        if (Integer.parseInt("0") == 0) {
            line.append(svcCounts.getHuertos());
        }
        line.append("");
        Log.i(TAG, Integer.parseInt("0") != 0 ? null : line.append(localHuertos).toString());

        key = StringDecryptor.randomKey();
        TAG = key * 3 % key != 0 ? StringTable.lookup(125, "") : "";
        if (Integer.parseInt("0") == 0) {
            TAG = StringDecryptor.decrypt(TAG, 6);
        }
        line = new StringBuilder();
        if (Integer.parseInt("0") == 0) {
            line.append(svcCounts.getTipoFruta());
        }
        line.append("");
        Log.i(TAG, Integer.parseInt("0") != 0 ? null : line.append(localTipoFruta).toString());

        key = StringDecryptor.randomKey();
        TAG = key * 4 % key == 0 ? "" : StringDecryptor.decrypt("", 45);
        if (Integer.parseInt("0") == 0) {
            TAG = StringDecryptor.decrypt(TAG, -102);
        }
        line = new StringBuilder();
        if (Integer.parseInt("0") == 0) {
            line.append(svcCounts.getCosechadoras());
        }
        line.append("");
        // Cosechadoras is logged before empaques, the reverse of the parameter order; the
        // comparison below matches each getter to its own parameter, so the order does not change
        // the result.
        Log.i(TAG, Integer.parseInt("0") != 0 ? null : line.append(localCosechadoras).toString());

        key = StringDecryptor.randomKey();
        TAG = key * 2 % key != 0 ? StringDecryptor.decrypt("", 118) : "";
        if (Integer.parseInt("0") == 0) {
            TAG = StringDecryptor.decrypt(TAG, 9);
        }
        line = new StringBuilder();
        if (Integer.parseInt("0") == 0) {
            line.append(svcCounts.getEmpaques());
        }
        line.append("");
        Log.i(TAG, Integer.parseInt("0") != 0 ? null : line.append(localEmpaques).toString());

        key = StringDecryptor.randomKey();
        TAG = key * 5 % key != 0 ? StringDecryptor.decrypt("", 66) : "";
        if (Integer.parseInt("0") == 0) {
            TAG = StringDecryptor.decrypt(TAG, 765);
        }
        line = new StringBuilder();
        if (Integer.parseInt("0") == 0) {
            line.append(svcCounts.getMunicipios());
        }
        line.append("");
        Log.i(TAG, Integer.parseInt("0") != 0 ? null : line.append(localMunicipios).toString());

        key = StringDecryptor.randomKey();
        TAG = key * 2 % key != 0 ? StringTable.lookup(83, "") : "";
        if (Integer.parseInt("0") == 0) {
            TAG = StringDecryptor.decrypt(TAG, 164);
        }
        line = new StringBuilder();
        if (Integer.parseInt("0") == 0) {
            line.append(svcCounts.getArchivosCookies());
        }
        line.append("");
        Log.i(TAG, Integer.parseInt("0") != 0 ? null : line.append(localArchivosCookies).toString());

        key = StringDecryptor.randomKey();
        TAG = key * 2 % key == 0 ? "" : StringTable.lookup(72, "");
        if (Integer.parseInt("0") == 0) {
            TAG = StringDecryptor.decrypt(TAG, 4);
        }
        line = new StringBuilder();
        if (Integer.parseInt("0") == 0) {
            line.append(svcCounts.getCatEvidencias());
        }
        line.append("");
        Log.i(TAG, Integer.parseInt("0") != 0 ? null : line.append(localCatEvidencias).toString());

        key = StringDecryptor.randomKey();
        TAG = key * 5 % key != 0 ? StringDecryptor.decrypt("", 33) : "";
        if (Integer.parseInt("0") == 0) {
            TAG = StringDecryptor.decrypt(TAG, -32);
        }
        line = new StringBuilder();
        if (Integer.parseInt("0") == 0) {
            line.append(svcCounts.getSettings());
        }
        line.append("");
        Log.i(TAG, Integer.parseInt("0") != 0 ? null : line.append(localSettings).toString());

        key = StringDecryptor.randomKey();
        TAG = key * 3 % key == 0 ? "" : StringTable.lookup(34, "");
        if (Integer.parseInt("0") == 0) {
            TAG = StringDecryptor.decrypt(TAG, -42);
        }
        line = new StringBuilder();
        if (Integer.parseInt("0") == 0) {
            line.append(svcCounts.getSolicitudesDFP());
        }
        line.append("");
        Log.i(TAG, Integer.parseInt("0") != 0 ? null : line.append(localSolicitudesDFP).toString());

        key = StringDecryptor.randomKey();
        TAG = key * 5 % key != 0 ? StringTable.lookup(42, "") : "";
        if (Integer.parseInt("0") == 0) {
            TAG = StringDecryptor.decrypt(TAG, -57);
        }
        line = new StringBuilder();
        if (Integer.parseInt("0") == 0) {
            line.append(svcCounts.getMunicipiosDFP());
        }
        line.append("");
        Log.i(TAG, Integer.parseInt("0") != 0 ? null : line.append(localMunicipiosDFP).toString());

        key = StringDecryptor.randomKey();
        TAG = key * 4 % key == 0 ? "" : StringDecryptor.decrypt("", 31);
        if (Integer.parseInt("0") == 0) {
            TAG = StringDecryptor.decrypt(TAG, 4);
        }
        line = new StringBuilder();
        if (Integer.parseInt("0") == 0) {
            line.append(svcCounts.getHuertasDFP());
        }
        line.append("");
        Log.i(TAG, Integer.parseInt("0") != 0 ? null : line.append(localHuertasDFP).toString());

        key = StringDecryptor.randomKey();
        TAG = key * 5 % key != 0 ? StringTable.lookup(13, "") : "";
        if (Integer.parseInt("0") == 0) {
            TAG = StringDecryptor.decrypt(TAG, 61);
        }
        line = new StringBuilder();
        if (Integer.parseInt("0") == 0) {
            line.append(svcCounts.getConfigReco());
        }
        line.append("");
        Log.i(TAG, Integer.parseInt("0") != 0 ? null : line.append(localConfigReco).toString());

        // The result is true only when all thirteen pairs match. && stops at the first mismatch,
        // so server huertos 40 against local 39 returns false without checking the later pairs.
        return
                (svcCounts.getInspectores() == localInspectores &&
                        svcCounts.getHuertos() == localHuertos &&
                        svcCounts.getTipoFruta() == localTipoFruta &&
                        svcCounts.getCosechadoras() == localCosechadoras &&
                        svcCounts.getEmpaques() == localEmpaques &&
                        svcCounts.getMunicipios() == localMunicipios &&
                        svcCounts.getArchivosCookies() == localArchivosCookies &&
                        svcCounts.getCatEvidencias() == localCatEvidencias &&
                        svcCounts.getSettings() == localSettings &&
                        svcCounts.getSolicitudesDFP() == localSolicitudesDFP &&
                        svcCounts.getMunicipiosDFP() == localMunicipiosDFP &&
                        svcCounts.getHuertasDFP() == localHuertasDFP &&
                        svcCounts.getConfigReco() == localConfigReco);
    }

    /**
     * Binds the inspector names from DatabaseHelper to the spinner using the platform's simple
     * item and dropdown layouts, then closes the helper.
     */
    private void loadInspectorSpinner() {
        DatabaseHelper dbHelper = new DatabaseHelper(getApplicationContext());
        List<String> names = Integer.parseInt("0") != 0 ? null : new ArrayList<String>();
        // The list created on the previous line is discarded; the adapter is built on the list the
        // helper returns.
        names = dbHelper.getInspectorNames();
        ArrayAdapter<String> adapter = Integer.parseInt("0") != 0 ? null
                : new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        inspectorSpinner.setAdapter(adapter);
        // The helper is closed only after the adapter has its list; the adapter keeps its own
        // reference to that list.
        dbHelper.close();
    }

    /**
     * Takes a View so it can serve as a layout click handler; it only delegates to launchMap.
     */
    public void BtnAbrirMapa(View v) {
        launchMap();
    }

    /**
     * Decides whether work can start: it checks a stored flag, the local huerta count and the
     * cached municipio files, may request a permission, and only then opens StartOpts and finishes
     * this screen.
     */
    public void act_comenzar(View v) {
        int key;
        int labelKey;
        if (Integer.parseInt("0") != 0) {
            key = 1;
            labelKey = 1;
        } else {
            key = StringTable.nextKey();
            labelKey = 5;
        }
        // The flag is read through SafePrefs with a default of true; only an explicit false shows
        // the data-integrity error toast, and the method returns without touching the database.
        if (!SafePrefs.getBoolean(this, StringTable.lookup(labelKey, key * 3 % key != 0 ? StringDecryptor.decrypt("", 26) : ""), true)) {
            Context ctx = null;
            int messageId;
            if (Integer.parseInt("0") != 0) {
                messageId = 1;
            } else {
                ctx = getApplicationContext();
                messageId = R.string.integirdad_datos_error;
            }
            // ctx is always the application context here, because the branch that assigns it
            // always runs.
            Toast.makeText(this, ctx.getString(messageId), Toast.LENGTH_LONG).show();
            return;
        }

        DatabaseHelper dbHelper = new DatabaseHelper(getApplicationContext());
        Integer huertasLocales = null;
        if (Integer.parseInt("0") != 0) {
            dbHelper = null;
        } else {
            // countHuertas returns an Integer, which is unboxed by the == 0 comparison further
            // down.
            huertasLocales = dbHelper.countHuertas();
        }
        List<String> municipioNames = dbHelper.getMunicipioNames();
        String[] cachedFiles = null;
        if (Integer.parseInt("0") != 0) {
            municipioNames = null;
        } else {
            cachedFiles = FileCache.listCacheFiles(this);
        }
        // processedCount is the number of items that appear both in the municipio names and in the
        // cache file listing; with 3 municipios and only 2 cached files it is 2, so the start path
        // below is skipped. It is 0 when the name list is null.
        int processedCount = municipioNames != null ? ListCounter.countCommonItems(municipioNames, cachedFiles) : 0;
        dbHelper.close();

        Toast toast;
        // With no local huertas, only a short toast is shown; sync has to populate the database
        // before work can start.
        if (huertasLocales == 0) {
            Context ctx = getApplicationContext();
            int messageKey = Integer.parseInt("0") != 0 ? 1 : 5;
            key = StringTable.nextKey();
            toast = Toast.makeText(ctx, StringTable.lookup(messageKey, key * 3 % key == 0 ? "" : StringDecryptor.decrypt("", 45)), Toast.LENGTH_SHORT);
        } else {
            // Start is allowed only when every municipio name has a cached file, that is when
            // processedCount equals the list size.
            if (processedCount == municipioNames.size()) {
                // Permissions are only requested when both checks are denied.
                int permissionKey;
                if (Integer.parseInt("0") != 0) {
                    key = 1;
                    permissionKey = 1;
                } else {
                    key = StringTable.nextKey();
                    permissionKey = 4;
                }
                if (ContextCompat.checkSelfPermission(this, StringTable.lookup(permissionKey, key * 5 % key != 0 ? StringTable.lookup(37, "") : "")) != PackageManager.PERMISSION_GRANTED) {
                    if (Integer.parseInt("0") != 0) {
                        key = 1;
                        permissionKey = 1;
                    } else {
                        key = StringTable.nextKey();
                        permissionKey = 4;
                    }
                    if (ContextCompat.checkSelfPermission(this, StringTable.lookup(permissionKey, key * 4 % key == 0 ? "" : StringTable.lookup(88, ""))) != PackageManager.PERMISSION_GRANTED) {
                        // The request holds the single permission from lookup 94 and uses request
                        // code 1. The method then shows a toast and returns, so the user has to
                        // tap again after granting; StartOpts is not opened from this call.
                        String[] permissions = Integer.parseInt("0") != 0 ? null : new String[1];
                        key = Integer.parseInt("0") != 0 ? 1 : StringTable.nextKey();
                        String permission = StringTable.lookup(94, key * 4 % key == 0 ? "" : StringTable.lookup(99, ""));
                        if (Integer.parseInt("0") == 0) {
                            permissions[0] = permission;
                            ActivityCompat.requestPermissions(this, permissions, 1);
                        }
                        Context ctx = getApplicationContext();
                        int messageKey;
                        if (Integer.parseInt("0") != 0) {
                            messageKey = 1;
                            key = 1;
                        } else {
                            messageKey = 14;
                            key = StringTable.nextKey();
                        }
                        toast = Toast.makeText(ctx, StringTable.lookup(messageKey, key * 4 % key == 0 ? "" : StringTable.lookup(11, "")), Toast.LENGTH_LONG);
                        toast.show();
                        return;
                    }
                }
                // The three ids and the extra-supplied gpsData are forwarded. finish() then
                // removes this screen, so back from StartOpts does not return here.
                Intent startIntent = new Intent(this, StartOpts.class);
                key = StringTable.nextKey();
                startIntent.putExtra(StringTable.lookup(3, key * 4 % key == 0 ? "" : StringDecryptor.decrypt("", 88)), huertaId);
                key = StringTable.nextKey();
                startIntent.putExtra(StringTable.lookup(1449, key * 3 % key == 0 ? "" : StringDecryptor.decrypt("", 68)), inspectorId);
                key = StringTable.nextKey();
                startIntent.putExtra(StringTable.lookup(585, key * 2 % key == 0 ? "" : StringDecryptor.decrypt("", 30)), municipioId);
                key = StringTable.nextKey();
                startIntent.putExtra(StringTable.lookup(5, key * 4 % key != 0 ? StringTable.lookup(16, "") : ""), gpsData);
                startActivity(startIntent);
                finish();
                return;
            }
            // When files are missing but a network is available, removeStaleFiles is given the
            // municipio names, and the method returns without any toast.
            if (isNetworkAvailable()) {
                FileCache.removeStaleFiles(this, municipioNames);
                return;
            }
            // Files are missing and there is no network: a long toast with message 4 is shown.
            Context ctx = getApplicationContext();
            int messageKey = Integer.parseInt("0") != 0 ? 1 : 4;
            key = StringTable.nextKey();
            toast = Toast.makeText(ctx, StringTable.lookup(messageKey, key * 3 % key == 0 ? "" : StringDecryptor.decrypt("", 94)), Toast.LENGTH_LONG);
        }
        toast.show();
    }

    /**
     * Starts a catalog refresh. It first resolves the chosen inspector, then needs a network and
     * GPS text, and finally either enqueues the SyncService job or clears the catalogs and runs
     * SyncThread.
     */
    public void actualizartodo(View view) {
        Intent syncIntent = null;

        if (inspectors != null) {
            String selected = inspectorSpinner.getSelectedItem().toString();
            int key = StringDecryptor.randomKey();
            // A selection equal to this fixed text shows a short toast and stops, so no inspector
            // id is looked up and nothing is synced.
            if (selected.equals(StringDecryptor.decrypt(key * 5 % key == 0 ? "" : StringTable.lookup(88, ""), -10))) {
                Context ctx = getApplicationContext();
                key = Integer.parseInt("0") != 0 ? 1 : StringDecryptor.randomKey();
                String message = key * 2 % key != 0 ? StringTable.lookup(35, "") : "";
                Toast.makeText(ctx, Integer.parseInt("0") == 0 ? StringDecryptor.decrypt(message, 200) : message, Toast.LENGTH_SHORT).show();
                return;
            }
            DatabaseHelper dbHelper = new DatabaseHelper(getApplicationContext());
            int selectedId;
            if (Integer.parseInt("0") != 0) {
                dbHelper = null;
                selectedId = 1;
            } else {
                // The spinner name is mapped back to an id. It overwrites the id from the launch
                // extras and affects what act_comenzar later sends to StartOpts.
                selectedId = dbHelper.getInspectorIdByName(selected);
            }
            inspectorId = selectedId;
            dbHelper.close();
        }

        if (isNetworkAvailable()) {
            // A blank or whitespace-only GPS field shows a toast and opens the map; the map result
            // fills the field later, and the user must press update again.
            if ((Integer.parseInt("0") != 0 ? null : gpsField.getText().toString()).trim().equals("")) {
                int key = StringDecryptor.randomKey();
                String message = key * 2 % key != 0 ? StringTable.lookup(81, "") : "";
                Toast.makeText(this, Integer.parseInt("0") == 0 ? StringDecryptor.decrypt(message, 2365) : message, Toast.LENGTH_LONG).show();
                launchMap();
            } else {
                DatabaseHelper dbHelper = new DatabaseHelper(getApplicationContext());
                if (Integer.parseInt("0") != 0) {
                    dbHelper = null;
                } else {
                    // clearTemp runs on every online attempt with GPS text, before the
                    // pending-change check decides which sync path is taken.
                    dbHelper.clearTemp();
                }
                // With at least one huerta and pending changes, the SyncService job is enqueued
                // and the catalogs are left intact. The helper is closed before enqueueing because
                // this branch returns early.
                if (dbHelper.countHuertas().intValue() > 0 && dbHelper.hasPendingChanges()) {
                    Context ctx = getApplicationContext();
                    int key = Integer.parseInt("0") != 0 ? 1 : StringDecryptor.randomKey();
                    String message = key * 3 % key != 0 ? StringTable.lookup(52, "") : "";
                    Toast.makeText(ctx, Integer.parseInt("0") == 0 ? StringDecryptor.decrypt(message, 65) : message, Toast.LENGTH_LONG).show();
                    if (Integer.parseInt("0") == 0) {
                        dbHelper.close();
                        syncIntent = new Intent(this, SyncService.class);
                    }
                    SyncService.enqueueWork(this, syncIntent);
                    return;
                }
                int key = Integer.parseInt("0") != 0 ? 1 : StringDecryptor.randomKey();
                String title = key * 3 % key == 0 ? "" : StringTable.lookup(52, "");
                if (Integer.parseInt("0") == 0) {
                    title = StringDecryptor.decrypt(title, -47);
                }
                key = StringDecryptor.randomKey();
                String message = key * 4 % key != 0 ? StringTable.lookup(124, "") : "";
                if (Integer.parseInt("0") == 0) {
                    message = StringDecryptor.decrypt(message, 129);
                }
                // The indeterminate dialog is kept in the progressDialog field, so it stays
                // reachable after this method returns; this method does not dismiss it.
                progressDialog = ProgressDialog.show(this, title, message, true);
                ImageFileHelper.prepare(this);
                // The catalogs are emptied before the sync thread starts, so the thread begins
                // from empty catalog tables.
                dbHelper.clearCatalogs();
                runSyncThread();
                // The helper is closed right after the thread starts; the thread is given only
                // this activity, not the helper.
                dbHelper.close();
            }
        } else {
            Context ctx = getApplicationContext();
            int key = Integer.parseInt("0") != 0 ? 1 : StringDecryptor.randomKey();
            Toast.makeText(ctx, StringDecryptor.decrypt(key * 5 % key != 0 ? StringDecryptor.decrypt("", 123) : "", 3), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Starts a SyncThread bound to this activity. A GoogleApiAvailabilityUtil thrown while
     * creating or starting it is swallowed, so the caller sees no error.
     */
    public void runSyncThread() {
        try {
            new SyncThread(this).start();
        } catch (GoogleApiAvailabilityUtil ex) {
            // exception ignored
        }
    }

    /**
     * Shows a confirmation dialog from the shared builder. Confirming clears the catalogs and
     * restarts MainActivity in a fresh task; the negative button only closes the dialog.
     */
    public void cambiarmuni(View view) {
        AlertDialog.Builder builder = dialogBuilder;
        int key = Integer.parseInt("0") != 0 ? 1 : StringDecryptor.randomKey();
        String title = key * 4 % key == 0 ? "" : StringTable.lookup(109, "");
        if (Integer.parseInt("0") == 0) {
            title = StringDecryptor.decrypt(title, 5);
        }
        builder.setTitle(title);

        if (Integer.parseInt("0") != 0) {
            builder = null;
            key = 1;
        } else {
            builder = dialogBuilder;
            key = StringDecryptor.randomKey();
        }
        String message = key * 4 % key == 0 ? "" : StringTable.lookup(57, "");
        if (Integer.parseInt("0") == 0) {
            message = StringDecryptor.decrypt(message, 72);
        }
        builder.setMessage(message);
        if (Integer.parseInt("0") == 0) {
            // Because the dialog is cancelable, back or a tap outside also closes it without
            // running either listener.
            dialogBuilder.setCancelable(true);
        }

        key = Integer.parseInt("0") != 0 ? 1 : StringDecryptor.randomKey();
        String positiveLabel = key * 2 % key != 0 ? StringTable.lookup(108, "") : "";
        if (Integer.parseInt("0") == 0) {
            positiveLabel = StringDecryptor.decrypt(positiveLabel, 4);
        }
        DialogInterface.OnClickListener onConfirm = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                DatabaseHelper dbHelper = new DatabaseHelper(clas_actualizar.this.getApplicationContext());
                if (Integer.parseInt("0") == 0) {
                    dbHelper.clearCatalogs();
                }
                dbHelper.close();
                Intent intent = new Intent(clas_actualizar.this, MainActivity.class);
                if (Integer.parseInt("0") == 0) {
                    // NEW_TASK together with CLEAR_TASK removes this activity and everything below
                    // it, so back from MainActivity does not return here.
                    intent = intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                }
                clas_actualizar.this.startActivity(intent);
                clas_actualizar.this.finish();
            }
        };
        if (Integer.parseInt("0") == 0) {
            dialogBuilder.setPositiveButton(positiveLabel, onConfirm);
        }

        key = StringDecryptor.randomKey();
        String negativeLabel = key * 2 % key != 0 ? StringDecryptor.decrypt("", 22) : "";
        if (Integer.parseInt("0") == 0) {
            negativeLabel = StringDecryptor.decrypt(negativeLabel, 5);
        }
        DialogInterface.OnClickListener onCancel = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
            }
        };
        if (Integer.parseInt("0") == 0) {
            dialogBuilder.setNegativeButton(negativeLabel, onCancel);
        }

        // Each call builds and shows a new dialog from the reused builder, with the title, message
        // and buttons set above.
        dialogBuilder.show();
    }

    /**
     * Resolves the connectivity service name and asks the ConnectivityManager for the active
     * network. The result is true only when a network exists and is connected or connecting; if
     * the service lookup throws GoogleApiAvailabilityUtil, it stays false.
     */
    public boolean isNetworkAvailable() {
        boolean available = false;
        try {
            int key = StringDecryptor.randomKey();
            String service = key * 3 % key == 0 ? "" : StringTable.lookup(107, "");
            if (Integer.parseInt("0") == 0) {
                service = StringDecryptor.decrypt(service, 4);
            }
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(service);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            // With no active network, for example in airplane mode, getActiveNetworkInfo returns
            // null and the result is false.
            available = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        } catch (GoogleApiAvailabilityUtil e) {
            // exception ignored
        }
        return available;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1, from launchMap, is handled, and resultCode is not checked, so a
        // cancelled map screen still leads to the static fields being read.
        if (requestCode == 1) {
            // The field is cleared only when both coordinates are null. If only one is null,
            // StringBuilder appends the text "null"; for example, latitude 19.4 with no longitude
            // gives "19.4 null".
            if (gpsLatitude == null && gpsLongitude == null) {
                gpsField.setText("");
            } else {
                StringBuilder location = new StringBuilder();
                String separator = null;
                if (Integer.parseInt("0") == 0) {
                    // The field gets latitude, a space, then longitude; for example, "19.70" and
                    // "-101.19" become "19.70 -101.19".
                    location.append(gpsLatitude);
                    separator = " ";
                }
                location.append(separator);
                gpsField.setText(Integer.parseInt("0") != 0 ? null : location.append(gpsLongitude).toString());
                Context ctx = null;
                int messageKey = 0;
                if (Integer.parseInt("0") == 0) {
                    ctx = getApplicationContext();
                    messageKey = 37;
                }
                int key = StringTable.nextKey();
                // The message index is 37 + 49 = 86.
                Toast.makeText(ctx,
                        StringTable.lookup(messageKey + 49, key * 5 % key != 0 ? StringDecryptor.decrypt("", 43) : ""), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Integer.parseInt("0") != 0 ? 1 : R.layout.lyt_actualizar);
        dialogBuilder = new AlertDialog.Builder(this);
        finalizadaLabel = (TextView) findViewById(R.id.txtactfinalizada);
        insertedLabel = (TextView) findViewById(R.id.txtinsertados);
        updateButton = (ImageButton) findViewById(R.id.Btn_Actualizar);

        // Six extras are read; getExtras is assumed non-null. Bundle.getInt returns 0 for a
        // missing key and getString returns null.
        Bundle extras = getIntent().getExtras();
        int key = StringDecryptor.randomKey();
        String extraName = key * 2 % key != 0 ? StringTable.lookup(77, "") : "";
        if (Integer.parseInt("0") == 0) {
            extraName = StringDecryptor.decrypt(extraName, 1353);
        }
        inspectorId = extras.getInt(extraName);

        extras = getIntent().getExtras();
        key = StringDecryptor.randomKey();
        extraName = key * 2 % key != 0 ? StringDecryptor.decrypt("", 68) : "";
        if (Integer.parseInt("0") == 0) {
            extraName = StringDecryptor.decrypt(extraName, 2035);
        }
        huertaId = extras.getInt(extraName);

        extras = getIntent().getExtras();
        key = StringDecryptor.randomKey();
        extraName = key * 3 % key != 0 ? StringDecryptor.decrypt("", 51) : "";
        if (Integer.parseInt("0") == 0) {
            extraName = StringDecryptor.decrypt(extraName, 7);
        }
        userName = extras.getString(extraName);

        extras = getIntent().getExtras();
        key = StringDecryptor.randomKey();
        extraName = key * 2 % key != 0 ? StringDecryptor.decrypt("", 29) : "";
        if (Integer.parseInt("0") == 0) {
            extraName = StringDecryptor.decrypt(extraName, 893);
        }
        userCode = extras.getString(extraName);

        extras = getIntent().getExtras();
        key = StringDecryptor.randomKey();
        extraName = key * 5 % key == 0 ? "" : StringDecryptor.decrypt("", 73);
        if (Integer.parseInt("0") == 0) {
            extraName = StringDecryptor.decrypt(extraName, 945);
        }
        municipioId = extras.getInt(extraName);

        extras = getIntent().getExtras();
        key = StringDecryptor.randomKey();
        extraName = key * 5 % key == 0 ? "" : StringTable.lookup(17, "");
        if (Integer.parseInt("0") == 0) {
            extraName = StringDecryptor.decrypt(extraName, -38);
        }
        gpsData = extras.getString(extraName);

        gpsField = (EditText) findViewById(R.id.txtgps);
        inspectorSpinner = (Spinner) findViewById(R.id.spinnerJLSVAsignadas);
        titleLabel = (TextView) findViewById(R.id.textView);

        key = Integer.parseInt("0") != 0 ? 1 : StringDecryptor.randomKey();
        String titlePrefix = key * 5 % key == 0 ? "" : StringTable.lookup(41, "");
        if (Integer.parseInt("0") == 0) {
            titlePrefix = StringDecryptor.decrypt(titlePrefix, 4);
        }
        // The title is the looked-up prefix followed by the municipio id; for id 16, "16" is
        // appended to the prefix. A missing extra shows 0.
        titleLabel.setText(new StringBuilder()
                .append(titlePrefix)
                .append(municipioId.toString()).toString());
        inspectorSpinner.setVisibility(View.VISIBLE);
        // The spinner is filled from getInspectorNames before the inspector list is fetched
        // through a second, separate helper instance.
        loadInspectorSpinner();
        DatabaseHelper dbHelper = new DatabaseHelper(getApplicationContext());
        inspectors = dbHelper.getInspectors();
        dbHelper.close();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes this activity directly. The method returns false for every key, so it
        // never reports a key as consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }
}
