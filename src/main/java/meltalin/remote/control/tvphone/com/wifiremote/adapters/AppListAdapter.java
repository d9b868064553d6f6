/*
 * Renders a list of apps as rows showing each app's name and id, with a check mark on the row
 * whose id equals the running app id. Callers fill the adapter, may call sortByName, and set the
 * running id, which rows use the next time they are drawn.
 */
package meltalin.remote.control.tvphone.com.wifiremote.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.connectsdk.core.AppInfo;

import meltalin.remote.control.tvphone.com.R;

public class AppListAdapter extends ArrayAdapter<AppInfo> {

    Context context;
    int itemLayout;
    String runningAppId;

    public AppListAdapter(Context context, int itemLayout) {
        super(context, itemLayout);

        this.context = context;
        this.itemLayout = itemLayout;
    }

    public void sortByName() {
        // Orders by String.compareTo on the names, which is case-sensitive, so "Zoo" sorts ahead
        // of "apps".
        sort((object1, object2) -> object1.getName().compareTo(object2.getName()));
    }

    public void setRunningAppId(String appId) {
        runningAppId = appId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(getContext(), itemLayout, null);
        }

        AppInfo appInfo = getItem(position);

        TextView itemTitle = convertView.findViewById(R.id.itemTitle);
        TextView itemSubTitle = convertView.findViewById(R.id.itemSubTitle);
        ImageView itemCheck = convertView.findViewById(R.id.itemCheck);

        itemTitle.setText(appInfo.getName());
        itemSubTitle.setText(appInfo.getId());

        // Both branches set the visibility, so a reused row never keeps a check mark from an
        // earlier app, and a null running id hides every check.
        if (runningAppId != null && runningAppId.equals(appInfo.getId())) {
        	System.out.println("runningAppId: "+runningAppId+", id: "+appInfo.getId());
        	itemCheck.setVisibility(View.VISIBLE);
        }
        else {
        	itemCheck.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }
}
