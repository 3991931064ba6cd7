/*
 * Declares a client that runs a request to a response and exposes its connection manager.
 */
package httpclient;

import org.apache.http.client.methods.HttpUriRequest;

import org.apache.http.HttpResponse;

public interface HttpClient {

    /**
     * @throws ClientProtocolException if execution fails
     */
    HttpResponse execute(HttpUriRequest request) throws ClientProtocolException;

    org.apache.http.conn.ClientConnectionManager getConnectionManager();

}
