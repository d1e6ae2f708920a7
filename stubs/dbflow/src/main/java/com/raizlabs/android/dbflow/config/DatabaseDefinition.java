// Stand-in for DBFlow (not served here): an app's database over Android SQLite.
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * A database: its file name, version and the adapter of each table, which a subclass adds. All
 * work on it runs on its one thread in the order it was asked for, so a read waits for the
 * asynchronous writes queued before it.
 */
public abstract class DatabaseDefinition {

    private final String name;
    private final int version;
    private final Map<Class<?>, ModelAdapter<?>> modelAdapters = new LinkedHashMap<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor(this::newThread);
    private volatile Thread thread;
    private SQLiteOpenHelper helper;

    protected DatabaseDefinition(String name, int version) {
        this.name = name;
        this.version = version;
    }

    protected void addModelAdapter(ModelAdapter<?> adapter) {
        modelAdapters.put(adapter.getModelClass(), adapter);
    }

    @SuppressWarnings("unchecked")
    public <T> ModelAdapter<T> getModelAdapterForTable(Class<T> table) {
        return (ModelAdapter<T>) modelAdapters.get(table);
    }

    /**
     * Opens the database file; each time it opens, the tables that are missing are created.
     */
    void open(Context context) {
        helper = new SQLiteOpenHelper(context, name, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // the tables are made in onOpen
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // the tables are made in onOpen
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                for (ModelAdapter<?> adapter : modelAdapters.values()) {
                    // Unlike DBFlow, which creates tables in onCreate and runs migrations on
                    // upgrade, this stub runs every creation query on each open, so a version
                    // change runs no migration.
                    db.execSQL(adapter.getCreationQuery());
                }
            }
        };
    }

    /**
     * Closes the database after the work queued so far.
     */
    void close() {
        executor.execute(helper::close);
        executor.shutdown();
    }

    /**
     * Runs the work on the database's thread after the work queued before it, and returns its
     * result.
     */
    public <R> R execute(Function<DatabaseWrapper, R> work) {
        if (Thread.currentThread() == thread) {
            return work.apply(new DatabaseWrapper(helper.getWritableDatabase()));
        }
        try {
            return executor.submit(() -> work.apply(new DatabaseWrapper(helper.getWritableDatabase()))).get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        } catch (ExecutionException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        }
    }

    /**
     * Runs the work in one transaction on the database's thread.
     */
    public void executeTransaction(Consumer<DatabaseWrapper> work) {
        // DBFlow runs the transaction on the calling thread; this stub queues it on its own.
        execute(wrapper -> {
            wrapper.beginTransaction();
            try {
                work.accept(wrapper);
                wrapper.setTransactionSuccessful();
            } finally {
                wrapper.endTransaction();
            }
            return null;
        });
    }

    /**
     * Queues the work on the database's thread and returns at once.
     */
    public void executeAsync(Runnable work) {
        executor.execute(work);
    }

    private Thread newThread(Runnable runnable) {
        Thread t = new Thread(runnable, "db-" + name);
        t.setDaemon(true);
        thread = t;
        return t;
    }
}
