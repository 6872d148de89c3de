package app.errors;

public class VerificarOrtofotoBinding extends RuntimeException {
}
