// Stand-in for Appodeal's load errors (Appodeal SDK internals, not served here).
package com.appodeal.ads.networking;

public enum LoadingError {
    NoFill,
    TimeoutError,
    ConnectionError,
    InternalError,
    IncorrectAdunit
}
