/*
 * A click listener that passes its target and the clicked view to d7_2.b when kind is 0, or to
 * o3_2.b otherwise, casting the target at click time.
 */
package app.callbacks2;

import android.view.View;

import com.my.target.d7_2;
import com.my.target.o3_2;

public final class ObjectClickListener implements View.OnClickListener {

    // Selects which target type the click is forwarded to
    public final int kind;

    public final Object target;

    public ObjectClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                d7_2.b((d7_2) target, view);
                return;

            // Every nonzero kind lands here, so target must be an o3_2 or the cast throws on
            // click.
            default:
                o3_2.b((o3_2) target, view);
        }
    }
}
