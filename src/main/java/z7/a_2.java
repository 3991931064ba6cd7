package z7;

/**
 * Maps a host to a y7.b_2; one call per host value.
 */
public interface a_2 {

    org.apache.http.auth.AuthScheme a(org.apache.http.HttpHost host);

}
