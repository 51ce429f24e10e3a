// Stand-in for the outside class com.engiweb.certificate.repository.CertStore: a certificate store over a folder.
// A certificate held as CA (location 0) is the DER file ca/ID.cer, one held as trusted (location 1) is
// trusted/ID.cer, where ID is its getUniqueID.
package com.engiweb.certificate.repository;

import iaik.x509.X509Certificate;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Vector;

import org.bouncycastle.jcajce.provider.digest.SHA1;
import org.bouncycastle.util.encoders.Hex;

public class CertStore
{
	private static final String[] LOCAZIONI = {"ca", "trusted"};
	private File cartella;

	/** Il negozio nella cartella indicata, che deve esistere */
	public CertStore(String cartella) throws CertStoreException
	{
		this.cartella = new File(cartella);
		if(!this.cartella.isDirectory())
		{
			throw new CertStoreException("Cartella dei certificati non trovata: " + cartella);
		}
	}
	/** L'identificativo del certificato (DER): l'impronta SHA-1 in esadecimale */
	public String getUniqueID(byte[] der)
	{
		return Hex.toHexString(new SHA1.Digest().digest(der));
	}
	private File file(int locazione, String id)
	{
		return new File(new File(cartella, LOCAZIONI[locazione]), id + ".cer");
	}
	/** 0 certificato tenuto come CA, 1 come fidato, -1 assente */
	public int getCertificateLocation(String id)
	{
		for(int i = 0; i < LOCAZIONI.length; i++)
		{
			if(file(i, id).isFile())
			{
				return i;
			}
		}
		return -1;
	}
	/**
	 * Aggiunge il certificato (DER) come CA (locazione 0) o come fidato (1) e ne restituisce l'identificativo
	 */
	public String addCertificate(byte[] der, int locazione) throws CertStoreException
	{
		String id = getUniqueID(der);
		try
		{
			Files.createDirectories(file(locazione, id).getParentFile().toPath());
			Files.write(file(locazione, id).toPath(), der);
		}
		catch(IOException e)
		{
			throw new CertStoreException(e.toString());
		}
		return id;
	}
	/** Gli identificativi dei certificati nella locazione con quel soggetto (Name.toString()); null se uno non si legge */
	public String[] getCertificates(int locazione, String soggetto)
	{
		Vector trovati = new Vector();
		File[] files = new File(cartella, LOCAZIONI[locazione]).listFiles();
		for(int i = 0; files != null && i < files.length; i++)
		{
			String id = files[i].getName().replace(".cer", "");
			try
			{
				if(getX509(id).getSubjectDN().toString().equals(soggetto))
				{
					trovati.addElement(id);
				}
			}
			catch(CertStoreException e)
			{
				return null;
			}
		}
		return (String[])trovati.toArray(new String[0]);
	}
	/** Il certificato con quell'identificativo, null se assente */
	public X509Certificate getX509(String id) throws CertStoreException
	{
		int locazione = getCertificateLocation(id);
		if(locazione < 0)
		{
			return null;
		}
		try
		{
			return new X509Certificate(Files.readAllBytes(file(locazione, id).toPath()));
		}
		catch(Exception e)
		{
			throw new CertStoreException(e.toString());
		}
	}
}
