package z7;

import java.io.IOException;

public interface i_2 {
    /**
     * execCount is passed alongside the failure, letting implementations decide per attempt.
     */
    boolean a(IOException exception, int execCount, org.apache.http.protocol.HttpContext context);
}
