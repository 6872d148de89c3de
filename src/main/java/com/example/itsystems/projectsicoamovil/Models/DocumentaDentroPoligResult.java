/*
 * Bundles three lists and returns each one as stored, with no copy and no null check. A list that
 * was never set reads null, so callers must check before they iterate.
 */
package com.example.itsystems.projectsicoamovil.Models;

import androidx.annotation.Keep;

import java.util.List;

/** The permits to document inside the polygon, with the municipios and huertas they name. */
@Keep
public class DocumentaDentroPoligResult {

    private List<OrtofotoRecord> Solicitudes;
    private List<Municipios> Municipios;
    private List<Huertas> Huertas;

    public List<OrtofotoRecord> getSolicitudes() {
        return Solicitudes;
    }

    public List<Municipios> getMunicipios() {
        return Municipios;
    }

    public List<Huertas> getHuertas() {
        return Huertas;
    }
}
