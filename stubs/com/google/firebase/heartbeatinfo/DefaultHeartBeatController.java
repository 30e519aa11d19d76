// Stand-in for Firebase internals (not served here): daily heartbeats of the SDKs; none are collected.
package com.google.firebase.heartbeatinfo;

public class DefaultHeartBeatController {
    // The heartbeat header: empty, as there are no heartbeats.
    public static Object e(DefaultHeartBeatController controller) {
        return "";
    }
}
