package api.client;

public abstract class ResultHolder<R extends GetServiceRequest> {
}
