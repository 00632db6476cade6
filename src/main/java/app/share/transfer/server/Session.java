package app.share.transfer.server;

/**
 * One client request as HttpServerBase hands it to serve().
 */
public interface Session {
}
