package talvalix.V9TJUNI1.autentica;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Date;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import talvalix.V9TJUNI0.unicoPf.CurrentDirectory;

class CriptExecutorTest {

	@TempDir
	File dir;

	private static byte[] certificato(KeyPair kp) throws Exception {
		X500Name n = new X500Name("CN=prova");
		return new JcaX509v3CertificateBuilder(n, BigInteger.ONE, new Date(), new Date(System.currentTimeMillis() + 86400000L), n,
				kp.getPublic()).build(new JcaContentSignerBuilder("SHA256withRSA").build(kp.getPrivate())).getEncoded();
	}

	@Test
	void cifraConHeader() throws Exception {
		File exe = new File(CurrentDirectory.getRoot() + "prog/exe");
		File[] att = { new File(exe, "kcerute.att"), new File(exe, "kceramm.att"), new File(exe, "kpriute.att") };
		File in = FileDiProva.dichiarazione(new File(dir, "in"));
		File out = new File(dir, "out");
		CriptExecutor ce = new CriptExecutor();
		ce.setFilesName(in.getPath(), out.getPath());
		ce.setHeader("0123456789ABC");
		try {
			for (File f : att)
				f.delete();
			assertEquals(1003, ce.start());
			assertFalse(out.exists());

			KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
			kpg.initialize(2048);
			KeyPair ute = kpg.generateKeyPair();
			Files.write(att[0].toPath(), certificato(ute));
			Files.write(att[1].toPath(), certificato(kpg.generateKeyPair()));
			Files.write(att[2].toPath(), ute.getPrivate().getEncoded());
			assertEquals(0, ce.start());
			byte[] b = Files.readAllBytes(out.toPath());
			assertEquals("0123456789", new String(b, 0, 10));
			assertTrue(b.length > 10);
			assertFalse(new File(CurrentDirectory.getRoot() + "prog/fileappo").exists());
		} finally {
			for (File f : att)
				f.delete();
		}
	}
}
