/*
 * Fills a list with the TV's apps once the hosting activity exists. An empty adapter is set first,
 * and then two requests to the TV's launcher fill it as their answers arrive. The app list is
 * added and sorted by name, and the running app's id is handed to the adapter. Both requests go
 * through WifiTv's static TV, so a device must have been found before this fragment is created.
 */
package meltalin.remote.control.tvphone.com;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.util.Log;

import com.connectsdk.core.AppInfo;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;

import java.util.List;

import meltalin.remote.control.tvphone.com.wifiremote.WifiTv;
import meltalin.remote.control.tvphone.com.wifiremote.adapters.AppListAdapter;

/**
 * The TV's apps, by name, with the running one checked.
 */
public class TvTabFirstFragment extends ListFragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final AppListAdapter adapter = new AppListAdapter(getActivity(), R.layout.app_item);
        setListAdapter(adapter);

        // On error the list stays empty; the failure is only logged, under the tag LG.
        WifiTv.getLauncher().getAppList(new ResponseListener<List<AppInfo>>() {
            @Override
            public void onSuccess(List<AppInfo> apps) {
                adapter.addAll(apps);
                adapter.sortByName();
            }

            @Override
            public void onError(ServiceCommandError error) {
                Log.e("LG", "Error getting the app list", error);
            }
        });
        WifiTv.getLauncher().getRunningApp(new ResponseListener<AppInfo>() {
            @Override
            public void onSuccess(AppInfo app) {
                adapter.setRunningAppId(app.getId());
                // Asks the list to rebind its rows, so the row of the running app is drawn again
                // with its mark. With no running app, onError runs instead and no row is marked.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(ServiceCommandError error) {
                Log.e("LG", "Error getting the running app", error);
            }
        });
    }
}
