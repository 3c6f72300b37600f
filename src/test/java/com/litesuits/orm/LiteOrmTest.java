/*
 * Checks the LiteOrm behaviours the app relies on against a real SQLite database under
 * Robolectric. Insert fills an auto-increment key into the object, @Column renames a column, and
 * @Ignore keeps a field out of storage. whereIn and WhereBuilder select rows, and update and
 * delete work by primary key. On a duplicate key, Abort keeps the stored row and Replace
 * overwrites it.
 */
package com.litesuits.orm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.enums.AssignType;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiteOrmTest {

    /**
     * Stored as table "record": id is assigned by the database and written back into the object on
     * insert, movieId lives in column movie_id, and note is never stored.
     */
    @Table("record")
    public static class Record {
        @PrimaryKey(AssignType.AUTO_INCREMENT)
        public long id;
        @Column("movie_id")
        public String movieId;
        public int progress;
        public boolean done;
        @Ignore
        public String note;
    }

    /**
     * The key is chosen by the caller, so two objects with the same key collide, which the
     * conflict test uses.
     */
    public static class Entry {
        @PrimaryKey(AssignType.BY_MYSELF)
        public String key;
        public String value;
    }

    private LiteOrm orm;

    @Before
    public void open() {
        // Each test expects the database to hold no rows at its start: sizes such as 1 after one
        // insert rely on it.
        orm = LiteOrm.newSingleInstance(RuntimeEnvironment.getApplication(), "test.db");
    }

    private static Record record(String movieId, int progress) {
        Record r = new Record();
        r.movieId = movieId;
        r.progress = progress;
        // Given a value so a test can see that reading back yields null rather than this text.
        r.note = "not stored";
        return r;
    }

    @Test
    public void insertGivesTheKeyAndQueryReadsTheStoredFieldsBack() {
        Record r = record("m1", 40);
        r.done = true;

        // insert answers the new row id, above 0 on success, and sets r.id, which the next check
        // compares with the stored row.
        assertTrue(orm.insert(r) > 0);

        ArrayList<Record> all = orm.query(Record.class);
        assertEquals(1, all.size());
        assertEquals(r.id, all.get(0).id);
        assertEquals("m1", all.get(0).movieId);
        assertEquals(40, all.get(0).progress);
        assertTrue(all.get(0).done);
        assertNull(all.get(0).note);
    }

    @Test
    public void whereInSelectsByColumnAndUpdateAndDeleteWorkByKey() {
        orm.insert(Arrays.asList(record("m1", 1), record("m2", 2), record("m3", 3)), ConflictAlgorithm.Abort);

        // whereIn takes the column name movie_id, not the field name movieId; m1 and m3 match, m2
        // does not.
        ArrayList<Record> found = orm.query(QueryBuilder.create(Record.class).whereIn("movie_id", "m1", "m3"));
        assertEquals(2, found.size());

        // Either match works here, since the following update and delete go by the row's primary
        // key, not by its position.
        Record first = found.get(0);
        first.progress = 99;
        // update answers the number of rows changed: 1 for the row with this id.
        assertEquals(1, orm.update(first, ConflictAlgorithm.Replace));
        assertEquals(99, orm.query(QueryBuilder.create(Record.class).whereIn("id", first.id)).get(0).progress);

        assertEquals(1, orm.delete(first));
        assertEquals(2, orm.query(Record.class).size());

        // The placeholder is bound to "m2", deleting one row; deleteAll then removes the last
        // remaining row, m3.
        assertEquals(1, orm.delete(new WhereBuilder(Record.class, "movie_id=?", new String[]{"m2"})));
        assertEquals(1, orm.deleteAll(Record.class));
        assertTrue(orm.query(Record.class).isEmpty());
    }

    @Test
    public void abortKeepsTheStoredRowOnADuplicateKeyAndReplaceOverwritesIt() {
        Entry a = new Entry();
        a.key = "k";
        a.value = "first";
        Entry b = new Entry();
        b.key = "k";
        b.value = "second";
        orm.insert(a);

        // Abort answers -1 on the duplicate key "k" and leaves the stored row as "first".
        assertEquals(-1, orm.insert(b, ConflictAlgorithm.Abort));
        assertEquals("first", orm.query(Entry.class).get(0).value);

        // Replace swaps the stored row, so there is still one row for "k", now with "second".
        orm.insert(b, ConflictAlgorithm.Replace);
        ArrayList<Entry> all = orm.query(Entry.class);
        assertEquals(1, all.size());
        assertEquals("second", all.get(0).value);
        // update(b) changes a row because a row with key "k" exists.
        assertFalse(orm.update(b) == 0);
    }
}
