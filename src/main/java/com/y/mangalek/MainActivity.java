/*
 * Shows mToast's custom toast as soon as the activity is created, with no layout of its own.
 */
package com.y.mangalek;

import android.app.Activity;
import android.os.Bundle;

import com.a.a.mToast;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToast.mShowCustomToast(this);
    }
}
