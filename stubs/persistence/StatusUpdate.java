// Stand-in for Vungle's session status event (Vungle SDK internals, not served here).
package persistence;

public class StatusUpdate {

    public final EventSink sink;
    public final int errorCode;

    public StatusUpdate(EventSink sink, int errorCode) {
        this.sink = sink;
        this.errorCode = errorCode;
    }
}
