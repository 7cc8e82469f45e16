/*
 * Difficulty menu for minesweeper. Each of three buttons opens the game screen with a fixed mine
 * count and board size, and the back button closes the menu.
 */
package com.prilania.base.ui.sweep;

import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.prilania.base.common.App;
import com.prilania.base.databinding.ActivitySweepMineHomeBinding;

import one.three.towplaywdx.R;

public class SweepMineHomeActivity extends BaseActivity<ActivitySweepMineHomeBinding, BasePresenter> {

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        binding.include.setTitleStr(getString(R.string.title_03));
        binding.include.tvTitle.setTypeface(App.typeface);
        // Only the first option label gets the app typeface here.
        binding.tv01.setTypeface(App.typeface);
        CoreManager.getInstance().attachToContainer(this,binding.container);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.iv_title_left) {
            finish();
        } else if (id == R.id.tv_01) {
            // Each preset is (mines, rows, columns): 3 mines on 5 by 5, 8 mines on 8 by 8, and 15
            // mines on 10 by 15.
            SweepMineActivity.start(mContext, 3, 5, 5);
        } else if (id == R.id.tv_02) {
            SweepMineActivity.start(mContext, 8, 8, 8);
        } else if (id == R.id.tv_03) {
            SweepMineActivity.start(mContext, 15, 10, 15);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_sweep_mine_home);
        ImmersionBar.with(this).statusBarDarkFont(false).init();

    }
}
