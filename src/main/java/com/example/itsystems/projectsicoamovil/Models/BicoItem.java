package com.example.itsystems.projectsicoamovil.Models;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class BicoItem implements Serializable {

    private int IdBico;
    private Integer IdRecibo;

    public int getBicoId() {
        return IdBico;
    }

    public Integer getReciboId() {
        return IdRecibo;
    }
}
