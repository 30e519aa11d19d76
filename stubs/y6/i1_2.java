// Stand-in for a shrunk SDK internal (not served here; the SDK that the first commit calls under this short name): hears a state.
package y6;

public interface i1_2 {

    void a(h1_2 state);
}
