package app.flow.state;

import n0.p_2;
import app.flow.state.g_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AbortingCollector implements g_2<Object> {
    public final b1.s_2 result;

    public AbortingCollector(b1.s_2 result) {
        this.result = result;
    }

    @Override
    @Nullable
    public final Object emit(Object it, @NotNull r0.d_2<? super p_2> continuation) {
        this.result.a = it;
        // Throwing right after storing means only the first emitted value reaches result; the
        // exception carries this collector.
        throw new o1.a_2(this);
    }
}
