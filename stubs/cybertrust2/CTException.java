// Stand-in for the outside class cybertrust2.CTException: the library's error, with its numeric code.
package cybertrust2;

import java.io.IOException;

public class CTException extends IOException
{
	private int codice;

	public CTException(int codice, String messaggio)
	{
		super(messaggio);
		this.codice = codice;
	}
	public int getErrorCode()
	{
		return codice;
	}
}
