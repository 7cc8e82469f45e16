/*
 * Title-bar binding built from the included bar's own view, not from the screen root; setTitleStr
 * writes straight into tvTitle.
 */
package com.prilania.base.databinding;

import android.view.View;
import android.widget.TextView;

import one.three.towplaywdx.R;

public class LayoutTitleBarBinding {
    public final TextView tvTitle;

    public LayoutTitleBarBinding(View root) {
        tvTitle = root.findViewById(R.id.tv_title);
    }

    public void setTitleStr(String titleStr) {
        tvTitle.setText(titleStr);
    }
}
