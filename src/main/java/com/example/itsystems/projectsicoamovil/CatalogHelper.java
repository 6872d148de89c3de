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
        return (int) DatabaseUtils.queryNumEntries(dbHelper.getReadableDatabase(), table);
    }

    int getClientCount() {
        return count("inspectores");
    }

    int getTotalCount() {
        return count("huertas");
    }

    int getProductCount() {
        return count("tipofruta");
    }

    int getPriceCount() {
        return count("empaques");
    }

    int getRouteCount() {
        return count("cosechadoras");
    }

    int getBranchCount() {
        return count("municipios");
    }

    int getUserCount() {
        return count("archivos");
    }

    int getWarehouseCount() {
        return count("evidencias");
    }

    int getCategoryCount() {
        return count("ajustes");
    }

    int getUnitCount() {
        return count("solicitudes");
    }

    int getSellerCount() {
        return count("municipiosdfp");
    }

    int getDiscountCount() {
        return count("huertasdfp");
    }

    int getZoneCount() {
        return count("releco");
    }

    void setLastUpdateDate(String date) {
        SafePrefs.putString(syncThread.activity, "ultimaActualizacion", date);
    }
}
