package app.flow.state;

import kotlin.jvm.JvmField;

import app.flow.state.f_2;

import org.jetbrains.annotations.NotNull;

/**
 * Pairs a flow with the buffer capacity, coroutine context and overflow policy it is to be shared
 * with.
 */
public final class FlowSlot<T> {
    @JvmField
    public final int bufferCapacity;

    @JvmField
    @NotNull
    public final f_2<T> flow;
    
    @JvmField
    @NotNull
    public final r0.f_2 coroutineContext;
    @JvmField
    @NotNull
    public final m1.a_2 onBufferOverflow;

    public FlowSlot(int bufferCapacity, @NotNull r0.f_2 coroutineContext, @NotNull m1.a_2 onBufferOverflow, @NotNull f_2 flow) {
        this.flow = flow;
        this.bufferCapacity = bufferCapacity;
        this.onBufferOverflow = onBufferOverflow;
        this.coroutineContext = coroutineContext;
    }
}
