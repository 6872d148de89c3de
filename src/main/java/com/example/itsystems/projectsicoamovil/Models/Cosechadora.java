/*
 * Holds a read-only harvester record with an int id, a name and an Integer state id that may be
 * null, read through capitalized Get methods.
 */
package com.example.itsystems.projectsicoamovil.Models;

import androidx.annotation.Keep;

@Keep
public class Cosechadora {

    private int IdCosechadora;
    private String RazonSocial;
    private Integer IdEstado;

    public int GetIdCosechadora() {
        return IdCosechadora;
    }

    public String GetRazonSocial() {
        return RazonSocial;
    }

    public Integer GetIdEstado() {
        return IdEstado;
    }
}
