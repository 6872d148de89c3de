package app.net;

import z4.b1_2;
import z4.g1_2;
import z4.q0_2;
import z4.y_2;

import app.location.api.StringDecryptor;

public class CacheInterceptor implements q0_2 {
    private String credentials;
    
    public CacheInterceptor(String endpoint, String apiKey) {
        this.credentials = y_2.a(endpoint, apiKey);
    }
    
    @Override
    public g1_2 a(q0_2.a_2 chain) {
        b1_2 originalRequest = chain.b();
        
        // requests that already carry the header are passed on unchanged
        if (!originalRequest.d(StringDecryptor.decrypt("", -42)).isEmpty()) {
            return chain.c(originalRequest);
        }
        
        b1_2 modifiedRequest = originalRequest.h()
                .b(StringDecryptor.decrypt("", 667), credentials)
                .a();
        
        return chain.c(modifiedRequest);
    }
}
