/*
 * Riddle screen for type 2: the second title and type-2 riddles.
 */
package com.prilania.base.ui.riddle;

public class RiddleGameTwoActivity extends RiddleGameOneActivity {
    @Override
    protected int getType() {
        return 2;
    }
}
