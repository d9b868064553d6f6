// Connect SDK stand-in: what the TV started.
package com.connectsdk.service.sessions;

public class LaunchSession {
}
