// Stand-in for the crash reporter's event payload (the Sentry internal shrunk into this package; not served under this name): callers use no member of it; the serializer writes its fields.
package reporting;

public class Payload {
}
