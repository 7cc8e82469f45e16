/*
 * Difficulty-picker binding: tv_01 to tv_03 get the click listener, tv_01 is also kept as a field,
 * and container is exposed as a FrameLayout.
 */
package com.prilania.base.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import one.three.towplaywdx.R;

public class ActivitySweepMineHomeBinding extends ViewDataBinding {
    public final TextView tv01;
    public final FrameLayout container;

    public ActivitySweepMineHomeBinding(View root) {
        super(root, R.id.tv_01, R.id.tv_02, R.id.tv_03);
        tv01 = root.findViewById(R.id.tv_01);
        container = root.findViewById(R.id.container);
    }
}
