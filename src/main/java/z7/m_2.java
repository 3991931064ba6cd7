package z7;

public interface m_2 {

    /**
     * Result is an untyped Object chosen from the context alone.
     */
    Object a(org.apache.http.protocol.HttpContext context);

}
