/*
 * Forwards an incoming deep link by starting SplashScreenActivity with the same data URI, then
 * finishes itself so it leaves the back stack.
 */
package com.dradalor.vive.deepLinking;

import android.content.Intent;

import com.dradalor.vive.ui.base.BaseActivity;
import com.dradalor.vive.ui.splash.SplashScreenActivity;

public class DeepLinksActivity  extends BaseActivity {

    private Intent mIntent;
    @Override
    protected void onResume() {
        super.onResume();

        mIntent = getIntent();
        Intent mainActivityIntent = new Intent(DeepLinksActivity.this, SplashScreenActivity.class);
        mainActivityIntent.setData(mIntent.getData());
        startActivity(mainActivityIntent);
        finish();
    }
}
