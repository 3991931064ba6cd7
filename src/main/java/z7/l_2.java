package z7;

import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;

public interface l_2 {

    /**
     * Returns a response for the request sent to the given destination.
     */
    HttpResponse a(org.apache.http.HttpHost request, HttpRequest destination, org.apache.http.protocol.HttpContext context);

}
