/*
 * Builds one signing key store in creaKeystore, following the steps GestoreKeystore exposes:
 * create, key pairs, PKCS#10s, encrypted requests file, then import of the answer. The
 * CMS-enveloped requests file is opened with the recipient key from Certificatore. Each request is
 * checked, and certificates are issued from a fresh CA key pair. The answer is written as two int
 * lengths followed by the signature and encryption certificates. The remaining tests reopen that
 * store to read keys, change the password on a copy and export PKCS#12 files. smartcard runs main
 * in a child JVM so the working directory can differ.
 */
package talvalix.V9TJUNI1.autentica;

import static org.junit.jupiter.api.Assertions.*;
import static talvalix.V9TJUNI1.autentica.GestoreCertificatoTest.*;

import ca.Certificatore;

import iaik.x509.X509Certificate;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.interfaces.RSAKey;
import java.util.Properties;
import java.util.Vector;

import org.bouncycastle.asn1.DERPrintableString;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x509.KeyUsage;
import org.bouncycastle.cms.CMSEnvelopedData;
import org.bouncycastle.cms.RecipientInformation;
import org.bouncycastle.cms.jcajce.JceKeyTransEnvelopedRecipient;
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequest;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import talvalix.V9TJUNI0.unicoPf.CurrentDirectory;

/** A signing keystore made, certified and used through GestoreKeystore. */
class GestoreKeystoreTest {

	static final String PW = "Prova.2024";
	static final String CF = "RSSMRA80A01H501U";
	@TempDir
	static Path dir;
	static Path ks;

