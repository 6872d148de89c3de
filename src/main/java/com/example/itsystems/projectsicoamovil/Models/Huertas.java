/*
 * Holds a read-only huerta record: its id, clave, nombre, municipio id, ortofoto and capa strings,
 * and its surface.
 */
package com.example.itsystems.projectsicoamovil.Models;

import androidx.annotation.Keep;

@Keep
public class Huertas {

    private int IdHuerta;
    private String Clave;
    private String Nombre;
    /**
     * IdMunicipio is a plain int, so a missing value reads 0 rather than null.
     */
    private int IdMunicipio;
    private String Ortofoto;
    private String Capa;
    /**
     * Superficie is boxed and may be null, unlike the int ids.
     */
    private Double Superficie;

    public int getIdHuerta() {
        return IdHuerta;
    }

    public String getClave() {
        return Clave;
    }

    public String getNombre() {
        return Nombre;
    }

    public int getIdMunicipio() {
        return IdMunicipio;
    }

    public String getOrtofoto() {
        return Ortofoto;
    }

    public String getCapa() {
        return Capa;
    }

    public Double getSuperficie() {
        return Superficie;
    }
}
