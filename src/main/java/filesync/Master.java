package filesync;

import java.util.HashMap;
import java.util.Map;

import tasks.Weights;

/** The weights read from a model file, by name, that the fetched rule files are used with. */
public final class Master {

    public static final Companion defaults = new Companion();

    /** Names in a weights file that the model reads under another name; the file's names are used as they are. */
    public static final HashMap<String, String> aliases = new HashMap<>();

    public final Map<String, Weights> weights;

    /** The second argument only marks this constructor apart; it is not read. */
    public Master(Map<String, Weights> weights, Object marker) {
        // The map is stored as given, not copied, so later changes to it show here.
        this.weights = weights;
    }

    /** Master's shared constants live on the class. */
    public static final class Companion {
        private Companion() {
        }
    }
}
