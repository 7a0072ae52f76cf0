/*
 * Captures the first value a flow emits and then stops the flow. emit stores the item in the
 * shared ref and throws at once, so no later value can overwrite it.
 */
package app.flow.state;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.AbortFlowException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AbortingCollector implements FlowCollector<Object> {
    public final Ref.ObjectRef result;

    public AbortingCollector(Ref.ObjectRef result) {
        this.result = result;
    }

    @Override
    @Nullable
    public final Object emit(Object it, @NotNull Continuation<? super Unit> continuation) {
        this.result.element = it;
        // The exception names this collector as its owner, so the catching code can tell this
        // abort apart from one raised by another collector.
        throw new AbortFlowException(this);
    }
}
