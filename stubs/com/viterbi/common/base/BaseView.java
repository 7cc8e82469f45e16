package com.viterbi.common.base;

/** Stand-in for the base library's view type. */
public interface BaseView {
    void showLoadingDialog();

    void hideLoading();
}
