package app.listeners;

import androidx.databinding.DataBindingUtil;

import com.dalterel.resumemaker.act.AlbumActivity;
import com.dalterel.resumemaker.databinding.ActivityAlbumBinding;

import functions.NoArgFunction;

public final class AlbumBindingProvider implements NoArgFunction {
    public final AlbumActivity activity;

    @Override // functions.NoArgFunction
    public Object invoke() {
        return (ActivityAlbumBinding) DataBindingUtil.setContentView(this.activity, 2131492893);
    }

    public AlbumBindingProvider(AlbumActivity albumActivity) {
        this.activity = albumActivity;
    }
}
