package coroutine.util;

import a1.p_2;

import b1.v_2;

import k1.t1_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import p1.a0_2;

public final class Undispatched {

    // Runs the block in the caller's frame and returns its final state, or the suspension marker.
    @Nullable
    public static final Object runUndispatched(@NotNull a0_2 completion, a0_2 receiver, @NotNull p_2 block) {
        try {
            Object result;
            try {
                v_2.a(2, block);
                result = block.invoke(receiver, completion);
            } catch (Throwable e) {
                // A throw from the block becomes a k1.v_2 failure value, so it takes the same
                // completion path as a normal return.
                result = new k1.v_2(false, e);
            }
            // If the block suspended, the marker is returned unchanged and completion is never
            // called.
            Object state = s0.a_2.COROUTINE_SUSPENDED;
            if (result != state) {
                Object completed = completion.O(result);
                // When completion answers t1_2.b the state stays the suspension marker; a failure
                // value is rethrown as its exception.
                if (completed != t1_2.b) {
                    if (completed instanceof k1.v_2) {
                        throw ((k1.v_2) completed).a;
                    }
                    state = t1_2.a(completed);
                }
            }
            return state;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows any Throwable, checked or not, without wrapping; the return type only lets callers
     * write "throw".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
