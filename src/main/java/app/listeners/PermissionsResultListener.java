/*
 * Receives the map of permission to granted from a multiple-permission request and passes a single
 * boolean to the stored function.
 */
package app.listeners;

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Turns the system dialog's answer (granted or not, per permission) into one result: all granted.
 */
public final class PermissionsResultListener implements ActivityResultCallback<Map<String, Boolean>> {
    public final Function1<? super Boolean, Unit> result;

    public PermissionsResultListener(Function1<? super Boolean, Unit> result) {
        this.result = result;
    }

    @Override
    public void onActivityResult(Map<String, Boolean> granted) {
        // An empty map counts as refused, and a single false among the values makes the answer
        // false: {READ: true, WRITE: false} gives false.
        this.result.invoke(!granted.isEmpty() && !granted.containsValue(Boolean.FALSE));
    }
}
