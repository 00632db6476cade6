/*
 * On click, deletes every row of both history tables and then makes the send and receive lists
 * reload.
 */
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
        SQLiteDatabase receiveDatabase = activity.dbHelper.getWritableDatabase();
        receiveDatabase.delete("receiveHistory", null, null);  // Clear all rows
        receiveDatabase.close();

        SQLiteDatabase sendDatabase = activity.dbHelper.getWritableDatabase();
        sendDatabase.delete("sendHistory", null, null);  // Clear all rows
        sendDatabase.close();

        // Refreshing after the deletes makes each fragment re-query a table that is now empty.
        // Both listeners are assigned in the fragments' onCreateView, so both views must exist
        // before this click.
        activity.sendRefreshListener.refresh();
        activity.receiveRefreshListener.refresh();
    }
}
