package state;

/** State that can be switched on or off. */
public interface ToggleState {
    /**
     * True switches the state on, false switches it off.
     */
    void setEnabled(boolean enabled);
}
