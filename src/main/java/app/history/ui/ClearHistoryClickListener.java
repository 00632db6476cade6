package app.history.ui;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.ShareAt.ui.history.ActivityTranferHistory;

public class ClearHistoryClickListener implements View.OnClickListener {
    public final ActivityTranferHistory activity;

    public ClearHistoryClickListener(ActivityTranferHistory activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        // Each table is cleared through its own connection, which is closed before the next one is
        // opened.
        SQLiteDatabase writableDatabase = activity.dbHelper.getWritableDatabase();
        writableDatabase.delete("receiveHistory", null, null);  // Clear all rows
        writableDatabase.close();

        SQLiteDatabase writableDatabase2 = activity.dbHelper.getWritableDatabase();
        writableDatabase2.delete("sendHistory", null, null);  // Clear all rows
        writableDatabase2.close();

        // Both fragments must have set these refresh listeners before the click. Each list then
        // reloads from its now-empty table.
        activity.sendRefreshListener.refresh();
        activity.receiveRefreshListener.refresh();
    }
}
