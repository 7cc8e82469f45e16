/*
 * View callback that receives the loaded riddle levels as a raw list.
 */
package com.prilania.base.ui.riddle;

import com.viterbi.common.base.BaseView;

import java.util.List;

public interface RiddleListView extends BaseView {
    void onListData(List listData);
}
