/*
 * Decides from the exception and execution count whether to retry.
 */
package httpclient;

import java.io.IOException;

public interface HttpRequestRetryHandler {
    boolean retryRequest(IOException exception, int execCount, org.apache.http.protocol.HttpContext context);
}
