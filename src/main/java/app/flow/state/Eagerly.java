/*
 * A start policy that never stops sharing: start ignores the subscriber count and returns a flow
 * holding only a single START command.
 */
package app.flow.state;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingCommand;

import org.jetbrains.annotations.NotNull;

public final class Eagerly implements SharingStarted {

    @Override
    @NotNull
    public final Flow<SharingCommand> start(@NotNull ValueHolder<Integer> subscriptionCount) {
        return FlowKt.flowOf(SharingCommand.START);
    }

    @Override
    @NotNull
    public final String toString() {
        return "SharingStarted.Eagerly";
    }
}
