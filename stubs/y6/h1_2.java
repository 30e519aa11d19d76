// Stand-in for a shrunk SDK's task holder (package y6, not served here): holds the current task under its lock.
package y6;

public class h1_2 {

    /** Lock over b. */
    public final Object n = new Object();

    /** The task the holder currently holds, or null. */
    public Object b;

    // Lets go of the held task.
    public void a() {
        synchronized (n) {
            b = null;
        }
    }

    // Takes the given task as the held one.
    public void b(f0_2 task) {
        synchronized (n) {
            b = task;
        }
    }
}
