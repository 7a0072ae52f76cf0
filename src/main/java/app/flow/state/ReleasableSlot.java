/*
 * A shared-flow slot whose only state is _state, read and written through the reflective field
 * updater. Null means free and any other value means taken. allocateLocked claims a free slot by
 * storing NONE, and freeLocked resets it to null and returns the library's empty resume array.
 */
package app.flow.state;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.jvm.Volatile;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.internal.AbstractSharedFlowKt;
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReleasableSlot extends AbstractSharedFlowSlot<Object> {
    /**
     * The field name string must match the declared field exactly, or building the updater fails
     * when the class loads.
     */
    @NotNull
    public static final AtomicReferenceFieldUpdater stateUpdater = AtomicReferenceFieldUpdater.newUpdater(ReleasableSlot.class, Object.class,
            "_state");

    // Accessed by name through stateUpdater.
    @Volatile
    @Nullable
    private volatile Object _state;

    @Override
    public final boolean allocateLocked(Object slot) {
        // A slot that already holds a state is left untouched and reported as unavailable.
        if (stateUpdater.get(this) != null) {
            return false;
        }
        stateUpdater.set(this, FlowSymbols.NONE);
        return true;
    }

    @Override
    public final Continuation[] freeLocked(Object slot) {
        stateUpdater.set(this, null);
        return AbstractSharedFlowKt.EMPTY_RESUMES;
    }
}
