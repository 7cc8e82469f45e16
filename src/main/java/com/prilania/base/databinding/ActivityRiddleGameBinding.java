/*
 * Riddle-screen binding: tv_submit is the one clickable id besides the back icon, and the question
 * and answer views are exposed so their text can be read and written.
 */
package com.prilania.base.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import one.three.towplaywdx.R;

public class ActivityRiddleGameBinding extends ViewDataBinding {
    public final TextView tvQuestion;
    public final EditText etAnswer;

    public ActivityRiddleGameBinding(View root) {
        super(root, R.id.tv_submit);
        tvQuestion = root.findViewById(R.id.tv_question);
        etAnswer = root.findViewById(R.id.et_answer);
    }
}
