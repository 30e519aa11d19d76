/*
 * Loads the stored restriction once and checks exactly one of the three options to match it. After
 * that, each tap on an option writes the new value straight to the database. All options start
 * disabled and become usable only when that read returns, so a tap cannot land before the current
 * choice is on screen. If the read is cancelled, they stay disabled and a generic error toast is
 * shown. settingReference rebuilds the path from the signed-in user on every call.
 */
package com.evrovan.media.odomamedia.settings;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import app.ui.binding.RestrictMessageableBinding;

/**
 * Who may start a chat with the user, stored under UserSettings/{uid}/DMRestrictionSettings: no
 * value for everyone, 1 for only people the user follows, 2 for nobody new. The chat screen reads
 * it as the reason it shows to whoever is refused.
 */
public class ChatSettings_RestrictMessageable extends BaseActivity {
    /**
     * The only two stored numbers that restrict anyone; any other value, including an absent node
     * read as 0, is shown as everyone.
     */
    public static final long ONLY_FOLLOWED = 1L;
    public static final long NOBODY = 2L;

    public RestrictMessageableBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RestrictMessageableBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setOptionsEnabled(false);
        settingReference().addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // A missing node becomes 0, which matches neither constant, so only the everyone
                // option ends up checked; a stored 2 checks only nobody, and a stored 5 falls back
                // to everyone.
                long value = snapshot.exists() ? snapshot.getValue(Long.class) : 0L;
                binding.optionEveryone.setChecked(value != ONLY_FOLLOWED && value != NOBODY);
                binding.optionFollowed.setChecked(value == ONLY_FOLLOWED);
                binding.optionNobody.setChecked(value == NOBODY);
                // The options are live only once the stored choice is shown.
                setOptionsEnabled(true);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                ToastUsus.showGenericError(ChatSettings_RestrictMessageable.this);
            }
        });
        binding.optionEveryone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Everyone is kept as no value at all rather than 0, which preserves the rule that
                // an absent node means unrestricted.
                settingReference().removeValue();
            }
        });
        binding.optionFollowed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settingReference().setValue(ONLY_FOLLOWED);
            }
        });
        binding.optionNobody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settingReference().setValue(NOBODY);
            }
        });
    }

    /**
     * Built fresh on each call from Home's current user id, so every tap writes under whichever
     * account is signed in at that moment.
     */
    public final DatabaseReference settingReference() {
        return Home.getRootReference().child("UserSettings").child(Home.getCurrentUserId())
                .child("DMRestrictionSettings");
    }

    public final void setOptionsEnabled(boolean enabled) {
        binding.optionEveryone.setEnabled(enabled);
        binding.optionFollowed.setEnabled(enabled);
        binding.optionNobody.setEnabled(enabled);
    }
}
