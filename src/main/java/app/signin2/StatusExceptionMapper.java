package app.signin2;

/** What an API client holds to tell how its failed calls end; this copy calls no member of it. */
public interface StatusExceptionMapper {
}
