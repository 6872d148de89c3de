/*
 * Checked exception that wraps a Status. Its message is the status code, then a separator from
 * StringDecryptor, then the status message, or an empty string when that message is null.
 */
package api.client;

import com.google.android.gms.common.api.Status;

import app.location.api.StringDecryptor;
import strings.StringTable;

public class ApiException extends Exception {
    protected final Status status;

    public ApiException(Status status) {
        super(buildMessage(status));
        this.status = status;
    }

    private static String buildMessage(Status status) {
        int code = status.getStatusCode();
        String e = status.getStatusMessage() != null ? status.getStatusMessage() : "";
        // The capacity is the message length plus 13 for the code and the separator. It only sizes
        // the buffer and does not cap the result.
        StringBuilder append = new StringBuilder(String.valueOf(e).length() + 13).append(code);
        int randomKey = StringDecryptor.randomKey();
        return append.append(StringDecryptor.decrypt(randomKey * 2 % randomKey != 0 ? StringTable.decrypt(108, "") : "", 3339)).append(e).toString();
    }
}
