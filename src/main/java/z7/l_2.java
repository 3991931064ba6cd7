package z7;

import x7.p_2;
import x7.r_2;

public interface l_2 {

    /**
     * Returns a response for the request sent to the given destination.
     */
    r_2 a(x7.m_2 request, p_2 destination, Y7.e_2 context);

}
