package app.location;

public class DatabaseHelper extends RuntimeException {
}
