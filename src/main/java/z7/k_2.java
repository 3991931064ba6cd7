package z7;

import org.apache.http.client.methods.HttpUriRequest;

import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;

public interface k_2 {

    /**
     * Produces the next request from a target and its response.
     */
    HttpUriRequest a(
            HttpRequest target, HttpResponse response, org.apache.http.protocol.HttpContext context);

    boolean b(
    		HttpRequest target, HttpResponse response, org.apache.http.protocol.HttpContext context);
    
}
