// Stand-in for the outside class iaik.x509.X509Certificate: a certificate read from its DER bytes by the JDK,
// with the calls the project makes.
package iaik.x509;

import iaik.asn1.ObjectID;
import iaik.asn1.structures.Name;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.Date;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.asn1.ASN1String;
import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.X500Name;

public class X509Certificate
{
	private java.security.cert.X509Certificate cert;
	private byte[] der;

	public X509Certificate(byte[] der) throws CertificateException
	{
		this.der = der;
		cert = (java.security.cert.X509Certificate)CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(der));
	}
	private static Name nome(X500Principal principal)
	{
		Name nome = new Name();
		for(RDN rdn : X500Name.getInstance(principal.getEncoded()).getRDNs())
		{
			// Only the first attribute of each RDN is kept, so a multi-valued RDN loses its other
			// values, and a value that is not a string fails the cast; the IAIK class keeps the
			// whole name.
			nome.addRDN(new ObjectID(rdn.getFirst().getType().getId()), ((ASN1String)rdn.getFirst().getValue()).getString());
		}
		return nome;
	}
	public Name getIssuerDN()
	{
		return nome(cert.getIssuerX500Principal());
	}
	public Name getSubjectDN()
	{
		return nome(cert.getSubjectX500Principal());
	}
	public boolean[] getKeyUsage()
	{
		return cert.getKeyUsage();
	}
	public Date getNotBefore()
	{
		return cert.getNotBefore();
	}
	public Date getNotAfter()
	{
		return cert.getNotAfter();
	}
	public BigInteger getSerialNumber()
	{
		return cert.getSerialNumber();
	}
	public int getVersion()
	{
		return cert.getVersion();
	}
	/** -1 se non e' il certificato di una CA, altrimenti la lunghezza massima del percorso */
	public int getBasicConstraints()
	{
		return cert.getBasicConstraints();
	}
	/** Lancia l'eccezione se il certificato non e' valido adesso */
	public void checkValidity() throws CertificateException
	{
		cert.checkValidity();
	}
	public PublicKey getPublicKey()
	{
		return cert.getPublicKey();
	}
	/** Verifica che il certificato sia firmato con la chiave privata di key; lancia l'eccezione se no */
	public void verify(PublicKey key) throws GeneralSecurityException
	{
		cert.verify(key);
	}
	/** Il certificato in DER */
	public byte[] toByteArray()
	{
		return der;
	}
	public String toString()
	{
		return cert.toString();
	}
}
