/*
 * Drives the app under Robolectric against the stub TV in DiscoveryManager. start fills the TV's
 * apps and channels and launches WifiTv, screen flattens a view tree into its texts, and browse
 * builds a temporary folder and opens BrowseGallery on it. The tests check the TV tab's order, the
 * phone tab's buttons, folder browsing, casting through the phone's HTTP server on port 8088, and
 * what that server answers. The stub TV and GalleryAdapter's server are static, so each test
 * refills the first and stops the second.
 */
package meltalin.remote.control.tvphone.com.wifiremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.connectsdk.core.AppInfo;
import com.connectsdk.core.ChannelInfo;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import meltalin.remote.control.tvphone.com.R;
import meltalin.remote.control.tvphone.com.wifiremote.adapters.GalleryAdapter;

@RunWith(RobolectricTestRunner.class)
public class WifiTvTest {

    /**
     * Apps sort by name case-sensitively, capitals first: Browser, Zoo, apps; Zoo is running and
     * gets the *. Channels sort by major and then minor number: 5-2, 5-10, 7-1. Each row reads
     * name then id, and channel rows end with their number.
     */
    private static final String TV_TAB = "Browser b Zoo z * apps a 5-2 Movies m 5-10 Sports s 7-1 News n ";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The server is static and holds port 8088, so it is stopped after each test, letting the next
     * test start its own.
     */
    @After
    public void stopServer() {
        if (GalleryAdapter.currentServer != null)
            GalleryAdapter.currentServer.stop();
    }

    static WifiTv start() {
        // The TV must be filled before setupActivity, because onCreate's discovery reports it at
        // once and the TV tab asks it for lists. The apps are given out of order so that the sort
        // shows, and runningApp is Zoo.
        DiscoveryManager.TV.apps = Arrays.asList(new AppInfo("a", "apps"), new AppInfo("z", "Zoo"),
                new AppInfo("b", "Browser"));
        DiscoveryManager.TV.runningApp = DiscoveryManager.TV.apps.get(1);
        DiscoveryManager.TV.channels = Arrays.asList(new ChannelInfo("News", "n", "7-1", 7, 1),
                new ChannelInfo("Sports", "s", "5-10", 5, 10), new ChannelInfo("Movies", "m", "5-2", 5, 2));
        return Robolectric.setupActivity(WifiTv.class);
    }

    /** The texts on a screen, with a * for each check mark shown. */
    static String screen(View view) {
        // Walks the tree depth-first in child order. A TextView with text adds its text and a
        // space, a visible itemCheck view turns its own part into "* ", and a ViewGroup then
        // appends its children's texts.
        String texts = view instanceof TextView && ((TextView) view).length() > 0 ? ((TextView) view).getText() + " " : "";
        if (view.getId() == R.id.itemCheck && view.getVisibility() == View.VISIBLE)
            texts = "* ";
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts += screen(((ViewGroup) view).getChildAt(i));
        return texts;
    }

