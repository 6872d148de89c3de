package com.example.itsystems.projectsicoamovil;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.example.itsystems.projectsicoamovil.Models.User;
import com.example.itsystems.projectsicoamovil.Models.UserRequest;

import app.location.api.StringDecryptor;
import app.service.ApiClient;
import app.util.SafePrefs;

/** The launcher: signs the inspector in and opens the catalog update screen with the user's data. */
public class MainActivity extends Activity {
    EditText txtUsuario, txtContrasena;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        txtUsuario = findViewById(R.id.txtusuario);
        txtContrasena = findViewById(R.id.txtcontrasena);
    }

    public void iniciarSesion(View view) {
        final String usuario = txtUsuario.getText().toString().trim();
        final String contrasena = txtContrasena.getText().toString();
        if (usuario.isEmpty() || contrasena.isEmpty()) {
            Toast.makeText(this, R.string.login_campos_vacios, Toast.LENGTH_SHORT).show();
            return;
        }
        final ApiClient api = ApiClient.getInstance();
        api.initService(this, usuario, contrasena);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final User user = api.login(new UserRequest(usuario, contrasena));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        abrirActualizar(user, usuario, contrasena);
                    }
                });
            }
        }).start();
    }

    void abrirActualizar(User user, String usuario, String contrasena) {
        if (user == null) {
            Toast.makeText(this, R.string.login_error, Toast.LENGTH_LONG).show();
            return;
        }
        // Kept where ApiClient.initService reads them back when it is called without credentials
        SafePrefs.putString(this, StringDecryptor.decrypt("", 82), usuario);
        SafePrefs.putString(this, StringDecryptor.decrypt("", 75), contrasena);
        Intent intent = new Intent(this, clas_actualizar.class);
        intent.putExtra(StringDecryptor.decrypt("", 1353), user.getIdInspector());
        intent.putExtra(StringDecryptor.decrypt("", 2035), user.getIdHuerta());
        intent.putExtra(StringDecryptor.decrypt("", 7), user.getNombre());
        intent.putExtra(StringDecryptor.decrypt("", 893), user.getUsuario());
        intent.putExtra(StringDecryptor.decrypt("", 945), user.getIdMunicipio());
        intent.putExtra(StringDecryptor.decrypt("", -38), user.getGps());
        startActivity(intent);
        finish();
    }
}
