package app.location;

public class IRemoteService extends RuntimeException {
}
