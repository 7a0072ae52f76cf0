/*
 * Minimal read-only access to one current value.
 */
package app.flow.state;

public interface ValueHolder<T> {
    T getValue();
}
