/*
 * Home-screen binding whose only clickable targets are tv_01 to tv_04, plus the title's back icon.
 */
package com.prilania.base.databinding;

import android.view.View;

import one.three.towplaywdx.R;

public class ActivityMainBinding extends ViewDataBinding {
    public ActivityMainBinding(View root) {
        super(root, R.id.tv_01, R.id.tv_02, R.id.tv_03, R.id.tv_04);
    }
}
