// Stand-in for Firebase Remote Config internals (not served here): a set of config values.
package com.google.firebase.remoteconfig.internal;

public class ConfigContainer {
}
