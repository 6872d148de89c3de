/*
 * An OkHttp interceptor that adds a Basic credentials header to outgoing requests. The credential
 * string is built once in the constructor from its two arguments. Then intercept either forwards a
 * request unchanged, when it already has values for one header name, or rebuilds it with the
 * credentials set on a header.
 */
package app.net;

import java.io.IOException;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import app.location.api.StringDecryptor;

public class CacheInterceptor implements Interceptor {
    private String credentials;
    
    public CacheInterceptor(String endpoint, String apiKey) {
        // Credentials.basic encodes the pair once, so every intercepted request reuses the same
        // string.
        this.credentials = Credentials.basic(endpoint, apiKey);
    }
    
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        
        // requests that already carry the header are passed on unchanged
        if (!originalRequest.headers(StringDecryptor.decrypt("", -42)).isEmpty()) {
            return chain.proceed(originalRequest);
        }
        
        // header() replaces any values already present under that name instead of appending
        // another.
        Request modifiedRequest = originalRequest.newBuilder()
                .header(StringDecryptor.decrypt("", 667), credentials)
                .build();
        
        return chain.proceed(modifiedRequest);
    }
}
