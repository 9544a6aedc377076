package com.zalrivik.transhookup.transd.presentation.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Parent of BaseActivity. Screens need nothing beyond AppCompatActivity here.
 */
public class AutoLayoutActivity extends AppCompatActivity {
}
