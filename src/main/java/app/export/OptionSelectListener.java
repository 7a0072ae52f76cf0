/*
 * Reports the option picked in an options picker to OptionCallback as a String.
 */
package app.export;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import app.callbacks.OptionCallback;

import java.util.List;

public final class OptionSelectListener implements OnOptionsSelectListener {
    public final OptionCallback callback;
    public final List options;

    public OptionSelectListener(OptionCallback optionCallback, List list) {
        this.callback = optionCallback;
        this.options = list;
    }

    @Override
    public final void onOptionsSelect(int option1, int option2, int option3, View view) {
        // Only the first wheel's index is used; the entry there must be a String, or the cast
        // throws ClassCastException.
        callback.onOptionSelected((String) options.get(option1));
    }
}
