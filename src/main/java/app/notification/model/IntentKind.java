package app.notification.model;

/**
 * Notification intent kinds, each with the keys it carries.
 */
public enum IntentKind {
	NOTIFICATION( new String[]{ "UPDATE", "LAUNCH" } ),
	DATA( new String[]{ "PACKAGE_NAME" } );
	/**
	 * The key arrays are only constructor arguments; no field keeps them.
	 */
	private IntentKind( String[] kinds ){}

}
