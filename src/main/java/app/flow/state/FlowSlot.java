/*
 * Immutable bundle of an upstream flow with the buffer capacity, coroutine context and overflow
 * policy to use when sharing it. Every field is final and set once in the constructor, so an
 * instance cannot change after it is built.
 */
package app.flow.state;

import kotlin.jvm.JvmField;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public final class FlowSlot<T> {
    @JvmField
    public final int bufferCapacity;

    @JvmField
    @NotNull
    public final Flow<T> flow;
    
    @JvmField
    @NotNull
    public final CoroutineContext coroutineContext;
    @JvmField
    @NotNull
    public final BufferOverflow onBufferOverflow;

    /**
     * The flow comes last in the parameter list, unlike the field order. Each field is assigned by
     * name, so the order of arguments matters only at call sites.
     */
    public FlowSlot(int bufferCapacity, @NotNull CoroutineContext coroutineContext, @NotNull BufferOverflow onBufferOverflow, @NotNull Flow flow) {
        this.flow = flow;
        this.bufferCapacity = bufferCapacity;
        this.onBufferOverflow = onBufferOverflow;
        this.coroutineContext = coroutineContext;
    }
}
