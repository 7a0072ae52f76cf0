package app.flow.state;

import app.flow.state.m0_2;

/**
 * Adds a current value that can be read directly on top of m0_2.
 */
public interface ValueHolder<T> extends m0_2<T> {
    T getValue();
}
