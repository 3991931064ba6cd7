package z7;

import x7.r_2;

public interface b_2 {

    /**
     * Receives the request, its response and the context; returns a boolean verdict.
     */
    boolean a(x7.m_2 request, r_2 response, Y7.e_2 httpContext);

}
