// Stand-in for a shrunk SDK internal (not served here; the SDK that the first commit calls under this short name): a state holding its current piece of work under a lock.
package y6;

public class h1_2 {

    // Guards b; callers compare b and act under it.
    public final Object n = new Object();
    // The piece of work now held, or null.
    public Object b;

    // Ends the current piece of work: the state holds none.
    public void a() {
        synchronized (n) {
            b = null;
        }
    }

    // Makes this piece of work the current one.
    public void b(f0_2 work) {
        synchronized (n) {
            b = work;
        }
    }
}
