package httpclient;

import java.io.IOException;

/**
 * The {@link IOException} thrown by {@link HttpClient#execute}.
 */
public class ClientProtocolException extends IOException {

    /**
     * Creates a new ClientProtocolException with the specified detail message.
     *
     * @param message exception message
     */
    public ClientProtocolException(final String message) {
        // Keeps the message and leaves the cause unset.
        super(message);
    }

    /**
     * Creates a new ClientProtocolException that wraps the given cause and has no detail message.
     *
     * @param throwable the cause
     */
    public ClientProtocolException(final Throwable throwable) {
        // The cause is attached after construction, so the message stays null rather than being
        // derived from the cause.
        super();
        // initCause works only once per throwable. A second call on this object throws
        // IllegalStateException.
        initCause(throwable);
    }

}
