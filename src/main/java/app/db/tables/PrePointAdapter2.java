package app.db.tables;

import android.content.ContentValues;

import e.v.a.a.j.e.u;
import e.v.a.a.j.e.x;
import e.v.a.a.k.g_2;
import e.v.a.a.k.m.i_2;
import e.v.a.a.k.m.j_2;

/**
 * Row adapter for the PrePoint table. The column order id, devId, imagePath, name, serNum must
 * stay the same in the property list, the SQL strings and every binding method below.
 */
public final class PrePointAdapter2 extends g_2<PrePoint> {
    public static final e.v.a.a.j.e.h0.c<Long> idProperty = new e.v.a.a.j.e.h0.c<>(PrePoint.class, "id");
    public static final e.v.a.a.j.e.h0.c<String> devIdProperty = new e.v.a.a.j.e.h0.c<>(PrePoint.class, "devId");

    public static final e.v.a.a.j.e.h0.c<String> imagePathProperty = new e.v.a.a.j.e.h0.c<>(PrePoint.class, "imagePath");
    public static final e.v.a.a.j.e.h0.c<String> nameProperty = new e.v.a.a.j.e.h0.c<>(PrePoint.class, "name");

    public static final e.v.a.a.j.e.h0.c<Integer> serNumProperty = new e.v.a.a.j.e.h0.c<>(PrePoint.class, "serNum");
    /**
     * This array keeps the table's column order as declared in p0.
     */
    public static final e.v.a.a.j.e.h0.a_2[] allProperties = {idProperty, devIdProperty,imagePathProperty,nameProperty,serNumProperty};

    public PrePointAdapter2(e.v.a.a.e.c database) {
        super(database);
    }

    // Maps a quoted column name to its property.
    @Override
    public final e.v.a.a.j.e.h0.c A0(String str) {
        String columnName = e.v.a.a.j.c.r1(str);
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


    @Override
    public final Class<PrePoint> F() {
        return PrePoint.class;
    }


    @Override
    public final String m() {
        return "`Cls0723PrePoint`";
    }


    @Override
    public final void e(ContentValues contentValues, PrePoint prePoint) {
        // Here the id is added first and the other four columns come from g. So e covers all five
        // columns, while g alone leaves id out.
        contentValues.put("`id`", Long.valueOf(prePoint.getId()));
        g(contentValues, prePoint);
    }


    @Override
    public final void b(e.v.a.a.k.m.g_2 statement, PrePoint prePoint) {
        // Position 1 is the only placeholder in the DELETE from s0, `id`=?.
        statement.e(1, prePoint.getId());
    }


    // Binds the non-id columns starting after the given index.
    @Override
    public final void y(e.v.a.a.k.m.g_2 statement, PrePoint prePoint, int start) {
        // With start 1 (from s) these fill positions 2 to 5, after the id, which matches the
        // five-placeholder INSERT in o0. With start 0 they fill 1 to 4, which matches w0 without
        // an id.
        statement.h(start + 1, prePoint.getDevId());
        statement.h(start + 2, prePoint.getImagePath());
        statement.h(start + 3, prePoint.getName());
        statement.e(start + 4, prePoint.getSerNum());
    }


    @Override
    public final void g(ContentValues contentValues, PrePoint prePoint) {
        contentValues.put("`devId`", prePoint.getDevId());
        contentValues.put("`imagePath`", prePoint.getImagePath());
        contentValues.put("`name`", prePoint.getName());
        contentValues.put("`serNum`", Integer.valueOf(prePoint.getSerNum()));
    }


    @Override
    public final void s(e.v.a.a.k.m.g_2 statement, PrePoint prePoint) {
        statement.e(1, prePoint.getId());
        // An offset of 1 leaves position 1 for the id bound just above.
        y(statement, prePoint, 1);
    }


    @Override
    public final void w(e.v.a.a.k.m.g_2 statement, PrePoint prePoint) {
        // The id is bound twice. Position 1 is for SET `id`=? and position 6 is for WHERE `id`=?
        // in E0, so the row is matched by the id it keeps.
        statement.e(1, prePoint.getId());
        statement.h(2, prePoint.getDevId());
        statement.h(3, prePoint.getImagePath());
        statement.h(4, prePoint.getName());
        statement.e(5, prePoint.getSerNum());
        statement.e(6, prePoint.getId());
    }


    @Override
    public final boolean D(PrePoint prePoint, i_2 wrapper) {
        long id = prePoint.getId();
        // An id of 0 or less returns false at once and never runs the query.
        return id > 0 && x.j().I(PrePoint.class).k1(I(prePoint)).T(wrapper);
    }


    @Override
    public final Number x(PrePoint prePoint) {
        return prePoint.getId();
    }


    @Override
    public final u I(PrePoint prePoint) {
        u clause = u.o1();
        clause.l1(idProperty.g0(prePoint.getId()));
        return clause;
    }


    @Override
    public final void N(j_2 cursor, PrePoint prePoint) {
        // Cursor lookups use bare column names, while the ContentValues keys above use
        // backtick-quoted names.
        prePoint.setId(cursor.N0("id"));
        prePoint.setDevId(cursor.a1("devId"));
        prePoint.setImagePath(cursor.a1("imagePath"));
        prePoint.setName(cursor.a1("name"));
        prePoint.setSerNum(cursor.j0("serNum"));
    }

    @Override
    public final e.v.a.a.j.h.d_2<PrePoint> Y() {
        return new e.v.a.a.j.h.a_2<>();
    }

    @Override
    public final PrePoint Q() {
        return new PrePoint();
    }

    @Override
    public final void q(PrePoint prePoint, Number number) {
        // The id may arrive as any Number type and is narrowed to long here.
        prePoint.setId(number.longValue());
    }


    @Override
    public final e.v.a.a.j.e.h0.a_2[] b0() {
        return allProperties;
    }


    @Override
    public final String E0() {
        // The id is both set and used as the match key, so w must bind six values.
        return "UPDATE `Cls0723PrePoint` SET `id`=?,`devId`=?,`imagePath`=?,`name`=?,`serNum`=? WHERE `id`=?";
    }

    @Override
    public final String c0() {
        return "id";
    }


    @Override
    public final String o0() {
        // This insert includes id and needs a caller-chosen key.
        return "INSERT INTO `Cls0723PrePoint`(`id`,`devId`,`imagePath`,`name`,`serNum`) VALUES (?,?,?,?,?)";
    }


    @Override
    public final String p0() {
        // id is INTEGER PRIMARY KEY AUTOINCREMENT, so an insert that leaves id out gets a new key.
        return "CREATE TABLE IF NOT EXISTS `Cls0723PrePoint`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `devId` TEXT, `imagePath` TEXT, `name` TEXT, `serNum` INTEGER)";
    }


    @Override
    public final String s0() {
        return "DELETE FROM `Cls0723PrePoint` WHERE `id`=?";
    }


    @Override
    public final String w0() {
        // This insert leaves id out, so the table assigns the next key.
        return "INSERT INTO `Cls0723PrePoint`(`devId`,`imagePath`,`name`,`serNum`) VALUES (?,?,?,?)";
    }
}
