package app.flow.state;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.jvm.Volatile;

import app.flow.state.x0_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReleasableSlot extends o1.d_2<x0_2<?>> {
    @NotNull
    public static final AtomicReferenceFieldUpdater stateUpdater = AtomicReferenceFieldUpdater.newUpdater(ReleasableSlot.class, Object.class,
            "_state");

    // Accessed by name through stateUpdater.
    @Volatile
    @Nullable
    private volatile Object _state;

    /**
     * Claims the slot: fails if it is already taken, otherwise marks it with NONE.
     */
    @Override
    public final boolean a(o1.b_2 slot) {
        // Any non-null state means the slot is in use.
        if (stateUpdater.get(this) != null) {
            return false;
        }
        stateUpdater.set(this, FlowSymbols.NONE);
        return true;
    }

    @Override
    public final r0.d_2[] b(o1.b_2 slot) {
        // Null puts the slot back into the free state that a() accepts.
        stateUpdater.set(this, null);
        return o1.c_2.a;
    }
}