    /** Opens a folder of files 1, 20001, 40001, 60001 and 80001 bytes long. */
    private ListView browse() throws Exception {
        // sub must exist before sub/inner.mp3 can be written into it.
        folder.newFolder("sub");
        String[] names = {"sub/inner.mp3", "d.MP3", "c.jpg", "b.mp4", "a b.mp3"};
        // File i gets i*20000+1 bytes: inner.mp3 1, d.MP3 20001, c.jpg 40001, b.mp4 60001, a b.mp3
        // 80001, so no file is empty.
        for (int i = 0; i < names.length; i++)
            Files.write(new File(folder.getRoot(), names[i]).toPath(), new byte[i * 20000 + 1]);
        // The phone's Wi-Fi address is this machine's.
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setInetAddress(InetAddress.getLoopbackAddress());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(WifiManager.class)).setConnectionInfo(wifiInfo);
        // Makes discovery report the stub TV, so WifiTv holds it before the gallery opens.
        start();
        Intent intent = new Intent().putExtra(BrowseGallery.EXTRA_PATH, folder.getRoot().getPath());
        return Robolectric.buildActivity(BrowseGallery.class, intent).setup().get().getListView();
    }

    private static View row(ListView list, int position) {
        // Builds a new view for the row, passing no convertView, instead of looking up the one on
        // screen.
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void tvTabListsAppsByCaseSensitiveNameAndChannelsByNumber() {
        WifiTv wifiTv = start();
        // Lets the pager build its pages and their lists before the screen is read.
        ShadowLooper.idleMainLooper();
        assertEquals(TV_TAB, screen(wifiTv.pager));
    }

    @Test
    public void phoneTabBrowsesDcimAndMusicAndTvButtonSwapsBack() {
        WifiTv wifiTv = start();
        wifiTv.findViewById(R.id.phoneButton).performClick();
        ShadowLooper.idleMainLooper();
        String[][] buttons = {{"Photos & Videos", Environment.DIRECTORY_DCIM}, {"Music", Environment.DIRECTORY_MUSIC}};
        for (String[] button : buttons) {
            ArrayList<View> found = new ArrayList<>();
            // Collects the views showing this label; the first match is taken as the page's
            // button.
            wifiTv.pager.findViewsWithText(found, button[0], View.FIND_VIEWS_WITH_TEXT);
            found.get(0).performClick();
            // Robolectric records the started Intent instead of opening the screen, and the test
            // reads it here.
            Intent intent = shadowOf(wifiTv).getNextStartedActivity();
            assertEquals(BrowseGallery.class.getName(), intent.getComponent().getClassName());
            assertEquals(Environment.getExternalStoragePublicDirectory(button[1]).getPath(),
                    intent.getStringExtra(BrowseGallery.EXTRA_PATH));
        }

        // Tapping TV puts a fresh TV adapter on the pager, whose lists must read as TV_TAB again.
        wifiTv.findViewById(R.id.tvButton).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(TV_TAB, screen(wifiTv.pager));
    }

    @Test
    public void browseListsEntriesInNameOrderAndOpensATappedFolder() throws Exception {
        ListView list = browse();
        // Name order with folders mixed among files, so row 4 is the folder sub.
        assertEquals("a b.mp3 b.mp4 c.jpg d.MP3 sub ", screen(list));
        row(list, 4).performClick();
        ShadowLooper.idleMainLooper();
        // The same ListView now shows the inner folder.
        assertEquals("inner.mp3 ", screen(list));
    }

    @Test
    public void castSendsKnownSuffixesFromThePhonesWifiAddressAndNothingForOthers() throws Exception {
        ListView list = browse();
        GalleryAdapter adapter = (GalleryAdapter) list.getAdapter();
        ConnectableDevice tv = DiscoveryManager.TV;
        // The loopback Wi-Fi address, port 8088 and the folder path; a space in a file name is
        // expected as %20.
        String url = "http://127.0.0.1:8088" + folder.getRoot().getAbsolutePath() + "/";
        // Each entry gives the expected name, MIME type, and bytes the TV read, which equal the
        // file's length: a b.mp3 at row 0 has 80001.
        String[] casts = {"a%20b.mp3 audio/mpeg 80001", "b.mp4 video/mp4 60001", "c.jpg image/jpeg 40001"};
        for (int i = 0; i < casts.length; i++) {
            row(list, i).performClick();
            assertEquals(url + casts[i], tv.media.getUrl() + " " + tv.media.getMimeType() + " " + tv.bytesRead);
            assertNotNull(adapter.launchSession);
        }
        // This is the result of the last cast, c.jpg, a photo.
        assertEquals("ImageLaunched", adapter.launchResult.message);

        // Clearing media shows whether the next tap sends anything at all.
        tv.media = null;
        // Row 3 is d.MP3: the capital suffix is expected to send nothing and to leave no server
        // running.
        row(list, 3).performClick();
        assertNull(tv.media);
        assertNull(GalleryAdapter.currentServer);
    }

    @Test
    public void serverAnswersAnyPathWithItsOneFileAndMimeType() throws Exception {
        // Row 1 is b.mp4; any path on the server then returns that file, 60001 bytes, as
        // video/mp4.
        row(browse(), 1).performClick();
        URLConnection connection = new URL("http://localhost:8088/other.jpg").openConnection();
        assertEquals("video/mp4", connection.getContentType());
        assertEquals(60001, connection.getInputStream().readAllBytes().length);
    }
}
