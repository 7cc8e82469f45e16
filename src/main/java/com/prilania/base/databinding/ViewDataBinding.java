/*
 * Base of the screen bindings: keeps the root, finds the shared title bar and wires one click
 * listener to the ids each subclass passes.
 */
package com.prilania.base.databinding;

import android.view.View;

import one.three.towplaywdx.R;

/** Written by hand, as are its subclasses, for want of the data-binding compiler. */
public abstract class ViewDataBinding {
    public final LayoutTitleBarBinding include;
    private final View root;
    private final int[] clickableIds;

    protected ViewDataBinding(View root, int... clickableIds) {
        this.root = root;
        this.clickableIds = clickableIds;
        include = new LayoutTitleBarBinding(root.findViewById(R.id.include));
    }

    public View getRoot() {
        return root;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        for (int id : clickableIds) {
            root.findViewById(id).setOnClickListener(listener);
        }
        // The back icon is always wired, so every layout needs include and iv_title_left;
        // listeners tell clicks apart by view id.
        root.findViewById(R.id.iv_title_left).setOnClickListener(listener);
    }
}
