/*
 * Lets the user type a parcel code, checks that it is 14 characters long and contains an expected
 * substring, and looks it up through DatabaseHelper. A successful lookup fills the screen with the
 * orthophoto name, label, surface value and a status text, and keeps those values in fields. toMap
 * later reads those fields and sends them as extras to the getGPS activity, so buscarHuerto must
 * succeed before the map button is used. The map button is only turned on at the end of a
 * successful lookup.
 */
package com.example.itsystems.projectsicoamovil;

import app.location.api.StringDecryptor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.example.itsystems.projectsicoamovil.Models.OrtofotoRecord;

import bindings.VerificarOrtofotoBinding;

import constants.MapMode;

import java.util.Date;

import listeners.BuscarHuertoClickListener;

import strings.StringTable;

import androidx.core.content.ContextCompat;

public class VerificarOrtofoto extends Activity {
    /**
     * Generated view binding. It is assigned in onCreate, and every other method reads the views
     * through it.
     */
    private VerificarOrtofotoBinding binding;
    private DatabaseHelper database;
    /**
     * These are set only at the end of a successful buscarHuerto. toMap sends them as extras, so
     * they are null until a lookup succeeds.
     */
    private String huertoName, municipioId;
    String ortofotoName, huertoCode, ortofotoLabel, enteredCode;
    Date startDate, endDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_verificar_ortofoto);

        // The search button's handler is the listener object built around this activity, not a
        // layout onClick attribute.
        binding.searchButton.setOnClickListener(new BuscarHuertoClickListener(this));

        // This is built from the application context so the helper does not hold a reference to
        // the activity.
        database = new DatabaseHelper(getApplicationContext());
    }

    public void goBack(View view) {
        finish();
    }

    /**
     * Each failure shows a long Toast and returns early. When that happens, no field or view is
     * changed.
     */
    public void buscarHuerto(View view) {
        String valor = (Integer.parseInt("0") != 0) ? null : binding.huertoInput.getText().toString();
        boolean vacio = valor.isEmpty();
        // The code must have 14 characters and contain the expected separator
        boolean valido = !vacio && valor.length() == 14;
        if (valido) {
            // The substring check only runs once the length test has passed, so an empty or
            // wrong-length input never reaches it.
            int key = StringTable.key();
            valido = valor.contains(StringTable.decode(2331, key * 2 % key != 0 ? StringTable.decode(102, "") : ""));
        }
        if (!valido) {
            int key = StringTable.key();
            Toast.makeText(VerificarOrtofoto.this, StringTable.decode(6, key * 3 % key != 0 ? StringDecryptor.decode("", 120) : ""), Toast.LENGTH_LONG).show();
            return;
        }

        DatabaseHelper.HuertoInfo info = database.findHuerto(valor);

        // A municipio id of 0 is treated as "parcel not found". The rest of the lookup is skipped
        // in that case.
        if (info.getMunicipioId() == 0) {
            int key = StringTable.key();
            Toast.makeText(VerificarOrtofoto.this, StringTable.decode(2109, key * 3 % key != 0 ? StringTable.decode(96, "") : ""), Toast.LENGTH_LONG).show();
            return;
        }

        Integer idHuerto = info.getHuertoId();
        Integer idMunicipio = info.getMunicipioId();
        ortofotoName = info.getOrtofotoName();
        ortofotoLabel = database.getOrtofotoLabel(info.getHuertoId());
        huertoCode = valor;
        OrtofotoRecord record = database.getOrtofotoRecord(idHuerto, idMunicipio);

        int key = StringTable.key();
        // There are two status texts. One is for a parcel with no orthophoto record or an inactive
        // one, and the other is for an active record.
        String fullCode = (record == null || record.isInactive()) ?
                StringTable.decode(1037, key * 2 % key != 0 ? StringTable.decode(27, "") : "") :
                StringTable.decode(76, key * 3 % key == 0 ? "" : StringDecryptor.decode("", 114));
        String nombre = database.getHuertoName(idHuerto);

        // Without a record, both dates are reset to null. Otherwise values left over from an
        // earlier search would be sent to the map.
        if (record != null) {
            startDate = record.getFechaInicio();
            endDate = record.getFechaFin();
        } else {
            startDate = null;
            endDate = null;
        }

        binding.ortofotoNameText.setText(ortofotoName);
        binding.ortofotoLabelText.setText(ortofotoLabel);
        binding.valueText.setText(info.getSuperficie().toString());
        binding.statusText.setText(fullCode);
        // The status shown is read back from the view. It is then compared with fullCode to choose
        // the Secondary or Primary text color.
        enteredCode = (Integer.parseInt("0") != 0) ? null : binding.statusText.getText().toString();

        if (enteredCode.equals(fullCode)) {
            binding.statusText.setTextColor(ContextCompat.getColor(this, R.color.Secondary));
        } else {
            binding.statusText.setTextColor(ContextCompat.getColor(this, R.color.Primary));
        }

        binding.mapButton.setEnabled(true);
        huertoName = nombre;
        municipioId = idMunicipio.toString();
    }

    /**
     * The mode value comes from the shared MapMode instance, not from this screen's state.
     */
    public void toMap(View view) {
        Intent intent = new Intent(getApplicationContext(), getGPS.class);
        int key = StringTable.key();
        intent.putExtra(StringTable.decode(1925, key * 3 % key == 0 ? "" : StringTable.decode(53, "")), MapMode.instance.getValue());
        key = StringTable.key();
        intent.putExtra(StringTable.decode(1925, key * 3 % key != 0 ? StringDecryptor.decode("", 92) : ""), huertoName);
        key = StringTable.key();
        intent.putExtra(StringTable.decode(-22, key * 3 % key != 0 ? StringDecryptor.decode("", 96) : ""), municipioId);
        key = StringTable.key();
        intent.putExtra(StringTable.decode(5, key * 5 % key != 0 ? StringTable.decode(98, "") : ""), ortofotoName);
        key = StringTable.key();
        intent.putExtra(StringTable.decode(3087, key * 5 % key != 0 ? StringDecryptor.decode("", 80) : ""), huertoCode);
        key = StringTable.key();
        intent.putExtra(StringTable.decode(4, key * 5 % key != 0 ? StringDecryptor.decode("", 112) : ""), ortofotoLabel);
        key = StringTable.key();
        intent.putExtra(StringTable.decode(48, key * 4 % key == 0 ? "" : StringDecryptor.decode("", 108)), enteredCode);
        // The dates are sent as epoch milliseconds and only in pairs. If either date is missing,
        // both extras are left out.
        if (startDate != null && endDate != null) {
            key = StringTable.key();
            intent.putExtra(StringTable.decode(-43, key * 2 % key != 0 ? StringDecryptor.decode("", 3) : ""), startDate.getTime());
            key = StringTable.key();
            intent.putExtra(StringTable.decode(165, key * 4 % key != 0 ? StringTable.decode(11, "") : ""), endDate.getTime());
        }

        startActivity(intent);
        // This screen is closed after starting the map, so pressing back does not return to it.
        finish();
    }
}
