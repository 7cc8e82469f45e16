/*
 * Runs once before any activity: stores the bold typeface that screens apply to their titles, and
 * initialises utilcode's Utils.
 */
package com.prilania.base.common;

import android.app.Application;
import android.graphics.Typeface;

import com.blankj.utilcode.util.Utils;

public class App extends Application {
    public static Typeface typeface;

    @Override
    public void onCreate() {
        super.onCreate();
        typeface = Typeface.DEFAULT_BOLD;
        // utilcode's start-up provider is not in the manifest.
        Utils.init(this);
    }
}
