/*
 * Links a municipio id to a file name. Both are read-only through getters, and an unset id reads
 * 0.
 */
package com.example.itsystems.projectsicoamovil.Models;

import androidx.annotation.Keep;

@Keep
public class NombreArchivoXMunicipio {

    private int IdMunicipio;
    private String NombreArchivo;

    public int getIdMunicipio() {
        return IdMunicipio;
    }

    public String getNombreArchivo() {
        return NombreArchivo;
    }
}
