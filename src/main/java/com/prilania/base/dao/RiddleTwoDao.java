/*
 * Room access to the RiddleTwoEntity table: read every row, or delete or update rows matched by
 * their id primary key; there is no paging here.
 */
package com.prilania.base.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Query;
import androidx.room.Update;

import com.prilania.base.entitys.RiddleTwoEntity;

import java.util.List;

@Dao
public interface RiddleTwoDao {
    @Query("SELECT * FROM RiddleTwoEntity")
    List<RiddleTwoEntity> getAllRiddleTwos();

    @Delete
    void deleteRiddleTwos(List<RiddleTwoEntity> riddles);

    @Update
    void updateRiddleTwos(List<RiddleTwoEntity> riddles);
}
