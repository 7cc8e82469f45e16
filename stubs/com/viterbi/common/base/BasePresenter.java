package com.viterbi.common.base;

/** Stand-in for the base library's presenter type. */
public interface BasePresenter {
}
