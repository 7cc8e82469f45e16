/*
 * Riddle screen shared by all three riddle types; subclasses change only getType, which picks the
 * title and is passed to loadRiddles. onListData shows the riddle at the intent's index extra. A
 * matching answer marks the riddle unlocked, saves it on a worker thread and finishes on the UI
 * thread; a wrong one only toasts.
 */
package com.prilania.base.ui.riddle;

import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.utils.ToastUtil;
import com.prilania.base.common.App;
import com.prilania.base.dao.DatabaseManager;
import com.prilania.base.databinding.ActivityRiddleGameBinding;
import com.prilania.base.entitys.RiddleEntity;
import com.prilania.base.entitys.RiddleOneEntity;
import com.prilania.base.entitys.RiddleTwoEntity;

import java.util.Collections;
import java.util.List;

import one.three.towplaywdx.R;

public class RiddleGameOneActivity extends BaseActivity<ActivityRiddleGameBinding, RiddleListPresenter> implements RiddleListView {

    private RiddleEntity riddle;

    /**
     * Must be 1, 2 or 3: titles is indexed with getType() − 1, so type 2 gets title_06.
     */
    protected int getType() {
        return 1;
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void initView() {
        int[] titles = {R.string.title_05, R.string.title_06, R.string.title_07};
        binding.include.setTitleStr(getString(titles[getType() - 1]));
        binding.include.tvTitle.setTypeface(App.typeface);
        createPresenter(new RiddleListPresenterImpl(this, this));
        presenter.loadRiddles(getType());
    }

    @Override
    public void onListData(List listData) {
        // The index extra defaults to 0; until this runs, riddle is null and a submit does
        // nothing.
        riddle = (RiddleEntity) listData.get(getIntent().getIntExtra("index", 0));
        binding.tvQuestion.setText(riddle.question);
    }

    @Override
    public void onClickCallback(View view) {
        // Any click other than the back icon counts as a submit, since the binding wires only
        // tv_submit besides it.
        if (view.getId() == R.id.iv_title_left) {
            finish();
        } else if (riddle != null && !riddle.getAnswer().equals(binding.etAnswer.getText().toString().trim())) {
            ToastUtil.show("答错了，再想想");
        } else if (riddle != null) {
            riddle.setUnlock(true);
            // Room refuses queries on the main thread by default, so the update runs on a new
            // thread.
            DatabaseManager database = DatabaseManager.getInstance(getApplicationContext());
            new Thread(() -> {
                // The table is chosen by the object's runtime class, not by getType.
                if (riddle instanceof RiddleTwoEntity) {
                    database.getRiddleTwoDao().updateRiddleTwos(Collections.singletonList((RiddleTwoEntity) riddle));
                } else {
                    database.getRiddleOneDao().updateRiddleOnes(Collections.singletonList((RiddleOneEntity) riddle));
                }
                runOnUiThread(() -> {
                    ToastUtil.show("答对了");
                    finish();
                });
            }).start();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_riddle_game);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }
}
