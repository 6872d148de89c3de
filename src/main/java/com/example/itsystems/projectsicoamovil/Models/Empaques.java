/*
 * Holds a read-only empaque record with an int id, a name and an Integer Estado that may be null,
 * read through capitalized Get methods.
 */
package com.example.itsystems.projectsicoamovil.Models;

import androidx.annotation.Keep;

@Keep
public class Empaques {

    private int IdEmpaque;
    private String Empaque;
    private Integer Estado;

    public int GetIdEmpaque() {
        return IdEmpaque;
    }

    public String GetEmpaque() {
        return Empaque;
    }

    public Integer GetEstado() {
        return Estado;
    }
}
