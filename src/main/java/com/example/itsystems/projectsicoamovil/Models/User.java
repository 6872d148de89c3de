package com.example.itsystems.projectsicoamovil.Models;

import androidx.annotation.Keep;

@Keep
public class User {
}
