package httpclient;

import org.apache.http.client.methods.HttpUriRequest;

import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;

public interface RedirectStrategy {

    /**
     * Produces the redirect request from a request and its response.
     */
    HttpUriRequest getRedirect(
            HttpRequest request, HttpResponse response, org.apache.http.protocol.HttpContext context);

    /**
     * Takes the same request, response and context as getRedirect, so both judge one exchange.
     */
    boolean isRedirected(
    		HttpRequest request, HttpResponse response, org.apache.http.protocol.HttpContext context);
    
}
