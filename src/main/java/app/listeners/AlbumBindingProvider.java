/*
 * Inflates the album layout as the activity's content view and returns the generated data binding
 * when invoked. Each call runs setContentView again, so it should be invoked only once per
 * activity instance.
 */
package app.listeners;

import androidx.databinding.DataBindingUtil;

import com.dalterel.resumemaker.R;
import com.dalterel.resumemaker.act.AlbumActivity;
import com.dalterel.resumemaker.databinding.ActivityAlbumBinding;

import kotlin.jvm.functions.Function0;

public final class AlbumBindingProvider implements Function0<ActivityAlbumBinding> {
    public final AlbumActivity activity;

    @Override // kotlin.jvm.functions.Function0
    public ActivityAlbumBinding invoke() {
        return DataBindingUtil.setContentView(this.activity, R.layout.activity_album);
    }

    public AlbumBindingProvider(AlbumActivity albumActivity) {
        this.activity = albumActivity;
    }
}
