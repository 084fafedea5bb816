/*
 * Stores FaceInfo rows in a Room database and reads them back, both as one-shot suspending calls
 * and as Flows that re-query when the table changes. Writes go through a reusable insertion
 * adapter or one of two shared DELETE statements, and each write runs in its own transaction on
 * the database's coroutine executor. Reads run `SELECT *`, find each column by name, and pass the
 * values in a fixed order to the sixteen-argument FaceInfo constructor. One lazily fetched
 * ListConverter is used in both directions, turning the landmark list into a text column and back.
 * That converter must be registered with the database, which getRequiredConverters reports.
 */
package org.opencv.javacv.recognition.data.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.mlkit.vision.face.FaceLandmark;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.opencv.javacv.recognition.data.model.FaceInfo;

/**
 * This class implements the DAO for the database.
 * It contains all the methods necessary to access the database.
 */
public final class MainDao_Impl implements MainDao {
    /**
     * Shared by every operation here. It runs the transactions and queries, and it supplies the
     * ListConverter instance.
     */
    private final RoomDatabase db;

    /**
     * Reused for every insert. Because its SQL uses INSERT OR REPLACE, a row that clashes with an
     * existing key replaces that row instead of making the insert fail.
     */
    private final EntityInsertionAdapter<FaceInfo> faceInfoInsertionAdapter;

    /**
     * Shared statement for deleting every row. Each call acquires it and releases it again in a
     * finally block.
     */
    private final SharedSQLiteStatement clearStatement;

    /**
     * Shared statement for deleting one row by id. The id is bound again on each acquire, because
     * the statement object is reused between calls.
     */
    private final SharedSQLiteStatement deleteStatement;

    /**
     * Stays null until the first call to __listConverter. Nothing else should read it directly.
     */
    private ListConverter listConverter;

