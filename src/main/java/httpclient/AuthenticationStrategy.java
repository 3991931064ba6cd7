package httpclient;

import org.apache.http.HttpResponse;

public interface AuthenticationStrategy {

    /**
     * Receives the host, its response and the context; returns a boolean verdict.
     */
    boolean isAuthenticationRequested(org.apache.http.HttpHost host, HttpResponse response, org.apache.http.protocol.HttpContext httpContext);

}
