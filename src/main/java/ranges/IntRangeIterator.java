/*
 * Walks an arithmetic progression of ints from a start value to a precomputed final element by a
 * fixed step, returning primitive ints. The constructor decides up front whether any element
 * exists, and nextInt advances nextValue until it equals finalElement, then clears hasPending.
 * finalElement must be reachable from start in whole steps, because the walk only ends on
 * equality.
 */
package ranges;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntRangeIterator extends IntIterator {
   public int nextValue;
   public boolean hasPending;
   public final int step;
   public final int finalElement;

   @Override
   public final boolean hasNext() {
      return this.hasPending;
   }

   @Override
   public final int nextInt() {
      int value = this.nextValue;
      // Reaching finalElement ends the walk without stepping past it; e.g. start 1, final 7, step
      // 3 yields 1, 4, 7, and the third call clears hasPending.
      if (this.nextValue == this.finalElement) {
         if (!this.hasPending) {
            throw new NoSuchElementException();
         }

         this.hasPending = false;
      } else {
         this.nextValue += this.step;
      }

      return value;
   }

   public IntRangeIterator(int start, int finalElement, int step) {
      this.step = step;
      this.finalElement = finalElement;
      // empty when start already lies past the final element in the step's direction
      boolean hasElements = true;
      if (this.step > 0) {
         if (start > this.finalElement) {
            hasElements = false;
         }
      } else if (start < this.finalElement) {
         hasElements = false;
      }
      this.hasPending = hasElements;
      // With no elements, nextValue sits on finalElement, so a call to nextInt reaches the throw
      // instead of returning a value.
      this.nextValue = !this.hasPending ? this.finalElement : start;
   }
}
