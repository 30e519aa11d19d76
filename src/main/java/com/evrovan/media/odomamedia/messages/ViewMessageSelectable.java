package com.evrovan.media.odomamedia.messages;

import android.os.Bundle;
import android.view.View;

import com.evrovan.media.odomamedia.ui.activity.BaseActivity;

import app.ui.binding.SelectableMessageBinding;

/**
 * Shows one message's text (extra "message") in a selectable text view, so that the user can copy
 * just a part of it.
 */
public class ViewMessageSelectable extends BaseActivity {
    public SelectableMessageBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SelectableMessageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A missing extra shows an empty text view.
        binding.messageText.setText(getIntent().getStringExtra("message"));
        // Back only closes this screen; nothing is saved.
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
