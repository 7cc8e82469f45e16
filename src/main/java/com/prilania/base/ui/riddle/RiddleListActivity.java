/*
 * Shows a four-column grid of riddle levels for one of three game types, chosen by the "type"
 * extra, and opens the matching game screen when a level is tapped. initView reads the type, sets
 * the title and colors, and builds the grid with an empty adapter. onResume asks the presenter to
 * load the levels, which come back through onListData and fill the adapter. A tap opens a level
 * only if it is unlocked, is the first level, or follows an unlocked level.
 */
package com.prilania.base.ui.riddle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.utils.ToastUtil;
import com.viterbi.common.widget.view.GridSpacesItemDecoration;
import com.prilania.base.common.App;
import com.prilania.base.databinding.ActivityRiddleListBinding;
import com.prilania.base.entitys.RiddleOneEntity;
import com.prilania.base.entitys.RiddleTwoEntity;
import com.prilania.base.ui.adapter.RiddleListAdapter;

import java.util.List;

import one.three.towplaywdx.R;

public class RiddleListActivity extends BaseActivity<ActivityRiddleListBinding, RiddleListPresenter> implements RiddleListView {

    /**
     * Game type from the launching intent, 0 if absent. The values 1, 2 and 3 choose the title,
     * the list query and the game screen; any other value leaves the title unset and makes taps
     * open nothing.
     */
    private int type;
    RiddleListAdapter adapter;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);

        // A level opens if it is unlocked itself, is at position 0, or comes right after an
        // unlocked level. For example, with flags [true, false, false], position 1 opens because
        // position 0 is unlocked, while position 2 shows the toast and returns.
        adapter.setOnItemClickListener((itemView, position, itemData) -> {
            if (itemData instanceof RiddleOneEntity || itemData instanceof RiddleTwoEntity) {
                boolean unlocked = false;
                boolean lastUnlocked = false;
                if(itemData instanceof RiddleOneEntity){
                    unlocked = ((RiddleOneEntity)itemData).isUnlock();
                    if(position > 0){
                        // The previous item is cast to the same entity class as the tapped one.
                        // This holds because each load fills the list from a single table:
                        // riddle-one rows for types 1 and 3, riddle-two rows for type 2.
                        RiddleOneEntity lastEntity = (RiddleOneEntity) adapter.getItem(position - 1);
                        lastUnlocked = lastEntity.isUnlock();
                    }
                } else if(itemData instanceof RiddleTwoEntity){
                    unlocked = ((RiddleTwoEntity)itemData).isUnlock();
                    if(position > 0){
                        RiddleTwoEntity lastEntity = (RiddleTwoEntity) adapter.getItem(position - 1);
                        lastUnlocked = lastEntity.isUnlock();
                    }
                }
                if(unlocked){
                    // 进入游戏
                }else if(position == 0){
                    // 进入游戏
                }else if(lastUnlocked){
                    // 进入游戏
                }else{
                    ToastUtil.show(getString(R.string.toast_03));
                    return;
                }

                Intent intent = null;
                if(type == 1){
                    intent = new Intent(mContext, RiddleGameOneActivity.class);
                }else if(type == 2){
                    intent = new Intent(mContext, RiddleGameTwoActivity.class);
                }else if(type == 3){
                    intent = new Intent(mContext, RiddleGameThreeActivity.class);
                }
                if(intent != null){
                    // The game screen gets the level's position in this list as "index".
                    intent.putExtra("index", position);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra("type",0);
        createPresenter(new RiddleListPresenterImpl(this, this));

        if(type == 1){
            binding.include.setTitleStr(getString(R.string.title_05));
        } else if (type == 2) {
            binding.include.setTitleStr(getString(R.string.title_06));
            binding.ivBg.setImageResource(R.mipmap.ic_bg_03);
            // Opaque ARGB background color, used only for type 2.
            binding.getRoot().setBackgroundColor(0xffdb6bff);
        } else if (type == 3) {
            binding.include.setTitleStr(getString(R.string.title_07));

        }

        binding.include.tvTitle.setTypeface(App.typeface);
        // The decoration gets the same column count of 4 as the layout manager, so the 24 dp gaps
        // line up with the columns.
        binding.rv.setLayoutManager(new GridLayoutManager(this,4));
        int spacing = SizeUtils.dp2px(24);
        binding.rv.addItemDecoration(new GridSpacesItemDecoration(4,spacing,true));

        // The adapter starts with no data; rows arrive later through onListData.
        adapter = new RiddleListAdapter(this,null,R.layout.layout_item_game_level);
        binding.rv.setAdapter(adapter);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.iv_title_left) {
            finish();
        }
    }

    /**
     * Launch helper; type should be 1, 2 or 3 to get a title, a list and a playable level.
     */
    public static void start(Context mContext,int type){
        Intent intent = new Intent(mContext, RiddleListActivity.class);
        intent.putExtra("type",type);

        mContext.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_riddle_list);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    public void onListData(List listData) {
        // Called on the main thread by the presenter after each load started in onResume.
        adapter.addAllAndClear(listData);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading on every resume, not just once, means the list is read from the database again
        // each time the user comes back from a game screen.
        presenter.loadRiddles(type);
    }
}
