// Replaces the external tool prog/exe/macro (and prog/exe/macro.o): the commands HASH ripemd and CASYM ffd.
package macro;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.HashMap;

import org.bouncycastle.asn1.cms.ContentInfo;
import org.bouncycastle.cert.jcajce.JcaX509CertificateHolder;
import org.bouncycastle.cms.CMSAlgorithm;
import org.bouncycastle.cms.CMSCompressedDataGenerator;
import org.bouncycastle.cms.CMSEnvelopedDataGenerator;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.CMSTypedData;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.cms.jcajce.JceCMSContentEncryptorBuilder;
import org.bouncycastle.cms.jcajce.JceKeyTransRecipientInfoGenerator;
import org.bouncycastle.cms.jcajce.ZlibCompressor;
import org.bouncycastle.crypto.digests.RIPEMD160Digest;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;
import org.bouncycastle.util.encoders.Hex;

/**
 * macro HASH ripemd -fin F -fout O [-s -o]: writes the RIPEMD-160 of F on the first line of O,
 * 40 upper-case hex characters.
 * macro CASYM ffd -fin IN -fout OUT -cmp ... -fcertm CERT_USER -fcertd CERT_RECIPIENT -fpri KEY_USER ...:
 * writes in OUT a CMS enveloped-data for the recipient certificate holding the signed-data (user
 * key and certificate) of the compressed IN. Certificates are X.509 (DER), the key is PKCS#8 DER
 * (RSA); -seed, -iv and -krc5 are accepted and not used.
 * Exit code 0 on success, 1 on any failure (missing or unreadable file, unknown command).
 */
public class Macro {

	public static void main(String[] args) {
		int ret = 0;
		try {
			HashMap<String, String> opzioni = new HashMap<String, String>();
			for (int i = 2; i < args.length; i++)
				if (i + 1 < args.length && !args[i + 1].startsWith("-"))
					opzioni.put(args[i].toLowerCase(), args[++i]);
			String comando = (args[0] + " " + args[1]).toLowerCase();
			byte[] dati = Files.readAllBytes(Paths.get(opzioni.get("-fin")));
			byte[] uscita;
			if (comando.equals("hash ripemd")) {
				RIPEMD160Digest digest = new RIPEMD160Digest();
				digest.update(dati, 0, dati.length);
				uscita = new byte[digest.getDigestSize()];
				digest.doFinal(uscita, 0);
				uscita = (Hex.toHexString(uscita).toUpperCase() + "\n").getBytes();
			} else if (comando.equals("casym ffd")) {
				X509Certificate certm = leggiCertificato(opzioni.get("-fcertm"));
				X509Certificate certd = leggiCertificato(opzioni.get("-fcertd"));
				PrivateKey chiave = KeyFactory.getInstance("RSA").generatePrivate(
						new PKCS8EncodedKeySpec(Files.readAllBytes(Paths.get(opzioni.get("-fpri")))));
				ContentInfo compressi = new CMSCompressedDataGenerator().generate(
						new CMSProcessableByteArray(dati), new ZlibCompressor()).toASN1Structure();
				CMSSignedDataGenerator firma = new CMSSignedDataGenerator();
				firma.addSignerInfoGenerator(new JcaSignerInfoGeneratorBuilder(new JcaDigestCalculatorProviderBuilder().build())
						.build(new JcaContentSignerBuilder("SHA256withRSA").build(chiave), certm));
				firma.addCertificate(new JcaX509CertificateHolder(certm));
				ContentInfo firmati = firma.generate(contenuto(compressi), true).toASN1Structure();
				CMSEnvelopedDataGenerator busta = new CMSEnvelopedDataGenerator();
				busta.addRecipientInfoGenerator(new JceKeyTransRecipientInfoGenerator(certd));
				uscita = busta.generate(contenuto(firmati),
						new JceCMSContentEncryptorBuilder(CMSAlgorithm.AES128_CBC).build()).getEncoded();
			} else
				throw new IllegalArgumentException("comando sconosciuto: " + comando);
			Files.write(Paths.get(opzioni.get("-fout")), uscita);
		} catch (Throwable e) {
			System.err.println("macro: " + e);
			ret = 1;
		}
		System.exit(ret);
	}

	private static X509Certificate leggiCertificato(String nome) throws Exception {
		try (FileInputStream in = new FileInputStream(nome)) {
			return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in);
		}
	}

	/** The content of a CMS structure, typed, to nest it into the next one. */
	private static CMSTypedData contenuto(ContentInfo ci) throws IOException {
		return new CMSProcessableByteArray(ci.getContentType(), ci.getContent().toASN1Primitive().getEncoded());
	}
}
