package httpclient;

import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;

/**
 * The target host is given separately from the request on every call.
 */
public interface RequestDirector {

    /**
     * Returns a response for the request sent to the given target.
     */
    HttpResponse execute(org.apache.http.HttpHost target, HttpRequest request, org.apache.http.protocol.HttpContext context);

}
