package talvalix.V9TJUNI1.autentica;

import com.engiweb.certificate.repository.CertStore;

import iaik.x509.X509Certificate;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.security.PrivateKey;
import java.security.cert.CertificateFactory;

import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.cms.CMSObjectIdentifiers;
import org.bouncycastle.asn1.cms.ContentInfo;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cms.CMSAlgorithm;
import org.bouncycastle.cms.CMSCompressedDataGenerator;
import org.bouncycastle.cms.CMSEnvelopedDataGenerator;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.cms.jcajce.JceCMSContentEncryptorBuilder;
import org.bouncycastle.cms.jcajce.JceKeyTransRecipientInfoGenerator;
import org.bouncycastle.cms.jcajce.ZlibCompressor;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;

import talvalix.V9TJUNI0.unicoPf.CurrentDirectory;

/**
 * Firma (CMS signed data), cifra per il certificato di cifra del destinatario (CMS enveloped
 * data) e verifica i file firmati. Sotto la cartella indicata al costruttore stanno
 * certstore/destinatario.cer (il certificato di cifra del destinatario) e il CertStore
 * (certstore) dei certificati fidati.
 */
public class GestoreFirma
{
	public static String FS = File.separator;
	private String folder = null;
	private String header = "";

	public GestoreFirma(String folder)
	{
		// Come in GestoreKeystore, una cartella relativa e' relativa a prog: dalla radice
		// (getStato true) le si antepone "prog".
		if(!(new File(folder)).isAbsolute() && CurrentDirectory.getStato())
		{
			folder = "prog"+FS+folder;
		}
		this.folder = folder;
	}
	/**
	 * Imposta la testata scritta in chiaro in testa al file prodotto da makeSign
	 */
	public void setHeader(String header)
	{
		this.header = header;
	}
	/**
	 * Firma il file con la chiave di firma del keystore (se firma e' false il file e' gia'
	 * firmato e viene preso cosi' com'e'), poi scrive la testata seguita dai dati firmati
	 * compressi e cifrati per il destinatario
	 */
	public void makeSign(String keystoreFile,String password,String fileIn,String fileOut,boolean firma) throws GestoreKeyStoreException,GestoreFirmaException
	{
		// A read failure gives code 1; with firma false the bytes go on as they are.
		byte [] dati = leggi(fileIn,1);
		if(firma)
		{
			GestoreKeystore gk = new GestoreKeystore(keystoreFile,password);
			X509Certificate x509 = gk.getX509("FIRMA");
			PrivateKey priK = gk.getPriK("FIRMA");
			gk.closeRepository();
			dati = firma(dati,priK,x509);
		}
		scriviFirmato(fileOut,dati);
	}
	/**
	 * Come makeSign con il keystore, con la chiave della smartcard corrispondente al certificato
	 */
	public void makeSign(GestoreCertificato gc,String password,String fileIn,String fileOut) throws GestoreKeyStoreException,GestoreFirmaException
	{
		byte [] dati = leggi(fileIn,1);
		GestoreKeystore gk = new GestoreKeystore(password);
		// Key and certificate are both taken by the alias of gc.
		X509Certificate x509 = gk.getX509(gc.getAlias());
		PrivateKey priK = gk.getPriK(gc.getAlias());
		gk.closeRepository();
		scriviFirmato(fileOut,firma(dati,priK,x509));
	}
	/**
	 * Verifica il file firmato e ne scrive il contenuto in fileOut
	 * @return il certificato del firmatario, null se il file non e' firmato
	 */
	public GestoreCertificato getFirmato(String fileFirmato,String fileOut) throws GestoreFirmaException
	{
		FileInputStream in = null;
		try
		{
			in = new FileInputStream(fileFirmato);
		}
		catch(IOException e)
		{
			throw new GestoreFirmaException(14,fileFirmato);
		}
		// Si legge solo il primo oggetto ASN.1: un file non firmato non viene letto tutto
		ContentInfo ci = null;
		try
		{
			// Any parse failure, an empty file included, means not signed: null, not an exception.
			ci = ContentInfo.getInstance(new ASN1InputStream(in).readObject());
		}
		catch(Exception e)
		{
			return null;
		}
		finally
		{
			try
			{
				in.close();
			}
			catch(IOException e)
			{
			}
		}
		// Enveloped data or any other CMS type is also treated as not signed.
		if(ci == null || !CMSObjectIdentifiers.signedData.equals(ci.getContentType()))
		{
			return null;
		}
		SignerInformation signer = null;
		X509CertificateHolder cert = null;
		X509Certificate x509 = null;
		byte [] contenuto = null;
		try
		{
			CMSSignedData sd = new CMSSignedData(ci);
			// Only the first signer is used; its certificate must be among those carried in the
			// file, as firma puts it there.
			signer = (SignerInformation)sd.getSignerInfos().getSigners().iterator().next();
			cert = (X509CertificateHolder)sd.getCertificates().getMatches(signer.getSID()).iterator().next();
			x509 = new X509Certificate(cert.getEncoded());
			// Needs content kept inside the signature, as firma writes it; detached data give no
			// content and end in code 15.
			contenuto = (byte [])sd.getSignedContent().getContent();
		}
		catch(Exception e)
		{
			throw new GestoreFirmaException(15,e.toString());
		}
		GestoreCertificato gc = new GestoreCertificato();
		gc.setCertificate(x509);
		// Validity comes before the signature: EXPIRING_SOON still passes, only NOT_VALID_YET (17)
		// and EXPIRED (18) stop here.
		int stato = gc.getValidityStatus();
		if(stato == ValidityStatus.NOT_VALID_YET)
		{
			throw new GestoreFirmaException(17,"");
		}
		if(stato == ValidityStatus.EXPIRED)
		{
			throw new GestoreFirmaException(18,"");
		}
		boolean verificata = false;
		try
		{
			// A failure of the verifier counts as a bad signature, code 16.
			verificata = signer.verify(new JcaSimpleSignerInfoVerifierBuilder().build(cert));
		}
		catch(Exception e)
		{
		}
		if(!verificata)
		{
			throw new GestoreFirmaException(16,"");
		}
		TrustController tc = null;
		try
		{
			// The trusted store is opened only once the signature holds; failing to open it is
			// code 10.
			tc = new TrustController(new CertStore(folder+FS+"certstore"));
		}
		catch(Exception e)
		{
			throw new GestoreFirmaException(10,e.toString());
		}
		int trust = tc.getCertificateTrustInfo(x509,TrustController.NO_LENGTH_LIMIT);
		// Any other trust answer is code 23.
		if(trust != TrustController.CA_TRUSTED && trust != TrustController.TRUSTED_TRUSTED)
		{
			throw new GestoreFirmaException(23,"");
		}
		try
		{
			// fileOut is written only after every check has passed, so a rejected file leaves no
			// output.
			FileOutputStream out = new FileOutputStream(fileOut);
			out.write(contenuto);
			out.close();
		}
		catch(IOException e)
		{
			throw new GestoreFirmaException(19,e.toString());
		}
		return gc;
	}
	/**
	 * Cifra il file per il certificato di cifra del destinatario
	 */
	public void cifra(String fileIn,String fileOut) throws GestoreFirmaException
	{
		// Read failure is code 6, write failure 9; the bytes are encrypted as they are, with no
		// signing or compression.
		byte [] dati = cifraDati(leggi(fileIn,6));
		try
		{
			FileOutputStream out = new FileOutputStream(fileOut);
			out.write(dati);
			out.close();
		}
		catch(IOException e)
		{
			throw new GestoreFirmaException(9,e.toString());
		}
	}

