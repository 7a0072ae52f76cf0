/*
 * Extends a closed range with checks for emptiness and for integral bounds.
 */
package ranges;

import kotlin.SinceKotlin;

@SinceKotlin(version = "1.1")
public interface ComparableClosedRange<T extends Comparable<? super T>> extends ClosedRange<T> {
  boolean isIntegral();

  boolean isEmpty();
}
