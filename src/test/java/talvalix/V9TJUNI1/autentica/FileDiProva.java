package talvalix.V9TJUNI1.autentica;

import ca.Certificatore;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import org.bouncycastle.cms.CMSCompressedData;
import org.bouncycastle.cms.CMSEnvelopedData;
import org.bouncycastle.cms.jcajce.JceKeyTransEnvelopedRecipient;
import org.bouncycastle.cms.jcajce.ZlibExpanderProvider;
import org.bouncycastle.crypto.digests.RIPEMD160Digest;
import org.bouncycastle.util.encoders.Hex;

import talvalix.V9TJUNI0.unicoPf.CurrentDirectory;

/** Makes the test files (fixed records of 1898 characters + CRLF, and XML supplies) and opens the encrypted ones. */
public class FileDiProva {

	public static final String CF = "RSSMRA80A01H501U";

	/** a blank record of the given type with the values put at their positions (pos, value, ...) */
	public static String record(char tipo, Object... campi) {
		// 1898 characters with zero-based positions; the record type sits at 0.
		StringBuilder r = new StringBuilder(" ".repeat(1898));
		r.setCharAt(0, tipo);
		for (int i = 0; i < campi.length; i += 2) {
			// Arguments come in (Integer position, String value) pairs. An odd count or a wrong
			// type throws.
			int p = (Integer) campi[i];
			String v = (String) campi[i + 1];
			// Overwrites v.length() characters; a value running past 1898 lengthens the record.
			r.replace(p, p + v.length(), v);
		}
		return r.toString();
	}

	public static File scrivi(File f, String... righe) throws IOException {
		// Every line, the last included, ends with CRLF, so each record takes 1900 bytes.
		Files.writeString(f.toPath(), String.join("\r\n", righe) + "\r\n");
		return f;
	}

	/** a UNI00 declaration: record A, one record B, record Z, all with the CF */
	public static File dichiarazione(File f) throws IOException {
		return scrivi(f, record('A', 15, "UNI00", 20, "01", 22, CF), record('B', 1, CF), record('Z'));
	}

	/** an IVF12 XML supply with the given service space and number of documents */
	public static File xml(File f, String sst, int documenti) throws IOException {
		String doc = "<Documento><Frontespizio><CodiceFiscaleSoggetto>" + CF + "</CodiceFiscaleSoggetto>"
				+ "<CodiceFiscaleRappresentante></CodiceFiscaleRappresentante><CodiceCarica></CodiceCarica>"
				+ "</Frontespizio></Documento>";
		return scrivi(f, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>", "<Fornitura><Intestazione>"
				+ "<CodiceFornitura>IVF12</CodiceFornitura><CodiceFiscaleFornitore>" + CF + "</CodiceFiscaleFornitore>"
				+ "<TipoFornitore>01</TipoFornitore><SpazioServizioTelematico>" + sst + "</SpazioServizioTelematico>"
				+ "</Intestazione>" + doc.repeat(documenti) + "</Fornitura>");
	}

	/** what follows the header, decrypted with the recipient's key (the Certificatore's) */
	public static byte[] decifra(byte[] file, int testata) throws Exception {
		// The header is cut off, and the first recipient is opened with the Certificatore's key.
		return new CMSEnvelopedData(Arrays.copyOfRange(file, testata, file.length)).getRecipientInfos().getRecipients().iterator().next()
				.getContent(new JceKeyTransEnvelopedRecipient(new Certificatore(CurrentDirectory.getRoot() + "prog").getChiaveDestinatario()));
	}

	/** the signed data in a file made by GestoreFirma: after the header, decrypted and decompressed */
	public static byte[] apri(byte[] file, int testata) throws Exception {
		return new CMSCompressedData(decifra(file, testata)).getContent(new ZlibExpanderProvider());
	}

	/** the hash a control run computes: RIPEMD-160 of the file, 40 upper-case hex characters */
	public static String ripemd(File f) throws IOException {
		byte[] dati = Files.readAllBytes(f.toPath());
		RIPEMD160Digest d = new RIPEMD160Digest();
		d.update(dati, 0, dati.length);
		byte[] h = new byte[20];
		d.doFinal(h, 0);
		// 20 digest bytes give 40 hex characters.
		return Hex.toHexString(h).toUpperCase();
	}
}
