/*
 * DatePickerLauncher takes one of these and hands it to its MonthPickListener.
 */
package app.callbacks;

/**
 * A picked year and month (1 to 12), with the time of its first day.
 */
public interface DateCallback {
    void onDateSelected(int year, int month, long time);
}
