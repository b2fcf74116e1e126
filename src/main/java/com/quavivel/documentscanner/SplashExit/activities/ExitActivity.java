/*
 * A two-button confirmation screen that reports its answer only through the result code it sets
 * before closing.
 */
package com.quavivel.documentscanner.SplashExit.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.quavivel.documentscanner.R;

/**
 * Asks whether to leave the app. Yes returns RESULT_OK to SecondSplashActivity, no returns
 * RESULT_CANCELED.
 */
public class ExitActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        findViewById(R.id.btnYes).setOnClickListener(this);
        findViewById(R.id.btnNo).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Any click other than the yes button gives RESULT_CANCELED, and setResult has to come
        // before finish for the code to reach the caller.
        setResult(view.getId() == R.id.btnYes ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
