/*
 * Declares the Room database at schema version 8 with three entity tables, registering
 * TrainingPlanTypeConverters for every DAO. Room provides the abstract DAO accessors when the
 * database is built.
 */
package com.velvadex.android.trainingplan

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import unnamed.DynamicPlanDao
import unnamed.RecurringPlanDao
import unnamed.TrainingPlanSessionDao

@Database(
    entities = [
        RecurringPlanEntity::class,
        DynamicPlanEntity::class,
        TrainingPlanSessionEntity::class
    ],
    version = 8
)
@TypeConverters(value = [TrainingPlanTypeConverters::class])
abstract class TrainingPlanDatabase : RoomDatabase() {
    abstract fun recurringPlanDao(): RecurringPlanDao
    abstract fun dynamicPlanDao(): DynamicPlanDao
    abstract fun trainingPlanSessionDao(): TrainingPlanSessionDao

    companion object
}
