/*
 * Shows one button that opens BrowseGallery on a public folder of the phone's shared storage,
 * given to it as an absolute path in EXTRA_PATH. The folder kind and the label are package-visible
 * fields, so a subclass can set them in its constructor and reuse this button for another page.
 */
package meltalin.remote.control.tvphone.com;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import meltalin.remote.control.tvphone.com.wifiremote.BrowseGallery;

/**
 * A button that browses the phone's photos and videos.
 */
public class PhoneTabFirstFragment extends Fragment {

    String folderType = Environment.DIRECTORY_DCIM;
    String buttonText = "Photos & Videos";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Button button = new Button(getActivity());
        button.setText(buttonText);
        button.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), BrowseGallery.class);
            // The path is built when the button is tapped, from whatever folderType holds at that
            // moment.
            intent.putExtra(BrowseGallery.EXTRA_PATH,
                    Environment.getExternalStoragePublicDirectory(folderType).getAbsolutePath());
            startActivity(intent);
        });
        return button;
    }
}
