// Stand-in for a shrunk SDK's task-holder listener (package y6, not served here).
package y6;

public interface i1_2 {
    void a(h1_2 holder);
}
