/*
 * Holds one fixed set of app settings as boxed values, filled only through the constructor and
 * read back through getters. There is no setter, so changing a setting means building a new
 * object. Every getter carries an is prefix, the String ones included, and returns the field as
 * stored, null included. @Keep stops code shrinking from removing or renaming the class and its
 * fields, so the field names stay as declared.
 */
package com.example.itsystems.projectsicoamovil.Models;

import androidx.annotation.Keep;

@Keep
public class Parametros {

    /**
     * Boxed Boolean: a null here throws NullPointerException when a caller unboxes it in a plain
     * if, so callers must allow for null.
     */
    private Boolean CinchoObligatorio;
    private String QRSeparadorEntreNombreCampoYValor;
    private String QRSeparadorEntreCadaConcepto;
    private String NombreTicket;
    private String LetraBico;
    private Boolean OnlyWIFI;
    private Boolean PermiteCambiarNombreTecnico;
    private Boolean ContenedorJSConSeguridad;
    private Boolean TarjetaFisicaActiva;
    private Boolean TarjetaDigitalActiva;

    /**
     * Arguments are stored in declaration order; swapping two same-typed arguments, such as the
     * two QR separator Strings, compiles without a warning.
     */
    public Parametros(Boolean cinchoObligatorio, String qrSeparadorCampoValor, String qrSeparadorConcepto, String nombreTicket, String letraBico, Boolean onlyWifi, Boolean permiteCambiarNombreTecnico, Boolean contenedorConSeguridad, Boolean tarjetaFisicaActiva, Boolean tarjetaDigitalActiva) {
        CinchoObligatorio = cinchoObligatorio;
        QRSeparadorEntreNombreCampoYValor = qrSeparadorCampoValor;
        QRSeparadorEntreCadaConcepto = qrSeparadorConcepto;
        NombreTicket = nombreTicket;
        LetraBico = letraBico;
        OnlyWIFI = onlyWifi;
        PermiteCambiarNombreTecnico = permiteCambiarNombreTecnico;
        ContenedorJSConSeguridad = contenedorConSeguridad;
        TarjetaFisicaActiva = tarjetaFisicaActiva;
        TarjetaDigitalActiva = tarjetaDigitalActiva;
    }

    public Boolean isCinchoObligatorio() {
        return CinchoObligatorio;
    }

    public String isQRSeparadorEntreNombreCampoYValor() {
        return QRSeparadorEntreNombreCampoYValor;
    }

    public String isQRSeparadorEntreCadaConcepto() {
        return QRSeparadorEntreCadaConcepto;
    }

    public String isNombreTicket() {
        return NombreTicket;
    }

    public String isLetraBico() {
        return LetraBico;
    }

    public Boolean isOnlyWIFI() {
        return OnlyWIFI;
    }

    public Boolean isPermiteCambiarNombreTecnico() {
        return PermiteCambiarNombreTecnico;
    }

    public Boolean isContenedorJSConSeguridad() {
        return ContenedorJSConSeguridad;
    }

    public Boolean isTarjetaFisicaActiva() {
        return TarjetaFisicaActiva;
    }

    public Boolean isTarjetaDigitalActiva() {
        return TarjetaDigitalActiva;
    }
}
