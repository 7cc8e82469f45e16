package com.viterbi.basecore;

import android.app.Activity;
import android.view.ViewGroup;

/** Stand-in for the ad SDK's core: it shows no ads. */
public class CoreManager {
    public static CoreManager getInstance() {
        return new CoreManager();
    }

    public void attach(Activity activity) {
    }

    public void attachToContainer(Activity activity, ViewGroup container) {
    }
}
