/*
 * Maps PrePoint objects to and from rows of the Cls0723PrePoint SQLite table for DBFlow. The SQL
 * strings fix the placeholder layout and the bind methods fill it: the id-less INSERT for new
 * rows, the five-column INSERT when an id is already set, and UPDATE and DELETE keyed by id.
 * loadFromCursor and newInstance rebuild objects on reads, and updateAutoIncrement writes a
 * generated key back into the object. Only the five column fields are stored; the screen flags are
 * never touched here, so a freshly loaded object has them false.
 */
package app.db.tables;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Row adapter for the PrePoint table. The column order id, devId, imagePath, name, serNum must
 * stay the same in the property list, the SQL strings and every binding method below.
 */
public final class PrePointModelAdapter extends ModelAdapter<PrePoint> {
    /**
     * Each property names its column without quotes; the same five bare names serve as cursor keys
     * in loadFromCursor.
     */
    public static final Property<Long> idProperty = new Property<>(PrePoint.class, "id");
    public static final Property<String> devIdProperty = new Property<>(PrePoint.class, "devId");

    public static final Property<String> imagePathProperty = new Property<>(PrePoint.class, "imagePath");
    public static final Property<String> nameProperty = new Property<>(PrePoint.class, "name");

    public static final Property<Integer> serNumProperty = new Property<>(PrePoint.class, "serNum");
    /**
     * This array keeps the table's column order as declared in getCreationQuery.
     */
    public static final IProperty[] allProperties = {idProperty, devIdProperty,imagePathProperty,nameProperty,serNumProperty};

    public PrePointModelAdapter(DatabaseDefinition database) {
        super(database);
    }

    // Maps a quoted column name to its property.
    @Override
    public final Property getProperty(String name) {
        // quoteIfNeeded wraps a bare name in backticks and leaves an already quoted one alone, so
        // both "serNum" and "`serNum`" find serNumProperty.
        String columnName = QueryBuilder.quoteIfNeeded(name);
        switch (columnName) {
            case "`id`":
                return idProperty;
            case "`devId`":
                return devIdProperty;
            case "`name`":
                return nameProperty;
            case "`serNum`":
                return serNumProperty;
            case "`imagePath`":
                return imagePathProperty;
            default:
                // Any name other than these five columns throws, including a valid column of
                // another table.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }


    /**
     * Ties this adapter to PrePoint, the class that every bind and load method here takes.
     */
    @Override
    public final Class<PrePoint> getModelClass() {
        return PrePoint.class;
    }


    @Override
    public final String getTableName() {
        // Backtick-quoted, matching the table name written into every SQL string below.
        return "`Cls0723PrePoint`";
    }


    @Override
    public final void bindToContentValues(ContentValues contentValues, PrePoint prePoint) {
        // Here the id is added first and the other four columns come from bindToInsertValues. So
        // bindToContentValues covers all five columns, while bindToInsertValues alone leaves id out.
        contentValues.put("`id`", Long.valueOf(prePoint.getId()));
        bindToInsertValues(contentValues, prePoint);
    }


    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, PrePoint prePoint) {
        // Position 1 is the only placeholder in the DELETE from getDeleteStatementQuery, `id`=?.
        statement.bindLong(1, prePoint.getId());
    }


    // Binds the non-id columns starting after the given index.
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, PrePoint prePoint, int start) {
        // With start 1 (from bindToStatement) these fill positions 2 to 5, after the id, which
        // matches the five-placeholder INSERT in getCompiledStatementQuery. With start 0 they fill
        // 1 to 4, which matches getInsertStatementQuery without an id.
        statement.bindStringOrNull(start + 1, prePoint.getDevId());
        statement.bindStringOrNull(start + 2, prePoint.getImagePath());
        statement.bindStringOrNull(start + 3, prePoint.getName());
        // serNum is an int field bound with bindLong; the widening keeps its value.
        statement.bindLong(start + 4, prePoint.getSerNum());
    }


    @Override
    public final void bindToInsertValues(ContentValues contentValues, PrePoint prePoint) {
        // Keys are the backtick-quoted column names that bindToContentValues also uses; a null
        // string is stored as NULL.
        contentValues.put("`devId`", prePoint.getDevId());
        contentValues.put("`imagePath`", prePoint.getImagePath());
        contentValues.put("`name`", prePoint.getName());
        contentValues.put("`serNum`", Integer.valueOf(prePoint.getSerNum()));
    }


