/*
 * Passes the integer it receives to the activity's permission view update and returns Unit, as a
 * Function1 callback must. The argument must be a non-null Integer, or the unboxing cast throws.
 */
package app.listeners;

import com.dalterel.resumemaker.act.AlbumActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AlbumLoadListener implements Function1 {
    public final AlbumActivity activity;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        int position = ((Integer) obj).intValue();
        this.activity.updatePermissionView(position);
        return Unit.INSTANCE;
    }

    public AlbumLoadListener(AlbumActivity albumActivity) {
        this.activity = albumActivity;
    }
}
