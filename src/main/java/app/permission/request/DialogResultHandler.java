/*
 * Forwards a boolean permission outcome to the dialog's resultHandler. Both branches pass along
 * the same value they receive, and the function always returns Unit.
 */
package app.permission.request;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.ralbenex.permissions.PermissionsDialog;


public final class DialogResultHandler extends Lambda implements Function1 {

    public final PermissionsDialog dialog;

    public DialogResultHandler(PermissionsDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast and unboxed, so a null or non-Boolean input throws here before the
        // handler is called.
        boolean granted = ((Boolean) obj).booleanValue();
        if (granted) {
            this.dialog.resultHandler.invoke(Boolean.TRUE);
        } else {
            this.dialog.resultHandler.invoke(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
