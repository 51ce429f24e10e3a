// Stand-in for the certification authority (a remote server): it holds the CA key and certificate and the
// recipient's encryption key and certificate, decrypts a requests file written by GestoreKeystore.generateFileRequests
// and answers it with the signature and encryption certificates in the layout GestoreKeystore.extractX509 reads.
// Its keys are generated on first use into prog/certificatore/; the recipient certificate goes to
// prog/certstore/destinatario.cer, where GestoreFirma reads it.
package ca;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Date;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.KeyUsage;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.cert.X509v3CertificateBuilder;
import org.bouncycastle.cms.CMSEnvelopedData;
import org.bouncycastle.cms.RecipientInformation;
import org.bouncycastle.cms.jcajce.JceKeyTransEnvelopedRecipient;
import org.bouncycastle.cms.jcajce.JceKeyTransRecipientId;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;

public class Certificatore
{
	private static final long ANNO = 365L*24*3600*1000;
	private PrivateKey chiaveCA;
	private X509Certificate certCA;
	private PrivateKey chiaveDestinatario;
	private X509Certificate certDestinatario;

	/** Il certificatore con le chiavi in prog/certificatore (generate se mancano) */
	public Certificatore(String prog) throws Exception
	{
		File dir = new File(prog, "certificatore");
		File destinatario = new File(prog, "certstore" + File.separator + "destinatario.cer");
		if(!new File(dir, "ca.cer").exists() || !destinatario.exists())
		{
			Files.createDirectories(destinatario.getParentFile().toPath());
			KeyPair ca = nuovaCoppia();
			X500Name nome = new X500Name("C=IT,O=Certificatore di prova,CN=CA di prova");
			X509v3CertificateBuilder b = builder(nome, SubjectPublicKeyInfo.getInstance(ca.getPublic().getEncoded()));
			b.addExtension(Extension.basicConstraints, true, new BasicConstraints(true));
			b.addExtension(Extension.keyUsage, true, new KeyUsage(KeyUsage.keyCertSign | KeyUsage.cRLSign));
			chiaveCA = ca.getPrivate();
			certCA = emetti(b);
			KeyPair dest = nuovaCoppia();
			b = builder(new X500Name("C=IT,O=Destinatario di prova,CN=Cifra destinatario"), SubjectPublicKeyInfo.getInstance(dest.getPublic().getEncoded()));
			b.addExtension(Extension.keyUsage, true, new KeyUsage(KeyUsage.keyEncipherment));
			certDestinatario = emetti(b);
			Files.createDirectories(dir.toPath());
			Files.write(new File(dir, "ca.key").toPath(), ca.getPrivate().getEncoded());
			Files.write(new File(dir, "destinatario.key").toPath(), dest.getPrivate().getEncoded());
			Files.write(destinatario.toPath(), certDestinatario.getEncoded());
			Files.write(new File(dir, "ca.cer").toPath(), certCA.getEncoded());
		}
		KeyFactory kf = KeyFactory.getInstance("RSA");
		chiaveCA = kf.generatePrivate(new PKCS8EncodedKeySpec(Files.readAllBytes(new File(dir, "ca.key").toPath())));
		chiaveDestinatario = kf.generatePrivate(new PKCS8EncodedKeySpec(Files.readAllBytes(new File(dir, "destinatario.key").toPath())));
		certCA = certificato(Files.readAllBytes(new File(dir, "ca.cer").toPath()));
		certDestinatario = certificato(Files.readAllBytes(destinatario.toPath()));
	}
	private static KeyPair nuovaCoppia() throws Exception
	{
		KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
		g.initialize(2048);
		return g.generateKeyPair();
	}
	private static X509Certificate certificato(byte[] der) throws Exception
	{
		return (X509Certificate)CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(der));
	}
	/** Un certificato emesso dalla CA (o dalla CA a se stessa, quando certCA non c'e' ancora), valido tre anni */
	private X509v3CertificateBuilder builder(X500Name soggetto, SubjectPublicKeyInfo chiave)
	{
		Date oggi = new Date();
		X500Name emittente = certCA == null ? soggetto : X500Name.getInstance(certCA.getSubjectX500Principal().getEncoded());
		return new X509v3CertificateBuilder(emittente, new BigInteger(64, new SecureRandom()), oggi, new Date(oggi.getTime() + 3*ANNO), soggetto, chiave);
	}
	private X509Certificate emetti(X509v3CertificateBuilder b) throws Exception
	{
		return certificato(b.build(new JcaContentSignerBuilder("SHA256withRSA").build(chiaveCA)).getEncoded());
	}
	/** Il certificato della CA */
	public X509Certificate getCertificatoCA()
	{
		return certCA;
	}
	/** La chiave privata di cifra del destinatario */
	public PrivateKey getChiaveDestinatario()
	{
		return chiaveDestinatario;
	}
	/**
	 * Decifra il file delle richieste con la chiave del destinatario, ne legge il numero di serie (che deve
	 * essere seriale) e le due richieste PKCS#10, le verifica e scrive in fileRisposta i certificati di firma
	 * (nonRepudiation) e di cifra (keyEncipherment) per il loro soggetto
	 */
	public void rispondi(String fileRichieste, String seriale, String fileRisposta) throws Exception
	{
		byte[] dati;
		try
		{
			RecipientInformation ri = new CMSEnvelopedData(Files.readAllBytes(new File(fileRichieste).toPath()))
				.getRecipientInfos().get(new JceKeyTransRecipientId(certDestinatario));
			dati = ri.getContent(new JceKeyTransEnvelopedRecipient(chiaveDestinatario));
		}
		catch(Exception e)
		{
			throw new IOException("File delle richieste non cifrato per il destinatario: " + e);
		}
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(dati));
		byte[] s = new byte[seriale.length()];
		in.readFully(s);
		if(!new String(s, "ISO-8859-1").equals(seriale))
		{
			throw new IOException("Numero di serie errato");
		}
		byte[] firma = new byte[in.readInt()];
		byte[] cifra = new byte[in.readInt()];
		in.readFully(firma);
		in.readFully(cifra);
		firma = emetti(firma, KeyUsage.nonRepudiation);
		cifra = emetti(cifra, KeyUsage.keyEncipherment);
		ByteArrayOutputStream risposta = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(risposta);
		out.writeInt(firma.length);
		out.writeInt(cifra.length);
		out.write(firma);
		out.write(cifra);
		Files.write(new File(fileRisposta).toPath(), risposta.toByteArray());
	}
	/** Il certificato (DER) per la richiesta PKCS#10, se la sua firma e' valida */
	private byte[] emetti(byte[] richiesta, int uso) throws Exception
	{
		PKCS10CertificationRequest req = new PKCS10CertificationRequest(richiesta);
		if(!req.isSignatureValid(new JcaContentVerifierProviderBuilder().build(req.getSubjectPublicKeyInfo())))
		{
			throw new IOException("Firma della richiesta non valida");
		}
		X509v3CertificateBuilder b = builder(req.getSubject(), req.getSubjectPublicKeyInfo());
		b.addExtension(Extension.keyUsage, true, new KeyUsage(uso));
		return emetti(b).getEncoded();
	}
}
