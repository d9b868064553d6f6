// Connect SDK stand-in: a channel of the TV, such as 5-10.
package com.connectsdk.core;

public class ChannelInfo {
    private final String name;
    private final String id;
    private final String number;
    private final int majorNumber;
    private final int minorNumber;

    public ChannelInfo(String name, String id, String number, int majorNumber, int minorNumber) {
        this.name = name;
        this.id = id;
        this.number = number;
        this.majorNumber = majorNumber;
        this.minorNumber = minorNumber;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public int getMajorNumber() {
        return majorNumber;
    }

    public int getMinorNumber() {
        return minorNumber;
    }
}
