package com.at.jesus.songslirics;

import android.support.v7.app.AppCompatActivity;

/**
 * Base class of the screens with an action bar. AppCompatActivity gives them
 * getSupportActionBar().
 */
public class BaseActionBarActivity extends AppCompatActivity {
}
