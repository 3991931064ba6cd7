package z7;

/**
 * Maps a host to a y7.b_2; one call per host value.
 */
public interface a_2 {

    y7.b_2 a(x7.m_2 host);

}
