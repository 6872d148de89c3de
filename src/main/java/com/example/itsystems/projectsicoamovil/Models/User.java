/*
 * Has no constructor or setters, so its fields are filled only by code writing them directly;
 * until then the ints read 0 and the Strings null, and @Keep holds their names.
 */
package com.example.itsystems.projectsicoamovil.Models;

import androidx.annotation.Keep;

/** The signed-in inspector, as the server's login answers. */
@Keep
public class User {

    private int IdInspector;
    private String Nombre;
    private String Usuario;
    private int IdMunicipio;

    public int getIdInspector() {
        return IdInspector;
    }

    public String getNombre() {
        return Nombre;
    }

    public String getUsuario() {
        return Usuario;
    }

    public int getIdMunicipio() {
        return IdMunicipio;
    }
}
