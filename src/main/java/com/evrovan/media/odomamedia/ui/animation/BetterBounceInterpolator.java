package com.evrovan.media.odomamedia.ui.animation;

import android.view.animation.Interpolator;

/**
 * A spring-like overshoot for pop animations: a damped oscillation around the end value.
 * amplitude sets how long the swing stays visible (larger decays more slowly), frequency how
 * many swings happen.
 */
public class BetterBounceInterpolator implements Interpolator {

    private final double amplitude;
    private final double frequency;

    public BetterBounceInterpolator(double amplitude, double frequency) {
        this.amplitude = amplitude;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        // For example, amplitude 0.2 and frequency 20: the value is 0 at t = 0. At t = 1 the swing
        // is scaled by e^-5 ≈ 0.0067, so the result ends within 0.007 of 1.
        return (float) (-1 * Math.pow(Math.E, -time / amplitude) * Math.cos(frequency * 100 * time) + 1);
    }
}
