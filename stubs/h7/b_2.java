// Stand-in for a shrunk SDK internal (not served here; the SDK that the first commit calls under this short name): a loader; nothing is loaded here, so a value handed over goes nowhere.
package h7;

public final class b_2 {

    private b_2() {
    }

    // One load of the loader.
    public static class b_3 {

        public static void a(b_3 load, n_2 value, f7.i_2 target) {
        }
    }
}
