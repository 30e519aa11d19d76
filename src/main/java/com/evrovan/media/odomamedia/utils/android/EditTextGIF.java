package com.evrovan.media.odomamedia.utils.android;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.inputmethod.EditorInfoCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

/**
 * The chat's message field: besides text it accepts GIFs and pictures that the keyboard offers
 * (commitContent), and hands them to the listener the chat screen sets.
 */
public class EditTextGIF extends AppCompatEditText {

    // The kinds of content the keyboard may insert.
    static final String[] CONTENT_TYPES = {"image/gif", "image/png", "image/jpeg", "image/webp"};

    /**
     * While this is null, every inserted GIF or picture is refused.
     */
    private KeyBoardInputCallbackListener keyBoardInputCallbackListener;

    public EditTextGIF(Context context) {
        super(context);
    }

    public EditTextGIF(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextGIF(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setKeyBoardInputCallbackListener(KeyBoardInputCallbackListener listener) {
        this.keyBoardInputCallbackListener = listener;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        InputConnection connection = super.onCreateInputConnection(editorInfo);
        // A field that gives no connection has nothing to wrap.
        if (connection == null) return null;
        // The types are declared on editorInfo before the wrapper is made, and the wrapper is
        // given the same editorInfo.
        EditorInfoCompat.setContentMimeTypes(editorInfo, CONTENT_TYPES);
        return InputConnectionCompat.createWrapper(connection, editorInfo, (info, flags, opts) -> {
            // Read once, so a listener set or cleared during the call does not change its outcome.
            KeyBoardInputCallbackListener listener = keyBoardInputCallbackListener;
            // false tells the keyboard the content was not taken.
            if (listener == null) return false;
            // The keyboard may require a read grant before the listener can open the content.
            if ((flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
                try {
                    info.requestPermission();
                } catch (Exception e) {
                    // A failed grant refuses the content rather than passing on a uri the listener
                    // could not read.
                    return false;
                }
            }
            listener.onCommitContent(info, flags, opts);
            return true;
        });
    }

    /** Hears a GIF or picture the keyboard inserted. */
    public interface KeyBoardInputCallbackListener {
        void onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts);
    }
}
