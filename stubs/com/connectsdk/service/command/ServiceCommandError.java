// Connect SDK stand-in: why a command to the TV failed.
package com.connectsdk.service.command;

public class ServiceCommandError extends Error {
    public ServiceCommandError(String message, Throwable cause) {
        super(message, cause);
    }
}
