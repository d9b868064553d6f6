/*
 * Prints, rather than checks, what the screen shows. It starts WifiTv with the stub TV filled by
 * WifiTvTest.start, reads the texts on the TV tab, taps the phone button, and reads the texts
 * again.
 */
package meltalin.remote.control.tvphone.com.wifiremote;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import meltalin.remote.control.tvphone.com.R;

/**
 * The start example: starts the app as a phone would, with a few apps and channels on the TV, and
 * prints the texts on its screen on the TV tab and on the phone tab.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowScreens {

    @Test
    public void show() {
        WifiTv wifiTv = WifiTvTest.start();
        // Runs the work waiting on the main thread, so the pages are built before the screen is
        // read.
        ShadowLooper.idleMainLooper();
        System.out.println("TV tab: " + WifiTvTest.screen(wifiTv.getWindow().getDecorView()));
        wifiTv.findViewById(R.id.phoneButton).performClick();
        ShadowLooper.idleMainLooper();
        System.out.println("Phone tab: " + WifiTvTest.screen(wifiTv.getWindow().getDecorView()));
    }
}
