package app.db.common;

import android.content.ContentValues;

import com.CalriLor.app.db.IgnoreDevice;

import e.v.a.a.j.e.u;
import e.v.a.a.j.e.x;
import e.v.a.a.k.g_2;
import e.v.a.a.k.m.i_2;
import e.v.a.a.k.m.j_2;

/**
 * 屏蔽设备的适配器
 */
public final class IgnoreDeviceAdapter extends g_2<IgnoreDevice> {
    /**
     * dwNodeId is the primary key. Rows are matched, updated and deleted by it.
     */
    public static final e.v.a.a.j.e.h0.c<String> dwNodeIdProperty = new e.v.a.a.j.e.h0.c<>(IgnoreDevice.class, "dwNodeId");
    public static final e.v.a.a.j.e.h0.c<Boolean> isIgnoreProperty = new e.v.a.a.j.e.h0.c<>(IgnoreDevice.class, "isIgnore");
    public static final e.v.a.a.j.e.h0.a_2[] allProperties = {dwNodeIdProperty, isIgnoreProperty};

    public IgnoreDeviceAdapter(e.v.a.a.e.c database) {
        super(database);
    }

    // Maps a quoted column name to its property.
    @Override
    public final e.v.a.a.j.e.h0.c A0(String str) {
        String columnName = e.v.a.a.j.c.r1(str);
        switch (columnName) {
            case "`dwNodeId`":
                return dwNodeIdProperty;
            case "`isIgnore`":
                return isIgnoreProperty;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }


    @Override
    public final Class<IgnoreDevice> F() {
        return IgnoreDevice.class;
    }


    @Override
    public final String m() {
        return "`IgnoreDevice`";
    }


    @Override
    public final void b(e.v.a.a.k.m.g_2 statement, IgnoreDevice ignoreDevice) {
        // Position 1 is the only placeholder of the DELETE in s0.
        statement.h(1, ignoreDevice.dwNodeId);
    }


    @Override
    public final void y(e.v.a.a.k.m.g_2 statement, IgnoreDevice ignoreDevice, int start) {
        statement.h(start + 1, ignoreDevice.dwNodeId);
        // isIgnore is stored as INTEGER 1 or 0.
        statement.e(start + 2, ignoreDevice.isIgnore ? 1L : 0L);
    }


    @Override
    public final void g(ContentValues contentValues, IgnoreDevice ignoreDevice) {
        contentValues.put("`dwNodeId`", ignoreDevice.dwNodeId);
        contentValues.put("`isIgnore`", Integer.valueOf(ignoreDevice.isIgnore ? 1 : 0));
    }


    @Override
    public final void w(e.v.a.a.k.m.g_2 statement, IgnoreDevice ignoreDevice) {
        statement.h(1, ignoreDevice.dwNodeId);
        statement.e(2, ignoreDevice.isIgnore ? 1L : 0L);
        // Position 3 fills WHERE `dwNodeId`=? in E0. The key is also written in SET, so the row
        // keeps the key it was found by.
        statement.h(3, ignoreDevice.dwNodeId);
    }


    @Override
    public final boolean D(IgnoreDevice ignoreDevice, i_2 wrapper) {
        // No key guard is applied, so the existence check always builds a query on dwNodeId.
        return x.j().I(IgnoreDevice.class).k1(I(ignoreDevice)).T(wrapper);
    }


    @Override
    public final u I(IgnoreDevice ignoreDevice) {
        u clause = u.o1();
        clause.l1(dwNodeIdProperty.g0(ignoreDevice.dwNodeId));
        return clause;
    }


    @Override
    public final void N(j_2 cursor, IgnoreDevice ignoreDevice) {
        ignoreDevice.dwNodeId = cursor.a1("dwNodeId");
        // If the column is missing or holds SQL NULL, isIgnore is set to false instead of failing.
        int columnIndex = cursor.getColumnIndex("isIgnore");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            ignoreDevice.isIgnore = cursor.f(columnIndex);
        } else {
            ignoreDevice.isIgnore = false;
        }
    }

    @Override
    public final IgnoreDevice Q() {
        return new IgnoreDevice();
    }


    @Override
    public final e.v.a.a.j.e.h0.a_2[] b0() {
        return allProperties;
    }


    @Override
    public final String E0() {
        return "UPDATE `IgnoreDevice` SET `dwNodeId`=?,`isIgnore`=? WHERE `dwNodeId`=?";
    }


    @Override
    public final String o0() {
        // The key always comes from the model, because a TEXT primary key has no automatic value.
        return "INSERT INTO `IgnoreDevice`(`dwNodeId`,`isIgnore`) VALUES (?,?)";
    }


    @Override
    public final String p0() {
        // dwNodeId is declared as the primary key in a separate clause.
        return "CREATE TABLE IF NOT EXISTS `IgnoreDevice`(`dwNodeId` TEXT, `isIgnore` INTEGER, PRIMARY KEY(`dwNodeId`))";
    }


    @Override
    public final String s0() {
        return "DELETE FROM `IgnoreDevice` WHERE `dwNodeId`=?";
    }
}
