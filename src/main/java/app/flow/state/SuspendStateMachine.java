/*
 * Holds the state of a suspending first-value lookup across a suspension: the result ref, the
 * aborting collector, the resume label and the last result passed in on resume.
 */
package app.flow.state;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.flow.FlowKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Keeps the local state of a suspending call while it is suspended and resumed.
public final class SuspendStateMachine<T> extends ContinuationImpl {
    public Ref.ObjectRef resultRef;
    public AbortingCollector collector;
    public int label;
    public Object result;

    public SuspendStateMachine(Continuation<? super SuspendStateMachine> completion) {
        super((Continuation) completion);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Setting the sign bit marks this as a resumed call. Under the Kotlin coroutine
        // convention, the re-entered function checks for this bit and clears it before it branches
        // on label.
        this.label |= Integer.MIN_VALUE;
        return FlowKt.first(null, this);
    }
}
