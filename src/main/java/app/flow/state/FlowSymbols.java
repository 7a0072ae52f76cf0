package app.flow.state;

import org.jetbrains.annotations.NotNull;

public final class FlowSymbols {
    /**
     * ReleasableSlot stores this to mark a slot taken, as opposed to null for free.
     */
    @NotNull
    public static final p1.e0_2 NONE = new p1.e0_2("NONE");

    @NotNull
    public static final p1.e0_2 PENDING = new p1.e0_2("PENDING");
}
