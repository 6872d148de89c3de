/*
 * Pairs an inspector id and a name. Both are set only through the constructor and have no getters.
 */
package com.example.itsystems.projectsicoamovil.Models;

import androidx.annotation.Keep;

@Keep
public class InspectorJLSVFisica {

    private int IdInspector;
    private String Nombre;

    public InspectorJLSVFisica(int idInspector, String nombre) {
        IdInspector = idInspector;
        Nombre = nombre;
    }
}
