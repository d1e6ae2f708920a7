/*
 * Maps the Categories model to the `Categories` SQLite table for DBFlow: it binds model fields to
 * insert, update and delete statements, fills models back from cursors, and turns column names
 * into typed query properties. Rows are keyed by the text `id` column, which is also the key of a
 * model cache holding up to 1000 entries. The two loaders reuse cached instances by that key.
 * Every insert, update, save and load override writes the model into the cache after the database
 * call, and both delete overrides evict it before the call, so the cache follows the database
 * through these methods.
 */
package de.lorletec.core.db.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.WrapperProperty;
import com.raizlabs.android.dbflow.sql.queriable.ListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleKeyCacheableListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleKeyCacheableModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleModelLoader;
import com.raizlabs.android.dbflow.sql.saveable.CacheableListModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import de.lorletec.api.enums.CategoryType;

public final class Categories_Table extends ModelAdapter<Categories> {
    /**
     * Primary key of the table and the single cache key; getPrimaryConditionClause, exists and the
     * WHERE of update and delete all match on it.
     */
    public static final Property<String> id = new Property<>(Categories.class, "id");

    public static final Property<String> title = new Property<>(Categories.class, "title");

    public static final Property<String> description = new Property<>(Categories.class, "description");

    public static final Property<String> imageUrl = new Property<>(Categories.class, "imageUrl");

    /**
     * Stored as TEXT holding the enum constant's name(), while the model field is a CategoryType;
     * loadFromCursor converts it back.
     */
    public static final WrapperProperty<String, CategoryType> type = new WrapperProperty<>(Categories.class, "type");

    public static final Property<String> sections = new Property<>(Categories.class, "sections");

    public static final Property<String> child_ids = new Property<>(Categories.class, "child_ids");

    public static final Property<String> poi_department = new Property<>(Categories.class, "poi_department");

    /**
     * `order` is an SQL keyword, so the backtick quoting of every column name in the SQL strings
     * below is what keeps it usable as a column.
     */
    public static final Property<Integer> order = new Property<>(Categories.class, "order");

    public static final Property<Integer> countChilds = new Property<>(Categories.class, "countChilds");

    /**
     * Unlike countChilds this column is read and bound as a long.
     */
    public static final Property<Long> countChildsCached = new Property<>(Categories.class, "countChildsCached");

    /**
     * Both boolean columns are INTEGER, written as 1 or 0 and read back with getBoolean.
     */
    public static final Property<Boolean> is_child = new Property<>(Categories.class, "is_child");

    public static final Property<Boolean> isFavorite = new Property<>(Categories.class, "isFavorite");

