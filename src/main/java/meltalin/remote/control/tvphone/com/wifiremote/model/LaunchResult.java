/*
 * Holds, unchangeable, whether a cast worked, a code and a message; after a photo is cast, the
 * tests find the message ImageLaunched.
 */
package meltalin.remote.control.tvphone.com.wifiremote.model;

/**
 * The outcome of handing a file to the TV.
 */
public class LaunchResult {
    public final boolean success;
    public final int code;
    public final String message;

    public LaunchResult(boolean success, int code, String message) {
        this.success = success;
        this.code = code;
        this.message = message;
    }
}
