package app.flow.state;

import app.flow.state.f_2;
import app.flow.state.r0_2;
import app.flow.state.v0_2;

import org.jetbrains.annotations.NotNull;

public interface SharingStarted {

    /**
     * Turns the live subscriber count into a flow of r0_2 commands that drive the sharing.
     */
    @NotNull
    f_2<r0_2> start(@NotNull ValueHolder<Integer> subscriptionCount);

    
    public static final class Companion {
        @NotNull
        public static final Eagerly Eagerly = new Eagerly();

        @NotNull
        public static final v0_2 Lazily = new v0_2();
    }
}
