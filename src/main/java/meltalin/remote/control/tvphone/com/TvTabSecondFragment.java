/*
 * Fills a list with the TV's channels once the hosting activity exists. An empty
 * ChannelListAdapter is set first, then WifiTv's static TV is asked for its channels, which are
 * added and sorted by number on success.
 */
package meltalin.remote.control.tvphone.com;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.util.Log;

import com.connectsdk.core.ChannelInfo;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;

import java.util.List;

import meltalin.remote.control.tvphone.com.wifiremote.WifiTv;
import meltalin.remote.control.tvphone.com.wifiremote.adapters.ChannelListAdapter;

/**
 * The TV's channels, by number.
 */
public class TvTabSecondFragment extends ListFragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final ChannelListAdapter adapter = new ChannelListAdapter(getActivity(), R.layout.channel_item);
        setListAdapter(adapter);

        WifiTv.getTVControl().getChannelList(new ResponseListener<List<ChannelInfo>>() {
            @Override
            public void onSuccess(List<ChannelInfo> channels) {
                adapter.addAll(channels);
                // The tests expect a numeric order, major number first and then minor: 5-2, then
                // 5-10, then 7-1, although 5-10 would come before 5-2 as text.
                adapter.sortByNumber();
            }

            @Override
            public void onError(ServiceCommandError error) {
                // On failure the list stays empty, and the error is logged under the tag LG.
                Log.e("LG", "Error getting the channel list", error);
            }
        });
    }
}
