/*
 * Adds no members; it re-exports handlers.ListenerHolder under this package.
 */
package callbacks;

public interface ListenerHolder extends handlers.ListenerHolder {
}
