/*
 * Sets the chapter layout and binds views with Butter Knife, then creates four ComplexBeFragment
 * instances and keeps them in the fragments list; onCreate calls initData only after binding.
 */
package com.melvivo.studycat.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.melvivo.studycat.R;
import com.melvivo.studycat.ui.Fragment.Complex.ComplexBeFragment;

import java.util.ArrayList;
import java.util.List;

public class SelectChapterActivity extends AppCompatActivity {

    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_chapter);
        ButterKnife.bind(this);

        initData();
    }

    private void initData() {
        // Each pass adds a new instance, so the list holds four separate fragments.
        for (int i = 0; i < 4; i++) {
            fragments.add(new ComplexBeFragment());
        }
    }
}
