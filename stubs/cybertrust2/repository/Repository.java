// Stand-in for the outside class cybertrust2.repository.Repository: a key repository, here a PKCS#12 key store
// file (JDK) protected by the repository password. A key with its certificate has the alias SIGNATURE_ALIAS or
// ENCRYPTION_ALIAS followed by its number among the certificates of that kind ("firma0" is the first signature one).
package cybertrust2.repository;

import iaik.x509.X509Certificate;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Vector;

public abstract class Repository
{
	public static final String SIGNATURE_ALIAS = "firma";
	public static final String ENCRYPTION_ALIAS = "cifra";
	protected File file;
	protected char[] password = null;
	protected KeyStore ks = null;

	protected Repository(String file)
	{
		this.file = new File(file);
	}
	/** Apre il file; una password errata da' RepositoryException */
	public void open(String password) throws RepositoryException
	{
		try(FileInputStream in = new FileInputStream(file))
		{
			KeyStore k = KeyStore.getInstance("PKCS12");
			k.load(in, password.toCharArray());
			ks = k;
			this.password = password.toCharArray();
		}
		catch(IOException | GeneralSecurityException e)
		{
			throw new RepositoryException(2, e);
		}
	}
	protected void salva() throws RepositoryException
	{
		try(FileOutputStream out = new FileOutputStream(file))
		{
			ks.store(out, password);
		}
		catch(IOException | GeneralSecurityException e)
		{
			throw new RepositoryException(3, e);
		}
	}
	/** Protegge chiavi e file con la nuova password */
	public void changePassword(String vecchia, String nuova) throws RepositoryException
	{
		try
		{
			for(String a : Collections.list(ks.aliases()))
			{
				ks.setKeyEntry(a, ks.getKey(a, vecchia.toCharArray()), nuova.toCharArray(), ks.getCertificateChain(a));
			}
		}
		catch(GeneralSecurityException e)
		{
			throw new RepositoryException(4, e);
		}
		password = nuova.toCharArray();
		salva();
	}
	/** Gli alias (byte[]) delle chiavi che hanno il certificato */
	public Enumeration aliases() throws RepositoryException
	{
		Vector alias = new Vector();
		try
		{
			for(String a : Collections.list(ks.aliases()))
			{
				if(a.startsWith(SIGNATURE_ALIAS) || a.startsWith(ENCRYPTION_ALIAS))
				{
					alias.addElement(a.getBytes());
				}
			}
		}
		catch(GeneralSecurityException e)
		{
			throw new RepositoryException(4, e);
		}
		return alias.elements();
	}
	/** Il certificato dell'alias, null se non c'e' */
	public X509Certificate getX509Certificate(byte[] alias) throws RepositoryException
	{
		try
		{
			Certificate c = ks.getCertificate(new String(alias));
			return c == null ? null : new X509Certificate(c.getEncoded());
		}
		catch(GeneralSecurityException e)
		{
			throw new RepositoryException(4, e);
		}
	}
	/** La chiave privata dell'alias, null se non c'e' */
	public PrivateKey getPrivateKey(byte[] alias) throws RepositoryException
	{
		try
		{
			return (PrivateKey)ks.getKey(new String(alias), password);
		}
		catch(GeneralSecurityException e)
		{
			throw new RepositoryException(4, e);
		}
	}
	/** La chiave pubblica del certificato dell'alias, null se non c'e' */
	public PublicKey getPublicKey(byte[] alias) throws RepositoryException
	{
		X509Certificate c = getX509Certificate(alias);
		return c == null ? null : c.getPublicKey();
	}
	/** Scrive in out il PKCS#12 con la chiave e il certificato dell'alias, protetto da password */
	public void exportPKCS12(byte[] alias, OutputStream out, String password) throws RepositoryException
	{
		try
		{
			String a = new String(alias);
			KeyStore p12 = KeyStore.getInstance("PKCS12");
			p12.load(null, null);
			p12.setKeyEntry(a, ks.getKey(a, this.password), password.toCharArray(), ks.getCertificateChain(a));
			p12.store(out, password.toCharArray());
		}
		catch(IOException | GeneralSecurityException e)
		{
			throw new RepositoryException(4, e);
		}
	}
	public void close()
	{
		ks = null;
		password = null;
	}
}
