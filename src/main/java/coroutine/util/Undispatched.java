/*
 * Runs a coroutine body directly on the calling thread against a scope coroutine and turns its
 * outcome into that coroutine's completion state. The block gets the receiver and, as its
 * continuation, the completion. A result that did not suspend, or a thrown error, goes through
 * makeCompletingOnce, and the method returns either the unboxed final value or the suspension
 * marker.
 */
package coroutine.util;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.JobSupportKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlinx.coroutines.internal.ScopeCoroutine;

public final class Undispatched {

    // Runs the block in the caller's frame and returns its final state, or the suspension marker.
    @Nullable
    public static final Object runUndispatched(@NotNull ScopeCoroutine completion, ScopeCoroutine receiver, @NotNull Function2 block) {
        try {
            Object result;
            try {
                TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
                // A throw from the block is not passed on yet; it is wrapped as a
                // CompletedExceptionally so that it completes the coroutine like any other result.
                result = block.invoke(receiver, completion);
            } catch (Throwable e) {
                result = new CompletedExceptionally(e, false);
            }
            Object state = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (result != state) {
                Object completed = completion.makeCompletingOnce$kotlinx_coroutines_core(result);
                // When the coroutine must still wait for children, state stays
                // COROUTINE_SUSPENDED, so the caller treats the call as suspended.
                if (completed != JobSupportKt.COMPLETING_WAITING_CHILDREN) {
                    if (completed instanceof CompletedExceptionally) {
                        throw ((CompletedExceptionally) completed).cause;
                    }
                    state = JobSupportKt.unboxState(completed);
                }
            }
            return state;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows any Throwable, checked ones included, without declaring it; the RuntimeException
     * return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