	/** The making of the keystore as the program does it: create, key pairs, requests file, import of the issued certificates. */
	@BeforeAll
	static void creaKeystore() throws Exception {
		// the recipient's key is held by the certification authority stand-in
		PrivateKey destinatario = new Certificatore(CurrentDirectory.getRoot() + "prog").getChiaveDestinatario();
		ks = dir.resolve("firma.ks");
		GestoreKeystore gk = new GestoreKeystore(ks.toString(), PW);
		gk.createKeyStore();
		// The file now exists, so a second createKeyStore on the same path fails with 1.
		assertEquals(1, assertThrows(GestoreKeyStoreException.class, () -> new GestoreKeystore(ks.toString(), PW).createKeyStore()).getErrornum());
		gk.generateKeyPairs();
		// Before any certificate is imported, reading the encryption certificate fails with 10.
		assertEquals(10, assertThrows(GestoreKeyStoreException.class, () -> new GestoreKeystore(ks.toString(), PW).getX509Cifra()).getErrornum());
		gk.generatePKCS10s(CF, "sfida");
		Path richieste = dir.resolve("richieste.enc");
		gk.generateFileRequests("0000000123", richieste.toString());
		// Requests go only to the named file; no pkcs10.out is left in the working directory.
		assertFalse(Files.exists(Paths.get("pkcs10.out")));

		RecipientInformation ri = new CMSEnvelopedData(Files.readAllBytes(richieste)).getRecipientInfos().getRecipients().iterator().next();
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(ri.getContent(new JceKeyTransEnvelopedRecipient(destinatario))));
		// Plain layout: 10 serial bytes, then the two request lengths as ints, then the two
		// requests in order.
		assertEquals("0000000123", new String(in.readNBytes(10)));
		// Array initializers run left to right, so req[0] gets the first length, that of the
		// signature request.
		byte[][] req = { new byte[in.readInt()], new byte[in.readInt()] };
		KeyPair ca = coppia();
		long ora = System.currentTimeMillis();
		Path risposta = dir.resolve("risposta");
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(risposta.toFile()))) {
			byte[][] cert = new byte[2][];
			for (int i = 0; i < 2; i++) {
				in.readFully(req[i]);
				JcaPKCS10CertificationRequest r = new JcaPKCS10CertificationRequest(req[i]);
				// A PKCS#10 is signed with its own key, so it verifies against the public key it
				// carries.
				assertTrue(r.isSignatureValid(new JcaContentVerifierProviderBuilder().build(r.getSubjectPublicKeyInfo())));
				assertEquals("C=IT,O=Agenzia delle Entrate,OU=Servizi Telematici,CN=" + CF + ",SERIALNUMBER=" + CF, r.getSubject().toString());
				// generatePKCS10s stores its second argument as the challengePassword attribute,
				// encoded as a PrintableString.
				assertEquals("sfida", DERPrintableString.getInstance(
						r.getAttributes(PKCSObjectIdentifiers.pkcs_9_at_challengePassword)[0].getAttrValues().getObjectAt(0)).getString());
				// The first request gets a nonRepudiation certificate and the second a
				// keyEncipherment one, valid from a day ago for a year, issued in CA's name.
				cert[i] = emetti("C=IT,O=Agenzia delle Entrate,CN=Mario Rossi,SERIALNUMBER=IT:" + CF, r.getPublicKey(), CA, ca.getPrivate(),
						i == 0 ? KeyUsage.nonRepudiation : KeyUsage.keyEncipherment, ora - GIORNO, ora + 365 * GIORNO);
			}
			// Same layout Certificatore.rispondi writes: both lengths first, then both DER
			// certificates.
			out.writeInt(cert[0].length);
			out.writeInt(cert[1].length);
			out.write(cert[0]);
			out.write(cert[1]);
		}
		gk.importFileCert(risposta.toString());
		// Three bytes cannot hold even the two lengths, so the import fails with 12.
		Files.write(risposta, new byte[] { 0, 0, 1 });
		assertEquals(12, assertThrows(GestoreKeyStoreException.class, () -> new GestoreKeystore(ks.toString(), PW).importFileCert(risposta.toString())).getErrornum());
	}

	@Test
	void leggeCertificatiEChiavi() throws Exception {
		GestoreKeystore gk = new GestoreKeystore(ks.toString(), PW);
		GestoreCertificato firma = gk.getX509Firma();
		assertEquals(CF, firma.getCF());
		// The signature certificate reports its usage as "Firma" and the encryption one as
		// "Cifra".
		assertEquals("Firma", firma.getKeyUsage());
		assertEquals("Cifra", gk.getX509Cifra().getKeyUsage());
		X509Certificate x509 = gk.getX509("FIRMA");
		assertEquals(x509.getPublicKey(), gk.getPubK("FIRMA"));
		// A matching RSA modulus shows that each private key pairs with the certified public key.
		assertEquals(((RSAKey) x509.getPublicKey()).getModulus(), ((RSAKey) gk.getPriK("FIRMA")).getModulus());
		assertEquals(((RSAKey) gk.getPubK("CIFRA")).getModulus(), ((RSAKey) gk.getPriK("CIFRA")).getModulus());

		GestoreKeystore elenco = new GestoreKeystore(ks.toString(), PW);
		Vector tutti = elenco.getAllX509Firma();
		assertEquals(1, tutti.size());
		GestoreCertificato gc = (GestoreCertificato) tutti.get(0);
		// The list entry's serial number is the decimal form of the certificate's BigInteger
		// serial.
		assertEquals(x509.getSerialNumber().toString(), gc.getSerialNo());
		// the list closed the repository: the same instance opens it again
		assertEquals(CF, elenco.getX509Firma().getCF());
		// The alias in the list entry opens the same certificate through getX509.
		assertEquals(x509.getSerialNumber(), new GestoreKeystore(ks.toString(), PW).getX509(gc.getAlias()).getSerialNumber());

		// A wrong password fails with 10, the same number as a store without certificates.
		assertEquals(10, assertThrows(GestoreKeyStoreException.class, () -> new GestoreKeystore(ks.toString(), "sbagliata").getX509Firma()).getErrornum());
	}

	@Test
	void cambiaPassword() throws Exception {
		// Works on a copy so the other tests still open ks with PW.
		Path copia = Files.copy(ks, dir.resolve("copia.ks"));
		new GestoreKeystore(copia.toString(), PW).changePassword("Nuova.2025");
		assertEquals(CF, new GestoreKeystore(copia.toString(), "Nuova.2025").getX509Firma().getCF());
		assertEquals(10, assertThrows(GestoreKeyStoreException.class, () -> new GestoreKeystore(copia.toString(), PW).getX509Firma()).getErrornum());
	}

	@Test
	void esportaPKCS12() throws Exception {
		Path firma = dir.resolve("firma.p12"), cifra = dir.resolve("cifra.p12");
		new GestoreKeystore(ks.toString(), PW).writePKCS12(firma.toString(), cifra.toString());
		for (Path p : new Path[] { firma, cifra }) {
			KeyStore p12 = KeyStore.getInstance("PKCS12");
			try (FileInputStream in = new FileInputStream(p.toFile())) {
				p12.load(in, PW.toCharArray());
			}
			String alias = p12.aliases().nextElement();
			assertNotNull(p12.getKey(alias, PW.toCharArray()));
			// Index 1 of getKeyUsage is nonRepudiation: true only in the signature export.
			assertEquals(p == firma, ((java.security.cert.X509Certificate) p12.getCertificate(alias)).getKeyUsage()[1]);
		}
		// A missing output folder makes the export fail with 23.
		assertEquals(23, assertThrows(GestoreKeyStoreException.class,
				() -> new GestoreKeystore(ks.toString(), PW).writePKCS12(dir.resolve("manca/f.p12").toString(), cifra.toString())).getErrornum());
	}

	/**
	 * The smart card search, run in a JVM whose working directory is a program folder ("prog") with its cfg, then
	 * the installation root above it.
	 */
	@Test
	void smartcard() throws Exception {
		// getParent turns prog/cfg back into prog, the first working directory.
		Path prog = Files.createDirectories(dir.resolve("prog/cfg")).getParent();
		// Candidates in order: one absent file, a blank line, carta.ks, another absent file.
		Files.writeString(prog.resolve("cfg/dllist.properties"), "nessuna.ks\n\ncarta.ks\naltra.ks\n");
		for (Path lavoro : new Path[] { prog, dir }) {
			Files.copy(ks, lavoro.resolve("carta.ks"));
			// Cleared each round, so the value checked afterwards is the one this run wrote.
			Files.writeString(prog.resolve("cfg/repository.properties"), "repository.smartcard.dll=\n");
			Path log = dir.resolve("smartcard.log");
			// Same Java and classpath, with stdout and stderr merged into the log, which becomes
			// the assertion message on failure.
			Process p = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(), "-cp",
					System.getProperty("java.class.path"), GestoreKeystoreTest.class.getName()).directory(lavoro.toFile())
					.redirectErrorStream(true).redirectOutput(log.toFile()).start();
			assertEquals(0, p.waitFor(), Files.readString(log));
			Properties prop = new Properties();
			try (FileInputStream in = new FileInputStream(prog.resolve("cfg/repository.properties").toFile())) {
				prop.load(in);
			}
			// main last set nessuna.ks and then searched, so carta.ks here is what the search
			// chose. In both rounds the properties file sits in prog/cfg.
			assertEquals("carta.ks", prop.getProperty("repository.smartcard.dll"));
		}
	}

	/** The steps of smartcard(); the card is carta.ks, a keystore protected by the PIN. */
	public static void main(String[] a) throws Exception {
		// With the property empty, listing fails with 19.
		assertEquals(19, assertThrows(GestoreKeyStoreException.class, () -> new GestoreKeystore(PW).getAllX509Firma()).getErrornum());
		new GestoreKeystore(PW).setSmartcardDLL("carta.ks");
		Vector firme = new GestoreKeystore(PW).getAllX509Firma();
		assertEquals(CF, ((GestoreCertificato) firme.get(0)).getCF());
		// A PIN that does not open carta.ks also gives 19.
		assertEquals(19, assertThrows(GestoreKeyStoreException.class, () -> new GestoreKeystore("sbagliato").getAllX509Firma()).getErrornum());
		new GestoreKeystore(PW).setSmartcardDLL("nessuna.ks");
		assertTrue(new GestoreKeystore(PW).searchSmartcardDLL());
		// Status 0 is what smartcard() waits for; an uncaught assertion error ends the JVM with a
		// non-zero status instead.
		System.exit(0);
	}
}
