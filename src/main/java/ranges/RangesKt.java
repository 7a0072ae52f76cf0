/*
 * Static helpers that clamp an int into a range or into zero to a maximum, and that build a closed
 * range from a half-open one.
 */
package ranges;

import b1.KotlinChecks;

import org.jetbrains.annotations.NotNull;

public class RangesKt {

   public static final int coerceIn(int $this$coerceIn, @NotNull IntRange range) {
      KotlinChecks.checkNotNullParameter(range, "range");
      if ((Object)range instanceof ComparableClosedRange) {
         Comparable value = (Comparable)Integer.valueOf($this$coerceIn);
         ComparableClosedRange comparableRange = (ComparableClosedRange)(Object)range;
         KotlinChecks.checkNotNullParameter(value, "<this>");
         if (comparableRange.isEmpty()) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: " + comparableRange + '.');
         } else {
            comparableRange.getStart();
            if (comparableRange.isIntegral()) {
               comparableRange.getStart();
               if (!comparableRange.isIntegral()) {
                  value = comparableRange.getStart();
                  return ((Number)value).intValue();
               }
            }
            comparableRange.getEndInclusive();
            if (comparableRange.isIntegral()) {
               comparableRange.getEndInclusive();
               if (!comparableRange.isIntegral()) {
                  value = comparableRange.getEndInclusive();
               }
            }
            return ((Number)value).intValue();
         }
      } else if (range.isEmpty()) {
         throw new IllegalArgumentException("Cannot coerce value to an empty range: " + range + '.');
      } else if ($this$coerceIn < ((Number)range.getStart()).intValue()) {
         return ((Number)range.getStart()).intValue();
      } else {
         return ((Number)range.getEndInclusive()).intValue() < $this$coerceIn ? ((Number)range.getEndInclusive()).intValue() : $this$coerceIn;
      }
   }

   /**
    * Turns the half-open interval from this value up to but excluding to into the closed range
    * this..to-1; e.g. 3 and 7 give 3..6. A to of Integer.MIN_VALUE returns EMPTY, because to - 1
    * would wrap to Integer.MAX_VALUE.
    */
   @NotNull
   public static final IntRange rangeUntil(int $this$rangeUntil, int to) {
      if (to <= Integer.MIN_VALUE) {
         return IntRange.EMPTY;
      } else {
         return new IntRange($this$rangeUntil, to - 1);
      }
   }
   
    /**
     * Clamps value into 0..maximum and rejects a negative maximum, since that range would be
     * empty; e.g. value -4 gives 0, and value 12 with maximum 9 gives 9.
     */
    public static final int coerceInZeroTo(int value, int maximum) {
        if (maximum < 0) {
           throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum + " is less than minimum 0.");
        } else if (value < 0) {
           return 0;
        } else {
           return value > maximum ? maximum : value;
        }
     }
}
