/*
 * Loads riddle levels from the database on an IO thread and hands them to the list view on the
 * main thread. On the first load it runs a one-time cleanup of both riddle tables before querying,
 * guarded by a stored preference flag. Game types 1 and 3 both read the riddle-one table, with
 * page arguments built from half its row count. Type 2 reads every riddle-two row.
 */
package com.prilania.base.ui.riddle;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.viterbi.common.base.BaseCommonPresenter;
import com.prilania.base.dao.DatabaseManager;
import com.prilania.base.dao.RiddleOneDao;
import com.prilania.base.dao.RiddleTwoDao;
import com.prilania.base.entitys.RiddleOneEntity;
import com.prilania.base.entitys.RiddleTwoEntity;
import com.prilania.base.utils.VTBStringUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class RiddleListPresenterImpl extends BaseCommonPresenter<RiddleListView> implements RiddleListPresenter {
    /**
     * Used only to get the application context for the database.
     */
    private Context context;
    public RiddleListPresenterImpl(Context context,RiddleListView view) {
        super(view);
        this.context = context;
    }

    // Cleans up answers once and removes riddles whose answers are invalid
    private void initRiddleDatabase(){
        RiddleOneDao riddleOneDao = DatabaseManager.getInstance(context.getApplicationContext()).getRiddleOneDao();
        List<RiddleOneEntity> riddles = riddleOneDao.getAllRiddleOnes();
        List<RiddleOneEntity> errorRiddles = new ArrayList<>();
        for(RiddleOneEntity riddleOneEntity:riddles){
            String answer = riddleOneEntity.getAnswer();
            // Answers stored inside a pop_show call are unwrapped to the quoted text, so
            // "pop_show(event, 'X');" becomes "X".
            if(!TextUtils.isEmpty(answer) && answer.startsWith("pop_show")){
                riddleOneEntity.setAnswer(answer.replace("pop_show(event, '", "").replace("');", ""));
            }
            // An answer is marked invalid when it is empty, longer than 8 characters, or fails
            // VTBStringUtils.isAllChineseCharacters. The check runs on the already unwrapped
            // value.
            if(TextUtils.isEmpty(riddleOneEntity.getAnswer()) || riddleOneEntity.getAnswer().length() > 8 || !VTBStringUtils.isAllChineseCharacters(riddleOneEntity.getAnswer())){
                errorRiddles.add(riddleOneEntity);
            }
        }

        // Invalid rows are taken out of the update list first, so the rows just deleted are not
        // written back. The remaining rows are then updated to save their unwrapped answers.
        riddles.removeAll(errorRiddles);
        riddleOneDao.deleteRiddleOnes(errorRiddles);
        riddleOneDao.updateRiddleOnes(riddles);

        RiddleTwoDao riddleTwoDao = DatabaseManager.getInstance(context.getApplicationContext()).getRiddleTwoDao();
        List<RiddleTwoEntity> riddleTwoEntities = riddleTwoDao.getAllRiddleTwos();
        List<RiddleTwoEntity> errorRiddles2 = new ArrayList<>();
        for(RiddleTwoEntity riddleTwoEntity:riddleTwoEntities){
            // Riddle-two answers are not unwrapped and may be up to 20 characters long.
            if(TextUtils.isEmpty(riddleTwoEntity.getAnswer()) || riddleTwoEntity.getAnswer().length() > 20 || !VTBStringUtils.isAllChineseCharacters(riddleTwoEntity.getAnswer())){
                errorRiddles2.add(riddleTwoEntity);
            }
        }
        riddleTwoEntities.removeAll(errorRiddles2);
        riddleTwoDao.deleteRiddleTwos(errorRiddles2);
        riddleTwoDao.updateRiddleTwos(riddleTwoEntities);

    }

    @Override
    public void loadRiddles(int gameType) {
        // The dialog is shown on the calling thread and hidden again in onNext or onError.
        view.showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<List>() {
            @Override
            public void subscribe(@io.reactivex.rxjava3.annotations.NonNull ObservableEmitter<List> emitter) throws Throwable {

                // The flag is set only after the cleanup returns. A cleanup that throws goes to
                // onError without setting the flag, so it runs again on the next load.
                if(!SPUtils.getInstance().getBoolean("key_init_riddle_data")){
                    initRiddleDatabase();
                    SPUtils.getInstance().put("key_init_riddle_data",true);
                }

                RiddleOneDao riddleOneDao = DatabaseManager.getInstance(context.getApplicationContext()).getRiddleOneDao();
                RiddleTwoDao riddleTwoDao = DatabaseManager.getInstance(context.getApplicationContext()).getRiddleTwoDao();

                // Integer half of the riddle-one row count, so 41 rows give 20. Both type 1 and
                // type 3 pass it to their page queries.
                int count = riddleOneDao.countRiddleOnes() / 2;
                // A game type other than 1, 2 or 3 emits nothing.
                if (gameType == 1) {
                    emitter.onNext(riddleOneDao.getRiddleOnesPage(count, 0));
                } else if (gameType == 2) {
                    emitter.onNext(riddleTwoDao.getAllRiddleTwos());
                }else if (gameType == 3) {
                    emitter.onNext(riddleOneDao.getRiddleOnesReversePage(Integer.MAX_VALUE, count));
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List>() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable disposable) {
                    }

                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull List riddles) {
                        Log.d("RiddleListPresenter", "onNext: " + riddles.size());
                        // Because of observeOn, this runs on the main thread, so the view can be
                        // updated directly.
                        view.hideLoading();
                        view.onListData(riddles);
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        // Errors, including any thrown by the database calls, are only printed.
                        // The list keeps its previous contents.
                        e.printStackTrace();
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
