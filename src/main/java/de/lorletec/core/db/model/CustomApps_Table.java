/*
 * Maps CustomApps objects to and from rows of the `CustomApps` table for DBFlow. The static
 * properties name each column for queries. The SQL strings define the table and its insert, update
 * and delete statements, and the bind methods fill those statements' placeholders in the same
 * column order. loadFromCursor works the other way, filling a model from a cursor row. The two Set
 * columns pass through toText and toSet, which join and split on newlines. rowId is assigned by
 * the database on insert and written back through updateAutoIncrement; exists, update and delete
 * all key on it.
 */
package de.lorletec.core.db.model;

import android.content.ContentValues;
import android.text.TextUtils;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.WrapperProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Adapter between CustomApps objects and the `CustomApps` table. rowId is an auto-incrementing key;
 * the Set fields are stored as text, one entry a line.
 */
public final class CustomApps_Table extends ModelAdapter<CustomApps> {
    /**
     * The key column; getPrimaryConditionClause builds its WHERE clause from this property, so
     * exists and lookups by model match on rowId alone.
     */
    public static final Property<Long> rowId = new Property<>(CustomApps.class, "rowId");
    public static final Property<String> projectType = new Property<>(CustomApps.class, "projectType");
    public static final Property<String> shareText = new Property<>(CustomApps.class, "shareText");
    public static final Property<String> contactInfo = new Property<>(CustomApps.class, "contactInfo");
    public static final Property<String> buttonText = new Property<>(CustomApps.class, "buttonText");
    public static final Property<String> buttonUrl = new Property<>(CustomApps.class, "buttonUrl");
    public static final Property<String> appName = new Property<>(CustomApps.class, "appName");
    public static final Property<String> themeName = new Property<>(CustomApps.class, "themeName");
    public static final Property<Integer> primaryColor = new Property<>(CustomApps.class, "primaryColor");
    public static final Property<Integer> secondaryColor = new Property<>(CustomApps.class, "secondaryColor");
    public static final Property<Integer> buttonTextColor = new Property<>(CustomApps.class, "buttonTextColor");
    public static final Property<Boolean> hideShop = new Property<>(CustomApps.class, "hideShop");
    public static final Property<String> legalUrl = new Property<>(CustomApps.class, "legalUrl");
    public static final Property<String> privacyUrl = new Property<>(CustomApps.class, "privacyUrl");
    public static final Property<String> logoUrl = new Property<>(CustomApps.class, "logoUrl");
    public static final Property<String> bottomLogoUrl = new Property<>(CustomApps.class, "bottomLogoUrl");
    /**
     * Typed String for the stored column but Set on the model side, because the value is held as
     * newline-joined text; selectedPoiIds below works the same way.
     */
    public static final WrapperProperty<String, Set> pois = new WrapperProperty<>(CustomApps.class, "pois");
    public static final WrapperProperty<String, Set> selectedPoiIds = new WrapperProperty<>(CustomApps.class, "selectedPoiIds");
    public static final Property<Boolean> showHome = new Property<>(CustomApps.class, "showHome");
    public static final Property<Boolean> showNews = new Property<>(CustomApps.class, "showNews");
    public static final Property<Boolean> showEvents = new Property<>(CustomApps.class, "showEvents");
    public static final Property<Boolean> showShop = new Property<>(CustomApps.class, "showShop");
    public static final Property<Boolean> showChat = new Property<>(CustomApps.class, "showChat");
    public static final Property<Boolean> showMap = new Property<>(CustomApps.class, "showMap");
    public static final Property<String> headerTitle = new Property<>(CustomApps.class, "headerTitle");
    public static final Property<String> headerSubtitle = new Property<>(CustomApps.class, "headerSubtitle");
    public static final Property<Boolean> showLogo = new Property<>(CustomApps.class, "showLogo");
    public static final Property<Boolean> showSearch = new Property<>(CustomApps.class, "showSearch");
    public static final Property<String> searchHint = new Property<>(CustomApps.class, "searchHint");
    public static final Property<Boolean> showFilter = new Property<>(CustomApps.class, "showFilter");
    public static final Property<String> filterLabel = new Property<>(CustomApps.class, "filterLabel");
    public static final Property<Boolean> showProfile = new Property<>(CustomApps.class, "showProfile");
    public static final Property<Boolean> showNotifications = new Property<>(CustomApps.class, "showNotifications");
    public static final Property<Boolean> showFavorites = new Property<>(CustomApps.class, "showFavorites");
    public static final Property<Boolean> showOffers = new Property<>(CustomApps.class, "showOffers");

