/*
 * Scrolls a RecyclerView back to a saved position without a long smooth scroll. smartScroll clamps
 * positions to the adapter. When the view is far from the target, it first jumps instantly to a
 * point a few items away, then smooth-scrolls the rest. scrollToStart uses it for position 0.
 */
package app.scroll;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollHelper {

    public static void smartScroll(RecyclerView recyclerView, int lastPos,
                                   boolean isAdapterSmall, boolean isSuccesfulScroll) {

        if (recyclerView == null) return;

        try {
            int totalItems = recyclerView.getAdapter().getItemCount();

            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int currentFirstVisible = layoutManager.findFirstVisibleItemPosition();

            // Sets how far from lastPos the instant jump lands: 3 items for small adapters, 13
            // otherwise.
            int extraAmountOfPosts;

            if (isAdapterSmall) {
                extraAmountOfPosts = 3;
            } else {
                extraAmountOfPosts = 13;
            }

            int positionToTryToScrollTo;

            // A successful scroll puts the jump point after lastPos, so the final smooth scroll
            // runs backward. Otherwise the jump point goes before lastPos and the smooth scroll
            // runs forward.
            if (isSuccesfulScroll) {
                positionToTryToScrollTo = lastPos + extraAmountOfPosts;
            } else {
                positionToTryToScrollTo = lastPos - extraAmountOfPosts;
            }


            // Both positions are clamped into 0..totalItems-1. With an empty adapter, the upper
            // clamp gives -1 and the lower clamp then gives 0.
            if (positionToTryToScrollTo >= totalItems)
                positionToTryToScrollTo = totalItems - 1;

            if (positionToTryToScrollTo < 0)
                positionToTryToScrollTo = 0;

            if (lastPos >= totalItems)
                lastPos = totalItems - 1;

            if (lastPos < 0)
                lastPos = 0;


            boolean hasPrecedingPosts = false;

            int marginOfError = 3;
            if (isSuccesfulScroll) {

                // Example: lastPos 20, 25 items, not small, successful. The target 33 clamps to
                // 24. With the first visible item at 30, 30 > 27, so the view jumps to 24 and
                // smooth-scrolls to 20. A first visible item of 22 would skip the jump.
                if (currentFirstVisible > (positionToTryToScrollTo + marginOfError)) {
                    hasPrecedingPosts = true;
                }
            } else {

                if (currentFirstVisible < (positionToTryToScrollTo - marginOfError)) {
                    hasPrecedingPosts = true;
                }
            }

            // when the target is far away, jump close to it first so the smooth scroll stays short
            if (hasPrecedingPosts) {

                recyclerView.scrollToPosition(positionToTryToScrollTo);
                recyclerView.smoothScrollToPosition(lastPos);
            } else {

                recyclerView.smoothScrollToPosition(lastPos);
            }
        } catch (Exception e) {
            e.printStackTrace();

            try {
                recyclerView.scrollToPosition(lastPos);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    public static void scrollToStart(RecyclerView recyclerView,
                                     boolean isAdapterSmall) {

        // Passing true places the jump point 3 or 13 items below the top. A list scrolled far down
        // jumps there first and then smooth-scrolls to 0.
        smartScroll(recyclerView, 0, isAdapterSmall, true);
    }
}
