/*
 * Builds chat message bubble backgrounds: leftBubble gives a single-color bubble and rightBubble a
 * two-color diagonal gradient chosen by colorIndex. Both methods follow the same steps. They stack
 * three inset rounded rectangles under a rounded gradient rectangle in a LayerDrawable. Every
 * layer uses a corner radius taken from x5_2.c applied to bubbleSize. When the constructor sees
 * colorIndex 0 with bubbleSize 8, both methods skip the built layers and return fixed tail-less
 * drawable resources instead.
 */
package app.chat4;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;

import androidx.core.content.ContextCompat;

import com.appodeal.ads.x5_2;
import com.evrovan.nnkphbs.patriots.R;

/**
 * Class to create bubble drawables
 */
public final class BubbleDrawables {

    /**
     * Used for every color and drawable lookup and passed to x5_2.c, so it must still be valid
     * whenever a bubble method is called.
     */
    public Context context;
    /**
     * Read only by rightBubble; values 0 to 10 pick a color pair, and any other value, negative
     * included, falls back to the blue default used for 0.
     */
    public int colorIndex;
    /**
     * Computed once in the constructor, so assigning colorIndex or bubbleSize later changes the
     * built bubbles but never switches between the preset and the built path.
     */
    public boolean noTail;
    /**
     * Passed through x5_2.c to give the corner radius shared by all four layers; it also takes
     * part in the noTail check.
     */
    public int bubbleSize;

    public BubbleDrawables(int color_index, int bubble_size, Context context) {
        this.context = context;
        colorIndex = color_index;
        bubbleSize = bubble_size;
        // Example: (0, 8) gives true and the preset resources; (0, 10) or (1, 8) give false and
        // the layered drawable.
        noTail  = color_index == 0 && bubble_size == 8;
    }

    // BEGIN BUBBLE CREATION

    /**
     * Creates the drawable for the left bubble.
     * @return Drawable for left bubble
     */
    public final Drawable leftBubble() {
        // The preset path ignores bubbleSize and needs the bubble_left_notail_new resource to
        // exist.
        if (noTail) {
            return ContextCompat.getDrawable(context, R.drawable.bubble_left_notail_new);
        } else {
            // One radius is computed per call and applied to every layer so that their rounded
            // outlines match.
            int bubble_size = x5_2.c(context, this.bubbleSize);

            GradientDrawable borderline30 = new GradientDrawable();
            borderline30.setShape(GradientDrawable.RECTANGLE);
            borderline30.setColor(ContextCompat.getColor(context, R.color.white_chat_message_bg_shadow_effect_color3));
            borderline30.setCornerRadius(bubble_size); //corner radius
            // InsetDrawable takes left, top, right, bottom insets in pixels, so this layer is
            // pulled in by 1 px on the left, right and bottom and not at all on top.
            Drawable bg30 = new InsetDrawable(borderline30, 1, 0, 1, 1); //inset

            GradientDrawable borderline40 = new GradientDrawable();
            borderline40.setShape(GradientDrawable.RECTANGLE);
            borderline40.setColor(ContextCompat.getColor(context, R.color.white_chat_message_bg_shadow_effect_color2));
            borderline40.setCornerRadius(bubble_size); //corner radius
            // Inset only at the bottom by 1 px; left, top and right edges stay at the full bounds.
            Drawable bg40 = new InsetDrawable(borderline30, 0, 0, 0, 1); //inset

            GradientDrawable borderline60 = new GradientDrawable();
            borderline60.setShape(GradientDrawable.RECTANGLE);
            borderline60.setColor(ContextCompat.getColor(context, R.color.white_chat_message_bg_shadow_effect_color1));
            borderline60.setCornerRadius(bubble_size); //corner radius
            Drawable bg60 = new InsetDrawable(borderline30, 1, 0, 1, 1); //inset


            // Actual Background Color
            int[] bubbleColor = new int[]{
                    context.getResources().getColor(R.color.white_chat_message_bg),
                    context.getResources().getColor(R.color.white_chat_message_bg)
            };
            // Both stops come from the same resource, so the gradient renders as a solid fill
            // while the layer is built the same way as the right bubble's gradient.
            GradientDrawable bubbleBackGradient = new GradientDrawable(GradientDrawable.Orientation.TL_BR, bubbleColor);
            bubbleBackGradient.setShape(GradientDrawable.RECTANGLE);
            bubbleBackGradient.setCornerRadius(bubble_size);


            // LayerDrawable draws the array in index order, so index 0 is the bottom layer and the
            // gradient at index 3 is drawn last, over the others; all layers receive the same
            // bounds before their own insets apply.
            Drawable[] layers = new Drawable[4];
            layers[0] = bg30;
            layers[1] = bg40;
            layers[2] = bg60;
            layers[3] = bubbleBackGradient;
            LayerDrawable layerDrawable = new LayerDrawable(layers);
            return layerDrawable;
        }
    }

