// Stand-in for the crash reporter's log levels (the Sentry internal shrunk into this package; not served under this name).
package reporting;

public enum LogLevel {
    DEBUG,
    ERROR
}
