/*
 * Shows the comment thread for one post inside a fragment whose public fields the caller fills
 * before it is attached. onCreateView inflates the layout, checks that ownerId and profile are
 * present, and restores unsent text from a DraftManager keyed by the post id. It then hands the
 * views and data to a CommentSection, which loads the first page. onPause writes the draft back,
 * so typed text survives leaving the screen.
 */
package app.follow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evrovan.media.odomamedia.ui.activity.BaseActivity;

import app.callbacks.SimpleCallback;
import app.chat.DraftManager;
import app.comments.CommentSection;
import app.models.Comment;
import app.models.Photo;
import app.ui.binding.CommentsBinding2;

// only shows comments of a specified post
public class CommentsFragment extends Fragment {

    public BaseActivity activity;
    public CommentsBinding2 binding;
    public Photo post;
    public String postId;
    public String userId;
    public DraftManager commentController;
    public String ownerId;
    public Comment profile;
    public String caption;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = CommentsBinding2.inflate(inflater, container);
        LinearLayout view = binding.getRoot();
        binding.commentSettingsButton.setVisibility(View.GONE);

        // Without ownerId or profile the section cannot be built, so the fragment removes itself
        // from the back stack; the view is still returned and commentController stays null.
        if(ownerId==null||profile==null){
            getActivity().getSupportFragmentManager().popBackStack();
        }
        else {
            // Each post keeps its own draft: postId "abc" gives the key "comments_abc".
            commentController = new DraftManager(getContext(), binding.editText, "comments_" + postId);
            commentController.restoreDraft();

            // Passed to the section as its close action; it pops this fragment off the back stack.
            SimpleCallback callback = new SimpleCallback() {
                @Override
                public void einfachesCallback() {
                    getActivity().getSupportFragmentManager().popBackStack();
                }
            };

            // The parent comment's text (ownerId, set by CommentAdapter) heads the replies.
            CommentSection section = new CommentSection(
                    activity,
                    binding.emojiRainLayout, binding.nocommentsWrapper, binding.emojiButton, binding.editText,
                    binding.emojiPopupLayout, binding.doComment, post, binding.commentCount, binding.recyclerView,
                    callback, binding.goBack, binding.progressBar, userId,
                    binding.recyclerViewWrapper, binding.sendButton, commentController, null,
                    binding.blockedHintWrapper,
                    false, ownerId, true, true, profile, caption);

            section.loadInitialPage();
        }

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Null when onCreateView left early, so there is no draft to save.
        if (commentController != null) {
            commentController.saveDraft();
        }
    }
}
