package z7;

import org.apache.http.ProtocolException;

/**
 * Unchecked via w_2 only if w_2 is; carries just a message, no cause.
 */
public class j_2 extends ProtocolException {

    public j_2(String message) {
        super(message);
    }

}
