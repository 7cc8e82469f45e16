/*
 * Home screen whose four buttons lead to the three riddle lists and the minesweeper picker.
 * bindEvent routes every wired click to onClickCallback, which dispatches on view id, while
 * initView titles the screen with the app name in App.typeface.
 */
package com.prilania.base.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.prilania.base.common.App;
import com.prilania.base.databinding.ActivityMainBinding;
import com.prilania.base.ui.riddle.RiddleListActivity;
import com.prilania.base.ui.sweep.SweepMineHomeActivity;

import one.three.towplaywdx.R;

public class MainActivity extends BaseActivity<ActivityMainBinding, BasePresenter> {

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        binding.include.setTitleStr(getString(R.string.app_name));
        binding.include.tvTitle.setTypeface(App.typeface);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        // tv_01 to tv_03 pass types 1 to 3 to RiddleListActivity; the back icon is wired too but
        // matches no branch, so it does nothing.
        if (id == R.id.tv_01) {
            RiddleListActivity.start(mContext, 1);
        } else if (id == R.id.tv_02) {
            RiddleListActivity.start(mContext, 2);
        } else if (id == R.id.tv_03) {
            RiddleListActivity.start(mContext, 3);
        } else if (id == R.id.tv_04) {
            startActivity(new Intent(mContext, SweepMineHomeActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
        // statusBarDarkFont(false) keeps the status-bar icons light on this screen.
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }
}
