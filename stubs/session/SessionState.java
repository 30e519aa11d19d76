// Stand-in for Vungle's session tracking state (Vungle SDK internals, not served here).
package session;

public class SessionState {

    public boolean enabled;
    public ErrorDetails errorDetails;

    public static class ErrorDetails {

        public final int code;

        public ErrorDetails(int code) {
            this.code = code;
        }
    }
}
