package app.service;

public class RemoteException2 extends RuntimeException {
}
