package z7;

import C7.n_2;

import x7.r_2;

public interface h_2 {

    /**
     * @throws d_2 if execution fails
     */
    r_2 a(n_2 request) throws d_2;

    X7.d_2 k();

}
