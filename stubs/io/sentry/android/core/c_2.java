// Stand-in for a Sentry Android internal under a shrunk name the served Sentry 6.34.0 does not have: the owner object a forwarder captures and an image-load listener is built with; callers use none of its members.
package io.sentry.android.core;

public class c_2 {
}
