// Stand-in for the Google Play services Tasks API (play-services-tasks), which the registry does not serve.
package com.google.android.gms.tasks;

public class RuntimeExecutionException extends RuntimeException {

    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
