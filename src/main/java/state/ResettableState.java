package state;

/** State that can be put back to how it started. */
public interface ResettableState {
    /**
     * Puts the state back to its starting values.
     */
    void reset();
}
