// Connect SDK stand-in: control of what the TV plays.
package com.connectsdk.service.capability;

/**
 * Empty here; Connect SDK's declares play, pause and seek.
 */
public interface MediaControl {
}
