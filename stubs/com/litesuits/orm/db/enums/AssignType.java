// Stand-in for LiteOrm's AssignType (the library is not served): the key is set by the code, or by SQLite on insert.
package com.litesuits.orm.db.enums;

public enum AssignType {
    BY_MYSELF, AUTO_INCREMENT
}
