// Stand-in for the on-device model runner (no model ships with the app): predictions are absent.
package ml;

public final class ModelRunner {
    public enum ModelTask {
        MTML_INTEGRITY_DETECT
    }

    public static final ModelRunner INSTANCE = new ModelRunner();

    private ModelRunner() {
    }

    // No model ships and none can be fetched, so there is nothing to ready.
    public static void enable() {
    }

    // No model file is loaded, so there is no label to give: callers treat null as "none".
    public static String[] predict(ModelTask task, float[][] dense, String[] texts) {
        return null;
    }
}
