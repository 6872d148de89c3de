package app.util;

public class ClientNoLoggedIn extends RuntimeException {
}
