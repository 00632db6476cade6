/*
 * Declares a single integer constant on a subclass of AccountInterface.AccountBase.
 */
package app.account.internal;

public class AccountConstants extends AccountInterface.AccountBase
{

	/**
	 * Compile-time constant, so classes using it inline 0 and must recompile if it changes.
	 */
	public static final int DEFAULT_MODE = 0;
	
}
