// Stand-in for the AppsFlyer SDK's resource ids (AppsFlyer SDK not served here): its ids are the app's, as in the library R files the build writes.
package com.appsflyer;

public final class R {

    public static class id extends com.evrovan.nnkphbs.patriots.R.id {
    }
}
