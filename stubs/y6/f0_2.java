// Stand-in for a shrunk SDK's task (package y6, not served here).
package y6;

public class f0_2 {
}
