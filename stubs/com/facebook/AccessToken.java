// Stand-in for the Facebook SDK's access token (not served here): nobody signs in with Facebook, so there is no current token.
package com.facebook;

public final class AccessToken {

    public static final a_2 n = new a_2();

    private AccessToken() {
    }

    public static final class a_2 {
        // The signed-in user's token: none.
        public AccessToken b() {
            return null;
        }
    }
}
