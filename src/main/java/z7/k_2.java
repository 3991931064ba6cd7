package z7;

import C7.n_2;

import x7.p_2;
import x7.r_2;

public interface k_2 {

    /**
     * Produces the next request from a target and its response.
     */
    n_2 a(
            p_2 target, r_2 response, Y7.e_2 context);

    boolean b(
    		p_2 target, r_2 response, Y7.e_2 context);
    
}
