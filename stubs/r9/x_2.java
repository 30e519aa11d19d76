// Stand-in for protobuf-lite's field types (shrunk SDK internals, not served here): the ones extensions are declared with.
package r9;

/**
 * Only two of protobuf's many field types are here.
 */
public enum x_2 {
    INT32,
    MESSAGE
}
