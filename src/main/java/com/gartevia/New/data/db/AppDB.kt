package com.gartevia.New.data.db

import android.content.Context
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.db.NotificationDao
import app.db.NotificationDaoImpl
import app.db.ServerDao
import app.db.ServerDaoImpl

/** The app's Room database: the servers and notifications tables. */
abstract class AppDB : RoomDatabase() {
    abstract fun serverDao(): ServerDao
    abstract fun notificationDao(): NotificationDao

    companion object {
        const val NAME = "app.db"
        const val VERSION = 1

        @Volatile
        private var instance: AppDB? = null

        /** One database per process, opened on first use. */
        @JvmStatic
        fun getInstance(context: Context): AppDB = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(context.applicationContext, AppDB::class.java, NAME).build().also { instance = it }
        }
    }
}

/** What Room's compiler would generate for AppDB: the schema, the open helper and the DAOs. */
class AppDB_Impl : AppDB() {
    private val servers by lazy { ServerDaoImpl(this) }
    private val notifications by lazy { NotificationDaoImpl(this) }

    override fun serverDao(): ServerDao = servers
    override fun notificationDao(): NotificationDao = notifications

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback = object : SupportSQLiteOpenHelper.Callback(VERSION) {
            override fun onCreate(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `servers` (`id` INTEGER NOT NULL, `countryCode` TEXT, `order` INTEGER NOT NULL, `freeConnectDuration` INTEGER NOT NULL, `ip` TEXT, `port` INTEGER NOT NULL, `username` TEXT, `password` TEXT, `city` TEXT, `connectedDevices` INTEGER NOT NULL, `useFile` INTEGER NOT NULL, `protocol` TEXT, `isFree` INTEGER NOT NULL, `ping` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `body` TEXT, `receiveTime` INTEGER NOT NULL, `read` INTEGER NOT NULL)")
            }

            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
                db.execSQL("DROP TABLE IF EXISTS `servers`")
                db.execSQL("DROP TABLE IF EXISTS `notifications`")
                onCreate(db)
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                internalInitInvalidationTracker(db)
            }
        }
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build()
        )
    }

    override fun createInvalidationTracker() = InvalidationTracker(this, "servers", "notifications")

    override fun clearAllTables() {
        val db = openHelper.writableDatabase
        beginTransaction()
        try {
            db.execSQL("DELETE FROM `servers`")
            db.execSQL("DELETE FROM `notifications`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
        }
    }
}
