// Connect SDK stand-in: control of the TV's playlist.
package com.connectsdk.service.capability;

/**
 * Empty here; Connect SDK's declares next and previous.
 */
public interface PlaylistControl {
}
