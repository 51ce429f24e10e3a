// Stand-in for the outside class cybertrust2.repository.FileRepository: the key repository in a key store file
// (see Repository), created here and filled with key pairs and their certificates.
package cybertrust2.repository;

import iaik.x509.X509Certificate;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.Key;
import java.security.KeyStoreException;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Date;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v1CertificateBuilder;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

public class FileRepository extends Repository
{
	private static final String PENDING = "pending";

	public FileRepository(RepositoryProperties prop, String file)
	{
		super(file);
	}
	/** Crea il file vuoto protetto dalla password e lo lascia aperto */
	public void openNew(String password) throws RepositoryException
	{
		try
		{
			ks = KeyStore.getInstance("PKCS12");
			ks.load(null, null);
		}
		catch(IOException | GeneralSecurityException e)
		{
			throw new RepositoryException(4, e);
		}
		this.password = password.toCharArray();
		salva();
	}
	/**
	 * Genera una coppia RSA e la tiene nello slot (con un certificato provvisorio autofirmato, fuori da aliases)
	 * finche' updatePendingKeypair non ne memorizza il certificato
	 */
	public KeyPair generateKeyPair(int slot) throws RepositoryException
	{
		try
		{
			KeyPairGenerator generatore = KeyPairGenerator.getInstance("RSA");
			generatore.initialize(1024);
			KeyPair k = generatore.generateKeyPair();
			X500Name nome = new X500Name("CN=" + PENDING + slot);
			Date oggi = new Date();
			Certificate provvisorio = new JcaX509CertificateConverter().getCertificate(new JcaX509v1CertificateBuilder(nome, BigInteger.ONE, oggi, oggi, nome, k.getPublic())
				.build(new JcaContentSignerBuilder("SHA256withRSA").build(k.getPrivate())));
			ks.setKeyEntry(PENDING + slot, k.getPrivate(), password, new Certificate[]{provvisorio});
			salva();
			return k;
		}
		catch(GeneralSecurityException | OperatorCreationException e)
		{
			throw new RepositoryException(4, e);
		}
	}
	/**
	 * Memorizza la catena (il primo e' il certificato della coppia dello slot) sotto l'alias di firma se il
	 * certificato ha il keyUsage nonRepudiation, altrimenti sotto quello di cifra
	 */
	public void updatePendingKeypair(int slot, X509Certificate[] chain) throws RepositoryException
	{
		try
		{
			Key chiave = ks.getKey(PENDING + slot, password);
			if(chiave == null)
			{
				throw new KeyStoreException("Nessuna coppia di chiavi in attesa nello slot " + slot);
			}
			Certificate[] catena = new Certificate[chain.length];
			for(int i = 0; i < chain.length; i++)
			{
				catena[i] = CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(chain[i].toByteArray()));
			}
			boolean[] uso = chain[0].getKeyUsage();
			String prefisso = (uso != null && uso[1]) ? SIGNATURE_ALIAS : ENCRYPTION_ALIAS;
			int n = 0;
			while(ks.containsAlias(prefisso + n))
			{
				n++;
			}
			ks.setKeyEntry(prefisso + n, chiave, password, catena);
			ks.deleteEntry(PENDING + slot);
		}
		catch(GeneralSecurityException e)
		{
			throw new RepositoryException(4, e);
		}
		salva();
	}
}
