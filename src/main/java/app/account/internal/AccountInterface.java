/*
 * An empty outer type whose nested AccountBase declares no members at all.
 */
package app.account.internal;

public class AccountInterface {
    public static class AccountBase {
    }
}
