/*
 * Holds a read-only inspector record: id, name, municipio id, login name, password and inspector
 * type, each read through a capitalized Get method.
 */
package com.example.itsystems.projectsicoamovil.Models;

import androidx.annotation.Keep;

@Keep
public class Inspectores {

    private int IdInspector;
    private String Nombre;
    private int IdMunicipio;
    private String Usuario;
    private String Password;
    private int IdTipoInspector;

    public int GetIdInspector() {
        return IdInspector;
    }

    public String GetNombre() {
        return Nombre;
    }

    /**
     * This getter is spelled GetidMunicipio with a lowercase i, unlike its siblings, so callers
     * must use exactly that spelling.
     */
    public int GetidMunicipio() {
        return IdMunicipio;
    }

    public String GetUsuario() {
        return Usuario;
    }

    public String GetPassword() {
        return Password;
    }

    public int GetIdTipoInspector() {
        return IdTipoInspector;
    }
}
