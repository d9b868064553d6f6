/*
 * Main screen: a pager with a TV button and a phone button, each of which puts a fresh adapter on
 * the pager, passing 2. onCreate starts discovery with this activity as its listener. When a
 * device is added, it becomes the static mTV, is connected, and the TV tab is shown. The static
 * getters return capabilities of mTV to the fragments and other screens, so they work only after a
 * device has been added.
 */
package meltalin.remote.control.tvphone.com.wifiremote;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.discovery.DiscoveryManagerListener;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.TVControl;

import meltalin.remote.control.tvphone.com.PhoneTabPagerAdapter;
import meltalin.remote.control.tvphone.com.R;
import meltalin.remote.control.tvphone.com.TvTabPagerAdapter;

/**
 * The launcher: finds the TV, then pages through its apps and channels, or through the phone's
 * photos, videos and music.
 */
public class WifiTv extends FragmentActivity implements DiscoveryManagerListener {

    /**
     * Static, so every screen in the process shares the last TV found; each newly added device
     * replaces the one before.
     */
    static ConnectableDevice mTV;
    /**
     * Package-visible because the tests read the pager's views through it.
     */
    ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifi_tv);
        pager = findViewById(R.id.pager);
        findViewById(R.id.tvButton).setOnClickListener(v -> showTvTab());
        findViewById(R.id.phoneButton).setOnClickListener(
                v -> pager.setAdapter(new PhoneTabPagerAdapter(getSupportFragmentManager(), 2)));

        // init must come before getInstance, which hands out the manager that init created.
        DiscoveryManager.init(getApplicationContext());
        DiscoveryManager.getInstance().addListener(this);
        DiscoveryManager.getInstance().start();
    }

    void showTvTab() {
        pager.setAdapter(new TvTabPagerAdapter(getSupportFragmentManager(), 2));
    }

    @Override
    public void onDeviceAdded(DiscoveryManager manager, ConnectableDevice device) {
        // mTV is set before showTvTab because the TV tab's lists ask mTV for apps and channels.
        mTV = device;
        mTV.connect();
        showTvTab();
    }

    public static MediaPlayer getMediaPlayer() {
        return mTV.getCapability(MediaPlayer.class);
    }

    public static Launcher getLauncher() {
        return mTV.getCapability(Launcher.class);
    }

    public static TVControl getTVControl() {
        return mTV.getCapability(TVControl.class);
    }
}
