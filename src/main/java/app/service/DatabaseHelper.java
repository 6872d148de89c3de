package app.service;

public class DatabaseHelper extends RuntimeException {
}
