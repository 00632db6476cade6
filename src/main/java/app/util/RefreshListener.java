/*
 * No-argument refresh callback; SenderMainActivity keeps one per file tab.
 */
package app.util;

public interface RefreshListener {
    void onRefresh();
}
