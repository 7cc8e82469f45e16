/*
 * Riddle screen for type 3: the third title and type-3 riddles.
 */
package com.prilania.base.ui.riddle;

public class RiddleGameThreeActivity extends RiddleGameOneActivity {
    @Override
    protected int getType() {
        return 3;
    }
}
