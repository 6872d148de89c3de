/*
 * Holds one int count per catalog, read only through getters. There is no constructor or setter
 * here, and int fields default to 0, so a count that is never filled in cannot be told apart from
 * an empty catalog.
 */
package com.example.itsystems.projectsicoamovil.Models;

import androidx.annotation.Keep;

/**
 * Keep preserves the field names under code shrinking, and each getter's name matches its field.
 */
@Keep
public class CatalogoCount {

    private int Inspectores;
    private int Huertos;
    private int TipoFruta;
    private int Cosechadoras;
    private int Empaques;
    private int Municipios;
    private int ArchivosCookies;
    private int CatEvidencias;
    private int Settings;
    private int SolicitudesDFP;
    private int MunicipiosDFP;
    private int HuertasDFP;
    private int ConfigReco;

    public int getInspectores() {
        return Inspectores;
    }

    public int getHuertos() {
        return Huertos;
    }

    public int getTipoFruta() {
        return TipoFruta;
    }

    public int getCosechadoras() {
        return Cosechadoras;
    }

    public int getEmpaques() {
        return Empaques;
    }

    public int getMunicipios() {
        return Municipios;
    }

    public int getArchivosCookies() {
        return ArchivosCookies;
    }

    public int getCatEvidencias() {
        return CatEvidencias;
    }

    public int getSettings() {
        return Settings;
    }

    public int getSolicitudesDFP() {
        return SolicitudesDFP;
    }

    public int getMunicipiosDFP() {
        return MunicipiosDFP;
    }

    public int getHuertasDFP() {
        return HuertasDFP;
    }

    public int getConfigReco() {
        return ConfigReco;
    }
}
