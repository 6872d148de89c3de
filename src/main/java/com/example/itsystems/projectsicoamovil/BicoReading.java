/*
 * Holds one recibo row. The constructor takes the values in the recibos table's column order,
 * skipping the columns it does not keep, and the getters return them unchanged. The fields are
 * package-private, so classes in this package, such as DatabaseHelper.BicoReading, read them
 * directly, including the ones without a getter.
 */
package com.example.itsystems.projectsicoamovil;

import androidx.annotation.Keep;

/**
 * A recibo: the bico, where it comes from, its packing, cut, fruit type, boxes and weights, and
 * when and where it was printed. Models.ReciboAux adds what travels with it to the server.
 */
@Keep
public class BicoReading {

    int idrecibo;
    String bico;
    String sagarpa;
    int idhuerta;
    int idmunicipio;
    int id_empaque;
    /**
     * In the database, these two columns are filled from SQLite's local date and time text when
     * DatabaseHelper.obtenerReciboBico creates the recibo.
     */
    String fechallegada;
    String horallegada;
    String gpsllegada;
    /**
     * horabico and fechabico start equal to the arrival values. DatabaseHelper.updateBico
     * overwrites them when the recibo is printed.
     */
    String horabico;
    /**
     * observacion, idcosecha, clavehuerta, campo11, campo12, campo16 and version have no getter in
     * this class; code in the package reads the fields themselves.
     */
    String observacion;
    int id_cosechadora;
    int id_tipofruta;
    int id_ingeniero;
    /**
     * Box counts and weights for two box kinds, written together with pesoaproximado by
     * DatabaseHelper.guardarCajas.
     */
    int cajas1;
    /**
     * Boxed Double, so unlike the int fields a weight can be null; callers that unbox it must
     * allow for that.
     */
    Double peso1;
    int cajas2;
    Double peso2;
    Double pesoaproximado;
    /**
     * Set through DatabaseHelper.updateTipoBico.
     */
    int idtipo;
    /**
     * Written by DatabaseHelper.updateRecibo from its estatus argument.
     */
    int errorgpsbico;
    /**
     * Written at printing by updateBico, along with the bico, GPS, time and token.
     */
    int cargabateria;
    int idpfa;
    String placas;
    String fechabico;
    String gpsbico;
    int idcosecha;
    String chofertransporte;
    String clavehuerta;
    String campo11;
    String campo12;
    String campo16;
    int version;

    /**
     * The arguments follow the recibos columns from idrecibo to idcosecha, then jump to
     * chofertransporte, clavehuerta, campo11, campo12, campo16 and version. Swapping two arguments
     * of the same type still compiles, so keep this order when adding a field.
     */
    public BicoReading(int idrecibo, String bico, String sagarpa, int idhuerta, int idmunicipio, int id_empaque,
                       String fechallegada, String horallegada, String gpsllegada, String horabico, String observacion,
                       int id_cosechadora, int id_tipofruta, int id_ingeniero, int cajas1, Double peso1, int cajas2,
                       Double peso2, Double pesoaproximado, int idtipo, int errorgpsbico, int cargabateria, int idpfa,
                       String placas, String fechabico, String gpsbico, int idcosecha, String chofertransporte,
                       String clavehuerta, String campo11, String campo12, String campo16, int version) {
        this.idrecibo = idrecibo;
        this.bico = bico;
        this.sagarpa = sagarpa;
        this.idhuerta = idhuerta;
        this.idmunicipio = idmunicipio;
        this.id_empaque = id_empaque;
        this.fechallegada = fechallegada;
        this.horallegada = horallegada;
        this.gpsllegada = gpsllegada;
        this.horabico = horabico;
        this.observacion = observacion;
        this.id_cosechadora = id_cosechadora;
        this.id_tipofruta = id_tipofruta;
        this.id_ingeniero = id_ingeniero;
        this.cajas1 = cajas1;
        this.peso1 = peso1;
        this.cajas2 = cajas2;
        this.peso2 = peso2;
        this.pesoaproximado = pesoaproximado;
        this.idtipo = idtipo;
        this.errorgpsbico = errorgpsbico;
        this.cargabateria = cargabateria;
        this.idpfa = idpfa;
        this.placas = placas;
        this.fechabico = fechabico;
        this.gpsbico = gpsbico;
        this.idcosecha = idcosecha;
        this.chofertransporte = chofertransporte;
        this.clavehuerta = clavehuerta;
        this.campo11 = campo11;
        this.campo12 = campo12;
        this.campo16 = campo16;
        this.version = version;
    }

    public int getIdrecibo() {
        return idrecibo;
    }

    public String getBico() {
        return bico;
    }

    public String getSagarpa() {
        return sagarpa;
    }

    public int getIdhuerta() {
        return idhuerta;
    }

    public int getIdmunicipio() {
        return idmunicipio;
    }

    public int getId_empaque() {
        return id_empaque;
    }

    public String getFechallegada() {
        return fechallegada;
    }

    public String getHorallegada() {
        return horallegada;
    }

    public String getGpsllegada() {
        return gpsllegada;
    }

    public String getHorabico() {
        return horabico;
    }

    public int getId_cosechadora() {
        return id_cosechadora;
    }

    public int getId_tipofruta() {
        return id_tipofruta;
    }

    public int getId_ingeniero() {
        return id_ingeniero;
    }

    public int getCajas1() {
        return cajas1;
    }

    public Double getPeso1() {
        return peso1;
    }

    public int getCajas2() {
        return cajas2;
    }

    public Double getPeso2() {
        return peso2;
    }

    public Double getPesoaproximado() {
        return pesoaproximado;
    }

    public int getIdtipo() {
        return idtipo;
    }

    public int getErrorgpsbico() {
        return errorgpsbico;
    }

    public int getCargabateria() {
        return cargabateria;
    }

    public int getidpfa() {
        return idpfa;
    }

    public String getPlacas() {
        return placas;
    }

    public String getFechabico() {
        return fechabico;
    }

    public String getGpsbico() {
        return gpsbico;
    }

    public String getChoferTransporte() {
        return chofertransporte;
    }
}