    @Override
    public final void bindToStatement(DatabaseStatement statement, PrePoint prePoint) {
        statement.bindLong(1, prePoint.getId());
        // An offset of 1 leaves position 1 for the id bound just above.
        bindToInsertStatement(statement, prePoint, 1);
    }


    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, PrePoint prePoint) {
        // The id is bound twice. Position 1 is for SET `id`=? and position 6 is for WHERE `id`=?
        // in getUpdateStatementQuery, so the row is matched by the id it keeps.
        statement.bindLong(1, prePoint.getId());
        statement.bindStringOrNull(2, prePoint.getDevId());
        statement.bindStringOrNull(3, prePoint.getImagePath());
        statement.bindStringOrNull(4, prePoint.getName());
        statement.bindLong(5, prePoint.getSerNum());
        statement.bindLong(6, prePoint.getId());
    }


    /**
     * With a positive id, the answer comes from a count query over the single id condition built
     * by getPrimaryConditionClause.
     */
    @Override
    public final boolean exists(PrePoint prePoint, DatabaseWrapper wrapper) {
        // An id of 0 or less returns false at once and never runs the query.
        return prePoint.getId() > 0 && SQLite.selectCountOf().from(PrePoint.class).where(getPrimaryConditionClause(prePoint)).hasData(wrapper);
    }


    @Override
    public final Number getAutoIncrementingId(PrePoint prePoint) {
        // Boxed as a Long; an id of 0 marks an object not inserted yet, the same test exists uses.
        return prePoint.getId();
    }


    @Override
    public final OperatorGroup getPrimaryConditionClause(PrePoint prePoint) {
        // The clause holds exactly one condition, id equal to the object's id.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(idProperty.eq(prePoint.getId()));
        return clause;
    }


    @Override
    public final void loadFromCursor(FlowCursor cursor, PrePoint prePoint) {
        // Cursor lookups use bare column names, while the ContentValues keys above use
        // backtick-quoted names.
        prePoint.setId(cursor.getLongOrDefault("id"));
        // A column that is absent or NULL leaves the default: 0 for numbers, null for strings.
        prePoint.setDevId(cursor.getStringOrDefault("devId"));
        prePoint.setImagePath(cursor.getStringOrDefault("imagePath"));
        prePoint.setName(cursor.getStringOrDefault("name"));
        prePoint.setSerNum(cursor.getIntOrDefault("serNum"));
    }

    @Override
    public final ModelSaver<PrePoint> createSingleModelSaver() {
        // This saver works with getAutoIncrementingId and updateAutoIncrement, so a new preset
        // with id 0 receives the key the table generated.
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final PrePoint newInstance() {
        // A blank object with id 0, null strings and false flags, which the load path then fills.
        return new PrePoint();
    }

    @Override
    public final void updateAutoIncrement(PrePoint prePoint, Number number) {
        // The id may arrive as any Number type and is narrowed to long here.
        prePoint.setId(number.longValue());
    }


    @Override
    public final IProperty[] getAllColumnProperties() {
        return allProperties;
    }


    @Override
    public final String getUpdateStatementQuery() {
        // The id is both set and used as the match key, so bindToUpdateStatement must bind six values.
        return "UPDATE `Cls0723PrePoint` SET `id`=?,`devId`=?,`imagePath`=?,`name`=?,`serNum`=? WHERE `id`=?";
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        // A bare name, unlike the backticked names in the SQL strings; it must name the INTEGER
        // PRIMARY KEY column.
        return "id";
    }


    @Override
    public final String getCompiledStatementQuery() {
        // This insert includes id and needs a caller-chosen key.
        return "INSERT INTO `Cls0723PrePoint`(`id`,`devId`,`imagePath`,`name`,`serNum`) VALUES (?,?,?,?,?)";
    }


    @Override
    public final String getCreationQuery() {
        // id is INTEGER PRIMARY KEY AUTOINCREMENT, so an insert that leaves id out gets a new key.
        return "CREATE TABLE IF NOT EXISTS `Cls0723PrePoint`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `devId` TEXT, `imagePath` TEXT, `name` TEXT, `serNum` INTEGER)";
    }


    @Override
    public final String getDeleteStatementQuery() {
        // Its single placeholder is filled at position 1 by bindToDeleteStatement.
        return "DELETE FROM `Cls0723PrePoint` WHERE `id`=?";
    }


    @Override
    public final String getInsertStatementQuery() {
        // This insert leaves id out, so the table assigns the next key.
        return "INSERT INTO `Cls0723PrePoint`(`devId`,`imagePath`,`name`,`serNum`) VALUES (?,?,?,?)";
    }
}
