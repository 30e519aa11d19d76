package tasks;

/** One named block of model weights: its shape and its floats in row order. */
public final class Weights {
    public final int[] shape;
    public final float[] values;

    public Weights(int[] shape) {
        this.shape = shape;
        // The element count is the product of the shape: {2, 3} gives 6, and an empty shape gives
        // 1.
        int count = 1;
        for (int n : shape) {
            count *= n;
        }
        values = new float[count];
    }
}
