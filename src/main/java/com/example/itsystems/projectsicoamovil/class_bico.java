/*
 * Reads the ids and strings the starting intent carries, and on siguiente gets the trimmed bico's
 * recibo number from DatabaseHelper and starts clas_captura with it. Every extra key is built by
 * StringDecryptor.decrypt from a fixed key number, so the receiving side must build the same key
 * strings.
 */
package com.example.itsystems.projectsicoamovil;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.location.api.StringDecryptor;

/**
 * Bico capture, first step: the bico (bin) is entered, its recibo is looked up or opened for the
 * huerta, municipio, inspector and GPS that StartOpts hands on, and clas_captura takes the rest.
 */
public class class_bico extends Activity {
    Integer idHuerta, idInspector, idMunicipio;
    String gpsLlegada, tipoHuerto;
    EditText campoBico;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lyt_bico);
        campoBico = findViewById(R.id.txtbico);

        // getExtras is null when the intent carries no extras, and the next line then throws
        // NullPointerException; a missing int key reads 0 and a missing string key reads null.
        Bundle extras = getIntent().getExtras();
        idHuerta = extras.getInt(StringDecryptor.decrypt("", 70));
        idInspector = extras.getInt(StringDecryptor.decrypt("", 22));
        idMunicipio = extras.getInt(StringDecryptor.decrypt("", 107));
        // gpsLlegada is used only for the recibo lookup; tipoHuerto is only passed on.
        gpsLlegada = extras.getString(StringDecryptor.decrypt("", 3));
        tipoHuerto = extras.getString(StringDecryptor.decrypt("", 245));
    }

    public void siguiente(View v) {
        String bico = campoBico.getText().toString().trim();
        // An empty or all-blank entry shows a toast and returns before the database is opened, so
        // no lookup runs for it.
        if (bico.isEmpty()) {
            Toast.makeText(this, R.string.bico_vacio, Toast.LENGTH_SHORT).show();
            return;
        }
        DatabaseHelper bd = new DatabaseHelper(getApplicationContext());
        int idRecibo = bd.obtenerReciboBico(bico, idHuerta, idMunicipio, idInspector, gpsLlegada);
        // The helper is closed before the next screen starts; only the int id and the strings
        // cross to it.
        bd.close();

        // The recibo's number is also its relation number on the screens that follow.
        Intent intent = new Intent(this, clas_captura.class);
        intent.putExtra(StringDecryptor.decrypt("", 6), idRecibo);
        intent.putExtra(StringDecryptor.decrypt("", 42), tipoHuerto);
        intent.putExtra(StringDecryptor.decrypt("", 53), idRecibo);
        intent.putExtra(StringDecryptor.decrypt("", 35), bico);
        startActivity(intent);
    }
}
