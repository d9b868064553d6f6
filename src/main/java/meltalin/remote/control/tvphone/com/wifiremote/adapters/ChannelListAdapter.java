/*
 * Renders TV channels as rows with name, id and number, and marks the selected channel with a
 * check. sortByNumber orders the list by major number, then minor number. setSelectedChannel
 * decides which row shows the check the next time rows are drawn.
 */
package meltalin.remote.control.tvphone.com.wifiremote.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.connectsdk.core.ChannelInfo;

import meltalin.remote.control.tvphone.com.R;

public class ChannelListAdapter extends ArrayAdapter<ChannelInfo> {

    private int itemLayout;
    private ChannelInfo selectedChannel;

    public ChannelListAdapter(Context context, int itemLayout) {
        super(context, itemLayout);

        this.itemLayout = itemLayout;
    }

    public void sortByNumber() {
        sort((object1, object2) -> {
            // The sign of the difference gives the order: majors 7 and 11 give -4, so channel 7
            // comes first.
            int comparedMajors = object1.getMajorNumber() - object2.getMajorNumber();

            // Ties on the major number fall back to the minor number: 7-10 against 7-2 gives 8,
            // which places 7-2 ahead.
            if (comparedMajors == 0)
                return object1.getMinorNumber() - object2.getMinorNumber();
            else
                return comparedMajors;
        });
    }

    public void setSelectedChannel(ChannelInfo channel) {
        this.selectedChannel = channel;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(getContext(), itemLayout, null);
        }

        ChannelInfo channelInfo = getItem(position);

        TextView itemTitle = convertView.findViewById(R.id.itemTitle);
        TextView itemSubTitle = convertView.findViewById(R.id.itemSubTitle);
        TextView itemNumber = convertView.findViewById(R.id.itemNumber);

        itemTitle.setText(channelInfo.getName());
        itemSubTitle.setText(channelInfo.getId());
        itemNumber.setText(channelInfo.getNumber());

        // Visibility is set in both cases, so a recycled row drops a check mark left from another
        // channel.
        convertView.findViewById(R.id.itemCheck).setVisibility(channelInfo.equals(selectedChannel) ? View.VISIBLE : View.INVISIBLE);

        return convertView;
    }
}
