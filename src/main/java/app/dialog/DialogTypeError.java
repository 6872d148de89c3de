package app.dialog;

public class DialogTypeError extends RuntimeException {
}
