/*
 * Minesweeper board binding: tv_home and tv_next are wired for clicks alongside the back icon, and
 * the board, the mine-count text and the timer text are exposed as fields.
 */
package com.prilania.base.databinding;

import android.view.View;
import android.widget.TextView;

import com.prilania.base.ui.sweep.MineView;

import one.three.towplaywdx.R;

public class ActivitySweepMineBinding extends ViewDataBinding {
    public final MineView mineView;
    public final TextView tvMineNumber;
    public final TextView tvTime;

    public ActivitySweepMineBinding(View root) {
        super(root, R.id.tv_home, R.id.tv_next);
        mineView = root.findViewById(R.id.mine_view);
        tvMineNumber = root.findViewById(R.id.tv_mine_number);
        tvTime = root.findViewById(R.id.tv_time);
    }
}
