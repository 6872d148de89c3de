package app.drawable;

public class DatabaseHelper extends RuntimeException {
}
