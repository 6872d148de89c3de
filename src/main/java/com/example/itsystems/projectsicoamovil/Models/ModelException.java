/*
 * Unchecked exception with only the default constructor; the setters of ReciboAux name it in their
 * catch clauses.
 */
package com.example.itsystems.projectsicoamovil.Models;

public class ModelException extends RuntimeException {
}