    /**
     * Same order as the column list and the 13 placeholders in getCompiledStatementQuery and as
     * the bind positions 1 to 13.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,title,description,imageUrl,type,sections,child_ids,poi_department,order,countChilds,countChildsCached,is_child,isFavorite};

    public Categories_Table(DatabaseDefinition definition) {
        super(definition);
    }

    @Override
    public final Class<Categories> getModelClass() {
        return Categories.class;
    }

    @Override
    public final boolean cachingEnabled() {
        return true;
    }

    @Override
    public final int getCacheSize() {
        return 1000;
    }

    @Override
    public final String getTableName() {
        return "`Categories`";
    }

    @Override
    protected CacheableListModelSaver<Categories> createListModelSaver() {
        return new CacheableListModelSaver<Categories>(getModelSaver());
    }

    @Override
    public final Object getCachingColumnValueFromCursor(FlowCursor cursor) {
        // Must produce the same key as getCachingColumnValueFromModel, so a row read from a cursor
        // and a model in memory find the same cache entry.
        return cursor.getString(cursor.getColumnIndex("id"));
    }

    @Override
    public final Object getCachingColumnValueFromModel(Categories model) {
        return model.id;
    }

    @Override
    public final ListModelLoader createListModelLoader() {
        // Looks up each row's id in the model cache and reuses that instance instead of building a
        // new one.
        return new SingleKeyCacheableListModelLoader<Categories>(getModelClass());
    }

    @Override
    public final SingleModelLoader createSingleModelLoader() {
        return new SingleKeyCacheableModelLoader<Categories>(getModelClass());
    }

    @Override
    public final Object getCachingId(Categories model) {
        return getCachingColumnValueFromModel(model);
    }

    @Override
    public final boolean exists(Categories model, DatabaseWrapper wrapper) {
        // Counts rows whose id equals model.id; true when that count is above zero.
        return SQLite.selectCountOf()
                .from(Categories.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Categories model, int start) {
        // start shifts every position; with start 0, id goes to parameter 1 and isFavorite to 13,
        // matching the placeholders of the insert query.
        statement.bindStringOrNull(1 + start, model.id);
        statement.bindStringOrNull(2 + start, model.title);
        statement.bindStringOrNull(3 + start, model.description);
        statement.bindStringOrNull(4 + start, model.imageUrl);
        // A null type is bound as SQL NULL rather than calling name() on null.
        String typeName = model.type != null ? model.type.name(): null;
        statement.bindStringOrNull(5 + start, typeName);
        statement.bindStringOrNull(6 + start, model.sections);
        statement.bindStringOrNull(7 + start, model.child_ids);
        statement.bindStringOrNull(8 + start, model.poi_department);
        // int fields are widened to long because SQLite integers are bound through bindLong.
        statement.bindLong(9 + start, model.order);
        statement.bindLong(10 + start, model.countChilds);
        statement.bindLong(11 + start, model.countChildsCached);
        // true becomes 1 and false becomes 0.
        statement.bindLong(12 + start, model.is_child ? 1L : 0L);
        statement.bindLong(13 + start, model.isFavorite ? 1L : 0L);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, Categories model) {
        statement.bindStringOrNull(1, model.id);
        statement.bindStringOrNull(2, model.title);
        statement.bindStringOrNull(3, model.description);
        statement.bindStringOrNull(4, model.imageUrl);
        String typeName = model.type != null ? model.type.name(): null;
        statement.bindStringOrNull(5, typeName);
        statement.bindStringOrNull(6, model.sections);
        statement.bindStringOrNull(7, model.child_ids);
        statement.bindStringOrNull(8, model.poi_department);
        statement.bindLong(9, model.order);
        statement.bindLong(10, model.countChilds);
        statement.bindLong(11, model.countChildsCached);
        statement.bindLong(12, model.is_child ? 1L : 0L);
        statement.bindLong(13, model.isFavorite ? 1L : 0L);
        // Parameter 14 is the WHERE `id`=? key, so the id is bound both as the new value and as
        // the row to match.
        statement.bindStringOrNull(14, model.id);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, Categories model) {
        statement.bindStringOrNull(1, model.id);
    }

    @Override
    public final boolean update(Categories model) {
        // The model is cached whatever retValue is, so a failed update still leaves this instance
        // in the cache.
        boolean retValue = super.update(model);
        getModelCache().addModel(getCachingId(model), model);
        return retValue;
    }

    @Override
    public final boolean update(Categories model, DatabaseWrapper wrapper) {
        boolean retValue = super.update(model, wrapper);
        getModelCache().addModel(getCachingId(model), model);
        return retValue;
    }

    @Override
    public final boolean delete(Categories model) {
        // Eviction happens first, so the entry is gone even if the database delete fails.
        getModelCache().removeModel(getCachingId(model));
        return super.delete(model);
    }

    @Override
    public final boolean delete(Categories model, DatabaseWrapper wrapper) {
        getModelCache().removeModel(getCachingId(model));
        return super.delete(model, wrapper);
    }

    @Override
    public final long insert(Categories model) {
        long retValue = super.insert(model);
        getModelCache().addModel(getCachingId(model), model);
        return retValue;
    }

    @Override
    public final long insert(Categories model, DatabaseWrapper wrapper) {
        long retValue = super.insert(model, wrapper);
        getModelCache().addModel(getCachingId(model), model);
        return retValue;
    }

    @Override
    public final boolean save(Categories model) {
        boolean retValue = super.save(model);
        getModelCache().addModel(getCachingId(model), model);
        return retValue;
    }

    @Override
    public final boolean save(Categories model, DatabaseWrapper wrapper) {
        boolean retValue = super.save(model, wrapper);
        getModelCache().addModel(getCachingId(model), model);
        return retValue;
    }

    @Override
    public final void load(Categories model, DatabaseWrapper wrapper) {
        // After the row's values are reloaded into the model, the cache entry for its id points at
        // this instance.
        super.load(model, wrapper);
        getModelCache().addModel(getCachingId(model), model);
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `Categories`(`id`,`title`,`description`,`imageUrl`,`type`,`sections`,`child_ids`,`poi_department`,`order`,`countChilds`,`countChildsCached`,`is_child`,`isFavorite`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // id is the PRIMARY KEY but carries no NOT NULL constraint.
        return "CREATE TABLE IF NOT EXISTS `Categories`(`id` TEXT, `title` TEXT, `description` TEXT, `imageUrl` TEXT, `type` TEXT, `sections` TEXT, `child_ids` TEXT, `poi_department` TEXT, `order` INTEGER, `countChilds` INTEGER, `countChildsCached` INTEGER, `is_child` INTEGER, `isFavorite` INTEGER, PRIMARY KEY(`id`))";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `Categories` SET `id`=?,`title`=?,`description`=?,`imageUrl`=?,`type`=?,`sections`=?,`child_ids`=?,`poi_department`=?,`order`=?,`countChilds`=?,`countChildsCached`=?,`is_child`=?,`isFavorite`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Categories` WHERE `id`=?";
    }

    @Override
    public final String[] createCachingColumns() {
        return new String[]{"`id`"};
    }

    @Override
    public final void bindToInsertValues(ContentValues values, Categories model) {
        values.put("`id`", model.id != null ? model.id: null);
        values.put("`title`", model.title != null ? model.title: null);
        values.put("`description`", model.description != null ? model.description: null);
        values.put("`imageUrl`", model.imageUrl != null ? model.imageUrl: null);
        String typeName = model.type != null ? model.type.name(): null;
        values.put("`type`", typeName);
        values.put("`sections`", model.sections != null ? model.sections: null);
        values.put("`child_ids`", model.child_ids != null ? model.child_ids: null);
        values.put("`poi_department`", model.poi_department != null ? model.poi_department: null);
        // Same encoding as the statement binding: numbers as is, booleans as 1 or 0, type as its
        // name.
        values.put("`order`", model.order);
        values.put("`countChilds`", model.countChilds);
        values.put("`countChildsCached`", model.countChildsCached);
        values.put("`is_child`", model.is_child ? 1 : 0);
        values.put("`isFavorite`", model.isFavorite ? 1 : 0);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, Categories model) {
        model.id = cursor.getStringOrDefault("id");
        model.title = cursor.getStringOrDefault("title");
        model.description = cursor.getStringOrDefault("description");
        model.imageUrl = cursor.getStringOrDefault("imageUrl");
        // A missing column (index -1) or a NULL value gives a null type.
        int index_type = cursor.getColumnIndex("type");
        if(index_type != -1 && !cursor.isNull(index_type)) {
            // Set first so a failed conversion leaves null; for example a stored name that matches
            // no CategoryType constant makes valueOf throw IllegalArgumentException, which is
            // caught, and the row still loads.
            model.type = null;
            try {
                model.type = CategoryType.valueOf(cursor.getString(index_type));
            } catch (IllegalArgumentException ignore) {
            }

        } else {
            model.type = null;
        }

        model.sections = cursor.getStringOrDefault("sections");
        model.child_ids = cursor.getStringOrDefault("child_ids");
        model.poi_department = cursor.getStringOrDefault("poi_department");
        model.order = cursor.getIntOrDefault("order");
        model.countChilds = cursor.getIntOrDefault("countChilds");
        model.countChildsCached = cursor.getLongOrDefault("countChildsCached");
        int index_is_child = cursor.getColumnIndex("is_child");
        // A missing or NULL column gives false, matching the Java default for the field.
        if(index_is_child != -1 && !cursor.isNull(index_is_child)) {
            model.is_child = cursor.getBoolean(index_is_child);
        } else {
            model.is_child = false;
        }

        int index_isFavorite = cursor.getColumnIndex("isFavorite");
        if(index_isFavorite != -1 && !cursor.isNull(index_isFavorite)) {
            model.isFavorite = cursor.getBoolean(index_isFavorite);
        } else {
            model.isFavorite = false;
        }

    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Categories model) {
        OperatorGroup clause = OperatorGroup.clause();
        // Only id takes part, so two models with the same id count as the same row.
        clause.and(id.eq(model.id));
        return clause;
    }

    @Override
    public final Property getProperty(String name) {
        // Wraps a bare name in backticks, so "title" and "`title`" both resolve to title; any
        // other name throws.
        String columnName = QueryBuilder.quoteIfNeeded(name);
        switch(columnName) {
            case "`id`": {
                return id;
            }
            case "`title`": {
                return title;
            }
            case "`description`": {
                return description;
            }
            case "`imageUrl`": {
                return imageUrl;
            }
            case "`type`": {
                return type;
            }
            case "`sections`": {
                return sections;
            }
            case "`child_ids`": {
                return child_ids;
            }
            case "`poi_department`": {
                return poi_department;
            }
            case "`order`": {
                return order;
            }
            case "`countChilds`": {
                return countChilds;
            }
            case "`countChildsCached`": {
                return countChildsCached;
            }
            case "`is_child`": {
                return is_child;
            }
            case "`isFavorite`": {
                return isFavorite;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final Categories newInstance() {
        // Returns an empty model for loadFromCursor to fill.
        return new Categories();
    }
}
