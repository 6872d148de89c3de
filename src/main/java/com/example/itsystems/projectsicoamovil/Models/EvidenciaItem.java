/*
 * Holds one evidence entry: its id, title, description, image file name, image id and three
 * obligation flags, all given to the constructor. Only the image id and the image name can change
 * afterwards, through their setters. getImagenPath builds the image's full path on each call by
 * joining an external directory from ImageFileHelper with the stored name, so a renamed image
 * gives a new path at once.
 */
package com.example.itsystems.projectsicoamovil.Models;

import android.content.Context;

import androidx.annotation.Keep;

import app.location.api.StringDecryptor;
import app.util.ImageFileHelper;

@Keep
public class EvidenciaItem {

    private String Descripcion;
    private String ImagenName;
    private Boolean IsObligatorio;
    private Boolean IsObligatorioCopias;
    private Boolean IsObligatorioOtraVez;
    private Integer IdImagen;
    private Integer Id;
    private String Titulo;
    private String ImagenPath;

    /**
     * Argument order differs from field order: the image name comes before the image id, and the
     * three Boolean flags follow in the order obligatorio, copias, otra vez.
     */
    public EvidenciaItem(int id, String titulo, String descripcion, String imagen, Integer id_imagen, Boolean is_obligatorio, Boolean is_obligatorio_copias, Boolean is_obligatorio_otra_vez) {
        Id = id;
        Titulo = titulo;
        Descripcion = descripcion;
        this.ImagenName = imagen;
        IsObligatorio = is_obligatorio;
        IsObligatorioCopias = is_obligatorio_copias;
        IsObligatorioOtraVez = is_obligatorio_otra_vez;
        IdImagen = id_imagen;
    }

    public String getDescripcion() {
        return Descripcion;
    }

    public Integer getId() {
        return Id;
    }

    public Integer getIdImagen() {
        return IdImagen;
    }

    public String getImagenName() {
        return ImagenName;
    }

    /**
     * Returns null when no image name is set; otherwise the name is appended straight after the
     * directory path, with no separator added between them.
     */
    public String getImagenPath(Context context) {
        String str = null;
        if (this.ImagenName != null) {
            StringBuilder sb = new StringBuilder();
            int key = StringDecryptor.randomKey();
            sb.append(ImageFileHelper.getExternalDirPath(context, StringDecryptor.decrypt(key * 5 % key == 0 ? "" : StringDecryptor.decrypt("", 6), 13)));
            sb.append(ImagenName);
            str = sb.toString();
        }
        return str;

    }

    public Boolean getIsObligatorioOtraVez() {
        return IsObligatorioOtraVez;
    }

    public Boolean getObligatorio() {
        return IsObligatorio;
    }

    public Boolean getObligatorioCopias() {
        return IsObligatorioCopias;
    }

    public String getTitulo() {
        return Titulo;
    }


    public void setIdImagen(Integer IdImagen) {
        try {
            this.IdImagen = IdImagen;
        } catch (DecodeException e) {
        }
    }

    public void setImagenName(String name) {
        try {
            this.ImagenName = name;
        } catch (DecodeException e) {
        }
    }
}
