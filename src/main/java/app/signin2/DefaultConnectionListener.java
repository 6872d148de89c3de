package app.signin2;

public class DefaultConnectionListener implements ConnectionListener {
}
