package app.remote;

public class RemoteException2 extends RuntimeException {
}
