/*
 * Shows the entries of the folder whose path arrives in EXTRA_PATH. onCreate sets up the shared
 * image loader, then openDirectory lists the folder and hands the names and absolute paths to a
 * GalleryAdapter, together with a folder icon. openDirectory can be called again, and each call
 * puts a new adapter on the same list.
 */
package meltalin.remote.control.tvphone.com.wifiremote;

import android.app.ListActivity;
import android.os.Bundle;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import meltalin.remote.control.tvphone.com.R;
import meltalin.remote.control.tvphone.com.wifiremote.adapters.GalleryAdapter;

/**
 * Lists a folder of the phone, entries in name order; a tapped media file is cast to the TV.
 */
public class BrowseGallery extends ListActivity {

    public static final String EXTRA_PATH = "path";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // getStringExtra gives null when the extra is missing, and new File(null) then throws
        // NullPointerException.
        openDirectory(getIntent().getStringExtra(EXTRA_PATH));
    }

    public void openDirectory(String path) {
        // listFiles also gives null when the path is a plain file.
        File[] files = new File(path).listFiles();
        // A folder the phone doesn't have lists nothing.
        if (files == null)
            files = new File[0];
        // Files compare by whole path, and all of them share one parent here, so they sort by name
        // with folders mixed among files: a b.mp3, b.mp4, c.jpg, d.MP3, sub.
        Arrays.sort(files);

        // names and paths are parallel lists: index i in each refers to the same file.
        ArrayList<String> names = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        for (File file : files) {
            names.add(file.getName());
            paths.add(file.getAbsolutePath());
        }
        setListAdapter(new GalleryAdapter(this, names, paths, R.drawable.folder));
    }
}
