package com.galmenix.android.sdk.uikit;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Stand-in for the SDK's activity base (vendor code not in the first commit): sets the layout that
 * getContentLayoutId() names, then calls doOnCreate; initActionBar makes a toolbar the action bar
 * with a back arrow that finishes the screen.
 */
public abstract class HHActivity extends AppCompatActivity {

    public abstract int getContentLayoutId();

    public abstract void doOnCreate(@Nullable Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentLayoutId());
        doOnCreate(savedInstanceState);
    }

    public void initActionBar(Toolbar toolbar) {
        if (null == toolbar) return;
        setSupportActionBar(toolbar);
        if (null != getSupportActionBar()) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> finish());
    }
}
