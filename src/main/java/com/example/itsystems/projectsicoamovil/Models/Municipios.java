/*
 * Holds a read-only municipio record with an int id, a name and an int Numero, each read through a
 * capitalized Get method; an unset int reads 0.
 */
package com.example.itsystems.projectsicoamovil.Models;

import androidx.annotation.Keep;

@Keep
public class Municipios {

    private int IdMunicipio;
    private String Municipio;
    private int Numero;

    public int GetIdMunicipio() {
        return IdMunicipio;
    }

    public String GetMunicipio() {
        return Municipio;
    }

    public int GetNumero() {
        return Numero;
    }
}
