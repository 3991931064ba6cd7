/*
 * An empty interface that declares no members.
 */
package app.handler;

public interface Provider {
}
