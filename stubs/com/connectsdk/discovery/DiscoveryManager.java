// Connect SDK stand-in: discovery that finds one TV, the stand-in on this machine.
package com.connectsdk.discovery;

import android.content.Context;

import com.connectsdk.device.ConnectableDevice;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryManager {
    public static final ConnectableDevice TV = new ConnectableDevice();

    private static DiscoveryManager instance;
    private final List<DiscoveryManagerListener> listeners = new ArrayList<>();

    public static void init(Context context) {
        instance = new DiscoveryManager();
    }

    public static DiscoveryManager getInstance() {
        return instance;
    }

    public void addListener(DiscoveryManagerListener listener) {
        listeners.add(listener);
    }

    /**
     * Reports the one TV at once; Connect SDK searches the network.
     */
    public void start() {
        for (DiscoveryManagerListener listener : listeners)
            listener.onDeviceAdded(this, TV);
    }
}
