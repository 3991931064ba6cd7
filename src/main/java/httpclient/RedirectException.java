package httpclient;

import org.apache.http.ProtocolException;

/**
 * Carries just a message, no cause.
 */
public class RedirectException extends ProtocolException {

    /**
     * ProtocolException is checked, so callers must catch or declare this exception.
     */
    public RedirectException(String message) {
        super(message);
    }

}
