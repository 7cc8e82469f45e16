package com.viterbi.common.base;

/** Stand-in for the base library's presenter base. */
public class BaseCommonPresenter<V extends BaseView> implements BasePresenter {
    protected V view;

    public BaseCommonPresenter(V view) {
        this.view = view;
    }
}
