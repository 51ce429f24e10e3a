package ca;

import static org.junit.jupiter.api.Assertions.*;

import com.engiweb.certificate.repository.CertStore;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import talvalix.V9TJU000.utility.U1CheckDigit;
import talvalix.V9TJUNI0.unicoPf.CurrentDirectory;
import talvalix.V9TJUNI1.autentica.GestoreCertificato;
import talvalix.V9TJUNI1.autentica.GestoreFirma;
import talvalix.V9TJUNI1.autentica.GestoreKeystore;
import talvalix.V9TJUNI1.autentica.TrustController;

/** The signing key store made by the enrollment through GestoreKeystore, answered by the stand-in CA. */
class IscrizioneTest {

	static final String PROG = CurrentDirectory.getRoot() + "prog";
	@TempDir
	Path dir;

	@Test
	void iscrizione() throws Exception {
		assertTrue(new U1CheckDigit(Iscrizione.CF).controllaCorrettezza());
		String ks = dir.resolve("firma.ks").toString();
		Iscrizione.iscrivi(ks);
		GestoreKeystore gk = new GestoreKeystore(ks, Iscrizione.password());
		GestoreCertificato firma = gk.getX509Firma();
		assertEquals(Iscrizione.CF, firma.getCF());
		assertEquals("Firma", firma.getKeyUsage());
		assertEquals("CA di prova", firma.getCA());
		assertEquals("Cifra", gk.getX509Cifra().getKeyUsage());
		assertEquals(TrustController.CA_TRUSTED, new TrustController(new CertStore(PROG + "/certstore")).getCertificateTrustInfo(gk.getX509("FIRMA"), -1));
	}

	/** A requests file encrypted for another certificate (here the CA's) is refused, and no response is written. */
	@Test
	void richiesteNonPerIlDestinatario() throws Exception {
		Certificatore ca = new Certificatore(PROG);
		Files.createDirectories(dir.resolve("certstore"));
		Files.write(dir.resolve("certstore/destinatario.cer"), ca.getCertificatoCA().getEncoded());
		Path richieste = Files.write(dir.resolve("richieste"), "1234567890".getBytes()), cifrate = dir.resolve("cifrate");
		new GestoreFirma(dir.toString()).cifra(richieste.toString(), cifrate.toString());
		Path risposta = dir.resolve("risposta");
		assertThrows(Exception.class, () -> ca.rispondi(cifrate.toString(), "1234567890", risposta.toString()));
		assertThrows(Exception.class, () -> ca.rispondi(richieste.toString(), "1234567890", risposta.toString()));
		assertFalse(Files.exists(risposta));
	}
}
