package com.evrovan.media.odomamedia.home;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.HomeBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The program's start: a pager of the main pages under a bottom navigation.
 */
public class Home extends AppCompatActivity {
    public static BottomNavigationView bottomNavigation;
    public static BottomNavigationView navView;

    public HomeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = HomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bottomNavigation = binding.bottomNavigation;
        navView = binding.bottomNavigation;
    }
}
