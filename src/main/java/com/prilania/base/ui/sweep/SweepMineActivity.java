/*
 * Runs one minesweeper round, using the mine count and board size from the launching intent, and
 * shows the elapsed time. The board view reports a win or a loss through its listener, which stops
 * the timer and opens a dialog that either restarts the round or closes the screen. startTimer and
 * cancelTimer share the timer, task and seconds fields. Every restart path cancels the old timer
 * before scheduling a new one.
 */
package com.prilania.base.ui.sweep;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.prilania.base.common.App;
import com.prilania.base.databinding.ActivitySweepMineBinding;
import com.prilania.base.dialog.ConfirmDialog;

import java.util.Timer;
import java.util.TimerTask;

import one.three.towplaywdx.R;

public class SweepMineActivity extends BaseActivity<ActivitySweepMineBinding, BasePresenter> {

    /**
     * Defaults used when the intent lacks the matching extra: 5 mines on a board of 10 rows by 10
     * columns.
     */
    int mineNum = 5, row = 10, col = 10;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.mineView.setSweepMineListener(new MineView.SweepMineListener() {
            @Override
            public void onFailure() {
                // Stopping the timer before the dialog opens freezes the shown time at the moment
                // the round ended.
                cancelTimer();
                sweepMineFailure();
            }

            @Override
            public void onSuccess() {
                cancelTimer();
                sweepMineSuccess();
            }
        });
    }

    @Override
    public void initView() {
        binding.include.setTitleStr(getString(R.string.title_03));
        binding.include.tvTitle.setTypeface(App.typeface);

        // The extras are read before setup so that the board is built with the requested size.
        mineNum = getIntent().getIntExtra("mineNum", mineNum);
        row = getIntent().getIntExtra("row", row);
        col = getIntent().getIntExtra("col", col);

        binding.mineView.setup(mineNum, row, col);
        binding.tvMineNumber.setText(String.valueOf(mineNum));

        // The first round's clock starts as soon as the board is set up.
        startTimer();

        CoreManager.getInstance().attach(this);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.iv_title_left || id == R.id.tv_home) {
            finish();
        } else if (id == R.id.tv_next) {
            // Restarting the timer also zeroes the clock, so the new round counts up from 00:00.
            startTimer();
            binding.mineView.reset();
        }
    }

    /**
     * The arguments come in the order mines, rows, columns.
     */
    public static void start(Context activity, int mineNum, int row, int col){
        Intent intent = new Intent(activity, SweepMineActivity.class);
        intent.putExtra("mineNum", mineNum);
        intent.putExtra("row", row);
        intent.putExtra("col", col);
        activity.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_sweep_mine);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    private Timer timer;
    private TimerTask timerTask;

    /**
     * Works when nothing is running. Both fields end up null, so any tick the old task has already
     * posted fails its identity check and is dropped.
     */
    private void cancelTimer(){
        if(timer != null){
            timer.cancel();
            timer = null;
        }
        if(timerTask != null){
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * This field is written and displayed on the UI thread.
     */
    private int seconds = 0;
    private void startTimer(){
        // Cancelling first means only one Timer thread is alive after a restart.
        cancelTimer();
        seconds = 0;
        binding.tvTime.setText("00:00");
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Ticks count on the UI thread; one from a cancelled task is dropped.
                runOnUiThread(() -> {
                    if (timerTask == this) {
                        seconds++;
                        updateTimeText();
                    }
                });
            }
            private void updateTimeText(){
                binding.tvTime.setText(toTimeStr(seconds));
            }
        };
        timer = new Timer();
        // The first tick comes after one second, then one every second. Each tick only posts to
        // the UI thread, because views can't be changed from the Timer thread.
        timer.schedule(timerTask, 1000, 1000);

    }

    /**
     * Formats the time as mm:ss with zero padding, so 125 gives 02:05. Minutes are not capped, so
     * 6000 seconds gives 100:00.
     */
    private String toTimeStr(int seconds){
        int min = seconds/60;
        int sec = seconds%60;
        StringBuilder stringBuilder = new StringBuilder();
        if(min < 10){
            stringBuilder.append("0");
        }
        stringBuilder.append(min).append(":");
        if(sec < 10){
            stringBuilder.append("0");
        }
        stringBuilder.append(sec);
        return stringBuilder.toString();
    }

    private void sweepMineFailure(){
        // onConfirm starts a fresh round with the same board size; onCancel closes the screen.
        new ConfirmDialog(this, "很遗憾，你踩到雷了！", "退出", "继续", new ConfirmDialog.Callback() {
            @Override
            public void onConfirm() {
                startTimer();
                binding.mineView.reset();
            }

            @Override
            public void onCancel() {
                finish();
            }
        }).show();
    }

    private void sweepMineSuccess(){
        // Handled the same way as a loss: confirm restarts the round, cancel closes the screen.
        new ConfirmDialog(this, "恭喜你找出了所有的雷", "首页", "继续", new ConfirmDialog.Callback() {
            @Override
            public void onConfirm() {
                startTimer();
                binding.mineView.reset();
            }

            @Override
            public void onCancel() {
                finish();
            }
        }).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the Timer thread so that it no longer posts ticks after the screen is destroyed.
        cancelTimer();
    }
}
