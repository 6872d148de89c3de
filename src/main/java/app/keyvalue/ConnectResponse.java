package app.keyvalue;

public class ConnectResponse extends RuntimeException {
}
