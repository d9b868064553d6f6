// Connect SDK stand-in, and the TV's own: it holds the TV's apps, channels and running app, which
// a run or a test fills, and plays a file as a TV does, by reading the whole body at its URL,
// which must be a valid URI.
package com.connectsdk.device;

import com.connectsdk.core.AppInfo;
import com.connectsdk.core.ChannelInfo;
import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.PlaylistControl;
import com.connectsdk.service.capability.TVControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.sessions.LaunchSession;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class ConnectableDevice implements Launcher, TVControl, MediaPlayer, MediaControl, PlaylistControl {
    public List<AppInfo> apps = new ArrayList<>();
    public List<ChannelInfo> channels = new ArrayList<>();
    public AppInfo runningApp;
    /** What was played or shown last, and how many bytes of it were read. */
    public MediaInfo media;
    public long bytesRead;

    public void connect() {
        // The TV on this machine needs no pairing.
    }

    /**
     * Casts this to any capability and throws ClassCastException when it isn't implemented;
     * Connect SDK asks the device's services instead and returns null.
     */
    public <T> T getCapability(Class<T> capability) {
        return capability.cast(this);
    }

    @Override
    public void getAppList(ResponseListener<List<AppInfo>> listener) {
        listener.onSuccess(apps);
    }

    @Override
    public void getRunningApp(ResponseListener<AppInfo> listener) {
        if (runningApp == null)
            listener.onError(new ServiceCommandError("No app is running", null));
        else
            listener.onSuccess(runningApp);
    }

    @Override
    public void getChannelList(ResponseListener<List<ChannelInfo>> listener) {
        listener.onSuccess(channels);
    }

    /**
     * Ignores shouldLoop and only reads the file, as displayImage does; Connect SDK plays it on
     * the TV.
     */
    @Override
    public void playMedia(MediaInfo mediaInfo, boolean shouldLoop, LaunchListener listener) {
        displayImage(mediaInfo, listener);
    }

    @Override
    public void displayImage(MediaInfo mediaInfo, LaunchListener listener) {
        try (InputStream body = new URI(mediaInfo.getUrl()).toURL().openStream()) {
            bytesRead = body.transferTo(OutputStream.nullOutputStream());
            media = mediaInfo;
        } catch (IOException | URISyntaxException e) {
            listener.onError(new ServiceCommandError("Can't read " + mediaInfo.getUrl(), e));
            return;
        }
        listener.onSuccess(new MediaLaunchObject(new LaunchSession(), this, this));
    }
}
