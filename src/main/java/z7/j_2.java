package z7;

import x7.w_2;

/**
 * Unchecked via w_2 only if w_2 is; carries just a message, no cause.
 */
public class j_2 extends w_2 {

    public j_2(String message) {
        super(message);
    }

}
