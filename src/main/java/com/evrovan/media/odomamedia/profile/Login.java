package com.evrovan.media.odomamedia.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.media.odomamedia.ui.registration.LoginActual;
import com.evrovan.media.odomamedia.ui.registration.RegistrationPassword;
import com.evrovan.nnkphbs.patriots.R;

/**
 * The screen for a user who is not signed in: sign in to an existing account or create one.
 */
public class Login extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Someone signed in meanwhile (e.g. back from another task): straight on to Home.
        if (Home.isSignedIn(this)) {
            // Login is finished, so back from Home does not return to it.
            startActivity(new Intent(this, Home.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_login);
        // Both flows start on top of Login, so back from either comes here again.
        findViewById(R.id.login_sign_in).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Login.this, LoginActual.class));
            }
        });
        findViewById(R.id.login_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Login.this, RegistrationPassword.class));
            }
        });
    }
}
