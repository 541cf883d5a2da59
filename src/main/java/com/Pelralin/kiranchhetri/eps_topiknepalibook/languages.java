/*
 * Activity whose only work is inflating the activity_languages layout after the superclass
 * onCreate has run.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class languages extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_languages);
    }
}
