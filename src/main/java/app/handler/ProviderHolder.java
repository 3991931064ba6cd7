/*
 * Static holder whose volatile instance starts as the no-op Provider, so it is never null until
 * reassigned.
 */
package app.handler;

public abstract class ProviderHolder {
    public static final Provider noOpInstance = new NoOpImpl();

    public static volatile Provider instance = noOpInstance;

    public static Provider getInstance() {
        return instance;
    }
}
