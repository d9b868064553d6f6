// Connect SDK stand-in: the TV's apps.
package com.connectsdk.service.capability;

import com.connectsdk.core.AppInfo;
import com.connectsdk.service.capability.listeners.ResponseListener;

import java.util.List;

public interface Launcher {
    void getAppList(ResponseListener<List<AppInfo>> listener);

    void getRunningApp(ResponseListener<AppInfo> listener);
}
