/*
 * Reuses the parent's button for the Music folder: the parent's field initializers run first, and
 * then this constructor overwrites both fields.
 */
package meltalin.remote.control.tvphone.com;

import android.os.Environment;

/**
 * A button that browses the phone's music.
 */
public class PhoneTabSecondFragment extends PhoneTabFirstFragment {

    public PhoneTabSecondFragment() {
        folderType = Environment.DIRECTORY_MUSIC;
        buttonText = "Music";
    }
}
