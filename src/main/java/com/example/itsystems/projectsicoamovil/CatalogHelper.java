/*
 * Counts the rows of the downloaded catalog tables and stores the date of the last complete
 * update. Every count opens the helper's readable database and runs DatabaseUtils.queryNumEntries,
 * so each getter is a separate COUNT query. The date goes to SafePrefs, with the SyncThread's
 * activity as the context.
 */
package com.example.itsystems.projectsicoamovil;

import android.database.DatabaseUtils;

import app.util.SafePrefs;

/**
 * The local side of the catalog count check: how many rows each downloaded catalog holds, in the
 * order of clas_actualizar.verifyCatalogCounts, and the date of the last complete update.
 */
class CatalogHelper {
    private final SyncThread syncThread;
    private final DatabaseHelper dbHelper;

    CatalogHelper(SyncThread syncThread, DatabaseHelper dbHelper) {
        this.syncThread = syncThread;
        this.dbHelper = dbHelper;
    }

    private int count(String table) {
        // The table names here must match DatabaseHelper.onCreate, because a missing table makes
        // the query fail with an SQLiteException instead of counting 0. The long result is
        // narrowed to int.
        return (int) DatabaseUtils.queryNumEntries(dbHelper.getReadableDatabase(), table);
    }

    int getInspectoresCount() {
        return count("inspectores");
    }

    int getHuertasCount() {
        return count("huertas");
    }

    int getTipoFrutaCount() {
        return count("tipofruta");
    }

    int getEmpaquesCount() {
        return count("empaques");
    }

    int getCosechadorasCount() {
        return count("cosechadoras");
    }

    int getMunicipiosCount() {
        return count("municipios");
    }

    int getArchivosCount() {
        return count("archivos");
    }

    int getEvidenciasCount() {
        return count("evidencias");
    }

    int getAjustesCount() {
        return count("ajustes");
    }

    int getSolicitudesCount() {
        return count("solicitudes");
    }

    int getMunicipiosDfpCount() {
        return count("municipiosdfp");
    }

    int getHuertasDfpCount() {
        return count("huertasdfp");
    }

    int getRelecoCount() {
        return count("releco");
    }

    void setLastUpdateDate(String date) {
        // Stored as a string under the key ultimaActualizacion, with syncThread.activity as the
        // Context.
        SafePrefs.putString(syncThread.activity, "ultimaActualizacion", date);
    }
}
