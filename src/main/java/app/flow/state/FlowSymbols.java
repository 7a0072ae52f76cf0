/*
 * Shared marker objects. ReleasableSlot stores NONE as the state of a slot it has just claimed.
 */
package app.flow.state;

import org.jetbrains.annotations.NotNull;

public final class FlowSymbols {
    @NotNull
    public static final kotlinx.coroutines.internal.Symbol NONE = new kotlinx.coroutines.internal.Symbol("NONE");

    @NotNull
    public static final kotlinx.coroutines.internal.Symbol PENDING = new kotlinx.coroutines.internal.Symbol("PENDING");
}
