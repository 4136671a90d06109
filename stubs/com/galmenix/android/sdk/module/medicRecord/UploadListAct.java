package com.galmenix.android.sdk.module.medicRecord;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;

/**
 * Stand-in for the SDK's medical-record picture list (vendor code not in the first commit): shows
 * the pictures of the "images" extra (an UploadList) in a grid through the SDK's UploadAdapter,
 * with their upload state.
 */
public class UploadListAct extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        Serializable images = getIntent().getSerializableExtra("images");
        if (images instanceof UploadList) {
            recyclerView.setAdapter(new UploadAdapter(((UploadList) images).checkData()));
        }
        setContentView(recyclerView);
    }
}
