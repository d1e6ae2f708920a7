/*
 * Maps Country objects to rows of the Country table for DBFlow: three text columns, with code as
 * the primary key. The code column is used in the update's WHERE, the delete, the exists check and
 * the primary condition. The statement binders, content values and cursor loading all follow the
 * same column order of code, name, country_project. A new column therefore has to be added to each
 * of them and to ALL_COLUMN_PROPERTIES.
 */
package de.lorletec.core.db.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Adapter between Country objects and the `Country` table, keyed by the country code.
 */
public final class Country_Table extends ModelAdapter<Country> {
    public static final Property<String> code = new Property<>(Country.class, "code");

    public static final Property<String> name = new Property<>(Country.class, "name");

    public static final Property<String> country_project = new Property<>(Country.class, "country_project");

    /**
     * The order matters: it matches the column list of the insert statement and the binding order
     * below.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{code,name,country_project};

    public Country_Table(DatabaseDefinition definition) {
        super(definition);
    }

    @Override
    public final Class<Country> getModelClass() {
        return Country.class;
    }

    @Override
    public final String getTableName() {
        return "`Country`";
    }

    @Override
    public final boolean exists(Country model, DatabaseWrapper wrapper) {
        // Counts rows whose code equals the model's, so a model with the same code but different
        // other fields still counts as existing.
        return SQLite.selectCountOf()
                .from(Country.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Country model, int start) {
        // Positions are offset by start, so with start 0 the code, name and country_project take
        // placeholders 1, 2 and 3. bindStringOrNull binds SQL NULL for a null field.
        statement.bindStringOrNull(1 + start, model.code);
        statement.bindStringOrNull(2 + start, model.name);
        statement.bindStringOrNull(3 + start, model.country_project);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, Country model) {
        // Reuses the insert binding for the three SET placeholders, then binds placeholder 4 as
        // the WHERE key. For a model with code "ab", both SET code and WHERE code get "ab", so
        // this update never changes the key itself.
        bindToInsertStatement(statement, model, 0);
        statement.bindStringOrNull(4, model.code);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, Country model) {
        statement.bindStringOrNull(1, model.code);
    }

    @Override
    public final String getCompiledStatementQuery() {
        // The statement has no conflict clause, so inserting a code that already exists fails on
        // the primary key instead of replacing the row.
        return "INSERT INTO `Country`(`code`,`name`,`country_project`) VALUES (?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `Country`(`code` TEXT, `name` TEXT, `country_project` TEXT, PRIMARY KEY(`code`))";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `Country` SET `code`=?,`name`=?,`country_project`=? WHERE `code`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Country` WHERE `code`=?";
    }

    @Override
    public final void bindToInsertValues(ContentValues values, Country model) {
        values.put("`code`", model.code);
        values.put("`name`", model.name);
        values.put("`country_project`", model.country_project);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, Country model) {
        // A column missing from the cursor or holding NULL leaves the field null.
        model.code = cursor.getStringOrDefault("code");
        model.name = cursor.getStringOrDefault("name");
        model.country_project = cursor.getStringOrDefault("country_project");
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Country model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(code.eq(model.code));
        return clause;
    }

    @Override
    public final Property getProperty(String columnName) {
        // Quoting first lets callers pass either code or `code`, and both reach the same case.
        switch (QueryBuilder.quoteIfNeeded(columnName)) {
            case "`code`": {
                return code;
            }
            case "`name`": {
                return name;
            }
            case "`country_project`": {
                return country_project;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final Country newInstance() {
        return new Country();
    }
}
