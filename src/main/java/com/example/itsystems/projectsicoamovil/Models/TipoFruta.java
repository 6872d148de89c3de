/*
 * Pairs IdTipoFruta with Descripcion; with no constructor or setter, both read null unless code
 * writes the fields directly.
 */
package com.example.itsystems.projectsicoamovil.Models;

import androidx.annotation.Keep;

@Keep
public class TipoFruta {

    private Integer IdTipoFruta;
    private String Descripcion;

    public Integer GetIdTipoFruta() {
        return IdTipoFruta;
    }

    public String GetDescripcion() {
        return Descripcion;
    }
}
