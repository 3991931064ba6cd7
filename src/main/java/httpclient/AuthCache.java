package httpclient;

/**
 * Maps a host to its AuthScheme; one call per host value.
 */
public interface AuthCache {

    /**
     * One lookup per target, with the HttpHost value as the key.
     */
    org.apache.http.auth.AuthScheme get(org.apache.http.HttpHost host);

}
