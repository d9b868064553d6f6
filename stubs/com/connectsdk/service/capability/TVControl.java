// Connect SDK stand-in: the TV's channels.
package com.connectsdk.service.capability;

import com.connectsdk.core.ChannelInfo;
import com.connectsdk.service.capability.listeners.ResponseListener;

import java.util.List;

public interface TVControl {
    void getChannelList(ResponseListener<List<ChannelInfo>> listener);
}
