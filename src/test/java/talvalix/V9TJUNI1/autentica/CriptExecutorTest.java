/*
 * Runs CriptExecutor on a FileDiProva declaration and unpacks its output with BouncyCastle, layer
 * by layer. The output is a header, then CMS enveloped data for the Certificatore's key. That data
 * holds signed data whose content is the compressed input. Each test enrolls again first, so
 * prog/exe holds the keys that start() reads.
 */
package talvalix.V9TJUNI1.autentica;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ca.Iscrizione;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.cms.CMSObjectIdentifiers;
import org.bouncycastle.asn1.cms.ContentInfo;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cms.CMSCompressedData;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.cms.jcajce.ZlibExpanderProvider;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import talvalix.V9TJUNI0.unicoPf.CurrentDirectory;

/** Encryption by the external tool with the files the enrollment leaves in prog/exe. */
class CriptExecutorTest {

	static final String EXE = CurrentDirectory.getRoot() + "prog/exe/";
	@TempDir
	File dir;
	File in, out;
	CriptExecutor ce = new CriptExecutor();

	@BeforeEach
	void file() throws Exception {
		Iscrizione.main(new String[0]);
		in = FileDiProva.dichiarazione(new File(dir, "in"));
		out = new File(dir, "out");
		ce.setFilesName(in.getPath(), out.getPath());
		// A 13-character header is set, but only its first ten characters come before the
		// envelope: the test decrypts from byte 10.
		ce.setHeader("0123456789ABC");
	}

	/** the tool's format: CMS signed data of the compressed input, with the user's key, for the recipient */
	@Test
	void cifraConHeader() throws Exception {
		// start returns 0 on success and an error code otherwise, such as 1003 when the key is
		// missing.
		assertEquals(0, ce.start());
		byte[] b = Files.readAllBytes(out.toPath());
		assertEquals("0123456789", new String(b, 0, 10));
		CMSSignedData firmati = new CMSSignedData(new ContentInfo(CMSObjectIdentifiers.signedData, ASN1Primitive.fromByteArray(FileDiProva.decifra(b, 10))));
		X509CertificateHolder utente = new X509CertificateHolder(Files.readAllBytes(Path.of(EXE + "kcerute.att")));
		// The signature must verify with the user's certificate kcerute.att, and the compressed
		// content must expand to exactly the input bytes.
		assertTrue(firmati.getSignerInfos().iterator().next().verify(new JcaSimpleSignerInfoVerifierBuilder().build(utente)));
		byte[] compressi = (byte[]) firmati.getSignedContent().getContent();
		assertArrayEquals(Files.readAllBytes(in.toPath()), new CMSCompressedData(new ContentInfo(CMSObjectIdentifiers.compressedData,
				ASN1Primitive.fromByteArray(compressi))).getContent(new ZlibExpanderProvider()));
		// No prog/fileappo may be left after the run.
		assertFalse(new File(CurrentDirectory.getRoot() + "prog/fileappo").exists());
	}

	@Test
	void senzaChiaveNonCifra() throws Exception {
		Path chiave = Path.of(EXE + "kpriute.att"), via = Path.of(EXE + "kpriute.via");
		// Without the private key start gives 1003 and writes nothing. The finally block moves the
		// key back so later tests and enrollments find it.
		Files.move(chiave, via);
		try {
			assertEquals(1003, ce.start());
			assertFalse(out.exists());
		} finally {
			Files.move(via, chiave);
		}
	}
}
