/*
 * Declares an unchecked exception with no fields and only the default constructor, so it carries
 * no message.
 */
package com.example.itsystems.projectsicoamovil.Models;

public class DecodeException extends RuntimeException {
}
