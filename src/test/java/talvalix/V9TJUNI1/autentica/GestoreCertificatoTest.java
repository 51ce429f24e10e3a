/*
 * Issues real X.509 v3 certificates with BouncyCastle, wraps them in iaik X509Certificate and
 * checks what GestoreCertificato reads from them. Each certificate names the fixed test issuer but
 * is signed with its subject's own key. Validity windows are placed relative to the current time,
 * so the expected status does not depend on the date the tests run.
 */
package talvalix.V9TJUNI1.autentica;

import static org.junit.jupiter.api.Assertions.*;

import iaik.x509.X509Certificate;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.KeyUsage;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.jupiter.api.Test;

/** GestoreCertificato reading real certificates issued with BouncyCastle. */
class GestoreCertificatoTest {

	/**
	 * Milliseconds in a day, used to place the validity windows around now.
	 */
	static final long GIORNO = 24 * 3600 * 1000L;
	static final String CA = "C=IT,O=Ente di prova,OU=Certificazione,CN=CA di prova";

	static KeyPair coppia() throws Exception {
		KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
		g.initialize(1024);
		return g.generateKeyPair();
	}

	/** DER of a v3 certificate for pub, signed with firmatario as emittente; usi 0 gives no keyUsage extension, keyCertSign makes it a CA. */
	static byte[] emetti(String soggetto, PublicKey pub, String emittente, PrivateKey firmatario, int usi, long da, long a) throws Exception {
		// The serial is taken from System.nanoTime so that certificates built in a row get
		// different numbers.
		JcaX509v3CertificateBuilder b = new JcaX509v3CertificateBuilder(new X500Name(emittente), BigInteger.valueOf(System.nanoTime()),
				new Date(da), new Date(a), new X500Name(soggetto), pub);
		// keyUsage is critical and is added only when usi is nonzero; basic constraints with CA
		// true are added only when keyCertSign is among the uses, which no test here sets.
		if (usi != 0)
			b.addExtension(Extension.keyUsage, true, new KeyUsage(usi));
		if ((usi & KeyUsage.keyCertSign) != 0)
			b.addExtension(Extension.basicConstraints, true, new BasicConstraints(true));
		return b.build(new JcaContentSignerBuilder("SHA256withRSA").build(firmatario)).getEncoded();
	}

	private static GestoreCertificato gc(String soggetto, int usi, long da, long a) throws Exception {
		KeyPair k = coppia();
		GestoreCertificato gc = new GestoreCertificato();
		// A fresh key pair is made for each certificate; the issuer DN is the constant CA, but the
		// signing key is the subject's own.
		gc.setCertificate(new X509Certificate(emetti(soggetto, k.getPublic(), CA, k.getPrivate(), usi, da, a)));
		return gc;
	}

	@Test
	void leggeIlCertificato() throws Exception {
		long ora = System.currentTimeMillis();
		// getCF takes what follows "IT:" in the subject's SERIALNUMBER. getCA and
		// getCAOrganization read the issuer's CN and O, and getOrganizationUnit reads the
		// subject's OU.
		GestoreCertificato gc = gc("C=IT,O=Agenzia delle Entrate,OU=Servizi Telematici,CN=Mario Rossi,SERIALNUMBER=IT:RSSMRA80A01H501U",
				KeyUsage.nonRepudiation, ora - GIORNO, ora + 30 * GIORNO);
		assertEquals("CA di prova", gc.getCA());
		assertEquals("Ente di prova", gc.getCAOrganization());
		assertEquals("RSSMRA80A01H501U", gc.getCF());
		assertEquals("Servizi Telematici", gc.getOrganizationUnit());
		// nonRepudiation alone maps to "Firma".
		assertEquals("Firma", gc.getKeyUsage());
		SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
		// Both validity dates are formatted dd/MM/yyyy in the default time zone, as the expected
		// values are.
		assertEquals(f.format(new Date(ora - GIORNO)), gc.getStartValidity());
		assertEquals(f.format(new Date(ora + 30 * GIORNO)), gc.getEndValidity());
		assertEquals(ValidityStatus.VALID, gc.getValidityStatus());
	}

	@Test
	void codiceFiscaleSenzaPrefisso() throws Exception {
		long ora = System.currentTimeMillis();
		// Without the "IT:" prefix, or with no SERIALNUMBER at all, getCF falls back to the
		// subject's CN.
		assertEquals("Mario Rossi", gc("CN=Mario Rossi,SERIALNUMBER=RSSMRA80A01H501U", 0, ora, ora + GIORNO).getCF());
		assertEquals("Mario Rossi", gc("CN=Mario Rossi", 0, ora, ora + GIORNO).getCF());
	}

	@Test
	void usiDellaChiave() throws Exception {
		long ora = System.currentTimeMillis();
		// keyEncipherment gives "Cifra" and nonRepudiation with dataEncipherment gives "Firma e
		// Cifra"; digitalSignature alone, or no keyUsage at all, gives an empty string.
		assertEquals("Cifra", gc("CN=a", KeyUsage.keyEncipherment, ora, ora + GIORNO).getKeyUsage());
		assertEquals("Firma e Cifra", gc("CN=a", KeyUsage.nonRepudiation | KeyUsage.dataEncipherment, ora, ora + GIORNO).getKeyUsage());
		assertEquals("", gc("CN=a", KeyUsage.digitalSignature, ora, ora + GIORNO).getKeyUsage());
		assertEquals("", gc("CN=a", 0, ora, ora + GIORNO).getKeyUsage());
	}

	@Test
	void statiDiValidita() throws Exception {
		long ora = System.currentTimeMillis();
		// Twelve hours left counts as EXPIRING_SOON and a day plus one minute as VALID, so the
		// threshold lies between them. A start tomorrow is NOT_VALID_YET and an end yesterday is
		// EXPIRED.
		assertEquals(ValidityStatus.EXPIRING_SOON, gc("CN=a", 0, ora - GIORNO, ora + GIORNO / 2).getValidityStatus());
		assertEquals(ValidityStatus.VALID, gc("CN=a", 0, ora - GIORNO, ora + GIORNO + 60000).getValidityStatus());
		assertEquals(ValidityStatus.NOT_VALID_YET, gc("CN=a", 0, ora + GIORNO, ora + 2 * GIORNO).getValidityStatus());
		assertEquals(ValidityStatus.EXPIRED, gc("CN=a", 0, ora - 2 * GIORNO, ora - GIORNO).getValidityStatus());
	}
}
