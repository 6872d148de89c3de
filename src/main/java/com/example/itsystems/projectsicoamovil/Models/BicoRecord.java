/*
 * Carries one recibo with all its values fixed by a single constructor. Read access is through
 * getters, several of which return fields under other names. Setters exist only for the bico-time
 * values (bico, GPS, date, hour, battery) and the observation, so those are the only parts that
 * change after construction.
 */
package com.example.itsystems.projectsicoamovil.Models;

import androidx.annotation.Keep;

/** A recibo ready to print: its data with the names of its huerta, municipio, empaque and PFA. */
@Keep
public class BicoRecord {

    /**
     * All numbers are boxed, so any field may be null. The getters return them without defaults,
     * and unboxing a null one throws NullPointerException.
     */
    private Integer Id;
    private Integer Estatus;
    private String Bico;
    private String Sagarpa;
    private String FechaLlegada;
    private String HoraLlegada;
    private String Gps;
    private String Placas;
    private String FechaBico;
    private String HoraBico;
    private String GpsBico;
    private String Token;
    private String Huerta;
    private String Municipio;
    private String Empaque;
    private String Pfa;
    private String Observacion;
    private Integer IdHuerta;
    private Integer IdMunicipio;
    private Integer IdEmpaque;
    private Integer IdCosechadora;
    private Integer IdTipoFruta;
    private Integer IdIngeniero;
    private Integer Cajas1;
    private Integer Cajas2;
    private Integer IdTipo;
    private Integer CargaBateria;
    private Integer IdPfa;
    private Integer Relacion;
    private Double Peso1;
    private Double Peso2;
    private Double PesoAproximado;

    /**
     * Takes all 32 values by position in field order. The fifteen Strings sit side by side, so two
     * swapped arguments still compile and go unnoticed.
     */
    public BicoRecord(Integer id, Integer estatus, String bico, String sagarpa, String fechaLlegada,
                      String horaLlegada, String gps, String placas, String fechaBico, String horaBico,
                      String gpsBico, String token, String huerta, String municipio, String empaque,
                      String pfa, String observacion, Integer idHuerta, Integer idMunicipio, Integer idEmpaque,
                      Integer idCosechadora, Integer idTipoFruta, Integer idIngeniero, Integer cajas1, Integer cajas2,
                      Integer idTipo, Integer cargaBateria, Integer idPfa, Integer relacion,
                      Double peso1, Double peso2, Double pesoAproximado) {
        Id = id;
        Estatus = estatus;
        Bico = bico;
        Sagarpa = sagarpa;
        FechaLlegada = fechaLlegada;
        HoraLlegada = horaLlegada;
        Gps = gps;
        Placas = placas;
        FechaBico = fechaBico;
        HoraBico = horaBico;
        GpsBico = gpsBico;
        Token = token;
        Huerta = huerta;
        Municipio = municipio;
        Empaque = empaque;
        Pfa = pfa;
        Observacion = observacion;
        IdHuerta = idHuerta;
        IdMunicipio = idMunicipio;
        IdEmpaque = idEmpaque;
        IdCosechadora = idCosechadora;
        IdTipoFruta = idTipoFruta;
        IdIngeniero = idIngeniero;
        Cajas1 = cajas1;
        Cajas2 = cajas2;
        IdTipo = idTipo;
        CargaBateria = cargaBateria;
        IdPfa = idPfa;
        Relacion = relacion;
        Peso1 = peso1;
        Peso2 = peso2;
        PesoAproximado = pesoAproximado;
    }

    public Integer getId() {
        return Id;
    }

    /**
     * Returns the same Id as getId; there is no separate bico id field.
     */
    public Integer getIdBico() {
        return Id;
    }

    public Integer getEstatus() {
        return Estatus;
    }

    /**
     * getCuenta returns the Bico field.
     */
    public String getCuenta() {
        return Bico;
    }

    /**
     * getCola returns the Sagarpa field.
     */
    public String getCola() {
        return Sagarpa;
    }

    /**
     * getMedidor returns Gps, the arrival GPS, not GpsBico.
     */
    public String getMedidor() {
        return Gps;
    }

    /**
     * getLectura returns the Token field.
     */
    public String getLectura() {
        return Token;
    }

    public String getObservaciones() {
        return Observacion;
    }

    /**
     * getRutaId returns IdHuerta.
     */
    public Integer getRutaId() {
        return IdHuerta;
    }

    public void setBico(String bico) {
        Bico = bico;
    }

    public void setGps(String gps) {
        Gps = gps;
    }

    /**
     * The capitalization differs between the setter and the field: setGpsbico writes GpsBico, and
     * the setters below follow the same pattern.
     */
    public void setGpsbico(String gpsBico) {
        GpsBico = gpsBico;
    }

    public void setFechabico(String fechaBico) {
        FechaBico = fechaBico;
    }

    public void setHorabico(String horaBico) {
        HoraBico = horaBico;
    }

    public void setCargabateria(Integer cargaBateria) {
        CargaBateria = cargaBateria;
    }

    public void setObservacion(String observacion) {
        Observacion = observacion;
    }
}
