/*
 * Tests GestoreFirma against the key store that Iscrizione.main makes once for the class, rooted
 * at CurrentDirectory.getRoot() + "prog". firmaEVerifica signs with a header and reads the signed
 * data back through getFirmato. It also shows that an input already signed is passed through
 * unchanged. errori builds CMS data with BouncyCastle from a self-certified signer and checks the
 * error number getFirmato raises for each case.
 */
package talvalix.V9TJUNI1.autentica;

import static org.junit.jupiter.api.Assertions.*;
import static talvalix.V9TJUNI1.autentica.GestoreCertificatoTest.*;

import ca.Iscrizione;

import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;

import org.bouncycastle.asn1.x509.KeyUsage;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoGeneratorBuilder;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import talvalix.V9TJUNI0.unicoPf.CurrentDirectory;

/** Signing, encryption and verification as the dialog does them, with a key store made by the enrollment. */
class GestoreFirmaTest {

	/**
	 * ASCII only, so getBytes gives the same bytes under any default charset; errori finds "PROVA"
	 * in the encoded CMS to alter one content byte.
	 */
	static final byte[] TESTO = "A  RECORD DI PROVA\r\n".getBytes();
	@TempDir
	static Path dir;
	static String ks;
	static GestoreFirma gf;

	@BeforeAll
	static void iscrivi() throws Exception {
		// main enrolls only when the key store file is missing, so later runs reuse the same store
		// and password.
		Iscrizione.main(new String[0]);
		ks = CurrentDirectory.getRoot() + "prog/certstore/FisconlineFIRMA1024.ks";
		gf = new GestoreFirma(CurrentDirectory.getRoot() + "prog");
	}

	@Test
	void firmaEVerifica() throws Exception {
		Path in = Files.write(dir.resolve("in"), TESTO), out = dir.resolve("out"), chiaro = dir.resolve("chiaro");
		// The header is written ahead of the signed data, so its length (7 here, 5 for "ALTRA") is
		// the offset FileDiProva.apri starts from.
		gf.setHeader("TESTATA");
		gf.makeSign(ks, Iscrizione.password(), in.toString(), out.toString(), true);
		byte[] file = Files.readAllBytes(out);
		assertEquals("TESTATA", new String(file, 0, 7));
		byte[] firmato = FileDiProva.apri(file, 7);
		// The content is encapsulated in the CMS, so getSignedContent returns the original TESTO
		// bytes.
		assertArrayEquals(TESTO, (byte[]) new CMSSignedData(firmato).getSignedContent().getContent());
		Path p7m = Files.write(dir.resolve("p7m"), firmato);
		// getFirmato verifies the p7m, writes the signed content to chiaro and returns the
		// signer's certificate, whose CF and CA come from the enrollment.
		GestoreCertificato gc = gf.getFirmato(p7m.toString(), chiaro.toString());
		assertEquals(Iscrizione.CF, gc.getCF());
		assertEquals("CA di prova", gc.getCA());
		assertArrayEquals(TESTO, Files.readAllBytes(chiaro));
		// a file already signed is taken as it is
		gf.setHeader("ALTRA");
		// With a signed input and an empty password, the output after the new header holds the
		// earlier CMS bytes unchanged.
		gf.makeSign(ks, "", p7m.toString(), out.toString(), false);
		assertArrayEquals(firmato, FileDiProva.apri(Files.readAllBytes(out), 5));
		// A plain, unsigned file yields null rather than an exception.
		assertNull(gf.getFirmato(in.toString(), chiaro.toString()));
	}

	/** Signed data made with BouncyCastle by a self-certified signer, valid from da to a. */
	static byte[] firmato(long da, long a) throws Exception {
		KeyPair k = coppia();
		// A self-signed certificate: subject and issuer are both CN=Estraneo, and it carries
		// nonRepudiation with the given validity window.
		X509CertificateHolder c = new X509CertificateHolder(emetti("CN=Estraneo", k.getPublic(), "CN=Estraneo", k.getPrivate(), KeyUsage.nonRepudiation, da, a));
		CMSSignedDataGenerator g = new CMSSignedDataGenerator();
		g.addSignerInfoGenerator(new JcaSimpleSignerInfoGeneratorBuilder().build("SHA256withRSA", k.getPrivate(), c));
		g.addCertificate(c);
		return g.generate(new CMSProcessableByteArray(TESTO), true).getEncoded();
	}

	static int errore(byte[] p7m) throws Exception {
		Path f = Files.write(dir.resolve("errato"), p7m);
		// Every failure writes to the same output path "c"; errori then checks that no such file
		// was ever created.
		return assertThrows(GestoreFirmaException.class, () -> gf.getFirmato(f.toString(), dir.resolve("c").toString())).getErrornum();
	}

	@Test
	void errori() throws Exception {
		long ora = System.currentTimeMillis();
		byte[] p7m = firmato(ora - GIORNO, ora + GIORNO);
		// The signature verifies and the dates are current, yet 23 is raised, since the signer is
		// self-certified.
		assertEquals(23, errore(p7m));
		int i = new String(p7m, "ISO-8859-1").indexOf("PROVA");
		// Changing one content byte breaks the signature, giving 16.
		p7m[i] = 'T';
		assertEquals(16, errore(p7m));
		// Validity ended a day ago gives 18; validity starting tomorrow gives 17.
		assertEquals(18, errore(firmato(ora - 2 * GIORNO, ora - GIORNO)));
		assertEquals(17, errore(firmato(ora + GIORNO, ora + 2 * GIORNO)));
		assertFalse(Files.exists(dir.resolve("c")));
		Path in = Files.write(dir.resolve("in2"), TESTO);
		// A GestoreFirma rooted at the temp folder, which holds none of the prog files, fails
		// cifra with 7.
		assertEquals(7, assertThrows(GestoreFirmaException.class, () -> new GestoreFirma(dir.toString()).cifra(in.toString(), dir.resolve("x").toString())).getErrornum());
	}
}
