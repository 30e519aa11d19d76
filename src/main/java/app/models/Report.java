/*
 * Mutable data holder for a report entry: a type string, a count of any object type, an archived
 * flag, six numbered long counters and two local-only values. Fields and accessors marked with the
 * Firebase @Exclude annotation are skipped when the object is mapped to or from the Realtime
 * Database, so reportID and istMarkiert live only in memory.
 */
package app.models;

import androidx.annotation.NonNull;

import com.google.firebase.database.Exclude;

public final class Report {

    @Exclude
    private boolean istMarkiert;
    private boolean isArchived;
    private Object count;
    private String type;
    @Exclude
    private String reportID;
    private long countR1, countR2, countR3, countR4, countR5, countR6;

    /**
     * Firebase database mapping needs a public no-argument constructor to create instances before
     * filling them.
     */
    public Report() {
    }

    /**
     * reportID and istMarkiert are not parameters; they stay null and false until their setters
     * run.
     */
    public Report(String type, Object count, boolean isArchived, long countR1, long countR2, long countR3, long countR4, long countR5, long countR6) {
        this.type = type;
        this.count = count;
        this.countR1 = countR1;
        this.countR2 = countR2;
        this.countR3 = countR3;
        this.countR4 = countR4;
        this.countR5 = countR5;
        this.countR6 = countR6;
        this.isArchived = isArchived;
    }

    public Object getCount() {
        return count;
    }

    public void setCount(Object count) {
        this.count = count;
    }

    public long getCountR1() {
        return countR1;
    }

    public void setCountR1(long countR1) {
        this.countR1 = countR1;
    }

    public long getCountR2() {
        return countR2;
    }

    public void setCountR2(long countR2) {
        this.countR2 = countR2;
    }

    public long getCountR3() {
        return countR3;
    }

    public void setCountR3(long countR3) {
        this.countR3 = countR3;
    }

    public long getCountR4() {
        return countR4;
    }

    public void setCountR4(long countR4) {
        this.countR4 = countR4;
    }

    public long getCountR5() {
        return countR5;
    }

    public void setCountR5(long countR5) {
        this.countR5 = countR5;
    }

    public long getCountR6() {
        return countR6;
    }

    public void setCountR6(long countR6) {
        this.countR6 = countR6;
    }

    public boolean isArchived() {
        return isArchived;
    }

    public void setArchived(boolean archived) {
        isArchived = archived;
    }

    @Exclude
    public String getReportID() {
        return reportID;
    }

    @Exclude
    public void setReportID(String reportID) {
        this.reportID = reportID;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @NonNull
    @Override
    public String toString() {
        // Positional indices 1 to 3 pick type, count and isArchived in argument order.
        return String.format("type: %1$s, count: %2$d, isArchived: %3$s",this.type, this.count, this.isArchived);
    }

    @Exclude
    public boolean isIstMarkiert() {
        return istMarkiert;
    }

    @Exclude
    public void setIstMarkiert(boolean istMarkiert) {
        this.istMarkiert = istMarkiert;
    }

}
