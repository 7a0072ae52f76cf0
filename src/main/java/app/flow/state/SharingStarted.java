/*
 * Turns a subscriber count into a flow of start and stop commands. Companion offers Eagerly from
 * this package and the library's Lazily policy.
 */
package app.flow.state;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharingCommand;

import org.jetbrains.annotations.NotNull;

public interface SharingStarted {

    @NotNull
    Flow<SharingCommand> start(@NotNull ValueHolder<Integer> subscriptionCount);

    
    public static final class Companion {
        @NotNull
        public static final Eagerly Eagerly = new Eagerly();

        /**
         * This field has the library's interface type, not this package's, so it cannot be passed
         * where app.flow.state.SharingStarted is required.
         */
        @NotNull
        public static final kotlinx.coroutines.flow.SharingStarted Lazily = kotlinx.coroutines.flow.SharingStarted.Companion.getLazily();
    }
}
