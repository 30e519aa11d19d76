// Stand-in for Vungle's job description (Vungle SDK internals, not served here).
package job;

public class JobInfo {

    // Network needed to run: 0 any, 1 connected.
    public int networkRequirement;
    public String tag;
    public long delay;
    public boolean replacesPending;

    public JobInfo(String tag) {
        this.tag = tag;
    }

    public JobInfo copy() {
        JobInfo copy = new JobInfo(tag);
        copy.networkRequirement = networkRequirement;
        copy.delay = delay;
        copy.replacesPending = replacesPending;
        return copy;
    }
}
