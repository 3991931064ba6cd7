package z7;

import org.apache.http.client.methods.HttpUriRequest;

import org.apache.http.HttpResponse;

public interface h_2 {

    /**
     * @throws d_2 if execution fails
     */
    HttpResponse a(HttpUriRequest request) throws d_2;

    org.apache.http.conn.ClientConnectionManager k();

}