	/**
	 * errore is the code thrown on failure, so each caller keeps its own.
	 */
	private byte [] leggi(String file,int errore) throws GestoreFirmaException
	{
		try
		{
			return Files.readAllBytes(new File(file).toPath());
		}
		catch(Exception e)
		{
			throw new GestoreFirmaException(errore,file);
		}
	}

	private byte [] firma(byte [] dati,PrivateKey priK,X509Certificate x509) throws GestoreFirmaException
	{
		try
		{
			CMSSignedDataGenerator gen = new CMSSignedDataGenerator();
			X509CertificateHolder cert = new X509CertificateHolder(x509.toByteArray());
			// SHA256withRSA needs an RSA private key.
			gen.addSignerInfoGenerator(new JcaSignerInfoGeneratorBuilder(new JcaDigestCalculatorProviderBuilder().build())
					.build(new JcaContentSignerBuilder("SHA256withRSA").build(priK),cert));
			// The certificate goes into the file so getFirmato can find it by the signer's id.
			gen.addCertificate(cert);
			// true keeps the content inside the signature, which getFirmato reads back out.
			return gen.generate(new CMSProcessableByteArray(dati),true).getEncoded();
		}
		catch(Exception e)
		{
			throw new GestoreFirmaException(2,e.toString());
		}
	}

	private byte [] cifraDati(byte [] dati) throws GestoreFirmaException
	{
		java.security.cert.X509Certificate destinatario = null;
		try
		{
			// Failure to read the recipient certificate is code 7, failure to encrypt code 8.
			FileInputStream in = new FileInputStream(folder+FS+"certstore"+FS+"destinatario.cer");
			destinatario = (java.security.cert.X509Certificate)CertificateFactory.getInstance("X.509").generateCertificate(in);
			in.close();
		}
		catch(Exception e)
		{
			throw new GestoreFirmaException(7,e.toString());
		}
		try
		{
			CMSEnvelopedDataGenerator gen = new CMSEnvelopedDataGenerator();
			gen.addRecipientInfoGenerator(new JceKeyTransRecipientInfoGenerator(destinatario));
			// AES-128 CBC under a fresh content key, wrapped with the public key of the recipient
			// certificate.
			return gen.generate(new CMSProcessableByteArray(dati),new JceCMSContentEncryptorBuilder(CMSAlgorithm.AES128_CBC).build()).getEncoded();
		}
		catch(Exception e)
		{
			throw new GestoreFirmaException(8,e.toString());
		}
	}
	/**
	 * Scrive la testata in chiaro seguita dai dati firmati compressi e cifrati
	 */
	private void scriviFirmato(String fileOut,byte [] firmato) throws GestoreFirmaException
	{
		byte [] compresso = null;
		try
		{
			// The order is sign, compress, encrypt; reading back goes the other way. A compression
			// failure is code 4.
			compresso = new CMSCompressedDataGenerator().generate(new CMSProcessableByteArray(firmato),new ZlibCompressor()).getEncoded();
		}
		catch(Exception e)
		{
			throw new GestoreFirmaException(4,e.toString());
		}
		byte [] cifrato = cifraDati(compresso);
		FileOutputStream out = null;
		try
		{
			out = new FileOutputStream(fileOut);
			// The header goes in clear with the platform charset; an empty header writes nothing.
			// Header write failure is code 22, data write failure code 3.
			out.write(header.getBytes());
		}
		catch(IOException e)
		{
			throw new GestoreFirmaException(22,e.toString());
		}
		try
		{
			out.write(cifrato);
			out.close();
		}
		catch(IOException e)
		{
			throw new GestoreFirmaException(3,e.toString());
		}
	}
}
