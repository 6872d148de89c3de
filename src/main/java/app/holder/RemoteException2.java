package app.holder;

public class RemoteException2 extends RuntimeException {
}
