package meltalin.remote.control.tvphone.com.wifiremote;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import meltalin.remote.control.tvphone.com.R;

/**
 * The start example: starts the app as a phone would, with a few apps and channels on the TV, and
 * prints its screen on the TV tab and on the phone tab.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowScreens {

    @Test
    public void show() {
        WifiTv wifiTv = WifiTvTest.start();
        print("TV tab:", wifiTv);
        wifiTv.findViewById(R.id.phoneButton).performClick();
        print("Phone tab:", wifiTv);
    }

    private static void print(String tab, WifiTv wifiTv) {
        ShadowLooper.idleMainLooper();
        System.out.println(tab);
        for (TextView text : WifiTvTest.find(wifiTv.getWindow().getDecorView(), TextView.class, new ArrayList<>()))
            if (text.length() > 0)
                System.out.println("  " + text.getText());
    }
}
