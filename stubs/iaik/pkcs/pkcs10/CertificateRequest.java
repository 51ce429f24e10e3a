// Stand-in for the outside class iaik.pkcs.pkcs10.CertificateRequest: a PKCS#10 certificate request built,
// signed and verified by BouncyCastle.
package iaik.pkcs.pkcs10;

import iaik.asn1.structures.AlgorithmID;
import iaik.asn1.structures.Attribute;
import iaik.asn1.structures.Name;

import java.io.IOException;
import java.io.OutputStream;
import java.security.PrivateKey;
import java.security.PublicKey;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.bouncycastle.pkcs.PKCS10CertificationRequestBuilder;
import org.bouncycastle.pkcs.PKCSException;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequestBuilder;

public class CertificateRequest
{
	private PublicKey chiave;
	private Name soggetto;
	private Attribute[] attributi = new Attribute[0];
	private PKCS10CertificationRequest richiesta = null;

	public CertificateRequest(PublicKey chiave, Name soggetto)
	{
		this.chiave = chiave;
		this.soggetto = soggetto;
	}
	public void setAttributes(Attribute[] attributi)
	{
		this.attributi = attributi;
	}
	/** Crea la richiesta firmata con la chiave privata indicata */
	public void sign(AlgorithmID algoritmo, PrivateKey chiavePrivata) throws OperatorCreationException
	{
		PKCS10CertificationRequestBuilder builder = new JcaPKCS10CertificationRequestBuilder(X500Name.getInstance(soggetto.toASN1Primitive()), chiave);
		for(int i = 0; i < attributi.length; i++)
		{
			org.bouncycastle.asn1.pkcs.Attribute a = org.bouncycastle.asn1.pkcs.Attribute.getInstance(attributi[i].toASN1Primitive());
			builder.addAttribute(a.getAttrType(), a.getAttributeValues());
		}
		richiesta = builder.build(new JcaContentSignerBuilder(algoritmo.getNome()).build(chiavePrivata));
	}
	/** Verifica la firma della richiesta con la chiave pubblica che contiene */
	public boolean verify() throws OperatorCreationException, PKCSException
	{
		return richiesta.isSignatureValid(new JcaContentVerifierProviderBuilder().build(richiesta.getSubjectPublicKeyInfo()));
	}
	/** Scrive la richiesta in DER */
	public void writeTo(OutputStream out) throws IOException
	{
		out.write(richiesta.getEncoded());
	}
}
