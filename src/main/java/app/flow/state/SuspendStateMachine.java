package app.flow.state;

import app.flow.state.h_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Keeps the local state of a suspending call while it is suspended and resumed.
public final class SuspendStateMachine<T> extends t0.c_2 {
    public b1.s_2 resultRef;
    public AbortingCollector collector;
    public int label;
    public Object result;

    public SuspendStateMachine(r0.d_2<? super SuspendStateMachine> completion) {
        super((r0.d_2) completion);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Setting the sign bit marks a resumption, so the re-entered call continues from its saved
        // label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return h_2.e(null, this);
    }
}
