/*
 * Room database holding the group and note tables, opened lazily as one instance for the whole
 * process. getInstance(Context) and getDatabase both go through Companion.getDatabase, which
 * builds the database under double-checked locking on the class. The no-argument getInstance only
 * returns what has already been built, and is null before the first build. When the database file
 * is first created, the builder's callback seeds categories through RecipeManager, using the
 * category version saved in preferences.
 */
package com.meldatro.apps.foodexpenseaccountbook.room.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.meldatro.apps.foodexpenseaccountbook.manager.RecipeManager;

import common.utils.AppPrefs;

import app.notes.DateTimeProvider;
import app.notes.GroupDao;
import app.notes.NoteDao;

import logging.Logger;

public abstract class DatabaseManager extends RoomDatabase {
    /**
     * Volatile so that a thread passing the unlocked null check sees an instance that another
     * thread has fully built and published.
     */
    public static volatile DatabaseManager instance;

    public abstract GroupDao groupDao();

    public abstract NoteDao noteDao();

    public abstract DateTimeProvider dateTimeProvider();

    public static final Companion companion = new Companion();

    public static DatabaseManager getInstance() {
        return instance;
    }

    public static DatabaseManager getInstance(Context context) {
        return companion.getDatabase(context);
    }

    public static DatabaseManager getDatabase(Context context) {
        return companion.getDatabase(context);
    }

    public static void setInstance(DatabaseManager databaseManager) {
        instance = databaseManager;
    }

    public static final class Companion {
        public final void onDatabaseCreated(Context context) {
            // The default of 0 is used when no category version has been saved yet.
            int categoryVersion = AppPrefs.INSTANCE.getInt(context, "CATEGORY_DB_INFO_VERSION", 0);
            // The third argument is not passed, so initCategoryDB's default (isForce false) applies.
            RecipeManager.INSTANCE.initCategoryDB(context, categoryVersion);
        }

        public final DatabaseManager getDatabase(Context context) {
            // The unlocked check avoids taking the lock on every call once the database exists.
            // The second check inside the lock stops two threads that both saw null from building
            // two databases.
            if (getInstance() == null) {
                synchronized (DatabaseManager.class) {
                    if (getInstance() == null) {
                        // allowMainThreadQueries lets DAO calls run on the UI thread.
                        // fallbackToDestructiveMigration drops and recreates the tables when no
                        // migration path exists, and the stored rows are lost. With a null context
                        // nothing is built, and null is stored and returned.
                        setInstance(context != null ? Room.databaseBuilder(context, DatabaseManager.class, "food-expense-account-book.db").allowMainThreadQueries().fallbackToDestructiveMigration().addCallback(new RoomDatabase.Callback() {
                            @Override
                            public void onCreate(SupportSQLiteDatabase db) {
                                super.onCreate(db);
                                Logger.INSTANCE.log("food-expense-account-book.db onCreate");
                                // Room calls onCreate only when the database file is first
                                // created, not on every open, so the seeding is not repeated on
                                // later launches.
                                DatabaseManager.companion.onDatabaseCreated(context);
                            }

                            @Override
                            public void onDestructiveMigration(SupportSQLiteDatabase db) {
                                super.onDestructiveMigration(db);
                            }
                        }).build() : null);
                    }
                }
            }
            return getInstance();
        }
    }
}
