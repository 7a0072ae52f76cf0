package app.flow.state;

import app.flow.state.f_2;
import app.flow.state.j_2;
import app.flow.state.r0_2;

import org.jetbrains.annotations.NotNull;

public final class Eagerly implements SharingStarted {

    @Override
    @NotNull
    public final f_2<r0_2> start(@NotNull ValueHolder<Integer> subscriptionCount) {
        // The subscriber count is ignored; the flow is built from START alone, whatever the count.
        return (f_2<r0_2>) (f_2) new j_2(r0_2.START);
    }

    @Override
    @NotNull
    public final String toString() {
        return "SharingStarted.Eagerly";
    }
}
