/*
 * Extends BicoReading with one receipt's audit and sync data: insert, modify, sync and
 * substitution dates, the inserting and modifying users, the graphic evidence control id, the
 * cincho folio, bico type, time, date, previous bico and a token. The constructor hands the
 * reading values to BicoReading and keeps the rest here. The evidence list, serial number and app
 * version are not constructor arguments and are filled only through setters. Gson maps the
 * evidence list under the JSON key Evidencias.
 */
package com.example.itsystems.projectsicoamovil.Models;

import androidx.annotation.Keep;

import com.example.itsystems.projectsicoamovil.BicoReading;

import java.util.Date;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class ReciboAux extends BicoReading {

    //<editor-fold defaultstate="collapsed" desc="Col Def">
    private Integer VersionApp;
    /**
     * SerialNumber and VersionApp are written only by their setters and have no getter in this
     * class.
     */
    private String SerialNumber;
    private Date FechaSustitucion;
    private Date FechaModifico;
    private Date FechaInserto;
    private Date FechaSincronizacion;
    private int IdUsuarioInserto;
    private int IdUsuarioModifico;
    /**
     * Declared as a boxed Integer, but the constructor takes an int, so an object built by the
     * constructor never holds null here.
     */
    private Integer IdCtrlEvidenciaGrafica;
    private int IdRecibo;
    /**
     * hora_bico and fecha_bico keep their own copy of values that are also passed to BicoReading;
     * getRHoraBico and getRFechaBico return these copies.
     */
    private String FolioCincho, Tipo_bico, hora_bico, fecha_bico,Bico_anterior;
    @SerializedName("Evidencias")
    private List<Evidencia> Evidencias;

    private String Token;
    //</editor-fold>

    public ReciboAux(int idBico,
                     String folio,
                     String cuentaCliente,
                     int idZona,
                     int idSector,
                     int idCliente,
                     String cliente,
                     String direccion,
                     String colonia,
                     String hora_bico,
                     String observacion,
                     int idEstatus,
                     int idTecnico,
                     int idLector,
                     int idLectura,
                     Double lecturaActual,
                     int operadorLectura,
                     Double lecturaAnterior,
                     Double latitud,
                     int idMedidor,
                     int idEmpresa,
                     int idPeriodo,
                     int idRuta,
                     String claveRuta,
                     String fecha_bico,
                     String tipoLectura,
                     int idEstado,
                     int idCtrlEvidenciaGrafica,
                     Date fechaInserto,
                     Date fechaModifico,
                     Date fechaSincronizacion,
                     int idUsuarioInserto,
                     int idUsuarioModifico,
                     String folioCincho,
                     String campo9,
                     String campo10,
                     String campo11,
                     String campo12,
                     String tipoBico,
                     String bicoAnterior,
                     String token,
                     String campo16,
                     Date f_sus,
                     int version) {
        // Of the 44 arguments, 33 go to BicoReading in this order and 13 are stored below;
        // hora_bico and fecha_bico are counted in both groups. Many neighbouring parameters share
        // a type, so swapping two of them at a call site still compiles.
        super(idBico, folio, cuentaCliente, idZona, idSector, idCliente, cliente, direccion, colonia, hora_bico, observacion, idEstatus, idTecnico, idLector, idLectura, lecturaActual, operadorLectura, lecturaAnterior, latitud, idMedidor, idEmpresa, idPeriodo, idRuta, claveRuta, fecha_bico, tipoLectura, idEstado, campo9, campo10, campo11, campo12, campo16, version);
        FechaModifico = fechaModifico;
        FechaInserto = fechaInserto;
        FechaSincronizacion = fechaSincronizacion;
        IdUsuarioInserto = idUsuarioInserto;
        IdUsuarioModifico = idUsuarioModifico;
        IdCtrlEvidenciaGrafica = idCtrlEvidenciaGrafica;
        FolioCincho = folioCincho;
        Tipo_bico = tipoBico;
        // this. is required because the parameters hora_bico and fecha_bico shadow the fields of
        // the same names.
        this.hora_bico = hora_bico;
        this.fecha_bico = fecha_bico;
        this.Bico_anterior = bicoAnterior;
        this.Token = token;
        FechaSustitucion = f_sus;
    }

    //<editor-fold defaultstate="collapsed" desc="Getters">
    public String getBico_anterior() {
        return Bico_anterior;
    }

    /**
     * Returns the stored reference as is; on an object built by the constructor it is null until
     * setEvidencias runs.
     */
    public List<Evidencia> getEvidencias() {
        return Evidencias;
    }

    public String getFolioCincho() {
        return FolioCincho;
    }

    public String getRFechaBico() {
        return this.fecha_bico;
    }

    public String getRHoraBico() {
        return this.hora_bico;
    }

    public String getTipo_bico() {
        return Tipo_bico;
    }

    public String getToken() {
        return Token;
    }


    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Setters">
    public void setEvidencias(List<Evidencia> Evidencias) {

        try {
            this.Evidencias = Evidencias;
        } catch (ModelException e) {
        }
    }

    /**
     * The only way to replace the substitution date after construction; null is accepted.
     */
    public void setFechaSust(Date f) {
        try {
            this.FechaSustitucion = f;
        } catch (ModelException e) {
        }
    }


    public void setSerialNumber(String s) {
        try {
            this.SerialNumber = s;
        } catch (ModelException e) {
        }
    }

    public void setVersionApp(Integer version) {
        try {
            this.VersionApp = version;
        } catch (ModelException e) {
        }
    }

    //</editor-fold>
}
