// Stand-in for the outside class iaik.security.provider.IAIK: registers the security provider
// (here BouncyCastle, which does the cryptography of the stand-ins).
package iaik.security.provider;

import java.security.Security;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class IAIK
{
	public static void addAsProvider()
	{
		if(Security.getProvider(BouncyCastleProvider.PROVIDER_NAME) == null)
		{
			Security.addProvider(new BouncyCastleProvider());
		}
	}
}
