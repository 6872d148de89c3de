package app.stream;

public class InitError extends RuntimeException {
}
