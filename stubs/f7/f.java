// Stand-in for a shrunk SDK internal (not served here; the SDK that the first commit calls under this short name): the receiver of a stored file.
package f7;

public class f {
}
