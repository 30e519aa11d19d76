// Stand-in for a shrunk SDK internal (not served here; the SDK that the first commit calls under this short name): a file store step; nothing is stored here, so a file handed over is left as it is.
package y6;

import java.io.File;

public class d1_2 {

    public static void d(d1_2 store, File file, f7.f target) {
    }
}
