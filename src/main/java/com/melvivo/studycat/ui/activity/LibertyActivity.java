package com.melvivo.studycat.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melvivo.studycat.R;

/**
 * Free practice (自由练习), started from the old study hub. The first commit holds nothing of what
 * it showed, so it is a titled page that the back arrow closes.
 */
public class LibertyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liberty);
        // The back arrow only closes this page and returns nothing to the page that opened it.
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        TextView title = findViewById(R.id.tv_title);
        // The title view exists only after setContentView, so its gravity can be set only from
        // this point on.
        title.setGravity(Gravity.CENTER);
    }
}
