/*
 * Yields a user token object taken from an HTTP context.
 */
package httpclient;

public interface UserTokenHandler {

    Object getUserToken(org.apache.http.protocol.HttpContext context);

}
