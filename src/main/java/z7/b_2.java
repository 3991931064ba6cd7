package z7;

import org.apache.http.HttpResponse;

public interface b_2 {

    /**
     * Receives the request, its response and the context; returns a boolean verdict.
     */
    boolean a(org.apache.http.HttpHost request, HttpResponse response, org.apache.http.protocol.HttpContext httpContext);

}
