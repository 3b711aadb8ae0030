package app.background;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zendetro.data.AppDatabase;

import coroutines.CoroutineBuilders;
import coroutines.CoroutineDispatchers;

public final class AppDatabaseCallback extends RoomDatabase.Callback {
    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        final AppDatabase appDbInstance = AppDatabase.instance;
        if (appDbInstance != null) {
            // Read only to initialise the dispatchers before the background scope is built
            scheduling.BackgroundScheduler dispatcher = CoroutineDispatchers.background;
            CoroutineBuilders.launch(CoroutineBuilders.createScope(scheduling.IoScheduler.INSTANCE), null, null, new SuspendBlock(0, null, appDbInstance), 3);
        }
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        final AppDatabase appDbInstance = AppDatabase.instance;
        if (appDbInstance != null) {
            // Read only to initialise the dispatchers before the background scope is built
            scheduling.BackgroundScheduler dispatcher = CoroutineDispatchers.background;
            CoroutineBuilders.launch(CoroutineBuilders.createScope(scheduling.IoScheduler.INSTANCE), null, null, new SuspendTask(0, null, appDbInstance), 3);
        }
    }
}
