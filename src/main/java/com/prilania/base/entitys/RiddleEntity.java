/*
 * Columns shared by both riddle tables; id is the primary key, and Room reaches the private answer
 * and unlock through their getters and setters.
 */
package com.prilania.base.entitys;

import androidx.room.PrimaryKey;

public class RiddleEntity {
    @PrimaryKey
    public int id;
    public String question;
    private String answer;
    private boolean unlock;

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public boolean isUnlock() {
        return unlock;
    }

    public void setUnlock(boolean unlock) {
        this.unlock = unlock;
    }
}
