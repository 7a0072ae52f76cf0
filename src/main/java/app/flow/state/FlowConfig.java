package app.flow.state;

public final class FlowConfig {
    /**
     * Always 0; it does not follow the property read in the static block.
     */
    public static final int DEFAULT_CONCURRENCY;

    static {
        DEFAULT_CONCURRENCY = 0;
        // Reads the system property; its value is not kept.
        p1.f0_2.a(16, 1, 2147483647, "kotlinx.coroutines.flow.defaultConcurrency");
    }
}