    /**
     * Creates the drawable for the right bubble.
     * @return Drawable for right bubble
     */
    public final Drawable rightBubble() {
        // Same preset rule as leftBubble, using bubble_right_notail_new.
        if (noTail) {
            return ContextCompat.getDrawable(context, R.drawable.bubble_right_notail_new);
        } else {
            int bubble_size = x5_2.c(context, this.bubbleSize);

            GradientDrawable borderline30 = new GradientDrawable();
            borderline30.setShape(GradientDrawable.RECTANGLE);
            borderline30.setColor(ContextCompat.getColor(context, R.color.white_chat_message_bg_shadow_effect_color3));
            borderline30.setCornerRadius(bubble_size); //corner radius
            Drawable bg30 = new InsetDrawable(borderline30, 1, 0, 1, 1); //inset

            GradientDrawable borderline40 = new GradientDrawable();
            borderline40.setShape(GradientDrawable.RECTANGLE);
            borderline40.setColor(ContextCompat.getColor(context, R.color.white_chat_message_bg_shadow_effect_color2));
            borderline40.setCornerRadius(bubble_size); //corner radius
            Drawable bg40 = new InsetDrawable(borderline30, 0, 0, 0, 1); //inset

            GradientDrawable borderline60 = new GradientDrawable();
            borderline60.setShape(GradientDrawable.RECTANGLE);
            borderline60.setColor(ContextCompat.getColor(context, R.color.white_chat_message_bg_shadow_effect_color1));
            borderline60.setCornerRadius(bubble_size); //corner radius
            Drawable bg60 = new InsetDrawable(borderline30, 1, 0, 1, 1); //inset

            // Actual Background Color
            int[] bubbleColor;
            // Each branch fills a two-element array: the first color goes to the top-left end of
            // the gradient and the second to the bottom-right end.
            if (colorIndex == 0) {
                // BLUE DEFAULT
                bubbleColor = new int[]{
                        context.getResources().getColor(R.color.blue_default_msg_gradient_1),
                        context.getResources().getColor(R.color.blue_default_msg_gradient_2)
                };
            } else if (colorIndex == 1) {
                // lila
                bubbleColor = new int[]{
                        context.getResources().getColor(R.color.lila1_msg_gradient_1),
                        context.getResources().getColor(R.color.lila1_msg_gradient_2)
                };
            } else if (colorIndex == 2) {
                // rot
                bubbleColor = new int[]{
                        context.getResources().getColor(R.color.red1_msg_gradient_1),
                        context.getResources().getColor(R.color.red1_msg_gradient_2)
                };
            } else if (colorIndex == 3) {
                // gruen
                bubbleColor = new int[]{
                        context.getResources().getColor(R.color.green1_msg_gradient_1),
                        context.getResources().getColor(R.color.green1_msg_gradient_2)
                };
            } else if (colorIndex == 4) {
                // yellow
                bubbleColor = new int[]{
                        context.getResources().getColor(R.color.yellow1_msg_gradient_1),
                        context.getResources().getColor(R.color.yellow1_msg_gradient_2)
                };
            } else if (colorIndex == 5) {
                bubbleColor = new int[]{
                        context.getResources().getColor(R.color.wild1_msg_gradient_1),
                        context.getResources().getColor(R.color.wild1_msg_gradient_2)
                };
            } else if (colorIndex == 6) {
                bubbleColor = new int[]{
                        context.getResources().getColor(R.color.wild1_msg_gradient2_1),
                        context.getResources().getColor(R.color.wild1_msg_gradient2_2)
                };
            } else if (colorIndex == 7) {
                // For indexes 7 and 8 the pair lists the _2 resource first, so that color sits at
                // the top-left.
                bubbleColor = new int[]{
                        context.getResources().getColor(R.color.wild1_msg_gradient3_2),
                        context.getResources().getColor(R.color.wild1_msg_gradient3_1)
                };
            } else if (colorIndex == 8) {
                bubbleColor = new int[]{
                        context.getResources().getColor(R.color.wild1_msg_gradient4_2),
                        context.getResources().getColor(R.color.wild1_msg_gradient4_1)
                };
            } else if (colorIndex == 9) {
                bubbleColor = new int[]{
                        context.getResources().getColor(R.color.wild1_msg_gradient5_1),
                        context.getResources().getColor(R.color.wild1_msg_gradient5_2)
                };
            } else if (colorIndex == 10) {
                bubbleColor = new int[]{
                        context.getResources().getColor(R.color.wild1_msg_gradient6_1),
                        context.getResources().getColor(R.color.wild1_msg_gradient6_2)
                };
            } else {
                // BLUE DEFAULT
                bubbleColor = new int[]{
                        context.getResources().getColor(R.color.blue_default_msg_gradient_1),
                        context.getResources().getColor(R.color.blue_default_msg_gradient_2)
                };
            }


            // TL_BR spreads the two colors diagonally; for example, colorIndex 0 fades from
            // blue_default_msg_gradient_1 at the top-left to blue_default_msg_gradient_2 at the
            // bottom-right.
            GradientDrawable bubbleBackGradient = new GradientDrawable(GradientDrawable.Orientation.TL_BR, bubbleColor);
            bubbleBackGradient.setShape(GradientDrawable.RECTANGLE);
            bubbleBackGradient.setCornerRadius(bubble_size);


            Drawable[] layers = new Drawable[4];
            layers[0] = bg30;
            layers[1] = bg40;
            layers[2] = bg60;
            layers[3] = bubbleBackGradient;
            // The layer order is the same as in leftBubble; only the gradient colors differ
            // between the two methods.
            LayerDrawable layerDrawable = new LayerDrawable(layers);
            return layerDrawable;
        }
    }

    // END BUBBLE CREATION
}
