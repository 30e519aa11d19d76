/*
 * A click listener that passes its ViewGroup target and the clicked view to d7_2.a for kind 0,
 * l7_2.a for kind 1 and p_2.a for any other kind. The target is downcast only when a click
 * arrives.
 */
package app.callbacks2;

import android.view.View;
import android.view.ViewGroup;

import com.my.target.d7_2;
import com.my.target.l7_2;
import com.my.target.p_2;

public final class TargetClickListener implements View.OnClickListener {

    // Selects which view type the click is forwarded to
    public final int kind;

    public final ViewGroup target;

    public TargetClickListener(ViewGroup group, int kind) {
        this.kind = kind;
        target = group;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                d7_2.a((d7_2) target, view);
                return;

            case 1:
                l7_2.a((l7_2) target, view);
                return;

            // Any kind other than 0 or 1, including negative values, lands here, so target must be
            // a p_2.
            default:
                p_2.a((p_2) target, view);
        }
    }
}
