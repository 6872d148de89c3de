/*
 * Carries a printer id, order, text, font, size, angle, two style flags, two coordinate pairs and
 * the ids of the users who inserted and changed the row. Nothing here sets a field, so an instance
 * made with new reads 0, null and false throughout. Values come only from code that writes the
 * fields directly, and @Keep holds the field names against shrinking.
 */
package com.example.itsystems.projectsicoamovil.Models;

import androidx.annotation.Keep;

/** One line of the printed receipt's layout. */
@Keep
public class Releco {

    private int IdRptRELECODetalle;
    private int IdCatImpresoras;
    private int Orden;
    private String Texto;
    private String Fuente;
    private int Tamanio;
    private int Angulo;
    /**
     * Primitive booleans are never null and read false when unset.
     */
    private boolean Negrita;
    private boolean Cursiva;
    private String CatObjetoRpt;
    private int x;
    private int y;
    private int Otra_x;
    private int Otra_y;
    private int IdUsuarioInserto;
    private int IdUsuarioModifico;

    public int getIdRptRELECODetalle() {
        return IdRptRELECODetalle;
    }

    public int getIdCatImpresoras() {
        return IdCatImpresoras;
    }

    public int getOrden() {
        return Orden;
    }

    public String getTexto() {
        return Texto;
    }

    public String getFuente() {
        return Fuente;
    }

    public int getTamanio() {
        return Tamanio;
    }

    public int getAngulo() {
        return Angulo;
    }

    public boolean getNegrita() {
        return Negrita;
    }

    public boolean getCursiva() {
        return Cursiva;
    }

    public String getCatObjetoRpt() {
        return CatObjetoRpt;
    }

    public int getx() {
        return x;
    }

    public int gety() {
        return y;
    }

    public int getOtra_x() {
        return Otra_x;
    }

    public int getOtra_y() {
        return Otra_y;
    }

    public int getIdUsuarioInserto() {
        return IdUsuarioInserto;
    }

    public int getIdUsuarioModifico() {
        return IdUsuarioModifico;
    }
}
