package com.raizlabs.android.dbflow.sql.language.property;

/** Stand-in for DBFlow's IProperty: a column; its toString is the quoted name. */
public interface IProperty {
}
