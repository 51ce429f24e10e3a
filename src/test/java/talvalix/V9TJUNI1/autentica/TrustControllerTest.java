/*
 * Checks TrustController's verdicts over a CertStore in a temp folder, rebuilt for each test with
 * one self-signed CA added as type 0. Issued certificates are CA_TRUSTED. Same-name certificates
 * from another key are NOT_TRUSTED until stored as type 1, which makes them TRUSTED_TRUSTED. Bad
 * input gives TRUST_ERROR. Store entries that are not CAs or have expired vouch for nothing, and a
 * chain length limit can cut trust off.
 */
package talvalix.V9TJUNI1.autentica;

import static org.junit.jupiter.api.Assertions.*;
import static talvalix.V9TJUNI1.autentica.GestoreCertificatoTest.*;

import com.engiweb.certificate.repository.CertStore;

import iaik.x509.X509Certificate;

import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;

import org.bouncycastle.asn1.x509.KeyUsage;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** TrustController over a CertStore folder holding a CA certificate. */
class TrustControllerTest {

	@TempDir
	Path cartella;
	CertStore store;
	KeyPair ca;
	String idCa;
	TrustController tc;
	long ora = System.currentTimeMillis();

	@BeforeEach
	void creaStore() throws Exception {
		store = new CertStore(cartella.toString());
		ca = coppia();
		// Self-signed with keyCertSign, valid from now for one day; addCertificate returns the id
		// later matched by getCRLIssuer.
		idCa = store.addCertificate(emetti(CA, ca.getPublic(), CA, ca.getPrivate(), KeyUsage.keyCertSign, ora, ora + GIORNO), 0);
		tc = new TrustController(store);
	}

	private X509Certificate utente(KeyPair emittente) throws Exception {
		// The issuer name is always CA, but the signature comes from the given key pair, so a
		// different key gives a look-alike certificate.
		return new X509Certificate(emetti("CN=utente", coppia().getPublic(), CA, emittente.getPrivate(), 0, ora, ora + GIORNO));
	}

	@Test
	void fiduciaDelCertificato() throws Exception {
		X509Certificate cert = utente(ca);
		assertEquals(TrustController.CA_TRUSTED, tc.getCertificateTrustInfo(cert, TrustController.NO_LENGTH_LIMIT));
		// The CRL issuer is the stored CA whose key verifies the certificate.
		assertEquals(idCa, tc.getCRLIssuer(cert));

		// same issuer name, other key: the CA does not verify it
		X509Certificate falso = utente(coppia());
		assertEquals(TrustController.NOT_TRUSTED, tc.getCertificateTrustInfo(falso, TrustController.NO_LENGTH_LIMIT));
		assertNull(tc.getCRLIssuer(falso));

		// Adding the certificate itself with type 1 trusts it directly, with no CA involved.
		store.addCertificate(falso.toByteArray(), 1);
		assertEquals(TrustController.TRUSTED_TRUSTED, tc.getCertificateTrustInfo(falso, TrustController.NO_LENGTH_LIMIT));

		assertEquals(TrustController.TRUST_ERROR, tc.getCertificateTrustInfo(null, TrustController.NO_LENGTH_LIMIT));
		// A length limit of -2 is rejected with TRUST_ERROR, like a null certificate.
		assertEquals(TrustController.TRUST_ERROR, tc.getCertificateTrustInfo(cert, -2));

		// an unreadable file in the store: the issuer lookup gives no candidates
		Files.write(cartella.resolve("ca/rotto.cer"), new byte[] { 1 });
		assertNull(tc.getCRLIssuer(cert));
	}

	/** A store certificate that is not a CA, or has expired, does not vouch for what it signed. */
	@Test
	void emittenteNonCaOScaduto() throws Exception {
		KeyPair finale = coppia(), scaduta = coppia();
		// Self-signed with nonRepudiation only, so it is not a CA.
		store.addCertificate(emetti("CN=finale", finale.getPublic(), "CN=finale", finale.getPrivate(), KeyUsage.nonRepudiation, ora, ora + GIORNO), 0);
		// Carries keyCertSign but expired a day ago.
		store.addCertificate(emetti("CN=scaduta", scaduta.getPublic(), "CN=scaduta", scaduta.getPrivate(), KeyUsage.keyCertSign, ora - 2 * GIORNO, ora - GIORNO), 0);
		X509Certificate daFinale = new X509Certificate(emetti("CN=utente", coppia().getPublic(), "CN=finale", finale.getPrivate(), 0, ora, ora + GIORNO));
		X509Certificate daScaduta = new X509Certificate(emetti("CN=utente", coppia().getPublic(), "CN=scaduta", scaduta.getPrivate(), 0, ora, ora + GIORNO));
		assertEquals(TrustController.NOT_TRUSTED, tc.getCertificateTrustInfo(daFinale, TrustController.NO_LENGTH_LIMIT));
		assertEquals(TrustController.NOT_TRUSTED, tc.getCertificateTrustInfo(daScaduta, TrustController.NO_LENGTH_LIMIT));
	}

	@Test
	void limiteDellaCatena() throws Exception {
		X509Certificate cert = utente(ca);
		// A limit of 2 is too short for a certificate one step below the CA; 3 is enough.
		assertEquals(TrustController.NOT_TRUSTED, tc.getCertificateTrustInfo(cert, 2));
		assertEquals(TrustController.CA_TRUSTED, tc.getCertificateTrustInfo(cert, 3));
	}
}
