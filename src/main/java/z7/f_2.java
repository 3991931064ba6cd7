package z7;

public interface f_2 {

    /**
     * Single callback method; each O7.c_2 event is passed in one call.
     */
    void a(org.apache.http.cookie.Cookie event);

}
