package com.ralbenex.utils.album.data;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;

import com.dalterel.resumemaker.act.AboutAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The media observer that follows a screen's life: registered at create, released at destroy. */
@RunWith(RobolectricTestRunner.class)
public class LifecyclePhotoAlbumContentObserverTest {
    @Test
    public void registersOnCreateAndIsReleasedOnDestroy() {
        AboutAct act = Robolectric.setupActivity(AboutAct.class);
        LifecyclePhotoAlbumContentObserver observer = new LifecyclePhotoAlbumContentObserver();
        observer.onStateChanged(act, Lifecycle.Event.ON_CREATE);
        assertTrue(observer.registered);
        observer.onStateChanged(act, Lifecycle.Event.ON_DESTROY);
        assertFalse(observer.registered);
        assertTrue(observer.released);
    }
}
