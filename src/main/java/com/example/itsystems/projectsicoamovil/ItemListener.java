/*
 * Reacts to the three row gestures of the bico list, each given the row's position in the shared
 * items list. A tap puts that row's element into an intent extra and starts EvidenciaListActivity.
 * The primary action writes one of two default preferences, loads the row's receipt through
 * DatabaseHelper, copies its fields plus the session token and looked-up names into a BicoRecord,
 * and passes it to the sync helper with recordBicoReading(false). The secondary action first
 * checks whether the receipt is stored; if not it shows the activity's dialog, otherwise it builds
 * the same kind of record and calls recordBicoReading(true).
 */
package com.example.itsystems.projectsicoamovil;

import app.location.api.StringDecryptor;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.example.itsystems.projectsicoamovil.Models.BicoItem;
import com.example.itsystems.projectsicoamovil.Models.BicoRecord;
import com.example.itsystems.projectsicoamovil.Models.ReciboAux;

import java.io.Serializable;
import java.util.List;

import app.map.RowActionHandler;
import app.util.BluetoothBicoSync;
import text.StringTable;
import session.SessionInfo;

/**
 * Handles row actions on the bico list: opens the evidence screen for a row, or builds the
 * selected receipt's bico record and hands it to the sync helper.
 */
class ItemListener implements RowActionHandler.RowActionListener {
    final BicoListActivity listActivity;
    /**
     * Every callback indexes this list by the position it receives, so it has to hold the same
     * elements, in the same order, as the rows on screen; its elements are cast to BicoItem or
     * Serializable.
     */
    final List items;
    /**
     * Gets each built BicoRecord through setRequest, followed by a recordBicoReading call.
     */
    final BluetoothBicoSync sync;

    ItemListener(BicoListActivity activity, List list, BluetoothBicoSync bicoSync) {
        this.listActivity = activity;
        this.items = list;
        this.sync = bicoSync;
    }


    @Override
    public void onItemClick(View v, int position) {

        Intent intent = new Intent(listActivity.context, EvidenciaListActivity.class);

        int key = StringDecryptor.randomKey();
        // The element is cast to Serializable so it can travel as an extra; an element that isn't
        // Serializable throws ClassCastException here. For a nonzero key whose doubled value
        // doesn't overflow, key * 2 % key is zero, so the first argument is the empty string.
        intent.putExtra(StringDecryptor.decrypt(key * 2 % key != 0 ? StringTable.lookup(46, "") : "", -2), (Serializable) items.get(position));
        listActivity.context.startActivity(intent);

    }

    @Override
    public void onPrimaryAction(int position) {

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(listActivity.getApplicationContext());
        int seed = StringTable.nextSeed();
        // An absent key yields the empty default, so the contains() check below always has a
        // string to test.
        String scale = sp.getString(StringTable.lookup(63, seed * 4 % seed != 0 ? StringDecryptor.decrypt("", 75) : ""), "");

        seed = StringTable.nextSeed();
        // Exactly one branch writes a preference, and commit() writes synchronously, so the value
        // is stored before the record is built and sent.
        if (scale.contains(StringTable.lookup(621, seed * 2 % seed != 0 ? StringTable.lookup(3, "") : ""))) {
            int keySeed = StringTable.nextSeed();
            String prefKey = StringTable.lookup(15, keySeed * 5 % keySeed == 0 ? "" : StringDecryptor.decrypt("", 54));
            int valueSeed = StringTable.nextSeed();
            sp.edit().putString(prefKey, StringTable.lookup(3, valueSeed * 4 % valueSeed == 0 ? "" : StringDecryptor.decrypt("", 97))).commit();
        } else {
            int keySeed = StringTable.nextSeed();
            String prefKey = StringTable.lookup(493, keySeed * 5 % keySeed == 0 ? "" : StringTable.lookup(56, ""));
            int valueSeed = StringTable.nextSeed();
            sp.edit().putString(prefKey, StringTable.lookup(130, valueSeed * 5 % valueSeed != 0 ? StringTable.lookup(41, "") : "")).commit();
        }

        // A fresh helper for each action; it stays open until after the record is built, because
        // the name lookups inside the constructor call still query it.
        DatabaseHelper db =  new DatabaseHelper(listActivity);
        ReciboAux aux = db.getRecibo(((BicoItem)items.get(position)).getReciboId());

        String token = SessionInfo.getToken();
        seed = StringTable.nextSeed();
        // The looked-up text is parsed as a double and truncated toward zero, e.g. 3.9 becomes 3;
        // text that isn't a number throws NumberFormatException before any record reaches the sync
        // helper.
        Integer parsedValue = (int) Double.parseDouble(StringTable.lookup(841, seed * 4 % seed == 0 ? "" : StringTable.lookup(124, "")));

        BicoRecord b = new BicoRecord(aux.getIdrecibo(), aux.getErrorgpsbico(), aux.getBico(),aux.getSagarpa(),aux.getFechallegada(),
                aux.getHorallegada(),  aux.getGpsllegada(),aux.getPlacas(),aux.getFechabico(),aux.getHorabico(),
                aux.getGpsbico(), token, db.getHuertaNombre(aux.getIdhuerta()), db.getMunicipioNombre(aux.getIdmunicipio()), db.getEmpaqueNombre(aux.getId_empaque()),
                db.getPfaNombre(aux.getidpfa()), aux.getFolioCincho(), aux.getIdhuerta(), aux.getIdmunicipio(), aux.getId_empaque(), aux.getId_cosechadora(),
                aux.getId_tipofruta(), aux.getId_ingeniero(), aux.getCajas1() ,aux.getCajas2(), aux.getIdtipo(), aux.getCargabateria(), aux.getidpfa(),
                parsedValue, aux.getPeso1() ,aux.getPeso2(), aux.getPesoaproximado() );

        // The record is handed over before recordBicoReading(false); onSecondaryAction uses the
        // same order but passes true.
        sync.setRequest(b);
        sync.recordBicoReading(false);

        db.close();

    }

