/*
 * Room table RiddleTwoEntity, with the same inherited columns as RiddleOneEntity.
 */
package com.prilania.base.entitys;

import androidx.room.Entity;

@Entity
public class RiddleTwoEntity extends RiddleEntity {
}
