package z7;

import java.io.IOException;

/**
 * The {@link IOException} thrown by {@link h_2#a}.
 */
public class d_2 extends IOException {

    /**
     * Creates a new d_2 with the specified detail message.
     *
     * @param message exception message
     */
    public d_2(final String message) {
        super(message);
    }

    /**
     * Creates a new d_2 that wraps the given cause and has no detail message.
     *
     * @param throwable the cause
     */
    public d_2(final Throwable throwable) {
        // The cause is attached after construction, so the message stays null rather than being
        // derived from the cause.
        super();
        initCause(throwable);
    }

}
