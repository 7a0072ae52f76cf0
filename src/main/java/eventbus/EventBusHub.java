/*
 * Channels are made on first request and never removed, so a name keeps one channel and its last
 * value.
 */
package eventbus;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * Named event channels: every caller of one name shares one LiveData.
 */
public final class EventBusHub {
    private static final Map<String, MutableLiveData<Boolean>> CHANNELS = new HashMap<>();

    private EventBusHub() {
    }

    /**
     * Synchronized so two threads asking for the same new name still share one channel.
     */
    public static synchronized MutableLiveData<Boolean> channel(String name) {
        MutableLiveData<Boolean> channel = CHANNELS.get(name);
        if (channel == null) {
            channel = new MutableLiveData<>();
            CHANNELS.put(name, channel);
        }
        return channel;
    }
}
