// Stand-in for a shrunk SDK internal (not served here; the SDK that the first commit calls under this short name): a consumer of one value.
package i7;

public final class d_2 {

    private d_2() {
    }

    // Takes one value.
    public interface a_2 {

        void accept(Object value);
    }
}
