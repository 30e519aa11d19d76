// Stand-in for the EmojiRain library (not served here): a layout that drops emoji images from its top edge.
package com.luolc.emojirain;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Drops emoji images from the top edge to the bottom. Each round drops {@code per} emojis; rounds follow every
 * drop frequency until the duration has passed or the rain is stopped.
 */
public class EmojiRainLayout extends FrameLayout {
    // The emoji images the rain picks from; callers add to it and clear it.
    public final List<Drawable> i = new ArrayList<>();

    private final Random random = new Random();
    private int per = 6;
    /**
     * These three values are fixed in this stub, while the library lets callers change duration,
     * drop duration and drop frequency through setters.
     */
    private final int duration = 8000;
    private final int dropDuration = 2400;
    private final int dropFrequency = 500;
    private final int emojiSize;
    private long rainEnd;
    private boolean raining;

    private final Runnable round = new Runnable() {
        @Override
        public void run() {
            if (!raining || System.currentTimeMillis() >= rainEnd) {
                raining = false;
                return;
            }
            for (int n = 0; n < per; n++) {
                dropOne();
            }
            postDelayed(this, dropFrequency);
        }
    };

    public EmojiRainLayout(Context context) {
        this(context, null);
    }

    public EmojiRainLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Unlike the EmojiRain library, which reads per, duration, drop duration and drop frequency
     * from XML attributes, this stub passes attrs only to FrameLayout, so values set in a layout
     * file have no effect here.
     */
    public EmojiRainLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        emojiSize = (int) (36 * context.getResources().getDisplayMetrics().density);
        setClipChildren(false);
    }

    public void addEmoji(int resId) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
        if (drawable != null) {
            i.add(drawable);
        }
    }

    /** Emojis dropped per round. */
    public void setPer(int per) {
        this.per = per;
    }

    /** Starts the rain. */
    public void b() {
        startDropping();
    }

    public void startDropping() {
        if (i.isEmpty()) {
            return;
        }
        removeCallbacks(round);
        raining = true;
        rainEnd = System.currentTimeMillis() + duration;
        post(round);
    }

    public void stopDropping() {
        raining = false;
        removeCallbacks(round);
        for (int n = getChildCount() - 1; n >= 0; n--) {
            View child = getChildAt(n);
            if (child.getTag() == round) {
                child.animate().cancel();
                removeView(child);
            }
        }
    }

    private void dropOne() {
        if (i.isEmpty()) {
            return;
        }
        ImageView emoji = new ImageView(getContext());
        emoji.setImageDrawable(i.get(random.nextInt(i.size())));
        emoji.setTag(round);
        addView(emoji, new LayoutParams(emojiSize, emojiSize));
        int width = Math.max(getWidth() - emojiSize, 1);
        emoji.setTranslationX(random.nextInt(width));
        emoji.setTranslationY(-emojiSize);
        emoji.setRotation(random.nextInt(60) - 30);
        emoji.animate()
                .translationY(getHeight() + emojiSize)
                .rotationBy(random.nextInt(120) - 60)
                .setInterpolator(new LinearInterpolator())
                .setDuration(dropDuration / 2 + random.nextInt(Math.max(dropDuration, 1)))
                .withEndAction(() -> removeView(emoji));
    }

    @Override
    protected void onDetachedFromWindow() {
        stopDropping();
        super.onDetachedFromWindow();
    }
}
