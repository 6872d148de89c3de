/*
 * Holds a permit record whose fields are set once in the constructor. Validity depends only on the
 * Activo flag: isValid returns it and isInactive returns its negation, while the two Date bounds
 * are only stored and returned.
 */
package com.example.itsystems.projectsicoamovil.Models;

import androidx.annotation.Keep;

import java.util.Date;

/**
 * A permit to document inside the polygon: for one huerta (its capa, Id), or, with Id 0, for a
 * whole municipio (FileId), between two dates.
 */
@Keep
public class OrtofotoRecord {

    private int Id;
    private int FileId;
    /**
     * The constructor stores the Date references and the getters return them, so changing a
     * returned Date through its setters changes this record's dates too.
     */
    private Date FechaInicio;
    private Date FechaFin;
    private boolean Activo;

    public OrtofotoRecord(int id, int fileId, Date fechaInicio, Date fechaFin, boolean activo) {
        Id = id;
        FileId = fileId;
        FechaInicio = fechaInicio;
        FechaFin = fechaFin;
        Activo = activo;
    }

    public int getId() {
        return Id;
    }

    public int getFileId() {
        return FileId;
    }

    public Date getFechaInicio() {
        return FechaInicio;
    }

    public Date getFechaFin() {
        return FechaFin;
    }

    /**
     * isValid reads only Activo and ignores the dates. For example, an active record whose
     * FechaFin has already passed still returns true.
     */
    public boolean isValid() {
        return Activo;
    }

    public boolean isInactive() {
        return !Activo;
    }
}
