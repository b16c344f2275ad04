/*
 * Keeps, per model class, a set of listeners and runs batched inserts and updates through
 * asynchronous DBFlow transactions, calling the listeners after each batch is written. insertAll
 * and updateAll write inside the transaction and then dispatch through notifyInserted or
 * notifyUpdated to the singleton's map; register and unregister edit that same map. Listeners are
 * called from inside the transaction's execute, on the thread that runs it, not on the caller's
 * thread.
 */
package app.db.common;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class ModelListenerRegistry {
    private static final ModelListenerRegistry INSTANCE = new ModelListenerRegistry();
    /**
     * A concurrent map, so lookups during dispatch and unregister do not need the lock that
     * register holds.
     */
    private final Map<Class<?>, Set<ModelListener>> listenersByModel = new ConcurrentHashMap<>();

    private ModelListenerRegistry() {
    }

    public static ModelListenerRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * Static bridge used from the anonymous transactions; the raw Class and BaseModel[] let it
     * forward any model type.
     */
    public static void notifyUpdated(ModelListenerRegistry registry, final Class modelClass, BaseModel[] models) {
        registry.dispatchUpdated(modelClass, models);
    }

    public static void notifyInserted(ModelListenerRegistry registry, final Class modelClass, BaseModel[] models) {
        registry.dispatchInserted(modelClass, models);
    }

    /**
     * Registers a listener for the given model type.
     */
    public static synchronized <Model extends BaseModel> void register(Class<Model> modelType, ModelListener<Model> listener) {
        // synchronized on the class makes the check-then-put atomic among register calls, so two
        // first registrations for one type cannot replace each other's set.
        ModelListenerRegistry registry = getInstance();
        Set<ModelListener> allListeners = registry.getListeners(modelType);
        if (allListeners == null) {
            allListeners = new CopyOnWriteArraySet<>();
            registry.listenersByModel.put(modelType, allListeners);
        }
        // Because this is a set, adding the same listener twice keeps one entry. Listeners are
        // notified in the order they registered; a dispatch goes through the set as it was when
        // it began, so screens may register and unregister meanwhile.
        allListeners.add(listener);
    }

    /**
     * Inserts the models in a transaction and notifies the {@link ModelListener}s of
     * changes.
     */
    public static <Model extends BaseModel> void insertAll(final Class<Model> modelClass, final Model... models) {
        // Null or empty input returns without starting a transaction, so listeners never see an
        // empty batch.
        if (models != null && models.length != 0) {
            // The transaction is asynchronous: this method returns before rows are written and
            // before any listener runs.
            FlowManager.getDatabase(AppConstants.class).beginTransactionAsync(new ITransaction() {
                @Override
                public void execute(DatabaseWrapper databaseWrapper) {
                    FlowManager.getModelAdapter(modelClass).insertAll(Arrays.asList(models));
                    // Listeners hear of the batch only after insertAll returns; if the insert
                    // throws, this line is never reached.
                    notifyInserted(getInstance(), modelClass, models);
                }
            }).build().execute();
        }

    }

    private <Model extends BaseModel> Set<ModelListener> getListeners(Class<Model> modelType) {
        // Returns null rather than an empty set for a type never registered, and every caller
        // checks for null.
        if (listenersByModel.containsKey(modelType)) {
            return listenersByModel.get(modelType);
        }
        return null;
    }

    private final <Model extends BaseModel> void dispatchInserted(Class<Model> modelClass, Model... models) {
        // Lookup is by exact class, so a listener registered for a superclass is not called for a
        // subclass's models.
        Set<ModelListener> listeners = getListeners(modelClass);
        if (listeners != null && listeners.size() > 0) {
            for (ModelListener<Model> listener : listeners) {
                listener.onInserted(models);
            }
        }
    }

    @SafeVarargs
    private final <Model extends BaseModel> void dispatchUpdated(Class<Model> modelClass, Model... models) {
        Set<ModelListener> listeners = getListeners(modelClass);
        if (listeners != null && listeners.size() > 0) {
            for (ModelListener<Model> listener : listeners) {
                listener.onUpdated(models);
            }
        }
    }

    /**
     * A type's set stays in the map after its last listener is removed, and later registrations
     * reuse it.
     */
    public static <Model extends BaseModel> void unregister(Class<Model> modelType, ModelListener<Model> modelListener) {
        Set<ModelListener> listeners = getInstance().getListeners(modelType);
        if (listeners != null) {
            if (listeners.contains(modelListener)) {
                listeners.remove(modelListener);
            }
        }
    }

    /**
     * Updates the models in a transaction and notifies the {@link ModelListener}s of
     * changes.
     */
    public static <Model extends BaseModel> void updateAll(final Class<Model> modelClass, final Model... models) {
        // Same flow as insertAll, but rows are matched through the model adapter's update
        // statement, e.g. WHERE `dwNodeId`=? for IgnoreDevice.
        if (models != null && models.length != 0) {
            FlowManager.getDatabase(AppConstants.class).beginTransactionAsync(new ITransaction() {
                @Override
                public void execute(DatabaseWrapper databaseWrapper) {
                    FlowManager.getModelAdapter(modelClass).updateAll(Arrays.asList(models));
                    notifyUpdated(getInstance(), modelClass, models);
                }
            }).build().execute();
        }
    }

    /**
     * Receives whole batches, as the same array that was written, on the transaction's thread.
     */
    public interface ModelListener<Data extends BaseModel> {
        void onInserted(Data... models);

        void onUpdated(Data... models);

    }
}
