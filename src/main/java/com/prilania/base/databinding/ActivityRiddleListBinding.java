/*
 * Level-list binding with no clickable ids of its own, so setOnClickListener wires only the back
 * icon; it exposes the background image and the RecyclerView.
 */
package com.prilania.base.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import one.three.towplaywdx.R;

public class ActivityRiddleListBinding extends ViewDataBinding {
    public final ImageView ivBg;
    public final RecyclerView rv;

    public ActivityRiddleListBinding(View root) {
        super(root);
        ivBg = root.findViewById(R.id.iv_bg);
        rv = root.findViewById(R.id.rv);
    }
}
