/*
 * Fixes Kotlin's IntProgression at step 1 and exposes its first and last values as boxed
 * Comparable bounds. Emptiness, equality, hash and text all come from first and last, and EMPTY is
 * one shared 1..0 instance.
 */
package ranges;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Integer range with step 1; start greater than end means no values.
 */
public final class IntRange extends kotlin.ranges.IntProgression implements ClosedRange {
   @NotNull
   public static final IntRange EMPTY = new IntRange(1, 0);

   @Override
   @NotNull
   public final Comparable getEndInclusive() {
      // The bounds are boxed on each call, so compare them with equals rather than ==.
      return (Comparable)Integer.valueOf(this.getLast());
   }

   @Override
   public final boolean isEmpty() {
      // A single-value range such as 3..3 is not empty.
      return this.getFirst() > this.getLast();
   }

   @Override
   @NotNull
   public final Comparable getStart() {
      return (Comparable)Integer.valueOf(this.getFirst());
   }

   @Override
   public final boolean equals(@Nullable Object other) {
      if (!(other instanceof IntRange)) {
         return false;
      } else {
         // All empty ranges are equal whatever their bounds, e.g. 1..0 equals 5..3.
         return this.isEmpty() && ((IntRange)other).isEmpty() || (this.getFirst() == ((IntRange)other).getFirst() && this.getLast() == ((IntRange)other).getLast());
      }
   }

   @Override
   public final int hashCode() {
      // Empty ranges share -1 so hashCode agrees with equals; otherwise 2..5 hashes to 31 * 2 + 5
      // = 67.
      return this.isEmpty() ? -1 : 31 * this.getFirst() + this.getLast();
   }

   @Override
   @NotNull
   public final String toString() {
      // Empty ranges print their raw bounds, so EMPTY shows as 1..0.
      return this.getFirst() + ".." + this.getLast();
   }

   public IntRange(int start, int endInclusive) {
      super(start, endInclusive, 1);
   }
}
