/*
 * Runs as a suspend lambda: invoke makes a fresh instance through create, carrying the delay and
 * dialog, and starts invokeSuspend, which suspends for delayMs and then calls show.
 */
package app.permission.request;

import com.ralbenex.permissions.PermissionTopDialog;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

/**
 * Waits the rationale delay, then shows the top banner. Dismissing the banner first cancels it.
 */
public final class ShowDialogCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final long delayMs;
    public final PermissionTopDialog dialog;
    /**
     * label is the resume point: 0 before the delay, 1 once it has been started.
     */
    public int label;

    public ShowDialogCoroutine(long delayMs, PermissionTopDialog dialog, Continuation completion) {
        super(2, completion);
        this.delayMs = delayMs;
        this.dialog = dialog;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new ShowDialogCoroutine(delayMs, dialog, completion);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((ShowDialogCoroutine) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed resume, such as cancellation during the delay, is rethrown here, so show is
        // skipped.
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            // When delay suspends, the marker goes back to the caller; the later resume arrives
            // with label 1 and falls through to show.
            if (DelayKt.delay(delayMs, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
        dialog.show();
        return Unit.INSTANCE;
    }
}
