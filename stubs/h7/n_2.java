// Stand-in for a shrunk SDK internal (not served here; the SDK that the first commit calls under this short name): a loaded value.
package h7;

public class n_2 {
}
