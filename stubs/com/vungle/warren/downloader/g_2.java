// Stand-in for Vungle's download request mediator (Vungle SDK internals, not served here).
package com.vungle.warren.downloader;

public class g_2 {
}
