/*
 * Implements Provider and declares nothing beyond a no-argument constructor.
 */
package app.handler;

public final class NoOpImpl implements Provider {
    public NoOpImpl() {}
}
