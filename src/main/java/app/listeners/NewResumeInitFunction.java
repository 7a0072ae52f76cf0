/*
 * Function1 callback that ignores its argument, starts NewResumeInitBlock as a coroutine on the
 * main dispatcher and returns Unit. Because lifecycleScope is tied to the activity, the coroutine
 * is cancelled when NewResumeAct is destroyed.
 */
package app.listeners;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.dalterel.resumemaker.act.NewResumeAct;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function1;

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
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // Launches the init block in the activity's lifecycle scope
        BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new NewResumeInitBlock(newResumeAct, null));
        return Unit.INSTANCE;
    }
}
