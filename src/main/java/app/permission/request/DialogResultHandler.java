package app.permission.request;

import b1.l_2;

import com.ralbenex.permissions.PermissionsDialog;

import n0.p_2;

public final class DialogResultHandler extends l_2 implements a1.l_2 {

    public final PermissionsDialog dialog;

    public DialogResultHandler(PermissionsDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing throws on null; the dialog's handler always gets a non-null Boolean matching
        // the grant.
        boolean granted = ((Boolean) obj).booleanValue();
        if (granted) {
            this.dialog.resultHandler.invoke(Boolean.TRUE);
        } else {
            this.dialog.resultHandler.invoke(Boolean.FALSE);
        }
        return p_2.a;
    }
}
