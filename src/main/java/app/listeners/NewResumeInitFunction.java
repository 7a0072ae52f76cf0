package app.listeners;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.dalterel.resumemaker.act.NewResumeAct;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kotlin callback that starts NewResumeInitBlock for the activity.
 */
public final class NewResumeInitFunction implements Function1 {
    public final NewResumeAct activity;

    public NewResumeInitFunction(NewResumeAct newResumeAct) {
        this.activity = newResumeAct;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        NewResumeAct newResumeAct = this.activity;
        int i = NewResumeAct.DEFAULT_INDEX;
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(newResumeAct);
        r1.c_2 dispatcher = k1.t0_2.a;
        // Launches the init block in the activity's lifecycle scope
        k1.e_2.b(lifecycleScope, p1.u_2.a, 0, new NewResumeInitBlock(newResumeAct, null), 2);
        // Kotlin expects Unit as the result of a void-like function.
        return Unit.INSTANCE;
    }
}
