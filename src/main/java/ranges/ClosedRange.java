/*
 * Bounded interval read through its inclusive start and inclusive end values.
 */
package ranges;

import org.jetbrains.annotations.NotNull;

public interface ClosedRange<T extends Comparable<? super T>> {

    @NotNull
    T getEndInclusive();

    @NotNull
    T getStart();
}
