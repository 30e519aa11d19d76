/*
 * Maps animation progress through a cubic Bezier curve from (0,0) to (1,1). The first control
 * point is (x1, y1) and the second is (x2, 1.0). Each call finds the curve parameter t whose x
 * equals the input using Newton's method, then returns y at that t. The static initializer keeps
 * only EASE_OUT_QUINT.
 */
package app.callbacks;

import android.graphics.PointF;
import android.view.animation.Interpolator;

/** Custom interpolator implementing a cubic Bezier curve for animations. */
public final class CubicBezierInterpolator implements Interpolator {
    /**
     * Control points (0.23, 1.0) and (0.32, 1.0), which make y(t) = 1 - (1 - t)^3, so y at t = 0.5
     * is 0.875.
     */
    public static final CubicBezierInterpolator EASE_OUT_QUINT;
    /**
     * The coefficient points are recomputed and overwritten on every getInterpolation call.
     */
    public PointF cubicCoeff, quadCoeff, linearCoeff, controlPoint1, controlPoint2;

    static {
        new CubicBezierInterpolator(0.25, 0.1, 0.25);
        new CubicBezierInterpolator(0.0, 0.0, 0.58);
        EASE_OUT_QUINT = new CubicBezierInterpolator(0.23, 1.0, 0.32);
        new CubicBezierInterpolator(0.42, 0.0, 1.0);
        new CubicBezierInterpolator(0.42, 0.0, 0.58);
    }

    public CubicBezierInterpolator(double x1, double y1, double x2) {
        PointF startPoint = new PointF((float) x1, (float) y1);
        // The second control point's y is always 1.0; only its x comes from the caller.
        PointF endPoint = new PointF((float) x2, (float) 1.0);
        cubicCoeff = new PointF();
        quadCoeff = new PointF();
        linearCoeff = new PointF();
        // Only the x values are checked against [0, 1]; y1 is not limited.
        if (startPoint.x < 0.0 || startPoint.x > 1.0) {
            throw new IllegalArgumentException("startX value must be in the range [0, 1]");
        } else if (endPoint.x < 0.0 || endPoint.x > 1.0) {
            throw new IllegalArgumentException("endX value must be in the range [0, 1]");
        } else {
            controlPoint1 = startPoint;
            controlPoint2 = endPoint;
        }
    }

    @Override
    public final float getInterpolation(float input) {
        float t = input;
        // solve x(t) = input with Newton's method
        for (int i = 1; i < 14; ++i) {
            linearCoeff.x = 3.0f * controlPoint1.x;
            quadCoeff.x = 3.0f * (controlPoint2.x - controlPoint1.x) - linearCoeff.x;
            // With c = 3·x1, b = 3·(x2 - x1) - c and a = 1 - c - b, x(t) = a·t³ + b·t² + c·t, so
            // x(1) = 1. For EASE_OUT_QUINT this gives c = 0.69, b = -0.42 and a = 0.73.
            cubicCoeff.x = 1.0f - linearCoeff.x - quadCoeff.x;
            float error = ((cubicCoeff.x * t + quadCoeff.x) * t + linearCoeff.x) * t - input;
            if (Math.abs(error) < 0.001) {
                break;
            }

            // Newton update: the error is divided by the derivative 3a·t² + 2b·t + c.
            t -= error / ((cubicCoeff.x * 3.0f * t + quadCoeff.x * 2.0f) * t + linearCoeff.x);
        }

        linearCoeff.y = 3.0f * controlPoint1.y;
        quadCoeff.y = 3.0f * (controlPoint2.y - controlPoint1.y) - linearCoeff.y;
        // The same coefficient formulas applied to y. For EASE_OUT_QUINT they give c = 3, b = -3
        // and a = 1.
        cubicCoeff.y = 1.0f - linearCoeff.y - quadCoeff.y;
        float progress = ((cubicCoeff.y * t + quadCoeff.y) * t + linearCoeff.y) * t;
        return progress;
    }
}
