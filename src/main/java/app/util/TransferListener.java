package app.util;

/**
 * Marker the transfer screen is handed by its file list.
 */
public interface TransferListener {
}
