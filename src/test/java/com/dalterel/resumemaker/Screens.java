/*
 * Static helpers that the screen tests share to act as a user would. They set picker wheels and
 * press OK, tap a view by its text, type into a field, simulate a soft keyboard by resizing the
 * display, lay out a list to reach a row, and read back toasts and result codes. pick and tapText
 * find their views through collect, a depth-first walk of the view tree.
 */
package com.dalterel.resumemaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jude.easyrecyclerview.EasyRecyclerView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** What a user does on a screen: pick in the latest picker, tap a text, raise the keyboard. */
final class Screens {
    private Screens() {
    }

    /** Sets the wheels of the picker now showing to the values and confirms. */
    static void pick(int... values) {
        // Wheels are gathered in tree order, so values[i] goes to the i-th NumberPicker found.
        // Passing more values than there are wheels throws IndexOutOfBoundsException.
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), NumberPicker.class, wheels);
        for (int i = 0; i < values.length; i++) {
            wheels.get(i).setValue(values[i]);
        }
        // Confirms by the platform's OK text, so this only works for pickers whose button shows
        // that string.
        tapText(picker.getWindow().getDecorView(), picker.getContext().getString(android.R.string.ok));
    }

    static void tapText(View root, String text) {
        List<TextView> texts = new ArrayList<>();
        collect(root, TextView.class, texts);
        for (TextView view : texts) {
            // Matches the text exactly and clicks the first match in tree order. It then idles the
            // looper so the work posted by the click runs.
            if (view.getText().toString().equals(text)) {
                view.performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // A missing label fails the test with the text named in the message.
        throw new AssertionError("no view shows " + text);
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Raises or lowers a soft keyboard over the activity: the visible display shrinks or grows. */
    static void keyboard(Activity activity, boolean shown) {
        View decor = activity.getWindow().getDecorView();
        // Global layout is dispatched both before and after the height change. Any layout listener
        // therefore first sees the current height and then sees it shrink or grow by 300 px.
        decor.getViewTreeObserver().dispatchOnGlobalLayout();
        Display display = ShadowDisplay.getDefaultDisplay();
        shadowOf(display).setHeight(display.getHeight() + (shown ? -300 : 300));
        decor.getViewTreeObserver().dispatchOnGlobalLayout();
    }

    /** The row view at that position of a list, laid out as the screen shows it. */
    static View row(View list, int position) {
        // Accepts an EasyRecyclerView or a plain RecyclerView; any other view throws
        // ClassCastException.
        RecyclerView recycler = list instanceof EasyRecyclerView ? ((EasyRecyclerView) list).getRecyclerView() : (RecyclerView) list;
        ShadowLooper.idleMainLooper();
        // Lays the list out 480 px wide and at most 8000 px tall, so that many rows are bound. A
        // position beyond what fits has no holder, so findViewHolderForAdapterPosition returns
        // null and reading itemView throws.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        recycler.layout(0, 0, 480, recycler.getMeasuredHeight());
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    static String toast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    static int resultCode(Activity activity) {
        return shadowOf(activity).getResultCode();
    }

    private static <T> void collect(View view, Class<T> type, List<T> into) {
        if (type.isInstance(view)) {
            into.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, into);
            }
        }
    }
}
