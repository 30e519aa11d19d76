/*
 * Exposes the placement ids and a flag that reports whether initialization has finished.
 */
package app.inject;

import java.util.Collection;

public interface PlacementSource {

    public Collection<String> getPlacementIds();

    public boolean isInitialized();

}
