/*
 * Opens the transfer history database, version 1, which holds two tables of identical shape: one
 * for received files and one for sent files. onCreate builds both tables. onUpgrade drops and
 * rebuilds them, so raising the version number erases every stored history row.
 */
package app.history;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class HistoryDbHelper extends SQLiteOpenHelper {
  public HistoryDbHelper(Context context) {
    super(context, "TransferHistory.db", null, 1);
  }
  public void onCreate(SQLiteDatabase db) {
    // fileSize and fileVideoDuration have text affinity, so numbers written into them are stored
    // as text, while fileType keeps integer affinity.
    String receiveQuery = "create table if not exists receiveHistory (id integer primary key autoincrement, fileName text, filePath text, fileSize text, fileType integer, filePackageName text, fileVideoDuration text, fileMimeType text );";
    db.execSQL(receiveQuery);
    String sendQuery = "create table if not exists sendHistory (id integer primary key autoincrement, fileName text, filePath text, fileSize text, fileType integer, filePackageName text, fileVideoDuration text, fileMimeType text );";
    db.execSQL(sendQuery);
  }
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    String receiveQuery = "DROP TABLE IF EXISTS receiveHistory";
    db.execSQL(receiveQuery);
    String sendQuery = "DROP TABLE IF EXISTS sendHistory";
    db.execSQL(sendQuery);
    onCreate(db);
  }
}
