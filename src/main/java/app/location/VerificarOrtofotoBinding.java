package app.location;

public class VerificarOrtofotoBinding extends RuntimeException {
}
