/*
 * Room queries over the RiddleOneEntity table: whole-table reads, a row count, id-ordered pages,
 * and delete or update matched by the primary key id.
 */
package com.prilania.base.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Query;
import androidx.room.Update;

import com.prilania.base.entitys.RiddleOneEntity;

import java.util.List;

@Dao
public interface RiddleOneDao {
    @Query("SELECT * FROM RiddleOneEntity")
    List<RiddleOneEntity> getAllRiddleOnes();

    @Delete
    void deleteRiddleOnes(List<RiddleOneEntity> riddles);

    @Update
    void updateRiddleOnes(List<RiddleOneEntity> riddles);

    @Query("SELECT COUNT(*) FROM RiddleOneEntity")
    int countRiddleOnes();

    @Query("SELECT * FROM RiddleOneEntity ORDER BY id LIMIT :limit OFFSET :offset")
    List<RiddleOneEntity> getRiddleOnesPage(int limit, int offset);

    /**
     * Takes the same id-ordered page as getRiddleOnesPage, then reverses it; e.g. limit 5 and
     * offset 10 give the 11th to 15th rows by id, highest id first.
     */
    @Query("SELECT * FROM (SELECT * FROM RiddleOneEntity ORDER BY id LIMIT :limit OFFSET :offset) ORDER BY id DESC")
    List<RiddleOneEntity> getRiddleOnesReversePage(int limit, int offset);
}