    @Override
    public void onSecondaryAction(int position) {

        DatabaseHelper db = new DatabaseHelper(listActivity);

        ReciboAux aux = db.getRecibo(((BicoItem)items.get(position)).getReciboId());

        // The receipt is loaded a second time by its own id, and only this reloaded copy's bico
        // type is read; every record field below comes from the first copy.
        ReciboAux aux2 = db.getRecibo(aux.getIdrecibo());

        boolean isStored = false;

        // the bico type of the reloaded receipt decides which stored-state check applies
        if (aux2.getTipo_bico().equals("")) {
            isStored = db.isPendingBico(aux.getIdrecibo());
        } else {
            isStored = db.isCompletedBico(aux.getIdrecibo());
        }

        // When the check fails nothing is sent: the dialog's positive button gets a
        // ConfirmClickListener wrapping this listener, and the helper is closed here because this
        // branch builds no record.
        if (!isStored) {
            int messageKey = StringDecryptor.randomKey();
            listActivity.dialogBuilder.setTitle("");
            listActivity.dialogBuilder.setMessage(StringDecryptor.decrypt(messageKey * 3 % messageKey == 0 ? "" : StringDecryptor.decrypt("", 55), 1219));
            int buttonKey = StringDecryptor.randomKey();
            listActivity.dialogBuilder.setPositiveButton(StringDecryptor.decrypt(buttonKey * 4 % buttonKey == 0 ? "" : StringDecryptor.decrypt("", 119), 1457), new ConfirmClickListener(this));
            listActivity.dialogBuilder.show();
            db.close();
        } else {

            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(listActivity.getApplicationContext());
            int key = StringDecryptor.randomKey();
            // As in onPrimaryAction, a missing preference reads as empty, and one of two
            // preference writes is committed before the record is built.
            String scale = sp.getString(StringDecryptor.decrypt(key * 3 % key != 0 ? StringTable.lookup(51, "") : "", -29), "");

            key = StringDecryptor.randomKey();
            if (scale.contains(StringDecryptor.decrypt(key * 5 % key == 0 ? "" : StringTable.lookup(30, ""), 4))) {
                int prefKeySeed = StringDecryptor.randomKey();
                String prefKey = StringDecryptor.decrypt(prefKeySeed * 4 % prefKeySeed == 0 ? "" : StringTable.lookup(110, ""), 119);
                int valueSeed = StringDecryptor.randomKey();
                sp.edit().putString(prefKey, StringDecryptor.decrypt(valueSeed * 3 % valueSeed == 0 ? "" : StringTable.lookup(72, ""), 51)).commit();
            } else {
                int prefKeySeed = StringDecryptor.randomKey();
                String prefKey = StringDecryptor.decrypt(prefKeySeed * 4 % prefKeySeed == 0 ? "" : StringTable.lookup(23, ""), 1645);
                int valueSeed = StringDecryptor.randomKey();
                sp.edit().putString(prefKey, StringDecryptor.decrypt(valueSeed * 3 % valueSeed == 0 ? "" : StringDecryptor.decrypt("", 47), 6)).commit();
            }

            String token = SessionInfo.getToken();
            key = StringDecryptor.randomKey();
            // Same parsing as in onPrimaryAction: the text is truncated to an int, and non-numeric
            // text throws before the sync helper is touched.
            Integer parsedValue = (int) Double.parseDouble(StringDecryptor.decrypt(key * 2 % key != 0 ? StringTable.lookup(126, "") : "", 189));

            BicoRecord b = new BicoRecord(aux.getIdrecibo(), aux.getErrorgpsbico(), aux.getBico(), aux.getSagarpa(), aux.getFechallegada(),
                    aux.getHorallegada(), aux.getGpsllegada(), aux.getPlacas(), aux.getFechabico(), aux.getHorabico(),
                    aux.getGpsbico(), token, db.getHuertaNombre(aux.getIdhuerta()), db.getMunicipioNombre(aux.getIdmunicipio()), db.getEmpaqueNombre(aux.getId_empaque()),
                    db.getPfaNombre(aux.getidpfa()), aux.getFolioCincho(), aux.getIdhuerta(), aux.getIdmunicipio(), aux.getId_empaque(), aux.getId_cosechadora(),
                    aux.getId_tipofruta(), aux.getId_ingeniero(), aux.getCajas1(), aux.getCajas2(), aux.getIdtipo(), aux.getCargabateria(), aux.getidpfa(),
                    parsedValue, aux.getPeso1(), aux.getPeso2(), aux.getPesoaproximado());

            sync.setRequest(b);
            // Passing true is the only difference from the sync call in onPrimaryAction; the
            // helper is closed only after the record has been handed over.
            sync.recordBicoReading(true);
            db.close();
        }
    }
}