    /**
     * Only connects the adapter and the statement objects to db; no SQL runs in the constructor.
     * Every write path below depends on these three objects being built here.
     */
    public MainDao_Impl(RoomDatabase db) {
        this.db = db;
        this.faceInfoInsertionAdapter = new EntityInsertionAdapter<FaceInfo>(db) {
            @Override
            public String createQuery() {
                // The sixteen placeholders follow the column list in order. The bind indices 1 to
                // 16 below must match that order, so adding or moving a column means changing the
                // column list, the placeholders and bind together.
                return "INSERT OR REPLACE INTO `FaceInfo` (`id`,`name`,`width`,`height`,`faceWidth`,`faceHeight`,`top`,`left`,`right`,`bottom`,`landmarks`,`smilingProbability`,`leftEyeOpenProbability`,`rightEyeOpenProbability`,`timestamp`,`time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FaceInfo value) {
                // Nullable fields bind SQL NULL explicitly, because bindLong and bindString take
                // non-null values. Passing a null boxed id to bindLong would fail when it is
                // unboxed.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                // The box and face dimensions are primitive ints. They are bound without a null
                // check and widened to long for bindLong.
                stmt.bindLong(3, value.getWidth());
                stmt.bindLong(4, value.getHeight());
                stmt.bindLong(5, value.getFaceWidth());
                stmt.bindLong(6, value.getFaceHeight());
                stmt.bindLong(7, value.getTop());
                stmt.bindLong(8, value.getLeft());
                stmt.bindLong(9, value.getRight());
                stmt.bindLong(10, value.getBottom());
                // The landmark list is stored as one string made by the converter. If the
                // converter returns null, column 11 gets NULL instead, and the read paths then
                // hand that null back to toFaceLandmarkList.
                final String _tmp = __listConverter().toFaceLandmark(value.getLandmarks());
                if (_tmp == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmp);
                }
                // The three probabilities are floats widened to double for binding. The read paths
                // narrow them back with getFloat.
                stmt.bindDouble(12, value.getSmilingProbability());
                stmt.bindDouble(13, value.getLeftEyeOpenProbability());
                stmt.bindDouble(14, value.getRightEyeOpenProbability());
                if (value.getTimestamp() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getTimestamp());
                }
                // time is a primitive long, so it is never NULL. timestamp, bound just above, is a
                // separate nullable string column.
                stmt.bindLong(16, value.getTime());
            }
        };
        // The query has no WHERE clause, so executing it removes every row in FaceInfo.
        this.clearStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM FaceInfo";
                return _query;
            }
        };
        // The single placeholder is filled in delete(). For example, delete(7) binds 7 at index 1,
        // which removes the rows whose id is 7.
        this.deleteStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM FaceInfo WHERE id = ?";
                return _query;
            }
        };
    }

    /**
     * Suspends until the row is written and then resumes with Unit. CoroutinesRoom.execute is
     * called with its transaction flag set to true, so the callable runs on the database's
     * coroutine executor and not on the caller's thread.
     */
    @Override
    public Object insert(final FaceInfo data,
            Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The commit happens only if setTransactionSuccessful runs before endTransaction.
                // If the adapter throws, the finally block ends the transaction without it, so the
                // insert is rolled back and the exception reaches the caller.
                db.beginTransaction();
                try {
                    faceInfoInsertionAdapter.insert(data);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Deletes all rows in one transaction. Flows from face and faces are built with "FaceInfo" as
     * their table name, so afterwards they re-run their query, emitting null or an empty list.
     */
    @Override
    public Object clear(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired before the transaction opens. It is released in the
                // finally block after endTransaction, so it is handed back even when the delete
                // throws.
                final SupportSQLiteStatement stmt = clearStatement.acquire();
                db.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                    clearStatement.release(stmt);
                }
            }
        }, continuation);
    }

    /**
     * Deletes by id in one transaction. An id that matches no row changes nothing and raises no
     * error.
     */
    @Override
    public Object delete(final int id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement stmt = deleteStatement.acquire();
                // The id is bound before the transaction starts. Since the acquired statement may
                // be one used by an earlier call, it has to be bound again every time.
                stmt.bindLong(1, id);
                db.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                    deleteStatement.release(stmt);
                }
            }
        }, continuation);
    }

    /**
     * Returns a Flow that runs the query when collected and again whenever the FaceInfo table
     * changes. It emits null while no row has the given id. For example, collecting face(3) on an
     * empty table emits null, and a later insert of a row with id 3 makes it emit that row.
     */
    @Override
    public Flow<FaceInfo> face(final int id) {
        final String _sql = "SELECT * FROM FaceInfo WHERE id = ?";
        // Acquired and bound once, when the Flow is created. Every re-run of the query reuses this
        // object, so each emission is for the same id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // The table name "FaceInfo" is what the Flow watches for changes. The false flag means the
        // query does not run inside a transaction.
        return CoroutinesRoom.createFlow(db, false, new String[] {"FaceInfo"}, new Callable<FaceInfo>() {
            @Override
            public FaceInfo call() throws Exception {
                // No cancellation signal is passed here, unlike faceList. A query that has started
                // runs to the end even if the collector stops listening.
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // Columns are looked up by name, not by position in `SELECT *`. If a column is
                    // missing, CursorUtil.getColumnIndexOrThrow throws instead of reading the
                    // wrong column.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
                    final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
                    final int _cursorIndexOfFaceWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "faceWidth");
                    final int _cursorIndexOfFaceHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "faceHeight");
                    final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
                    final int _cursorIndexOfLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "left");
                    final int _cursorIndexOfRight = CursorUtil.getColumnIndexOrThrow(_cursor, "right");
                    final int _cursorIndexOfBottom = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom");
                    final int _cursorIndexOfLandmarks = CursorUtil.getColumnIndexOrThrow(_cursor, "landmarks");
                    final int _cursorIndexOfSmilingProbability = CursorUtil.getColumnIndexOrThrow(_cursor, "smilingProbability");
                    final int _cursorIndexOfLeftEyeOpenProbability = CursorUtil.getColumnIndexOrThrow(_cursor, "leftEyeOpenProbability");
                    final int _cursorIndexOfRightEyeOpenProbability = CursorUtil.getColumnIndexOrThrow(_cursor, "rightEyeOpenProbability");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final FaceInfo _result;
                    // Only the first row is used. If several rows matched, the rest are ignored,
                    // and if none matched, the result is null.
                    if(_cursor.moveToFirst()) {
                        final Integer _tmpId;
                        // Columns that can hold NULL are checked with isNull before reading, so
                        // NULL becomes a Java null. The primitive columns below are read without
                        // that check.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final int _tmpWidth;
                        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                        final int _tmpHeight;
                        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                        final int _tmpFaceWidth;
                        _tmpFaceWidth = _cursor.getInt(_cursorIndexOfFaceWidth);
                        final int _tmpFaceHeight;
                        _tmpFaceHeight = _cursor.getInt(_cursorIndexOfFaceHeight);
                        final int _tmpTop;
                        _tmpTop = _cursor.getInt(_cursorIndexOfTop);
                        final int _tmpLeft;
                        _tmpLeft = _cursor.getInt(_cursorIndexOfLeft);
                        final int _tmpRight;
                        _tmpRight = _cursor.getInt(_cursorIndexOfRight);
                        final int _tmpBottom;
                        _tmpBottom = _cursor.getInt(_cursorIndexOfBottom);
                        final String _tmpLandmarks;
                        if (_cursor.isNull(_cursorIndexOfLandmarks)) {
                            _tmpLandmarks = null;
                        } else {
                            _tmpLandmarks = _cursor.getString(_cursorIndexOfLandmarks);
                        }
                        final List<FaceLandmark> _tmpLandmarks_1;
                        // The stored text, or null, goes back through the same converter that
                        // toFaceLandmark used during insert. Whatever it returns becomes the
                        // landmark list of the new FaceInfo.
                        _tmpLandmarks_1 = __listConverter().toFaceLandmarkList(_tmpLandmarks);
                        final float _tmpSmilingProbability;
                        _tmpSmilingProbability = _cursor.getFloat(_cursorIndexOfSmilingProbability);
                        final float _tmpLeftEyeOpenProbability;
                        _tmpLeftEyeOpenProbability = _cursor.getFloat(_cursorIndexOfLeftEyeOpenProbability);
                        final float _tmpRightEyeOpenProbability;
                        _tmpRightEyeOpenProbability = _cursor.getFloat(_cursorIndexOfRightEyeOpenProbability);
                        final String _tmpTimestamp;
                        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                            _tmpTimestamp = null;
                        } else {
                            _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
                        }
                        final long _tmpTime;
                        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        // The arguments must stay in the order the FaceInfo constructor expects.
                        // Swapping two int arguments such as left and right would still compile
                        // but would fill the wrong fields.
                        _result = new FaceInfo(_tmpId,_tmpName,_tmpWidth,_tmpHeight,_tmpFaceWidth,_tmpFaceHeight,_tmpTop,_tmpLeft,_tmpRight,_tmpBottom,_tmpLandmarks_1,_tmpSmilingProbability,_tmpLeftEyeOpenProbability,_tmpRightEyeOpenProbability,_tmpTimestamp,_tmpTime);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed after every run. The query object is not released here,
                    // because the next table change runs this callable again with the same object.
                    _cursor.close();
                }
            }

            // The query object belongs to a callable that the Flow can run many times. It is
            // released only when this callable object is finalized, and not after any single run.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns a Flow of every row, re-queried on each change to FaceInfo. An empty table gives an
     * empty list, never null.
     */
    @Override
    public Flow<List<FaceInfo>> faces() {
        final String _sql = "SELECT * FROM FaceInfo ";
        // Takes no arguments, so the query object is acquired with 0 bindings and nothing is
        // bound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.createFlow(db, false, new String[] {"FaceInfo"}, new Callable<List<FaceInfo>>() {
            @Override
            public List<FaceInfo> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
                    final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
                    final int _cursorIndexOfFaceWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "faceWidth");
                    final int _cursorIndexOfFaceHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "faceHeight");
                    final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
                    final int _cursorIndexOfLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "left");
                    final int _cursorIndexOfRight = CursorUtil.getColumnIndexOrThrow(_cursor, "right");
                    final int _cursorIndexOfBottom = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom");
                    final int _cursorIndexOfLandmarks = CursorUtil.getColumnIndexOrThrow(_cursor, "landmarks");
                    final int _cursorIndexOfSmilingProbability = CursorUtil.getColumnIndexOrThrow(_cursor, "smilingProbability");
                    final int _cursorIndexOfLeftEyeOpenProbability = CursorUtil.getColumnIndexOrThrow(_cursor, "leftEyeOpenProbability");
                    final int _cursorIndexOfRightEyeOpenProbability = CursorUtil.getColumnIndexOrThrow(_cursor, "rightEyeOpenProbability");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    // The list is sized to the cursor's row count so it does not need to grow. For
                    // example, 5 rows give an initial capacity of 5.
                    final List<FaceInfo> _result = new ArrayList<FaceInfo>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits each row
                    // exactly once and stops when it returns false.
                    while(_cursor.moveToNext()) {
                        final FaceInfo _item;
                        final Integer _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final int _tmpWidth;
                        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                        final int _tmpHeight;
                        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                        final int _tmpFaceWidth;
                        _tmpFaceWidth = _cursor.getInt(_cursorIndexOfFaceWidth);
                        final int _tmpFaceHeight;
                        _tmpFaceHeight = _cursor.getInt(_cursorIndexOfFaceHeight);
                        final int _tmpTop;
                        _tmpTop = _cursor.getInt(_cursorIndexOfTop);
                        final int _tmpLeft;
                        _tmpLeft = _cursor.getInt(_cursorIndexOfLeft);
                        final int _tmpRight;
                        _tmpRight = _cursor.getInt(_cursorIndexOfRight);
                        final int _tmpBottom;
                        _tmpBottom = _cursor.getInt(_cursorIndexOfBottom);
                        final String _tmpLandmarks;
                        if (_cursor.isNull(_cursorIndexOfLandmarks)) {
                            _tmpLandmarks = null;
                        } else {
                            _tmpLandmarks = _cursor.getString(_cursorIndexOfLandmarks);
                        }
                        final List<FaceLandmark> _tmpLandmarks_1;
                        _tmpLandmarks_1 = __listConverter().toFaceLandmarkList(_tmpLandmarks);
                        final float _tmpSmilingProbability;
                        _tmpSmilingProbability = _cursor.getFloat(_cursorIndexOfSmilingProbability);
                        final float _tmpLeftEyeOpenProbability;
                        _tmpLeftEyeOpenProbability = _cursor.getFloat(_cursorIndexOfLeftEyeOpenProbability);
                        final float _tmpRightEyeOpenProbability;
                        _tmpRightEyeOpenProbability = _cursor.getFloat(_cursorIndexOfRightEyeOpenProbability);
                        final String _tmpTimestamp;
                        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                            _tmpTimestamp = null;
                        } else {
                            _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
                        }
                        final long _tmpTime;
                        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        // Each row becomes its own FaceInfo, built from the same column mapping
                        // used in face, and is added to the list in cursor order.
                        _item = new FaceInfo(_tmpId,_tmpName,_tmpWidth,_tmpHeight,_tmpFaceWidth,_tmpFaceHeight,_tmpTop,_tmpLeft,_tmpRight,_tmpBottom,_tmpLandmarks_1,_tmpSmilingProbability,_tmpLeftEyeOpenProbability,_tmpRightEyeOpenProbability,_tmpTimestamp,_tmpTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Released when the callable is finalized, for the same reason as in face: the Flow
            // may run this callable on every change to FaceInfo.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * A one-shot read of every row at the time of the call. Unlike faces, it resumes once with the
     * list and does not watch for later changes.
     */
    @Override
    public Object faceList(Continuation<? super List<FaceInfo>> continuation) {
        final String _sql = "SELECT * FROM FaceInfo ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The signal is passed to both CoroutinesRoom.execute and DBUtil.query, so cancelling the
        // calling coroutine can cancel a query that is still running.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The false flag means the read does not open a transaction. The signal links the
        // coroutine to the query.
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<FaceInfo>>() {
            @Override
            public List<FaceInfo> call() throws Exception {
                // Unlike the Flow readers, this query receives the cancellation signal.
                final Cursor _cursor = DBUtil.query(db, _statement, false, _cancellationSignal);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
                    final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
                    final int _cursorIndexOfFaceWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "faceWidth");
                    final int _cursorIndexOfFaceHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "faceHeight");
                    final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
                    final int _cursorIndexOfLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "left");
                    final int _cursorIndexOfRight = CursorUtil.getColumnIndexOrThrow(_cursor, "right");
                    final int _cursorIndexOfBottom = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom");
                    final int _cursorIndexOfLandmarks = CursorUtil.getColumnIndexOrThrow(_cursor, "landmarks");
                    final int _cursorIndexOfSmilingProbability = CursorUtil.getColumnIndexOrThrow(_cursor, "smilingProbability");
                    final int _cursorIndexOfLeftEyeOpenProbability = CursorUtil.getColumnIndexOrThrow(_cursor, "leftEyeOpenProbability");
                    final int _cursorIndexOfRightEyeOpenProbability = CursorUtil.getColumnIndexOrThrow(_cursor, "rightEyeOpenProbability");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    // Sized to the row count, as in faces. An empty table returns an empty list.
                    final List<FaceInfo> _result = new ArrayList<FaceInfo>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final FaceInfo _item;
                        final Integer _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final int _tmpWidth;
                        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                        final int _tmpHeight;
                        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                        final int _tmpFaceWidth;
                        _tmpFaceWidth = _cursor.getInt(_cursorIndexOfFaceWidth);
                        final int _tmpFaceHeight;
                        _tmpFaceHeight = _cursor.getInt(_cursorIndexOfFaceHeight);
                        final int _tmpTop;
                        _tmpTop = _cursor.getInt(_cursorIndexOfTop);
                        final int _tmpLeft;
                        _tmpLeft = _cursor.getInt(_cursorIndexOfLeft);
                        final int _tmpRight;
                        _tmpRight = _cursor.getInt(_cursorIndexOfRight);
                        final int _tmpBottom;
                        _tmpBottom = _cursor.getInt(_cursorIndexOfBottom);
                        final String _tmpLandmarks;
                        if (_cursor.isNull(_cursorIndexOfLandmarks)) {
                            _tmpLandmarks = null;
                        } else {
                            _tmpLandmarks = _cursor.getString(_cursorIndexOfLandmarks);
                        }
                        final List<FaceLandmark> _tmpLandmarks_1;
                        _tmpLandmarks_1 = __listConverter().toFaceLandmarkList(_tmpLandmarks);
                        final float _tmpSmilingProbability;
                        _tmpSmilingProbability = _cursor.getFloat(_cursorIndexOfSmilingProbability);
                        final float _tmpLeftEyeOpenProbability;
                        _tmpLeftEyeOpenProbability = _cursor.getFloat(_cursorIndexOfLeftEyeOpenProbability);
                        final float _tmpRightEyeOpenProbability;
                        _tmpRightEyeOpenProbability = _cursor.getFloat(_cursorIndexOfRightEyeOpenProbability);
                        final String _tmpTimestamp;
                        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                            _tmpTimestamp = null;
                        } else {
                            _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
                        }
                        final long _tmpTime;
                        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        _item = new FaceInfo(_tmpId,_tmpName,_tmpWidth,_tmpHeight,_tmpFaceWidth,_tmpFaceHeight,_tmpTop,_tmpLeft,_tmpRight,_tmpBottom,_tmpLandmarks_1,_tmpSmilingProbability,_tmpLeftEyeOpenProbability,_tmpRightEyeOpenProbability,_tmpTimestamp,_tmpTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released as soon as this single run ends, because the callable never runs
                    // again. The Flow readers instead wait for finalize.
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Fetches the converter from db on first use and caches it in listConverter. It is
     * synchronized because the insert adapter and the readers call it from the database's executor
     * threads, and it must not fetch twice or return a converter that is only partly set.
     */
    private synchronized ListConverter __listConverter() {
        if (listConverter == null) {
            this.listConverter = db.getTypeConverter(ListConverter.class);
        }
        return listConverter;
    }

    /**
     * Lists the converter classes this DAO needs db to provide. There is one entry, ListConverter,
     * the class __listConverter asks db for.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Arrays.asList(ListConverter.class);
    }
}
