package httpclient;

/**
 * Write-only interface: cookies go in, and nothing here reads them back.
 */
public interface CookieStore {

    /**
     * Adds one cookie to the store.
     */
    void addCookie(org.apache.http.cookie.Cookie cookie);

}
