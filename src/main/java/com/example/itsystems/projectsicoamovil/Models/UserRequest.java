/*
 * Fixed at construction with no getters, so the two fields are read only by accessing them
 * directly, and @Keep keeps their names unchanged.
 */
package com.example.itsystems.projectsicoamovil.Models;

import androidx.annotation.Keep;

/** The credentials that the login sends. */
@Keep
public class UserRequest {

    private final String Usuario;
    private final String Password;

    public UserRequest(String usuario, String password) {
        this.Usuario = usuario;
        this.Password = password;
    }
}