    /**
     * Holds 35 properties, rowId first and then the same order as the columns in getCreationQuery;
     * getAllColumnProperties hands out this shared array.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{rowId,projectType,shareText,contactInfo,buttonText,buttonUrl,appName,themeName,primaryColor,secondaryColor,buttonTextColor,hideShop,legalUrl,privacyUrl,logoUrl,bottomLogoUrl,pois,selectedPoiIds,showHome,showNews,showEvents,showShop,showChat,showMap,headerTitle,headerSubtitle,showLogo,showSearch,searchHint,showFilter,filterLabel,showProfile,showNotifications,showFavorites,showOffers};

    public CustomApps_Table(DatabaseDefinition definition) {
        super(definition);
    }

    @Override
    public final Class<CustomApps> getModelClass() {
        return CustomApps.class;
    }

    @Override
    public final String getTableName() {
        return "`CustomApps`";
    }

    @Override
    public final boolean exists(CustomApps model, DatabaseWrapper wrapper) {
        // The rowId check short-circuits, so a model that was never inserted (rowId 0 or less) is
        // reported as absent without running a query; otherwise it asks whether a row with that
        // rowId is found.
        return model.rowId > 0 && SQLite.selectCountOf()
                .from(CustomApps.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void updateAutoIncrement(CustomApps model, Number id) {
        // Copies the generated key into the model, so a model read back right after insert already
        // carries the rowId that update and delete bind.
        model.rowId = id.longValue();
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, CustomApps model, int start) {
        // rowId is left to the database; the other columns take slots 1 to 34 after start
        statement.bindStringOrNull(1 + start, model.projectType);
        statement.bindStringOrNull(2 + start, model.shareText);
        statement.bindStringOrNull(3 + start, model.contactInfo);
        statement.bindStringOrNull(4 + start, model.buttonText);
        statement.bindStringOrNull(5 + start, model.buttonUrl);
        statement.bindStringOrNull(6 + start, model.appName);
        statement.bindStringOrNull(7 + start, model.themeName);
        // Colors and flags are stored as INTEGER columns, so each is bound as a long; the show
        // flags below become 1 for true and 0 for false.
        statement.bindLong(8 + start, (long) model.primaryColor);
        statement.bindLong(9 + start, (long) model.secondaryColor);
        statement.bindLong(10 + start, (long) model.buttonTextColor);
        // hideShop is the one nullable flag: null binds SQL NULL, true binds 1 and false binds 0,
        // so all three states survive a round trip through loadFromCursor.
        statement.bindNumberOrNull(11 + start, model.hideShop != null ? (model.hideShop ? 1 : 0) : null);
        statement.bindStringOrNull(12 + start, model.legalUrl);
        statement.bindStringOrNull(13 + start, model.privacyUrl);
        statement.bindStringOrNull(14 + start, model.logoUrl);
        statement.bindStringOrNull(15 + start, model.bottomLogoUrl);
        // A null set binds NULL, an empty set binds an empty string, and {"a","b"} binds "a\nb"
        // (its order follows the set's iteration). The two cases stay distinct when read back.
        statement.bindStringOrNull(16 + start, toText(model.pois));
        statement.bindStringOrNull(17 + start, toText(model.selectedPoiIds));
        statement.bindLong(18 + start, model.showHome ? 1L : 0L);
        statement.bindLong(19 + start, model.showNews ? 1L : 0L);
        statement.bindLong(20 + start, model.showEvents ? 1L : 0L);
        statement.bindLong(21 + start, model.showShop ? 1L : 0L);
        statement.bindLong(22 + start, model.showChat ? 1L : 0L);
        statement.bindLong(23 + start, model.showMap ? 1L : 0L);
        statement.bindStringOrNull(24 + start, model.headerTitle);
        statement.bindStringOrNull(25 + start, model.headerSubtitle);
        statement.bindLong(26 + start, model.showLogo ? 1L : 0L);
        statement.bindLong(27 + start, model.showSearch ? 1L : 0L);
        statement.bindStringOrNull(28 + start, model.searchHint);
        statement.bindLong(29 + start, model.showFilter ? 1L : 0L);
        statement.bindStringOrNull(30 + start, model.filterLabel);
        statement.bindLong(31 + start, model.showProfile ? 1L : 0L);
        statement.bindLong(32 + start, model.showNotifications ? 1L : 0L);
        statement.bindLong(33 + start, model.showFavorites ? 1L : 0L);
        // Slot numbers must follow the column order of getCompiledStatementQuery; a new column
        // needs its slot here, its name there, and a shift of the WHERE slot in
        // bindToUpdateStatement.
        statement.bindLong(34 + start, model.showOffers ? 1L : 0L);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, CustomApps model) {
        // slot 1 is rowId, 2 to 35 the other columns, 36 the WHERE rowId
        statement.bindLong(1, model.rowId);
        // Passing start 1 moves the 34 non-key columns into slots 2 to 35, matching the SET list
        // after `rowId`.
        bindToInsertStatement(statement, model, 1);
        // 36 is 1 for rowId, plus the 34 columns, plus 1, and it fills the WHERE `rowId`=?
        // placeholder; it moves whenever a column is added.
        statement.bindLong(36, model.rowId);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, CustomApps model) {
        // The delete statement has a single placeholder, the rowId of the row to remove.
        statement.bindLong(1, model.rowId);
    }

    @Override
    public final String getCompiledStatementQuery() {
        // The column list leaves out `rowId` so that AUTOINCREMENT assigns it; the 34 placeholders
        // line up with slots 1 to 34 of bindToInsertStatement when start is 0.
        return "INSERT INTO `CustomApps`(`projectType`,`shareText`,`contactInfo`,`buttonText`,`buttonUrl`,`appName`,`themeName`,`primaryColor`,`secondaryColor`,`buttonTextColor`,`hideShop`,`legalUrl`,`privacyUrl`,`logoUrl`,`bottomLogoUrl`,`pois`,`selectedPoiIds`,`showHome`,`showNews`,`showEvents`,`showShop`,`showChat`,`showMap`,`headerTitle`,`headerSubtitle`,`showLogo`,`showSearch`,`searchHint`,`showFilter`,`filterLabel`,`showProfile`,`showNotifications`,`showFavorites`,`showOffers`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS makes running the statement again harmless. Booleans and colors are
        // INTEGER columns, and both Set fields are TEXT.
        return "CREATE TABLE IF NOT EXISTS `CustomApps`(`rowId` INTEGER PRIMARY KEY AUTOINCREMENT, `projectType` TEXT, `shareText` TEXT, `contactInfo` TEXT, `buttonText` TEXT, `buttonUrl` TEXT, `appName` TEXT, `themeName` TEXT, `primaryColor` INTEGER, `secondaryColor` INTEGER, `buttonTextColor` INTEGER, `hideShop` INTEGER, `legalUrl` TEXT, `privacyUrl` TEXT, `logoUrl` TEXT, `bottomLogoUrl` TEXT, `pois` TEXT, `selectedPoiIds` TEXT, `showHome` INTEGER, `showNews` INTEGER, `showEvents` INTEGER, `showShop` INTEGER, `showChat` INTEGER, `showMap` INTEGER, `headerTitle` TEXT, `headerSubtitle` TEXT, `showLogo` INTEGER, `showSearch` INTEGER, `searchHint` TEXT, `showFilter` INTEGER, `filterLabel` TEXT, `showProfile` INTEGER, `showNotifications` INTEGER, `showFavorites` INTEGER, `showOffers` INTEGER)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // rowId is also written in SET, bound to the model's own rowId, so the key of the row does
        // not change.
        return "UPDATE `CustomApps` SET `rowId`=?,`projectType`=?,`shareText`=?,`contactInfo`=?,`buttonText`=?,`buttonUrl`=?,`appName`=?,`themeName`=?,`primaryColor`=?,`secondaryColor`=?,`buttonTextColor`=?,`hideShop`=?,`legalUrl`=?,`privacyUrl`=?,`logoUrl`=?,`bottomLogoUrl`=?,`pois`=?,`selectedPoiIds`=?,`showHome`=?,`showNews`=?,`showEvents`=?,`showShop`=?,`showChat`=?,`showMap`=?,`headerTitle`=?,`headerSubtitle`=?,`showLogo`=?,`showSearch`=?,`searchHint`=?,`showFilter`=?,`filterLabel`=?,`showProfile`=?,`showNotifications`=?,`showFavorites`=?,`showOffers`=? WHERE `rowId`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `CustomApps` WHERE `rowId`=?";
    }

    @Override
    public final void bindToInsertValues(ContentValues values, CustomApps model) {
        // ContentValues keys carry the same backticks as the SQL strings. rowId is left out here
        // too, so an insert through this path also lets the database pick the key.
        values.put("`projectType`", model.projectType);
        values.put("`shareText`", model.shareText);
        values.put("`contactInfo`", model.contactInfo);
        values.put("`buttonText`", model.buttonText);
        values.put("`buttonUrl`", model.buttonUrl);
        values.put("`appName`", model.appName);
        values.put("`themeName`", model.themeName);
        values.put("`primaryColor`", model.primaryColor);
        values.put("`secondaryColor`", model.secondaryColor);
        values.put("`buttonTextColor`", model.buttonTextColor);
        // Put as a Boolean, so a null hideShop stays NULL and does not become 0.
        values.put("`hideShop`", model.hideShop);
        values.put("`legalUrl`", model.legalUrl);
        values.put("`privacyUrl`", model.privacyUrl);
        values.put("`logoUrl`", model.logoUrl);
        values.put("`bottomLogoUrl`", model.bottomLogoUrl);
        // Uses the same newline joining as the statement path, so both insert routes store
        // identical text for the sets.
        values.put("`pois`", toText(model.pois));
        values.put("`selectedPoiIds`", toText(model.selectedPoiIds));
        values.put("`showHome`", model.showHome ? 1 : 0);
        values.put("`showNews`", model.showNews ? 1 : 0);
        values.put("`showEvents`", model.showEvents ? 1 : 0);
        values.put("`showShop`", model.showShop ? 1 : 0);
        values.put("`showChat`", model.showChat ? 1 : 0);
        values.put("`showMap`", model.showMap ? 1 : 0);
        values.put("`headerTitle`", model.headerTitle);
        values.put("`headerSubtitle`", model.headerSubtitle);
        values.put("`showLogo`", model.showLogo ? 1 : 0);
        values.put("`showSearch`", model.showSearch ? 1 : 0);
        values.put("`searchHint`", model.searchHint);
        values.put("`showFilter`", model.showFilter ? 1 : 0);
        values.put("`filterLabel`", model.filterLabel);
        values.put("`showProfile`", model.showProfile ? 1 : 0);
        values.put("`showNotifications`", model.showNotifications ? 1 : 0);
        values.put("`showFavorites`", model.showFavorites ? 1 : 0);
        values.put("`showOffers`", model.showOffers ? 1 : 0);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, CustomApps model) {
        // The OrDefault getters fall back to the cursor's default when a column is missing or
        // NULL, rather than failing.
        model.rowId = cursor.getLongOrDefault("rowId");
        model.projectType = cursor.getStringOrDefault("projectType");
        model.shareText = cursor.getStringOrDefault("shareText");
        model.contactInfo = cursor.getStringOrDefault("contactInfo");
        model.buttonText = cursor.getStringOrDefault("buttonText");
        model.buttonUrl = cursor.getStringOrDefault("buttonUrl");
        model.appName = cursor.getStringOrDefault("appName");
        model.themeName = cursor.getStringOrDefault("themeName");
        model.primaryColor = cursor.getIntOrDefault("primaryColor");
        model.secondaryColor = cursor.getIntOrDefault("secondaryColor");
        model.buttonTextColor = cursor.getIntOrDefault("buttonTextColor");
        // getColumnIndex gives -1 when the row has no such column, and the guard treats that the
        // same as a stored NULL.
        int index_hideShop = cursor.getColumnIndex("hideShop");
        // a NULL flag stays null, so it can be told apart from false
        if (index_hideShop != -1 && !cursor.isNull(index_hideShop)) {
            model.hideShop = cursor.getBoolean(index_hideShop);
        } else {
            model.hideShop = null;
        }
        model.legalUrl = cursor.getStringOrDefault("legalUrl");
        model.privacyUrl = cursor.getStringOrDefault("privacyUrl");
        model.logoUrl = cursor.getStringOrDefault("logoUrl");
        model.bottomLogoUrl = cursor.getStringOrDefault("bottomLogoUrl");
        // toSet turns NULL back into null, an empty string into an empty set, and "a\nb" into
        // {"a","b"}.
        model.pois = toSet(cursor.getStringOrDefault("pois"));
        model.selectedPoiIds = toSet(cursor.getStringOrDefault("selectedPoiIds"));
        // Only a stored 1 reads as true; 0, NULL (read as the default) or any other number give
        // false.
        model.showHome = cursor.getIntOrDefault("showHome") == 1;
        model.showNews = cursor.getIntOrDefault("showNews") == 1;
        model.showEvents = cursor.getIntOrDefault("showEvents") == 1;
        model.showShop = cursor.getIntOrDefault("showShop") == 1;
        model.showChat = cursor.getIntOrDefault("showChat") == 1;
        model.showMap = cursor.getIntOrDefault("showMap") == 1;
        model.headerTitle = cursor.getStringOrDefault("headerTitle");
        model.headerSubtitle = cursor.getStringOrDefault("headerSubtitle");
        model.showLogo = cursor.getIntOrDefault("showLogo") == 1;
        model.showSearch = cursor.getIntOrDefault("showSearch") == 1;
        model.searchHint = cursor.getStringOrDefault("searchHint");
        model.showFilter = cursor.getIntOrDefault("showFilter") == 1;
        model.filterLabel = cursor.getStringOrDefault("filterLabel");
        model.showProfile = cursor.getIntOrDefault("showProfile") == 1;
        model.showNotifications = cursor.getIntOrDefault("showNotifications") == 1;
        model.showFavorites = cursor.getIntOrDefault("showFavorites") == 1;
        model.showOffers = cursor.getIntOrDefault("showOffers") == 1;
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(CustomApps model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(rowId.eq(model.rowId));
        return clause;
    }

    @Override
    public final Property getProperty(String name) {
        // quoteIfNeeded adds backticks only when they are missing, so both "rowId" and "`rowId`"
        // reach the same case below.
        String columnName = QueryBuilder.quoteIfNeeded(name);
        switch(columnName) {
            case "`rowId`": return rowId;
            case "`projectType`": return projectType;
            case "`shareText`": return shareText;
            case "`contactInfo`": return contactInfo;
            case "`buttonText`": return buttonText;
            case "`buttonUrl`": return buttonUrl;
            case "`appName`": return appName;
            case "`themeName`": return themeName;
            case "`primaryColor`": return primaryColor;
            case "`secondaryColor`": return secondaryColor;
            case "`buttonTextColor`": return buttonTextColor;
            case "`hideShop`": return hideShop;
            case "`legalUrl`": return legalUrl;
            case "`privacyUrl`": return privacyUrl;
            case "`logoUrl`": return logoUrl;
            case "`bottomLogoUrl`": return bottomLogoUrl;
            case "`pois`": return pois;
            case "`selectedPoiIds`": return selectedPoiIds;
            case "`showHome`": return showHome;
            case "`showNews`": return showNews;
            case "`showEvents`": return showEvents;
            case "`showShop`": return showShop;
            case "`showChat`": return showChat;
            case "`showMap`": return showMap;
            case "`headerTitle`": return headerTitle;
            case "`headerSubtitle`": return headerSubtitle;
            case "`showLogo`": return showLogo;
            case "`showSearch`": return showSearch;
            case "`searchHint`": return searchHint;
            case "`showFilter`": return showFilter;
            case "`filterLabel`": return filterLabel;
            case "`showProfile`": return showProfile;
            case "`showNotifications`": return showNotifications;
            case "`showFavorites`": return showFavorites;
            case "`showOffers`": return showOffers;
            // An unknown name throws, so a column of another table is never returned as null.
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final CustomApps newInstance() {
        // A blank model that loadFromCursor then fills field by field.
        return new CustomApps();
    }

    /**
     * TextUtils.join uses each element's toString. An entry that itself contains a newline is
     * split into several entries when toSet reads it back.
     */
    private static String toText(Set<?> set) {
        return set == null ? null : TextUtils.join("\n", set);
    }

    private static Set<String> toSet(String text) {
        if (text == null) {
            return null;
        }
        // split drops trailing empty pieces, so "a\n" gives {"a"}. Duplicates collapse and order
        // is not kept, because the result is a HashSet.
        return text.isEmpty() ? new HashSet<>() : new HashSet<>(Arrays.asList(text.split("\n")));
    }
}
