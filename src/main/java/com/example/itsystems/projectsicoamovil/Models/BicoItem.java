/*
 * Holds a serializable pair, set once in the constructor: an int bico id and a recibo id that may
 * be null.
 */
package com.example.itsystems.projectsicoamovil.Models;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class BicoItem implements Serializable {

    private int IdBico;
    private Integer IdRecibo;

    public BicoItem(int idBico, Integer idRecibo) {
        this.IdBico = idBico;
        this.IdRecibo = idRecibo;
    }

    public int getBicoId() {
        return IdBico;
    }

    /**
     * The getter names differ from the field names (IdRecibo is read through getReciboId).
     */
    public Integer getReciboId() {
        return IdRecibo;
    }
}
