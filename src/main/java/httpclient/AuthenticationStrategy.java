package httpclient;

import org.apache.http.HttpResponse;

/**
 * Gives a yes or no only; it neither picks nor supplies credentials.
 */
public interface AuthenticationStrategy {

    /**
     * Tells whether the host's response, in the given context, asks for authentication.
     */
    boolean isAuthenticationRequested(org.apache.http.HttpHost host, HttpResponse response, org.apache.http.protocol.HttpContext httpContext);

}
