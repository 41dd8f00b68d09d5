package com.valrovex.justriddles;

import android.support.v7.app.AppCompatActivity;

public class GameArena extends AppCompatActivity {
}
