/*
 * Each call returns a new random token from TokenGenerator; this class stores nothing.
 */
package session;

import app.util.TokenGenerator;

/** The token a reprinted receipt carries. */
public class SessionInfo {
    public static String getToken() {
        return TokenGenerator.randomToken();
    }
}
