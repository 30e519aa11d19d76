/*
 * Shared base for markup kinds, exposing event id, type code and impressions.
 */
package ads4;

import java.io.Serializable;

public abstract class BaseMarkup implements Serializable {

    public String[] impressions = {};

    public abstract String getEventId();
    public abstract int getMarkupType();

}
