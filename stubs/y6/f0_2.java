// Stand-in for a shrunk SDK internal (not served here; the SDK that the first commit calls under this short name): one piece of work a state can hold.
package y6;

public class f0_2 {
}
