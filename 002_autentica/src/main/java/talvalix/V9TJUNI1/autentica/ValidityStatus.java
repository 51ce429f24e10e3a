package talvalix.V9TJUNI1.autentica;

/**
 * Stati di validita' di un certificato restituiti da GestoreCertificato.getValidityStatus
 */
public class ValidityStatus
{
	/**
	 * Compared with ==; getFirmato refuses only NOT_VALID_YET and EXPIRED.
	 */
	public static final int VALID = 0;
	public static final int EXPIRING_SOON = 1;
	public static final int NOT_VALID_YET = 2;
	public static final int EXPIRED = 3;
}
