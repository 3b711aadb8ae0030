/*
 * Seeds a Room database in the background. When the database file is first created, a coroutine on
 * the IO dispatcher fills it with data and its Job is kept. On each open, two more seeding
 * coroutines are created lazily and start only after that Job ends, or at once if there is none.
 * Both callbacks do nothing while AppDatabase.instance is null.
 */
package app.background;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zendetro.data.AppDatabase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class AppDatabaseCallback extends RoomDatabase.Callback {
    // The seeding started by onCreate; the checks of onOpen run after it
    private Job seeding;

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        final AppDatabase appDbInstance = AppDatabase.instance;
        if (appDbInstance != null) {
            Function2<Object, Object, Object> block = (scope, c) -> AppDatabase.populateData(appDbInstance, (Continuation) c);
            seeding = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) block);
        }
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        final AppDatabase appDbInstance = AppDatabase.instance;
        if (appDbInstance != null) {
            // These two jobs are not ordered against each other; each waits only on the creation
            // seeding, so they may run concurrently.
            launchAfterSeeding((scope, c) -> AppDatabase.seedInitialData(appDbInstance, (Continuation) c));
            launchAfterSeeding((scope, c) -> AppDatabase.seedRemainingData(appDbInstance, (Continuation) c));
        }
    }

    private void launchAfterSeeding(Function2<Object, Object, Object> block) {
        final Job job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.LAZY, (Function2) block);
        if (seeding == null) {
            job.start();
        } else {
            // The handler runs whether seeding completes normally, fails or is cancelled, and it
            // runs at once if seeding is already done.
            seeding.invokeOnCompletion(cause -> {
                job.start();
                return Unit.INSTANCE;
            });
        }
    }
}
