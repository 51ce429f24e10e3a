// Stand-in for the enrollment with the certification authority: makes the signing key store through the program's
// own GestoreKeystore (createKeyStore, generateKeyPairs, generatePKCS10s, generateFileRequests, importFileCert),
// with the Certificatore stand-in answering the requests file, and puts the CA certificate into the program's
// CertStore (prog/certstore) as CA; it also writes the signing certificate and key and the recipient's certificate
// where CriptExecutor reads them (prog/exe/kcerute.att, kpriute.att, kceramm.att). The start script runs main when
// prog/certstore/FisconlineFIRMA1024.ks is missing.
package ca;

import com.engiweb.certificate.repository.CertStore;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.SecureRandom;

import talvalix.V9TJUNI0.unicoPf.CurrentDirectory;
import talvalix.V9TJUNI1.autentica.GestoreKeystore;

public class Iscrizione
{
	/** Il codice fiscale del titolare del key store */
	public static final String CF = "RSSMRA80A01H501U";
	private static final String FS = File.separator;

	public static void main(String[] args) throws Exception
	{
		String keystore = CurrentDirectory.getRoot() + "prog" + FS + "certstore" + FS + "FisconlineFIRMA1024.ks";
		if(!new File(keystore).exists())
		{
			iscrivi(keystore);
		}
	}
	/** La password con cui DAutenticaFileNew.cifra() apre il key store: il suo stesso letterale */
	public static String password()
	{
		return "<KEYSTORE_PASSWORD>";
	}
	/** Crea il key store keystore con i certificati emessi dal Certificatore */
	public static void iscrivi(String keystore) throws Exception
	{
		String prog = CurrentDirectory.getRoot() + "prog";
		Certificatore ca = new Certificatore(prog);
		new CertStore(prog + FS + "certstore").addCertificate(ca.getCertificatoCA().getEncoded(), 0);
		SecureRandom r = new SecureRandom();
		String seriale = String.valueOf(1000000000L + (long)r.nextInt(Integer.MAX_VALUE));
		String richieste = prog + FS + "certificatore" + FS + "richieste";
		String risposta = prog + FS + "certificatore" + FS + "risposta";
		GestoreKeystore gk = new GestoreKeystore(keystore, password());
		gk.createKeyStore();
		gk.generateKeyPairs();
		gk.generatePKCS10s(CF, String.valueOf(r.nextInt(Integer.MAX_VALUE)));
		gk.generateFileRequests(seriale, richieste);
		ca.rispondi(richieste, seriale, risposta);
		gk.importFileCert(risposta);
		// i file che la cifratura (CriptExecutor) passa allo strumento macro: il certificato di firma, quello del
		// destinatario (DER) e la chiave privata di firma (PKCS#8)
		String exe = prog + FS + "exe" + FS;
		Files.write(Paths.get(exe + "kcerute.att"), gk.getX509("FIRMA").toByteArray());
		Files.copy(Paths.get(prog + FS + "certstore" + FS + "destinatario.cer"), Paths.get(exe + "kceramm.att"), StandardCopyOption.REPLACE_EXISTING);
		Files.write(Paths.get(exe + "kpriute.att"), gk.getPriK("FIRMA").getEncoded());
		gk.closeRepository();
	}
}
