/*
 * Presenter contract: load the riddle levels for one game type.
 */
package com.prilania.base.ui.riddle;

import com.viterbi.common.base.BasePresenter;

public interface RiddleListPresenter extends BasePresenter {
    void loadRiddles(int gameType);
}
