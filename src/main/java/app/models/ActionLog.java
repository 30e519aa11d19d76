/*
 * Holds one logged action as three values: the action, the id of the object it concerned, and a
 * timestamp, each with a getter and a setter.
 */
package app.models;

public final class ActionLog {

    /**
     * The three-argument constructor stores this in place of a null object id. setId_VonObjekt
     * does not substitute it, so passing null to the setter still leaves null.
     */
    public static final String NICHT_IDENTIFIZIEREBARE_ID = "NULL";

    private String aktion;
    private long timestamp;
    private String id_VonObjekt;

    public ActionLog() {
    }

    public ActionLog(String aktion, String id_VonObjekt, long timestamp) {
        if(id_VonObjekt==null) {
            id_VonObjekt = NICHT_IDENTIFIZIEREBARE_ID;
        }

        this.aktion = aktion;
        this.id_VonObjekt = id_VonObjekt;
        this.timestamp = timestamp;
    }

    public String getAktion() {
        return aktion;
    }

    public String getId_VonObjekt() {
        return id_VonObjekt;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setAktion(String aktion) {
        this.aktion = aktion;
    }

    public void setId_VonObjekt(String id_VonObjekt) {
        this.id_VonObjekt = id_VonObjekt;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
