package com.evrovan.media.odomamedia.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common parent of the app's screens; the helpers that take a BaseActivity only need an
 * AppCompatActivity's own members.
 */
public class BaseActivity extends AppCompatActivity {
}
