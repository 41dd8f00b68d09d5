package com.valrovex.justriddles;

import android.support.v7.app.AppCompatActivity;

public class DailyChallengesActivity extends AppCompatActivity {
}
