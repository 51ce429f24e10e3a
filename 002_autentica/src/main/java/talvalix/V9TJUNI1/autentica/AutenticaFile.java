/*
 * Checks a fiscal file before it is prepared for sending, and patches fields in a temporary copy
 * of it. The constructor, or setParametriComuni and setParametriVersamenti, load the values the
 * user typed. controlliNomeFile, controlliDatiComuni and controlliDatiVersamenti check those
 * values on their own. A controllaStruttura* method then reads the file, counts record types and
 * stores codes and tax codes in static fields, and controlli compares the typed values with them.
 * The String checks return a message whose first token is an error code such as E05 or W01, and
 * normally "000" when nothing is found; the write* methods overwrite fixed offsets of record A in
 * a file named tempAut.
 */
package talvalix.V9TJUNI1.autentica;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.Vector;

import talvalix.V9TJU000.utility.GestioneFrontespizioXML;
import talvalix.V9TJU000.utility.GestioneIntestazioneXML;
import talvalix.V9TJU000.utility.HashCodeManagerXML;
import talvalix.V9TJU000.utility.LogError;
import talvalix.V9TJU000.utility.ReadXMLFileSAX;
import talvalix.V9TJU000.utility.U1CheckDigit;
import talvalix.V9TJUNI0.unicoPf.CostantiGlobali;
import talvalix.V9TJUNI0.unicoPf.CurrentDirectory;
import talvalix.V9TJUNI0.unicoPf.HashCodeManager;
import talvalix.V9TJUNI0.unicoPf.NewAutenticaFileJws;

/**
 * The tax codes, supply code, saldo vectors and office flag read from a file live in static
 * fields, so every instance reads and overwrites the same values; checking two files at the same
 * time through separate instances mixes their results.
 */
public class AutenticaFile {
	/**
	 * Platform path separator, used both to build the output paths under invio and to cut the
	 * directory part off a file name with lastIndexOf.
	 */
	public static String FS = File.separator;

	// Lunghezza del record in formato fsl
	private int lunghezzaRecordFile = 1900;

	//Flag_uff: se uguale a U vuol dire che il soggetto e/o 
	//          il codice pincode e' di uffici
	public static String fl_uff = "I";

	/**
	 * Base name and extension of the selected file, set by elaboraNomeFile(): with FS "/" the name
	 * "dir/mod.f24.p7m" gives nomeFile8 "mod" and estensione4 ".f24". controllaNomeFile,
	 * controllaEstensione and controllaEsistenzaFile() read them, so controlliNomeFile has to run
	 * before those checks.
	 */
	private String nomeFile8 = "";
	/**
	 * Path of the file actually opened by the structure, length, terminator, version and hash
	 * checks; nomeFile, the name the user chose, only feeds the naming rules and the non-blank
	 * check.
	 */
	private String nomeFileTemp = "";
	private String estensione4 = "";
	/**
	 * Version and date read by controllaVersioneData from offsets 1697-1703 and 1703-1711 of the
	 * first line; they stay empty until that method runs.
	 */
	private String versioneControllo = "";
	private String dataVersioneControllo = "";
	/**
	 * Path of the output file that controllaEsistenzaFile() looks for; it is reset to "" at each
	 * call, appended to the W01 warning, and setNomeFileAutenticato can replace it.
	 */
	private String nomeFileAutenticato = "";
	/**
	 * Supplier type from characters 20-22 of record A, or from the XML header; controllaTipoForn
	 * requires it to be "13" when the signer data belong to an office.
	 */
	private String tipoForn = "";
	/**
	 * True after controllaDatiUff when either the CF starts with 2000 or the fifth PIN character
	 * is 0; read only by controllaTipoForn.
	 */
	private boolean datiUff = false;
	/**
	 * Tax codes taken from the file: CF_recA is the supplier CF of record A, CF_recB the CF of
	 * record B, M or Q, CF2_recB the signer CF of record B and CF2_recV the CF of record M. Each
	 * controllaStruttura* method clears the ones it fills before reading, and controllaCF_Uff may
	 * overwrite CF_recA with an office CF.
	 */
	private static String CF_recA = "";
	private static String CF_recB = "";
	private static String CF2_recV = "";
	private static String CF2_recB = "";
	/**
	 * Role code of the signer, stored as read; depending on the supply it has two characters
	 * ("02") or one ("2"), which is why the checks test both forms.
	 */
	private static String codCarica_recB = "";
	/**
	 * Record B fields that only controllaStrutturaAna fills, for AT6VA, VR6VA and CE3VA supplies:
	 * the declaration type, the declaring CF, the 11-character company CF and the representative
	 * CF, the last two used by controllaCF1_ana.
	 */
	private static String tipoDich_B4 = "";
	private static String CF_ident_B2 = "";
	private static String CF_soc_B6 = "";
	private static String CF_rap_B48 = "";

	//CF della societa' derivante da operazioni straordinarie (fusione, scissione, trasformazione)
	private static String CF_OpStraord = "";

	/**
	 * Parallel vectors: the same index refers to one saldo in all three. controllaStrutturaRec
	 * clears and refills them, from record A for L document types and from each record M whose
	 * area 1868-1897 is not blank; getItemSaldo counts VImportoSaldo.
	 */
	private static Vector VImportoSaldo = new Vector();
	private static Vector VValutaSaldo = new Vector();
	private static Vector VDataSaldo = new Vector();

	private String nomeFileOut = "";

	/**
	 * Five-character supply code from characters 15-20 of record A or from the XML header. It
	 * picks the offsets, the accepted role codes and the document type match, and no structure
	 * method clears it, so it keeps the last file's value until a new record A or header is read.
	 */
	private static String codFornitura = "";
	/**
	 * Single character at offset 1673 of record A, read only for V1 and V2 documents.
	 */
	private static String flagSaldo = "";

	/**
	 * Document type chosen by the user, upper-cased; its first one or two letters select the
	 * family of checks (D declarations, V payments, L, C, A and so on).
	 */
	private String tipoDoc = "";
	private String cfContrib = "";
	private String cfDichiar = "";
	private String pincode = "";
	private String nomeFile = "";
	private String cfVersam = "";
	private String codAbi = "";
	private String codCab = "";
	private String numConto = "";
	private boolean cf_personaFisica = false;
	/**
	 * Set to true by controllaStrutturaRec when a record M has "60" at 572-574 and cfContrib has
	 * 11 characters, and to false when that code differs; while true, controlli does not demand an
	 * empty signer CF for V documents.
	 */
	private boolean terzo_datorePNF = false;
	/**
	 * Whether the file is treated as XML; only controlloFlagInternet(boolean) sets it. controlli
	 * then skips the record-length check, and while it is false controllaTipoDoc rejects supply
	 * codes of record type X.
	 */
	private boolean fileXMLGestito = false;
	/**
	 * SAX reader created by controllaStrutturaXML on nomeFileTemp; it supplies the header and the
	 * list of declarations.
	 */
	private ReadXMLFileSAX XMLfile = null;

	/**
	 * Leaves every field at its default; setParametriComuni, and for payments
	 * setParametriVersamenti, must be called before any check.
	 */
	public AutenticaFile() {

	}

	/**
	 * Supplies the record type of a supply code; controllaTipoDoc treats "X" as an XML-only
	 * supply. Because it is set at declaration, it exists whichever constructor runs.
	 */
	private GestoreListaAutentica GLA = new GestoreListaAutentica();

	// Costruttore con parametro. Riceve in ingresso i campi usati per i controlli.
	public AutenticaFile(Vector vElementi) {
		// Reads the positional vector: 0 document type, 1 contributor CF, 2 signer CF, 3 PIN, 4
		// file name, 5 temporary file. Codes and CFs are upper-cased, file names only trimmed; a
		// null element throws NullPointerException at trim and a missing index throws
		// ArrayIndexOutOfBoundsException.
		tipoDoc = ((String) vElementi.elementAt(0)).trim().toUpperCase();
		cfContrib = ((String) vElementi.elementAt(1)).trim().toUpperCase();
		cfDichiar = ((String) vElementi.elementAt(2)).trim().toUpperCase();
		pincode = ((String) vElementi.elementAt(3)).trim().toUpperCase();
		nomeFile = ((String) vElementi.elementAt(4)).trim();
		nomeFileTemp = ((String) vElementi.elementAt(5)).trim();
		// For every type not starting with D the vector needs at least 9 elements: index 5 is read
		// a second time as the payer CF, then 6-8 as ABI, CAB and account number.
		if (!tipoDoc.startsWith("D")) {
			cfVersam = ((String) vElementi.elementAt(5)).trim().toUpperCase();
			codAbi = ((String) vElementi.elementAt(6)).trim().toUpperCase();
			codCab = ((String) vElementi.elementAt(7)).trim().toUpperCase();
			numConto = ((String) vElementi.elementAt(8)).trim().toUpperCase();
		}

	}
	/* ********************************************************************
	************** Metodi di utilita' *************************************
	*********************************************************************** */

	// Se il CF e' codice di ufficio e il 5 carattere del PinCode = 0 ritorna true.
	public boolean controllaCF_Uff(String cf) {
		// Accepts an office signer: a 16-character CF starting with 2000 together with a PIN whose
		// fifth character is 0. The PIN needs at least five characters, or substring throws before
		// the try is reached. On success the global flag becomes U and CF_recA is replaced by this
		// CF, which getCF_recA then returns.
		if ((cf.length() == 16) && (cf.startsWith("2000")) && pincode.substring(4, 5).equals("0")) {
			try {
				setFlagUff("U");
				CF_recA = cf.trim().toUpperCase();
				return true;
			} catch (Throwable e) {
				return false;
			}
		}
		return false;
	}

	/* ****************************************************************
	********************* CONTROLLO CF 1 *******************************
	******************************************************************* */
	private boolean controllaCF1(String cf1) {
		// Compares the contributor CF typed by the user with the file. D2 documents pass without a
		// check; controllaStrutturaRec also blanks CF_recB for them.
		if (tipoDoc.equals("D2")) {
			return true;
		}
		
		// Per le dichiarazioni di tipo 2 si accetta sia il CF della societa' sia quello del rappresentante
		if (codFornitura.startsWith("AT6VA") && tipoDich_B4.equals("2")) {
			if (!controllaCF1_ana(cf1)) {
				return false;
			}
			return true;
		}

		// Otherwise the trimmed, upper-cased CF must equal CF_recB exactly; if the file had no B
		// record CF_recB is "" and any non-blank CF fails.
		if (cf1.trim().toUpperCase().equals(CF_recB))
			return true;
		return false;
	}

	private boolean controllaCF1_ana(String cf1) {

		//Se entrambi i CF (CF societa' e CF rappresentante) non 
		//coincidono con quello indicato si blocca tutto
		if (!cf1.trim().toUpperCase().equals(CF_rap_B48) && !cf1.trim().toUpperCase().equals(CF_soc_B6)) {
			return false;
		}
		return true;
	}

	// Controlla che il CF indicato sia uguale al CF 
	// riportato nel record A.
	private boolean controllaCF2(String cf2) {
		// Used when no signer CF was typed: the contributor must then be the supplier of record A.
		if (!cf2.trim().toUpperCase().equals(CF_recA))
			return false;
		return true;
	}

	/**
	 * Returns "" to accept or an E25/E28 message. A blank signer CF in record B accepts any
	 * signer. A matching signer is accepted only with role 02 (or 2), 07 (or 7) or 11, so a match
	 * with role "05" yields E28; a different signer yields E25.
	 */
	private String controllaCF2_77S(String cf_dichiarante) {
		String s = "";
		if (!CF2_recB.trim().equals("")) {
			if (cf_dichiarante.trim().toUpperCase().equals(CF2_recB.trim().toUpperCase())) {
				s = "E28 La preparazione del file e' stata interrotta.\n Errore: E - 28.\n\n Il codice fiscale di chi firma il documento\n (in qualit\u00e0 di erede o tutore di persona fisica)\n che e' stato indicato (" + cf_dichiarante
					+ ")\n non risulta coerente con il contenuto della\n dichiarazione (codice carica : " + codCarica_recB + ").";
				// Each accepted role clears the message built just above; the pair of tests
				// accepts both the two-digit and the one-digit form of the same role.
				if (codCarica_recB.equals("02") || codCarica_recB.trim().equals("2"))
					s = "";
				if (codCarica_recB.equals("07") || codCarica_recB.trim().equals("7"))
					s = "";
				if (codCarica_recB.equals("11"))
					s = "";
				return s;
			}
			s = "E25 La preparazione del file e' stata interrotta.\n Errore: E - 25.\n\n Il codice fiscale di chi firma il documento\n (in qualit\u00e0 di erede o tutore di persona fisica)\n che e' stato indicato (" + cf_dichiarante
				+ ")\n non risulta coerente con quello presente nel\n documento selezionato (" + getCF2_recB() + ").";
			return s;
		}
		return s;
	}

	/**
	 * Same rules as controllaCF2_77S, preceded by a check on the CF of the company resulting from
	 * a merger, split or transformation. When that CF is set (not blank, not eleven zeros, not
	 * "0") it alone decides: a signer equal to it is accepted without looking at record B, and any
	 * other signer gets E25 naming it.
	 */
	private String controllaCF2_AR703(String cf_dichiarante) {
		String s = "";
		if (!CF_OpStraord.trim().equals("") && !CF_OpStraord.trim().equals("00000000000") && !CF_OpStraord.trim().equals("0")) {
			if (cf_dichiarante.trim().toUpperCase().equals(CF_OpStraord))
				return s;
			s = "E25 La preparazione del file e' stata interrotta.\n Errore: E - 25.\n\n Il codice fiscale di chi firma il documento\n (in qualita' di societa' derivante da fusione, scissione o\n trasformazione) che e' stato indicato (" + cf_dichiarante
				+ ")\n non risulta coerente con quello presente nel\n documento selezionato (" + CF_OpStraord + ").";
			return s;
		}
		// Reached only when no such company CF is present; from here the rules equal those of
		// controllaCF2_77S.
		if (!CF2_recB.trim().equals("")) {
			if (cf_dichiarante.trim().toUpperCase().equals(CF2_recB)) {
				s = "E28 La preparazione del file e' stata interrotta.\n Errore: E - 28.\n\n Il codice fiscale di chi firma il documento\n (in qualit\u00e0 di erede o tutore di persona fisica)\n che e' stato indicato (" + cf_dichiarante
					+ ")\n non risulta coerente con il contenuto della\n dichiarazione (codice carica : " + codCarica_recB + ").";
				if (codCarica_recB.equals("02") || codCarica_recB.trim().equals("2"))
					s = "";
				if (codCarica_recB.equals("07") || codCarica_recB.trim().equals("7"))
					s = "";
				if (codCarica_recB.equals("11"))
					s = "";
				return s;
			}
			s = "E25 La preparazione del file e' stata interrotta.\n Errore: E - 25.\n\n Il codice fiscale di chi firma il documento\n (in qualit\u00e0 di erede o tutore di persona fisica)\n che e' stato indicato (" + cf_dichiarante
				+ ")\n non risulta coerente con quello presente nel\n documento selezionato (" + getCF2_recB() + ").";
			return s;
		}
		return s;
	}

	/**
	 * Same structure as controllaCF2_77S, but the roles that clear the message depend on the
	 * supply: AS106 accepts 02/2 and 07/7, AS107 accepts 02/2 and 11, and for any other AS code a
	 * matching signer gets E28.
	 */
	private String controllaCF2_AS1(String cf_dichiarante) {
		String s = "";
		if (!CF2_recB.trim().equals("")) {
			if (cf_dichiarante.trim().toUpperCase().equals(CF2_recB.trim().toUpperCase())) {
				s = "E28 La preparazione del file e' stata interrotta.\n Errore: E - 28.\n\n Il codice fiscale di chi firma il documento\n (in qualit\u00e0 di erede o tutore di persona fisica)\n che e' stato indicato (" + cf_dichiarante
					+ ")\n non risulta coerente con il contenuto della\n dichiarazione (codice carica : " + codCarica_recB + ").";
				if (codFornitura.equals("AS106")) {
					if (codCarica_recB.equals("02") || codCarica_recB.trim().equals("2"))
						s = "";
					if (codCarica_recB.equals("07") || codCarica_recB.trim().equals("7"))
						s = "";
				}
				if (codFornitura.equals("AS107")) {
					if (codCarica_recB.equals("02") || codCarica_recB.trim().equals("2"))
						s = "";
					if (codCarica_recB.equals("11"))
						s = "";
				}
				return s;
			}
			s = "E25 La preparazione del file e' stata interrotta.\n Errore: E - 25.\n\n Il codice fiscale di chi firma il documento\n (in qualit\u00e0 di erede o tutore di persona fisica)\n che e' stato indicato (" + cf_dichiarante
				+ ")\n non risulta coerente con quello presente nel\n documento selezionato (" + getCF2_recB() + ").";
			return s;
		}
		return s;
	}

	/**
	 * Same rules as controllaCF2_AR703: a set company CF from an extraordinary operation overrides
	 * the record B comparison; otherwise roles 02/2, 07/7 and 11 are accepted for a matching
	 * signer.
	 */
	private String controllaCF2_DEF03(String cf_dichiarante) {
		String s = "";
		if (!CF_OpStraord.trim().equals("") && !CF_OpStraord.trim().equals("00000000000") && !CF_OpStraord.trim().equals("0")) {
			if (cf_dichiarante.trim().toUpperCase().equals(CF_OpStraord))
				return s;
			s = "E25 La preparazione del file e' stata interrotta.\n Errore: E - 25.\n\n Il codice fiscale di chi firma il documento\n (in qualita' di societa' derivante da fusione, scissione o\n trasformazione) che e' stato indicato (" + cf_dichiarante
				+ ")\n non risulta coerente con quello presente nel\n documento selezionato (" + CF_OpStraord + ").";
			return s;
		}
		if (!CF2_recB.trim().equals("")) {
			if (cf_dichiarante.trim().toUpperCase().equals(CF2_recB.trim().toUpperCase())) {
				s = "E28 La preparazione del file e' stata interrotta.\n Errore: E - 28.\n\n Il codice fiscale di chi firma il documento\n (in qualit\u00e0 di erede o tutore di persona fisica)\n che e' stato indicato (" + cf_dichiarante
					+ ")\n non risulta coerente con il contenuto della\n dichiarazione (codice carica : " + codCarica_recB + ").";
				if (codCarica_recB.equals("02") || codCarica_recB.trim().equals("2"))
					s = "";
				if (codCarica_recB.equals("07") || codCarica_recB.trim().equals("7"))
					s = "";
				if (codCarica_recB.equals("11"))
					s = "";
				return s;
			}
			s = "E25 La preparazione del file e' stata interrotta.\n Errore: E - 25.\n\n Il codice fiscale di chi firma il documento\n (in qualit\u00e0 di erede o tutore di persona fisica)\n che e' stato indicato (" + cf_dichiarante
				+ ")\n non risulta coerente con quello presente nel\n documento selezionato (" + getCF2_recB() + ").";
			return s;
		}
		return s;
	}

	/**
	 * Same rules as controllaCF2_77S, applied to DV documents.
	 */
	private String controllaCF2_DIV(String cf_dichiarante) {
		String s = "";
		if (!CF2_recB.trim().equals("")) {
			if (cf_dichiarante.trim().toUpperCase().equals(CF2_recB.trim().toUpperCase())) {
				s = "E28 La preparazione del file e' stata interrotta.\n Errore: E - 28.\n\n Il codice fiscale di chi firma il documento\n (in qualit\u00e0 di erede o tutore di persona fisica)\n che e' stato indicato (" + cf_dichiarante
					+ ")\n non risulta coerente con il contenuto della\n dichiarazione (codice carica : " + codCarica_recB + ").";
				if (codCarica_recB.equals("02") || codCarica_recB.trim().equals("2"))
					s = "";
				if (codCarica_recB.equals("07") || codCarica_recB.trim().equals("7"))
					s = "";
				if (codCarica_recB.equals("11"))
					s = "";
				return s;
			}
			s = "E25 La preparazione del file e' stata interrotta.\n Errore: E - 25.\n\n Il codice fiscale di chi firma il documento\n (in qualit\u00e0 di erede o tutore di persona fisica)\n che e' stato indicato (" + cf_dichiarante
				+ ")\n non risulta coerente con quello presente nel\n documento selezionato (" + getCF2_recB() + ").";
			return s;
		}
		return s;
	}

	/**
	 * Same rules as controllaCF2_77S, applied when the supply code starts with IIA.
	 */
	private String controllaCF2_IIA(String cf_dichiarante) {
		String s = "";
		if (!CF2_recB.trim().equals("")) {
			if (cf_dichiarante.trim().toUpperCase().equals(CF2_recB.trim().toUpperCase())) {
				s = "E28 La preparazione del file e' stata interrotta.\n Errore: E - 28.\n\n Il codice fiscale di chi firma il documento\n (in qualit\u00e0 di erede o tutore di persona fisica)\n che e' stato indicato (" + cf_dichiarante
					+ ")\n non risulta coerente con il contenuto della\n dichiarazione (codice carica : " + codCarica_recB + ").";
				if (codCarica_recB.equals("02") || codCarica_recB.trim().equals("2"))
					s = "";
				if (codCarica_recB.equals("07") || codCarica_recB.trim().equals("7"))
					s = "";
				if (codCarica_recB.equals("11"))
					s = "";
				return s;
			}
			s = "E25 La preparazione del file e' stata interrotta.\n Errore: E - 25.\n\n Il codice fiscale di chi firma il documento\n (in qualit\u00e0 di erede o tutore di persona fisica)\n che e' stato indicato (" + cf_dichiarante
				+ ")\n non risulta coerente con quello presente nel\n documento selezionato (" + getCF2_recB() + ").";
			return s;
		}
		return s;
	}

	/**
	 * Treats a blank CF and sixteen zeros as the same empty value on either side, so "" against
	 * "0000000000000000" passes; otherwise the typed CF must equal the record B signer CF.
	 */
	private boolean controllaCF2AnaDitta(String cf2) {
		if (cf2.trim().toUpperCase().equals("") && CF2_recB.trim().equals("0000000000000000"))
			return true;
		if (cf2.trim().toUpperCase().equals("0000000000000000") && CF2_recB.trim().equals(""))
			return true;
		if (cf2.trim().toUpperCase().equals("") && CF2_recB.trim().equals(""))
			return true;
		if (cf2.trim().toUpperCase().equals(CF2_recB.trim()))
			return true;
		return false;
	}

	/**
	 * Runs after controllaCF2AnaDitta has accepted the CF: role 07 (or 7) is allowed only for
	 * VR5VA and CE3VA supplies, and roles 02, 2 and 11 for any supply. A matching CF with role 07
	 * on an AT5 supply therefore returns false, and controlli reports E28.
	 */
	private boolean controllaCF2AnaDitta_CodCarica(String cf2) {
		if (codFornitura.equals("VR5VA") && cf2.trim().toUpperCase().equals(CF2_recB.trim())
				&& (codCarica_recB.equals("07") || codCarica_recB.trim().equals("7")))
			return true;
		if (codFornitura.equals("CE3VA") && cf2.trim().toUpperCase().equals(CF2_recB.trim())
				&& (codCarica_recB.equals("07") || codCarica_recB.trim().equals("7")))
			return true;
		if (cf2.trim().toUpperCase().equals(CF2_recB.trim()) && (codCarica_recB.equals("02")
				|| codCarica_recB.trim().equals("2") || codCarica_recB.trim().equals("11")))
			return true;
		return false;
	}

	private boolean controllaCF2Dich(String cf2) {
		// Takes the year from the supply code after its third character, so "UNI02" gives 2 and
		// "UNI05" gives 5; non-digits there make Integer.valueOf throw NumberFormatException
		// before any comparison.
		int cod_fornitura_aa = Integer.valueOf(codFornitura.substring(3).trim());
		// A blank value and sixteen zeros count as equal, and two blanks match, before any role is
		// looked at.
		if (cf2.trim().toUpperCase().equals("") && CF2_recB.trim().equals("0000000000000000"))
			return true;
		if (cf2.trim().toUpperCase().equals("0000000000000000") && CF2_recB.trim().equals(""))
			return true;
		if (cf2.trim().toUpperCase().equals("") && CF2_recB.trim().equals(""))
			return true;
		System.out.println("cf2: " + cf2.trim().toUpperCase() + "CF recB: " + CF2_recB.trim());
		// CAP04 accepts a matching signer only with role 02, 2 or 11 and skips the rules below.
		if (codFornitura.equals("CAP04")) {
			if (cf2.trim().toUpperCase().equals(CF2_recB.trim())
					&& (codCarica_recB.equals("02") || codCarica_recB.trim().equals("2") || codCarica_recB.equals("11")))
				return true;
			return false;
		}
		// Other supplies accept a matching signer with role 07/7, 11 or 02/2. Role 01/1 is
		// accepted only while the supply year is at most 2, so "UNI02" with role "1" passes and
		// "UNI03" with role "1" fails.
		if (cf2.trim().toUpperCase().equals(CF2_recB.trim())
				&& (codCarica_recB.equals("07") || codCarica_recB.trim().equals("7")))
			return true;
		if (cf2.trim().toUpperCase().equals(CF2_recB.trim()) && codCarica_recB.equals("11"))
			return true;
		if (cf2.trim().toUpperCase().equals(CF2_recB.trim())
				&& (codCarica_recB.equals("01") || codCarica_recB.trim().equals("1"))) {
			// Il codice carica 1 e' ammesso solo per le forniture fino all'anno 02
			if (cod_fornitura_aa > 2)
				return false;
			return true;
		}
		if (cf2.trim().toUpperCase().equals(CF2_recB.trim())
				&& (codCarica_recB.equals("02") || codCarica_recB.trim().equals("2")))
			return true;
		return false;
	}

	/**
	 * Role check for D4, IR and DS documents, chosen by supply prefix. After the blank cases, the
	 * first group of prefixes accepts a matching signer with role 07/7, then 02/2 or 11 for every
	 * prefix of that group except RTI. The 77, EL and IRA prefixes accept 07/7, 02/2 and 11. Any
	 * other prefix returns false once the blank cases fail.
	 */
	private boolean controllaCF2Dich_CodCarica(String cf2) {
		boolean rit = false;
		if (cf2.trim().toUpperCase().equals("") && CF2_recB.trim().equals("0000000000000000")) {
			rit = true;
			return rit;
		}
		if (cf2.trim().toUpperCase().equals("0000000000000000") && CF2_recB.trim().equals("")) {
			rit = true;
			return rit;
		}
		if (cf2.trim().toUpperCase().equals("") && CF2_recB.trim().equals("")) {
			rit = true;
			return rit;
		}
		if (codFornitura.startsWith("COI") || codFornitura.startsWith("FAS") || codFornitura.startsWith("IAL")
				|| codFornitura.startsWith("CAL") || codFornitura.startsWith("FRS") || codFornitura.startsWith("RAL")
				|| codFornitura.startsWith("IMS") || codFornitura.startsWith("IV") || codFornitura.startsWith("RTI")
				|| codFornitura.startsWith("COM") || codFornitura.startsWith("IRI") || codFornitura.startsWith("IRE")
				|| codFornitura.startsWith("T1") || codFornitura.startsWith("IVL") || codFornitura.startsWith("CRT")
				|| codFornitura.startsWith("SIC") || codFornitura.startsWith("RET") || codFornitura.startsWith("DLF")
				|| codFornitura.startsWith("DER")) {
			if (cf2.trim().toUpperCase().equals(CF2_recB.trim())
					&& (codCarica_recB.equals("07") || codCarica_recB.trim().equals("7"))) {
				rit = true;
				return rit;
			}
			// Repeats the prefix list of the outer test without RTI, so an RTI supply passes only
			// with role 07/7; the IV prefix here covers every IV code, IVA and IVL included.
			if ((codFornitura.startsWith("COI") || codFornitura.startsWith("FAS") || codFornitura.startsWith("IAL")
					|| codFornitura.startsWith("CAL") || codFornitura.startsWith("FRS")
					|| codFornitura.startsWith("RAL") || codFornitura.startsWith("IMS") || codFornitura.startsWith("IV")
					|| codFornitura.startsWith("COM") || codFornitura.startsWith("IRI")
					|| codFornitura.startsWith("IRE") || codFornitura.startsWith("T1") || codFornitura.startsWith("IVL")
					|| codFornitura.startsWith("CRT") || codFornitura.startsWith("SIC")
					|| codFornitura.startsWith("RET") || codFornitura.startsWith("DLF")
					|| codFornitura.startsWith("DER")) && cf2.trim().toUpperCase().equals(CF2_recB.trim())
					&& (codCarica_recB.equals("02") || codCarica_recB.trim().equals("2")
					|| codCarica_recB.trim().equals("11"))) {
				rit = true;
				return rit;
			}
			if ((codFornitura.startsWith("COI") || codFornitura.startsWith("FAS") || codFornitura.startsWith("IAL")
					|| codFornitura.startsWith("CAL") || codFornitura.startsWith("FRS")
					|| codFornitura.startsWith("RAL") || codFornitura.startsWith("IMS")
					|| codFornitura.startsWith("COM") || codFornitura.startsWith("IRI")
					|| codFornitura.startsWith("IRE") || codFornitura.startsWith("T1") || codFornitura.startsWith("IVL")
					|| codFornitura.startsWith("CRT") || codFornitura.startsWith("RET")
					|| codFornitura.startsWith("DLF") || codFornitura.startsWith("DER"))
					&& cf2.trim().toUpperCase().equals(CF2_recB.trim()) && codCarica_recB.equals("11")) {
				rit = true;
				return rit;
			}
		}
		if (codFornitura.startsWith("77") || codFornitura.startsWith("EL") || codFornitura.startsWith("IRA")) {
			if (cf2.trim().toUpperCase().equals(CF2_recB.trim())
					&& (codCarica_recB.equals("07") || codCarica_recB.trim().equals("7"))) {
				rit = true;
				return rit;
			}
			if (cf2.trim().toUpperCase().equals(CF2_recB.trim())
					&& (codCarica_recB.equals("02") || codCarica_recB.trim().equals("2"))) {
				rit = true;
				return rit;
			}
			if (cf2.trim().toUpperCase().equals(CF2_recB.trim()) && codCarica_recB.equals("11")) {
				rit = true;
				return rit;
			}
		}
		return rit;
	}

	// Il CF di chi firma non deve essere indicato.
	private boolean controllaCF2Dich2(String cf2) {
		if (!cf2.trim().toUpperCase().equals(""))
			return false;
		return true;
	}

	private boolean controllaCF2Vers(String cf2) {
		if (cf2.trim().toUpperCase().equals("") && CF2_recV.trim().equals("0000000000000000"))
			return true;
		if (cf2.trim().toUpperCase().equals("0000000000000000") && CF2_recV.trim().equals(""))
			return true;
		if (!cf2.trim().toUpperCase().equals(CF2_recV.trim()))
			return false;
		return true;
	}


	private int controllaCF3(String cf3) {
		// Se il CF di chi firma e' diverso dal CF del record A torna -1,
		// salvo per le forniture ammesse e per i CF di ufficio; altrimenti torna 0.
		System.out.println("dentro controllaCF_3- cf_recA:"+CF_recA+" cf3:"+cf3);
		// The comparison is with CF_recA, which was trimmed at extraction; a match returns 0 at
		// once, whatever the supply.
		if (!cf3.trim().toUpperCase().equals(CF_recA)) {
			// A different signer is tolerated only for these supplies, some tied to a document
			// type (CPM only with I1, UNI only with D1). Even then controllaCF_Uff must accept it
			// as an office CF, so an ordinary CF that differs from record A returns -1 for every
			// supply.
			if (!(codFornitura.startsWith("RBS")||codFornitura.startsWith("RRF")||codFornitura.startsWith("IVT")||
					codFornitura.startsWith("IVF") || codFornitura.startsWith("DIV") ||
					(tipoDoc.equals("I1")&& codFornitura.startsWith("CPM")) ||
					(tipoDoc.equals("D1") && codFornitura.startsWith("UNI")) ||
					(tipoDoc.equals("D0") && codFornitura.startsWith("77S")) || 
					(tipoDoc.equals("D4") && codFornitura.startsWith("EL")) || 
					(tipoDoc.equals("D6") && (codFornitura.startsWith("DEF")||codFornitura.startsWith("DEP"))) || 
					(tipoDoc.equals("D8") && codFornitura.startsWith("AR7")) ||
					(tipoDoc.equals("DB") && codFornitura.startsWith("CAP")) ||
					(tipoDoc.equals("DC") && codFornitura.startsWith("CCN")) ||
					(tipoDoc.equals("S1") && codFornitura.startsWith("SUC")) ||
					(tipoDoc.equals("DC") && codFornitura.startsWith("CTR")))) {
				return -1;
			}
			if (!controllaCF_Uff(cf3)) {
				return -1;
			}
		}
		return 0;
	}

	// se cf inizia con 2000 - pincode deve avere il 5 carattere uguale a 0
	// se pincode ha il 5 carattere uguale a 0 - cf deve iniziare con 2000
	public boolean controllaDatiUff(String cf, String pin) {
		// Enforces both directions of the office rule and records the outcome in datiUff and the
		// global flag. Examples: a 16-character CF "2000..." with PIN fifth character "1" returns
		// false; PIN fifth character "0" with a CF not starting with 2000 returns false; a
		// 16-character 2000 CF with a 0 PIN returns true and sets U. The PIN needs at least five
		// characters.
		boolean ret = true;

		// Cleared first so that a previous call cannot leave office mode on for an ordinary
		// signer.
		datiUff = false;
		if ((cf.length() == 16) && (cf.substring(0, 4).startsWith("2000"))) {
			datiUff = true;
			if (!pin.substring(4, 5).equals("0")) {
				ret = false;
				return ret;
			}
			setFlagUff("U");
		}
		// This second test has no length condition on the CF, so a PIN with 0 accepts any CF that
		// starts with 2000.
		if (pin.substring(4, 5).equals("0")) {
			datiUff = true;
			if (!cf.startsWith("2000")) {
				return false;
			}
			setFlagUff("U");
		}
		return ret;
	}

	/* ****************************************************
	************************************************
	************************************************
	*********************************************** */

	// Verifica se nella directory di invio e' presente un file
	// con la stessa radice e lo stesso 'tipoDoc' del temporaneo.
	public boolean controllaEsistenzaFile() {
		// Looks for an already prepared output of the current file: V documents map to directory
		// f24 and extension .fcf, all others to unico and .ccf. For example V1 with nomeFile8
		// "mod" checks root + "invio/f24/mod.fcf" with FS "/". nomeFile8 comes from
		// controlliNomeFile, so that call must come first or the base name is empty.
		boolean rit = false;

		nomeFileAutenticato = "";
		String est = "";
		String dir = "";
		if (tipoDoc.startsWith("V")) {
			est = ".fcf";
			dir = "f24";
			// When CostantiGlobali.SistemaOp is "AIX" and the JVM's os.name begins with "linux" in
			// any letter case, the directory names are capitalised, as F24 and Unico.
			if ((CostantiGlobali.SistemaOp.equals("AIX")) && ((System.getProperty("os.name")).regionMatches(true, 0, "linux", 0, 5))) {
			dir = "F24";
			}
			
		} else {
			est = ".ccf";
			dir = "unico";
			if ((CostantiGlobali.SistemaOp.equals("AIX")) && ((System.getProperty("os.name")).regionMatches(true, 0, "linux", 0, 5))) {
			dir = "Unico";
			}
			
		}

		nomeFileAutenticato = CurrentDirectory.getRoot() + "invio" + FS + dir + FS + nomeFile8 + est;
		System.out.println("nomeFileAutenticato dentro controoaEsistenzaFile: " + nomeFileAutenticato);
		File in = new File(nomeFileAutenticato);
		if (in.exists())
			rit = true;

		return rit;
	}

	/* ********************************************************
	*******************************************************
	******************************************************* */
	//Verifica se esiste il file autenticato corrispondente
	//al file passato come parametro.
	public boolean controllaEsistenzaFile(String nomeFileInp) {
		// Same question for any path: elaboraNomeFile(String) derives the output path from the
		// extension instead of the document type, and the method reports whether that file exists.
		boolean rit = false;
		String nomeFileOut = "";

		nomeFileOut = elaboraNomeFile(nomeFileInp);

		File in = new File(nomeFileOut);
		if (in.exists())
			rit = true;

		return rit;
	}

	/* *******************************************
	*********************************************
	******************************************* */
	//Controlla che il file non sia stato gia'
	//autenticato. Nel caso il controllo ritorna
	//false.
	private boolean controllaEstensione() {
		// An input that already carries .fcf or .ccf, in any letter case, is an output of this
		// preparation, so controlliNomeFile stops with E01.
		if ((estensione4.toUpperCase().equals(".FCF")) || (estensione4.toUpperCase().equals(".CCF"))) {
			return false;
		}
		return true;
	}

	/* *********************************************
	*** Verifica la lunghezza del file **************
	*** per multipli della lunghezza del *************
	*** record Fisco Telematico *********************
	************************************************ */
	private boolean controllaFormatoFile() {

		// Accepts a file whose length is a positive multiple of 1900 bytes. Three records of 1898
		// characters plus CR LF give 5700 bytes, remainder 0, accepted; 5701 bytes, or an empty or
		// missing file (File.length gives 0), are refused.
		File fileDaFirmare = new File(nomeFileTemp);

		long lung = fileDaFirmare.length();
		// Trova il multiplo del numero di caratteri che compongono il record.
		long divisione = (lung % lunghezzaRecordFile);
		System.out.println("lung: " + lung);
		System.out.println("divisione: " + divisione);
		if ((divisione == 0) && (lung > 0))
			return true;
		else
			return false;
	}

	/* *****************************************************************
	***Controlla il numero e la correttezza dei caratteri usati per ****
	***il nome del file da autenticare. La lunghezza del nome del ******
	***file e' fatta rientrare ad un massimo di 30 caratteri. **********
	***************************************************************** */
	public boolean controllaNomeFile(String nome) {
		// The name plus extension may not exceed 30 characters, so a 27-character name with ".f24"
		// gives 31 and fails. The base name must be non-empty and made only of letters, digits,
		// "_" and "-".
		String n = "";
		n = nome + estensione4;
		if (n.length() > 30)
			return false;
		int lun = nome.length();
		int ctr = 0;

		if (lun == 0)
			return false;
		// Exactly 64 allowed characters (10 digits, 52 letters, "_" and "-"), the bound of the
		// inner loop; a character with no match, such as a space or an accented letter, leaves ctr
		// at 0 and fails the name.
		String riferimento = "1234567890qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM_-";
		for (int i = 0; i < lun; i++) {
			char ciar = nome.charAt(i);
			ctr = 0;
			for (int h = 0; h < 64; h++) {
				char ciarRif = riferimento.charAt(h);
				if (ciar == ciarRif)
					ctr++;
			}
			if (ctr == 0)
				return false;
		}
		return true;
	}

	/* *********************************************
	***Controlla correttezza del tracciato del *****
	***file da autenticare (forniture anagrafiche).*
	********************************************** */
	public String controllaStrutturaAna() {

		// Structure check for registry supplies. It reads the temporary file line by line, counts
		// A, B and Z records, matches the supply code against the document type as soon as record
		// A appears, and copies the CFs of records A and B into the static fields. Every line
		// needs at least one character, or substring throws StringIndexOutOfBoundsException, which
		// is not caught here.
		LogError.getLogError().debug("Prepara file - controllaStrutturaANA: INIZIO");

		String esito = "000";
		BufferedReader in = null;
		String s = "";
		int ctr_A = 0;
		int ctr_B = 0;
		int ctr_Z = 0;

		// Clears the values a previous file may have left in the shared static fields.
		CF_recA = "";
		CF_recB = "";
		CF2_recB = "";
		tipoDich_B4 = "";
		CF_ident_B2 = "";
		CF_soc_B6 = "";
		CF_rap_B48 = "";
		tipoForn = "";
		codCarica_recB = "";

		//Apre in lettura il file passato come parametro e lo riversa sul buffer "in".
		try {
			in = new BufferedReader(new FileReader(nomeFileTemp));
		} catch (FileNotFoundException e) {
			esito = "E11 La preparazione del file e' stata interrotta.\n "
				+ "Errore: E - 11 (Errore in fase di\n apertura del file).";
			return esito;
		}

		//Trova i record A, B e Z e ne verifica l'unicita'.
		try {
			s = in.readLine();
			while (s != null) {
				if (s.substring(0, 1).equals("A"))
					ctr_A++;
				if (s.substring(0, 1).equals("B"))
					ctr_B++;
				if (s.substring(0, 1).equals("Z"))
					ctr_Z++;
					
				if (s.substring(0, 1).equals("A")) {
					// The supply code is read and checked at once, so a file whose code does not
					// fit the chosen type stops before any later record is parsed.
					codFornitura = s.substring(15, 20).trim();
					//Controlla che vi sia corrispondenza tra il codice della fornitura presente sul
					//file e il 'tipoDoc' indicato nella finestra corrente.
					esito = controllaTipoDoc();
					if (!esito.startsWith("000")) {
						in.close();
						return esito;
					}
					// The supplier CF is the 16 characters at 22-38; tipoForn is the two
					// characters just before it.
					CF_recA = s.substring(22, 38).trim();
					tipoForn = s.substring(20, 22).trim();
				}
				if (s.substring(0, 1).equals("B")) {
					// Contributor CF from the 16 characters at 1-17; each B record overwrites it,
					// though more than one B record is refused after the loop.
					CF_recB = s.substring(1, 17).trim();

					// Signer CF (offset 829) and codice carica (845) are stored for
					// AT5/VR5/AT6/VR6/CE3 only; for other supplies CF2_recB stays blank.
					if (codFornitura.startsWith("AT5") || codFornitura.startsWith("VR5")
							|| codFornitura.startsWith("AT6") || codFornitura.startsWith("VR6")
							|| codFornitura.startsWith("CE3")) {
						// These offsets need B records of at least 847 characters; a shorter line
						// throws StringIndexOutOfBoundsException.
						codCarica_recB = s.substring(845, 847).trim();
						CF2_recB = s.substring(829, 845).trim();
					}

					//Reperisce i codici fiscali dal record B
					if (codFornitura.startsWith("AT6VA")
							|| codFornitura.startsWith("VR6VA")
							|| codFornitura.startsWith("CE3VA")) {
						// For these supplies the declaration type is the character at 18, the
						// company CF the 11 characters at 27-38 and the representative CF the 16
						// at 829-845; controllaCF1 reads them for type 2 declarations.
						tipoDich_B4 = s.substring(18, 19).trim();
						CF_ident_B2 = s.substring(1, 17).trim();
						CF_soc_B6 = s.substring(27, 38).trim();
						CF_rap_B48 = s.substring(829, 845).trim();
						LogError.getLogError().debug("tipoDich_B4 : <" + tipoDich_B4 + ">");
						LogError.getLogError().debug("CF_ident_B2 : <" + CF_ident_B2 + ">");
						LogError.getLogError().debug("CF_soc_B6   : <" + CF_soc_B6 + ">");
						LogError.getLogError().debug("CF_rap_B48  : <" + CF_rap_B48 + ">");
					}

					if (codFornitura.startsWith("AA508")) {
						// AA508 records carry an 11-character CF at 1-12, which replaces the
						// 16-character value read above.
						CF_recB = s.substring(1, 12).trim();
						CF_ident_B2 = s.substring(1, 12).trim();
						LogError.getLogError().debug("CF_ident_B2 : <" + CF_ident_B2 + ">");
					}

					LogError.getLogError().debug("Prepara file - controllaStrutturaANA: CF dichiarante <"
						+ CF2_recB + ">");
					LogError.getLogError().debug("Prepara file - controllaStrutturaANA: codice carica <"
						+ codCarica_recB + ">");

				}
				s = in.readLine();
			}
			// The reader is closed here and again after the try; closing an already closed
			// BufferedReader has no effect, so the second call succeeds.
			in.close();
			//Analizza quanti record A, B o Z sono stati trovati.
			if (ctr_A == 0) {
				// The counts are checked in a fixed order and the first failure is returned: A
				// missing, several A, Z missing, several Z, B missing for D types other than D5,
				// then more than one B for any type.
				esito = "E05 La preparazione del file e' stata interrotta.\n "
					+ "Errore: E - 05 (Assenza record A).\n "
					+ "Il file  selezionato non risponde\n "
					+ "alle specifiche tecniche definite\n dal Ministero delle Finanze.";
				return esito;
			}
			if (ctr_A > 1) {
				esito = "E06 La preparazione del file e' stata interrotta.\n "
					+ "Errore: E - 06 (Presenza di piu' record A).\n "
					+ "Il file  selezionato non risponde\n "
					+ "alle specifiche tecniche definite\n dal Ministero delle Finanze.";
				return esito;
			}
			if (ctr_Z == 0) {
				esito = "E07 La preparazione del file e' stata interrotta.\n "
					+ "Errore: E - 07 (Assenza record Z).\n "
					+ "Il file  selezionato non risponde\n "
					+ "alle specifiche tecniche definite\n dal Ministero delle Finanze.";
				return esito;
			}
			if (ctr_Z > 1) {
				esito = "E08 La preparazione del file e' stata interrotta.\n "
					+ "Errore: E - 08 (Presenza di piu' record Z).\n "
					+ "Il file  selezionato non risponde\n "
					+ "alle specifiche tecniche definite\n dal Ministero delle Finanze.";
				return esito;
			}
			if ((ctr_B == 0) && (tipoDoc.startsWith("D")) && (!tipoDoc.equals("D5"))) {
				esito = "E09 La preparazione del file e' stata interrotta.\n "
					+ "Errore: E - 09 (Assenza record B).\n "
					+ "Il file  selezionato non risponde\n "
					+ "alle specifiche tecniche definite\n dal Ministero delle Finanze.";
				return esito;
			}
			if (ctr_B > 1) {
				esito = "E27 La preparazione del file e' stata interrotta.\n "
					+ "Errore: E - 27 (Presenza di piu' documenti\n"
					+ " all'interno del file).\n\n "
					+ "Il file  selezionato non puo' essere trasmesso\n "
					+ "via Internet.";
				return esito;
			}
		} catch (IOException e) {
			// Read failures surface as E12; a failure to open the file was reported earlier as
			// E11.
			esito = "E12 La preparazione del file e' stata interrotta.\n "
				+ "Errore: E - 12 (Errore durante la lettura\n del file).";
			return esito;
		}

		//Chiude il buffer di input (in).
		try {
			in.close();
		} catch (IOException e) {
			esito = "E13 La preparazione del file e' stata interrotta.\n "
				+ "Errore: E - 13 (Errore in fase di\n chiusura del file).";
			return esito;
		}
		LogError.getLogError().debug("Prepara file - controllaStrutturaANA: fine");
		return esito;
	}

	

	/* ***************************************************************************
	***************************************************************************
	********************************************************************************/

	/* *********************************************
	***Controlla correttezza del tracciato del *****
	***file da autenticare (forniture ND). *********
	********************************************** */

	public String controllaStrutturaNdax() {
		// Structure check for ND supplies, following controllaStrutturaAna step by step, except
		// that a B record is required for every document type and the signer CF is taken from
		// 469-485 of record B.
		LogError.getLogError().debug("Prepara file - controllaStrutturaNda: INIZIO");

		String esito = "000";
		BufferedReader in = null;
		String s = "";
		int ctr_A = 0;
		int ctr_B = 0;
		int ctr_Z = 0;

		CF_recA = "";
		CF_recB = "";
		CF2_recB = "";
		tipoDich_B4 = "";
		CF_ident_B2 = "";
		CF_soc_B6 = "";
		CF_rap_B48 = "";
		tipoForn = "";
		codCarica_recB = "";

		//Apre in lettura il file passato come parametro e lo riversa sul buffer "in".
		try {
			in = new BufferedReader(new FileReader(nomeFileTemp));
		} catch (FileNotFoundException e) {
			esito = "E11 La preparazione del file e' stata interrotta.\n "
				+ "Errore: E - 11 (Errore in fase di\n apertura del file).";
			return esito;
		}

		//Trova i record A, B e Z e ne verifica l'unicita'.
		try {
			s = in.readLine();
			while (s != null) {
				if (s.substring(0, 1).equals("A"))
					ctr_A++;
				if (s.substring(0, 1).equals("B"))
					ctr_B++;
				if (s.substring(0, 1).equals("Z"))
					ctr_Z++;

				if (s.substring(0, 1).equals("A")) {
					codFornitura = s.substring(15, 20).trim();
					System.out.println("codFornitura: "+codFornitura);
					
					//Controlla che vi sia corrispondenza tra il codice della fornitura presente sul
					//file e il 'tipoDoc' indicato nella finestra corrente.
					esito = controllaTipoDoc();
					if (!esito.startsWith("000")) {
						in.close();
						return esito;
					}
					CF_recA = s.substring(22, 38).trim();
					tipoForn = s.substring(20, 22).trim();
				}

				if (s.substring(0, 1).equals("B")) {
					// Only ND supply codes fill CF_recB and CF2_recB; for any other code they stay
					// blank, so controllaCF1 later compares the contributor with an empty value.
					if (codFornitura.startsWith("ND")) {
						CF_recB = s.substring(1, 17).trim();
						CF2_recB = s.substring(469, 485).trim();
						LogError.getLogError().debug("CF_ident_B2 : <" + CF_ident_B2 + ">");
					}
					System.out.println("CF_recB: "+CF_recB);

					LogError.getLogError().debug("Prepara file - controllaStrutturaNda: CF dichiarante REC A <" + CF_recA + ">");
					LogError.getLogError().debug("Prepara file - controllaStrutturaNda: CF dichiarante REC B <" + CF_recB + ">");

				}
				s = in.readLine();
			}
			in.close();
			//Analizza quanti record A, B o Z sono stati trovati.
			if (ctr_A == 0) {
				esito = "E05 La preparazione del file e' stata interrotta.\n "
					+ "Errore: E - 05 (Assenza record A).\n "
					+ "Il file  selezionato non risponde\n "
					+ "alle specifiche tecniche definite\n dal Ministero delle Finanze.";
				return esito;
			}
			if (ctr_A > 1) {
				esito = "E06 La preparazione del file e' stata interrotta.\n "
					+ "Errore: E - 06 (Presenza di piu' record A).\n "
					+ "Il file  selezionato non risponde\n "
					+ "alle specifiche tecniche definite\n dal Ministero delle Finanze.";
				return esito;
			}
			if (ctr_Z == 0) {
				esito = "E07 La preparazione del file e' stata interrotta.\n "
					+ "Errore: E - 07 (Assenza record Z).\n "
					+ "Il file  selezionato non risponde\n "
					+ "alle specifiche tecniche definite\n dal Ministero delle Finanze.";
				return esito;
			}
			if (ctr_Z > 1) {
				esito = "E08 La preparazione del file e' stata interrotta.\n "
					+ "Errore: E - 08 (Presenza di piu' record Z).\n "
					+ "Il file  selezionato non risponde\n "
					+ "alle specifiche tecniche definite\n dal Ministero delle Finanze.";
				return esito;
			}
			// Unlike the registry check, a missing B record is an error whatever the document
			// type.
			if (ctr_B == 0) {
				esito = "E09 La preparazione del file e' stata interrotta.\n "
					+ "Errore: E - 09 (Assenza record B).\n "
					+ "Il file  selezionato non risponde\n "
					+ "alle specifiche tecniche definite\n dal Ministero delle Finanze.";
				return esito;
			}
			if (ctr_B > 1) {
				esito = "E27 La preparazione del file e' stata interrotta.\n "
					+ "Errore: E - 27 (Presenza di piu' documenti\n"
					+ " all'interno del file).\n\n "
					+ "Il file  selezionato non puo' essere trasmesso\n "
					+ "via Internet.";
				return esito;
			}
			
		} catch (IOException e) {
			esito = "E12 La preparazione del file e' stata interrotta.\n "
				+ "Errore: E - 12 (Errore durante la lettura\n del file).";
			return esito;
		}

		//Chiude il buffer di input (in).
		try {
			in.close();
		} catch (IOException e) {
			esito = "E13 La preparazione del file e' stata interrotta.\n "
				+ "Errore: E - 13 (Errore in fase di\n chiusura del file).";
			return esito;
		}
		LogError.getLogError().debug("Prepara file - controllaStrutturaNda: fine");
		return esito;
	}

	/* ***************************************************************************
	***************************************************************************
	********************************************************************************/

	/* ********************************************
	***Controlla correttezza del tracciato del *****
	***file da autenticare in formato a record. ****
	********************************************** */

	public String controllaStrutturaRec() {

		// Structure check for fixed-record files. One pass over the lines counts A, B, V, Z, M, X
		// and Q records, checks record A against the document type, reads the CFs and the signer
		// role from record B at offsets chosen by supply code, collects saldi and skips XML lines;
		// the counts are then checked against the limits of each document type.
		LogError.getLogError().debug("Prepara file - controllaStrutturaRec: inizio");
		String esito = "000";
		BufferedReader in = null;
		String s = "";
		
		// Posizione raggiunta nel file e posizione attesa del record Z (forniture IMP)
		int lunghFile=0, posZ=0;
		
		// flag_XML marks a line that is not counted as a record; flag_IMP becomes true after the
		// first record A of an IMP supply.
		boolean flag_XML = false, flag_IMP = false;
		int ctr_A = 0;
		int ctr_B = 0;
		int ctr_V = 0;
		int ctr_Z = 0;
		int ctr_X = 0;
		int ctr_M = 0;
		int ctr_Q = 0;

		CF_recA = "";
		CF_recB = "";
		CF2_recV = "";
		CF2_recB = "";
		tipoForn = "";
		codCarica_recB = "";
		CF_OpStraord = "";


		// The saldo vectors are static, so they are emptied here; otherwise a second check would
		// append to the previous file's saldi.
		VValutaSaldo.removeAllElements();
		VImportoSaldo.removeAllElements();
		VDataSaldo.removeAllElements();

		//Apre in lettura il file passato come parametro e lo riversa sul buffer "in".
		try {
			in = new BufferedReader(new FileReader(nomeFileTemp));
		} catch (FileNotFoundException e) {
			esito = "E11 La preparazione del file e' stata interrotta.\n " + "Errore: E - 11 (Errore in fase di\n apertura del file).";
			return esito;
		}

		//Trova i record A, B e Z e ne verifica l'unicita'.
		//I record V e/o M sono controllati successivamente
		try {
			s = in.readLine();
			flag_IMP = false;
			while (s != null) {
				// Running byte offset after this line, assuming two terminator bytes; with
				// 1898-character records the first line brings it to 1900 and the second to 3800.
				lunghFile = lunghFile + s.length() + 2;

				// Le righe in formato XML non vengono conteggiate come record
				flag_XML = false;
				// For LOC00 supplies any line that is not exactly 1898 characters is treated as
				// non-record content. codFornitura changes only when record A is read, so for the
				// lines before it this test sees the code left by the previous file.
				if ((s.length() != 1898) && (codFornitura.startsWith("LOC00"))) {
					flag_XML = true;
				}
								
				// An XML declaration line inside an IVF, IMP or IRA supply is skipped; the length
				// test keeps substring(0, 5) in range.
				if ((s.length() > 5) && s.substring(0, 5).equals("<?xml") && 
					((codFornitura.startsWith("IVF")) || (codFornitura.startsWith("IMP")) || (codFornitura.startsWith("IRA")))) {
					flag_XML = true;
				}

				// Per IMP dopo il record A si conta solo il record Z alla posizione attesa
				if ((codFornitura.startsWith("IMP")) && (flag_IMP) ) {
					flag_XML = true;
					if (lunghFile == posZ) {
						ctr_Z++;
					}
				}
				// Counted lines need at least one character, or substring throws
				// StringIndexOutOfBoundsException, which escapes because only IOException is
				// caught.
				if (!flag_XML) {
					if (s.substring(0, 1).equals("A"))
						ctr_A++;
					if (s.substring(0, 1).equals("B"))
						ctr_B++;
					if (s.substring(0, 1).equals("V"))
						ctr_V++;
					if (s.substring(0, 1).equals("Z"))	
						ctr_Z++;
					if (s.substring(0, 1).equals("M"))
						ctr_M++;
					if (s.substring(0, 1).equals("X"))
						ctr_X++;
					if (s.substring(0, 1).equals("Q"))
						ctr_Q++;
	
					if (s.substring(0, 1).equals("A")) {
						// Code and type are matched as soon as record A is read, and the reader is
						// closed before an error is returned.
						codFornitura = s.substring(15, 20).trim();
						System.out.println("codFornitura:"+codFornitura);
						//Controlla che vi sia corrispondenza tra il codice della fornitura presente sul
						//file e il 'tipoDoc' indicato nella finestra corrente.
						esito = controllaTipoDoc();
						System.out.println("x controllaTipoDoc:"+esito);
						if (!esito.startsWith("000")) {
							in.close();
							return esito;
						}
						CF_recA = s.substring(22, 38).trim();
						tipoForn = s.substring(20, 22).trim();
							
						LogError.getLogError().debug("Prepara file - controllaStrutturaRec: CF fornitore (record A)    <" + CF_recA + ">");
						LogError.getLogError().debug("Prepara file - controllaStrutturaRec: tipo fornitore (record A)  <" + tipoForn + ">");
							
						// For IVF supplies from a supplier type other than 13, the supplier CF at
						// 22-38 must equal the CF at 60-76 and also the typed contributor CF; for
						// type 13 only the CF at 60-76 is compared with the contributor. With
						// supplier type 10, X at 22-38 and Y at 60-76, the check fails with E25
						// even when the user typed X.
						if (codFornitura.startsWith("IVF")) {
							if (!tipoForn.equals("13")) {
								System.out.println("cf indicato:" + cfContrib + "cf 1:" + s.substring(22, 38) + " cf 2:"
									+ s.substring(38, 54) + " cf 3:" + s.substring(54, 70));
								if (!s.substring(22, 38).trim().equals(s.substring(60, 76).trim())
										|| !cfContrib.equals(s.substring(22, 38).trim())) {
									esito = "E25 La preparazione del file e' stata interrotta.\n "
												+ "Errore: E - 25.\n\n Il codice fiscale di chi firma il documento\n che e'"
												+ " stato indicato (" + cfContrib.trim()
												+ ")\n non risulta coerente con il contenuto del\n documento "
												+ "(cf fornitore:" + s.substring(22, 38) + ",cf contribuente:"
												+ s.substring(60, 76).trim() + ").";
									return esito;
								}
							} else {
								if (!cfContrib.trim().equals(s.substring(60, 76).trim())) {
									esito = "E25 La preparazione del file e' stata interrotta.\n "
												+ "Errore: E - 25.\n\n Il codice fiscale del contribuente che e'"
												+ " stato indicato (" + cfContrib.trim()
												+ ")\n non risulta coerente con il contenuto del\n documento "
												+ "(cf contribuente:" + s.substring(60, 76).trim() + ")."; 
									return esito;
								}
							}
						} 
						if ( (s.substring(0, 1).equals("A")) && codFornitura.startsWith("IMP") && ctr_A == 1) {
							// Expected offset of record Z: the number at 41-50 plus two records of
							// 1900 bytes. For 3800 there it is 7600, so the Z line counts only if
							// the running offset after it equals 7600. Non-digit characters there
							// make parseInt throw NumberFormatException, which is not caught here.
							posZ = Integer.parseInt(s.substring(41, 50)) + lunghezzaRecordFile + lunghezzaRecordFile;
							flag_IMP = true;
							System.out.println("posZ:"+posZ);
						}
						
						if (tipoDoc.equals("V1") || tipoDoc.equals("V2")) {
							flagSaldo = s.substring(1673, 1674).trim();
							LogError.getLogError().debug("Prepara file - controllaStrutturaRec: flag saldo  <" + flagSaldo + ">");
						}
	
					}
					
					// For L documents record A supplies one saldo, added even when its area is
					// blank, unlike record M below: currency at 1868-1872, amount at 1872-1887,
					// date at 1887-1897.
					if (s.substring(0, 1).equals("A") && tipoDoc.startsWith("L")) {
						VValutaSaldo.addElement(s.substring(1868, 1872).trim());
						VImportoSaldo.addElement(s.substring(1872, 1887).trim());
						VDataSaldo.addElement(s.substring(1887, 1897).trim());
					}
	
					//Analogo controllo come nel punto precedente per i record B, M e Q.
					if (s.substring(0, 1).equals("B") || s.substring(0, 1).equals("M") || s.substring(0, 1).equals("Q")) {
						// Each B, M or Q record overwrites CF_recB, so the last one wins; the
						// default 16 characters at 1-17 become 11 characters for I1, "" for D2 and
						// 38-54 for C8.
						CF_recB = s.substring(1, 17).trim();
						if (tipoDoc.startsWith("I1")) {
							CF_recB = s.substring(1, 12).trim();
						}
						if (tipoDoc.startsWith("D2")) {
							CF_recB = "";
						}
						if (tipoDoc.startsWith("C8")) {
							CF_recB = s.substring(38, 54).trim();
						}
						LogError.getLogError().debug("Prepara file - controllaStrutturaRec: CF contribuente <" + CF_recB + ">");

						if (s.substring(0, 1).equals("M")) {
							// Record M supplies the payer CF at 93-109, or at 574-590 when the
							// code at 572-574 is "60"; in that case an 11-character contributor CF
							// switches terzo_datorePNF on.
							CF2_recV = s.substring(93, 109).trim();
							LogError.getLogError().debug("Prepara file - controllaStrutturaRec: CF contribuente (record V per versamento)  <" + CF2_recV + ">");
							if (s.substring(572, 574).trim().equals("60")) {
								CF2_recV = s.substring(574, 590).trim();
								if (cfContrib.length() == 11) {
									terzo_datorePNF = true;
								}
							} else {
								terzo_datorePNF = false;
							}
							System.out.println("terzo_datorePNF: " + terzo_datorePNF);
							// A saldo is taken from record M only when its area 1868-1897 holds
							// something.
							if (!s.substring(1868, 1897).trim().equals("")) {
								VValutaSaldo.addElement(s.substring(1868, 1872).trim());
								VImportoSaldo.addElement(s.substring(1872, 1887).trim());
								VDataSaldo.addElement(s.substring(1887, 1897).trim());
							}
						}
						
						// The signer CF and codice carica sit at different offsets for each supply
						// code and year, so each new supply code needs its own branch; for an
						// unlisted code they stay blank.
						if (s.substring(0, 1).equals("B") && (tipoDoc.startsWith("AS") || tipoDoc.startsWith("D") || tipoDoc.startsWith("IR") || 
								tipoDoc.startsWith("A1") || tipoDoc.startsWith("S1") || tipoDoc.startsWith("II"))) {
							// Posizioni del CF di chi firma e del codice carica secondo la fornitura
							if (codFornitura.startsWith("AS106")) {
								CF2_recB = s.substring(573, 589).trim();
								codCarica_recB = s.substring(589, 591).trim();
							} else if (codFornitura.startsWith("AS107")) {
								CF2_recB = s.substring(735, 751).trim();
								codCarica_recB = s.substring(751, 753).trim();
							} else if (codFornitura.startsWith("77004") ||
									(codFornitura.startsWith("77S04")) ||
									(codFornitura.startsWith("UNI04")) ) {
								CF2_recB = s.substring(1079, 1095).trim();
								codCarica_recB = s.substring(1107, 1109).trim();
							} else if (codFornitura.startsWith("IVA04")) {
								CF2_recB = s.substring(1079, 1095).trim();
								codCarica_recB = s.substring(1107, 1109).trim();
							} else if (codFornitura.startsWith("UNI00")) {
								// UNI00 keeps a one-character role at 908, which the checks match
								// through the trimmed one-digit forms such as "2".
								codCarica_recB = s.substring(908, 909).trim();
								CF2_recB = s.substring(892, 908).trim();
							} else if (codFornitura.startsWith("UNI01")) {
								codCarica_recB = s.substring(1032, 1034).trim();
								CF2_recB = s.substring(1005, 1021).trim();
							} else if (codFornitura.startsWith("IVA02") ||
									(codFornitura.startsWith("77002")) ||
									(codFornitura.startsWith("77S02")) ||
									(codFornitura.startsWith("UNI02")) ||
									(codFornitura.startsWith("RTI")) ) {
								CF2_recB = s.substring(1041, 1057).trim();
								codCarica_recB = s.substring(1068, 1070).trim();
							} else if (codFornitura.startsWith("IVP01")) {
								CF2_recB = s.substring(609, 625).trim();
								codCarica_recB = s.substring(607, 609).trim();
							} else if (codFornitura.startsWith("77001") ||
									(codFornitura.startsWith("EL")) ) {
								CF2_recB = s.substring(1005, 1021).trim();
								codCarica_recB = s.substring(1032, 1034).trim();
							} else if (codFornitura.startsWith("IVC")) {
								CF2_recB = s.substring(217, 233).trim();
								codCarica_recB = s.substring(233, 235).trim();
								// IVC08 and IVC10 move both fields one character to the right of
								// the other IVC supplies.
								if (codFornitura.startsWith("IVC08") || 
										codFornitura.startsWith("IVC10")) {
									CF2_recB = s.substring(218, 234).trim();
									codCarica_recB = s.substring(234, 236).trim(); 
								}
							} else if (codFornitura.startsWith("DEF03") ||
									(codFornitura.startsWith("DEP")) ) {
								CF2_recB = s.substring(1071, 1087).trim();
								codCarica_recB = s.substring(1099, 1101).trim();
								// DEF03 and DEP supplies also keep the 11-character CF at
								// 1041-1052, which controllaCF2_DEF03 checks before the signer.
								CF_OpStraord =  s.substring(1041, 1052).trim();
							} else if (codFornitura.startsWith("AR7")) {
								CF2_recB = s.substring(539, 555).trim();
								codCarica_recB = s.substring(555, 557).trim();
								// AR7 does the same with 509-520, checked by controllaCF2_AR703.
								CF_OpStraord = s.substring(509, 520).trim();
							} else if (codFornitura.startsWith("77003") ||
									(codFornitura.startsWith("77S03")) ||
									(codFornitura.startsWith("UNI03")) ) {
								CF2_recB = s.substring(1071, 1087).trim();
								codCarica_recB = s.substring(1099, 1101).trim();
							} else if (codFornitura.startsWith("IVA03")) {
								CF2_recB = s.substring(1071, 1087).trim();
								codCarica_recB = s.substring(1098, 1100).trim();
							} else if (codFornitura.startsWith("CAP04")) {
								CF2_recB = s.substring(575, 591).trim();
								codCarica_recB = s.substring(591, 593).trim();
							} else if (codFornitura.startsWith("SUC")) {
								CF2_recB = s.substring(378, 394).trim();
								// SUC also keeps a one-character role.
								codCarica_recB = s.substring(394, 395).trim();
							} else if (codFornitura.startsWith("IVA05") ||
									(codFornitura.startsWith("IVD05")) ||
									(codFornitura.startsWith("UNI05")) ||
									(codFornitura.startsWith("77005")) ||
									(codFornitura.startsWith("77S05")) ) {
								CF2_recB = s.substring(1065, 1081).trim();
								codCarica_recB = s.substring(1093, 1095).trim();
							} else if (codFornitura.startsWith("IVA06") ||
									(codFornitura.startsWith("UNI06")) ||
									(codFornitura.startsWith("77006")) ||
									(codFornitura.startsWith("77S06")) ||
									(codFornitura.startsWith("DIV")) ) {
								CF2_recB = s.substring(993, 1009).trim();
								codCarica_recB = s.substring(1020, 1022).trim();
							} else if ( codFornitura.startsWith("IVA07") || codFornitura.startsWith("77007") || codFornitura.startsWith("77S07") ) {
								CF2_recB = s.substring(1405, 1421).trim();
								codCarica_recB = s.substring(1421, 1423).trim();
							} else if (codFornitura.startsWith("UNI07")) {
								CF2_recB = s.substring(1405, 1421).trim();
								codCarica_recB = s.substring(1432, 1434).trim();
							} else if (codFornitura.startsWith("IVT")) {
								CF2_recB = s.substring(1061, 1077).trim();
								codCarica_recB = s.substring(1089, 1091).trim();
							} else if (codFornitura.startsWith("COM")) {
								CF2_recB = s.substring(198, 214).trim();
								codCarica_recB = s.substring(214, 216).trim();
							} else if (codFornitura.startsWith("IIA")) {
								CF2_recB = s.substring(743, 759).trim();
								codCarica_recB = s.substring(759, 761).trim();
							} else if (codFornitura.startsWith("77S08") ||
									(codFornitura.startsWith("IVA08")) ||
									(codFornitura.startsWith("77008")) ) {
								CF2_recB = s.substring(1395, 1411).trim();
								codCarica_recB = s.substring(1411, 1413).trim();
							} else if (codFornitura.startsWith("UNI08")) {
								CF2_recB = s.substring(1410, 1426).trim();
								codCarica_recB = s.substring(1437, 1439).trim();
							} else if (codFornitura.startsWith("IMS08")) {
								CF2_recB = s.substring(759, 775).trim();
								codCarica_recB = s.substring(775, 777).trim();
							} else if (codFornitura.startsWith("IAL08")) {
								CF2_recB = s.substring(772, 788).trim();
								codCarica_recB = s.substring(788, 790).trim();
							} else if (codFornitura.startsWith("COI")) {
								CF2_recB = s.substring(763, 779).trim();
								codCarica_recB = s.substring(779, 781).trim();
							} else if (codFornitura.startsWith("FAS")) {
								CF2_recB = s.substring(772, 788).trim();
								codCarica_recB = s.substring(788, 790).trim();
							} else if (codFornitura.startsWith("77S09") ||
									(codFornitura.startsWith("IVA09")) ||
									(codFornitura.startsWith("77009")) ) {
								CF2_recB = s.substring(1395, 1411).trim();
								codCarica_recB = s.substring(1411, 1413).trim();
							} else if ( (codFornitura.startsWith("CAL09")) || (codFornitura.startsWith("RAL09")) ) {
								CF2_recB = s.substring(257, 273).trim();
								codCarica_recB = s.substring(273, 275).trim();
							} else if (codFornitura.startsWith("FRS09")) {
								CF2_recB = s.substring(297, 313).trim();
								codCarica_recB = s.substring(313, 315).trim();
							} else if (codFornitura.startsWith("UNI09")) {
								CF2_recB = s.substring(1429, 1445).trim();
								codCarica_recB = s.substring(1445, 1447).trim();
							} else if (codFornitura.startsWith("IRA09")) {
								CF2_recB = s.substring(1435, 1451).trim();
								codCarica_recB = s.substring(1451, 1453).trim();
							} else if (codFornitura.startsWith("IRI09")) {
								CF2_recB = s.substring(327, 343).trim();
								codCarica_recB = s.substring(343, 345).trim();
							} else if (codFornitura.startsWith("IRE09")) {
								CF2_recB = s.substring(328, 344).trim();
								codCarica_recB = s.substring(344, 346).trim();
							} else if ( codFornitura.startsWith("77S10") || codFornitura.startsWith("77010") ) {
								CF2_recB = s.substring(1395, 1411).trim();
								codCarica_recB = s.substring(1411, 1413).trim();
							} else if (codFornitura.startsWith("IVA10")) {
								CF2_recB = s.substring(1430, 1446).trim();
								codCarica_recB = s.substring(1446, 1448).trim();
							} else if (codFornitura.startsWith("UNI10")) {
								CF2_recB = s.substring(1429, 1445).trim();
								codCarica_recB = s.substring(1445, 1447).trim();
							} else if (codFornitura.startsWith("IRA10")) {
								CF2_recB = s.substring(1435, 1451).trim();
								codCarica_recB = s.substring(1451, 1453).trim();
							} else if (codFornitura.startsWith("T1210")) {
								CF2_recB = s.substring(361, 377).trim();
								codCarica_recB = s.substring(377, 379).trim();
							} else if (codFornitura.startsWith("T1310")) {
								CF2_recB = s.substring(360, 376).trim();
								codCarica_recB = s.substring(376, 378).trim();
							} else if (codFornitura.startsWith("IVL")) {
								CF2_recB = s.substring(482, 498).trim();
								codCarica_recB = s.substring(498, 500).trim();
							} else if (codFornitura.startsWith("CRT")) {
								CF2_recB = s.substring(269, 285).trim();
								codCarica_recB = s.substring(285, 287).trim();
							} else if (codFornitura.startsWith("IVA11") ||
									(codFornitura.startsWith("IVA12"))) {
								CF2_recB = s.substring(1430, 1446).trim();
								codCarica_recB = s.substring(1446, 1448).trim();
							} else if (codFornitura.startsWith("SIC")) {
								CF2_recB = s.substring(786, 802).trim();
								codCarica_recB = s.substring(802, 804).trim();
							} else if (codFornitura.startsWith("77S11") ||
									(codFornitura.startsWith("77011")) ) {
								CF2_recB = s.substring(1395, 1411).trim();
								codCarica_recB = s.substring(1411, 1413).trim();
							} else if (codFornitura.startsWith("UNI11")) {
								CF2_recB = s.substring(1429, 1445).trim();
								codCarica_recB = s.substring(1445, 1447).trim();
							} else if (codFornitura.startsWith("RET")) {
								CF2_recB = s.substring(267, 283).trim();
								codCarica_recB = s.substring(283, 285).trim();
							} else if (codFornitura.startsWith("DLF")) {
								CF2_recB = s.substring(367, 383).trim();
								codCarica_recB = s.substring(383, 385).trim();
							} else if (codFornitura.startsWith("DER")) {
								CF2_recB = s.substring(330, 346).trim();
								codCarica_recB = s.substring(346, 348).trim();
							} else if (codFornitura.startsWith("77S12") ||
									(codFornitura.startsWith("77012")) ) {
								CF2_recB = s.substring(1395, 1411).trim();
								codCarica_recB = s.substring(1411, 1413).trim();
							} else if (codFornitura.startsWith("UNI12")) {
								CF2_recB = s.substring(1429, 1445).trim();
								codCarica_recB = s.substring(1445, 1447).trim();
							} else if (!codFornitura.startsWith("730") && !codFornitura.startsWith("U50")
									&& !codFornitura.startsWith("U6") && !codFornitura.startsWith("CNM")) {
								LogError.getLogError().debug("Prepara file - controllaStrutturaRec: CF dichiarante <" + CF2_recB + ">");
								LogError.getLogError().debug("Prepara file - controllaStrutturaRec: codice carica <" + codCarica_recB + ">");
							}
						}
					}
				}
				s = in.readLine();				
			}

			// The counts are judged only after the whole file is read; the reader is closed again
			// after the try, which has no effect on a closed reader.
			in.close();
			LogError.getLogError().debug("Prepara file - controllaStrutturaRec: totale record A <" + ctr_A + ">");
			LogError.getLogError().debug("Prepara file - controllaStrutturaRec: totale record Z <" + ctr_Z + ">");
			LogError.getLogError().debug("Prepara file - controllaStrutturaRec: totale record B <" + ctr_B + ">");
			if (tipoDoc.startsWith("V")) {
				LogError.getLogError().debug("Prepara file - controllaStrutturaRec: totale record V <" + ctr_V + ">");
			}
			if (tipoDoc.startsWith("D5")) {
				LogError.getLogError().debug("Prepara file - controllaStrutturaRec: totale record X <" + ctr_X + ">");
			}
			if (tipoDoc.startsWith("Q1")) {
				LogError.getLogError().debug("Prepara file - controllaStrutturaRec: totale record Q <" + ctr_Q + ">");
			}
			//Analizza quanti record A, B, M, V o Z sono stati trovati.
			if (ctr_A == 0) {
				// Errors follow a fixed order and the first one found is returned: A missing,
				// several A, Z missing (not for IPGI), too many Z, missing B, V, X or Q for the
				// types that need them, too many declarations, missing M for payments, more than
				// one Q.
				esito = "E05 La preparazione del file e' stata interrotta.\n "
					+ "Errore: E - 05 (Assenza record A).\n "
					+ "Il file  selezionato non risponde\n "
					+ "alle specifiche tecniche definite\n dal Ministero delle Finanze.";
				return esito;
			}
			if (ctr_A > 1) {
				esito = "E06 La preparazione del file e' stata interrotta.\n "
					+ "Errore: E - 06 (Presenza di piu' record A).\n "
					+ "Il file  selezionato non risponde\n "
					+ "alle specifiche tecniche definite\n dal Ministero delle Finanze.";
				return esito;
			}
			//Le forniture IPGI non richiedono il record Z.
			if ((ctr_Z == 0) && (!codFornitura.startsWith("IPGI"))){ 
				esito = "E07 La preparazione del file e' stata interrotta.\n "
					+ "Errore: E - 07 (Assenza record Z).\n "
					+ "Il file  selezionato non risponde\n "
					+ "alle specifiche tecniche definite\n dal Ministero delle Finanze.";
				return esito;
			}
			// TRA supplies tolerate up to two Z records, every other supply at most one.
			if (codFornitura.startsWith("TRA")) {
				if (ctr_Z > 2) {
					esito = "E08 La preparazione del file e' stata interrotta.\n "
						+ "Errore: E - 08 (Presenza di piu' record Z).\n "
						+ "Il file  selezionato non risponde\n "
						+ "alle specifiche tecniche definite\n dal Ministero delle Finanze.";
					return esito;
				}
			} else {
				if (ctr_Z > 1) {
					esito = "E08 La preparazione del file e' stata interrotta.\n "
						+ "Errore: E - 08 (Presenza di piu' record Z).\n "
						+ "Il file  selezionato non risponde\n "
						+ "alle specifiche tecniche definite\n dal Ministero delle Finanze.";
					return esito;
				}
			}
			if ((ctr_B == 0) && (tipoDoc.startsWith("D")) && (!tipoDoc.equals("D5")) && (!tipoDoc.equals("IN"))) {
				esito = "E09 La preparazione del file e' stata interrotta.\n "
				+ "Errore: E - 09 (Assenza record B).\n "
				+ "Il file  selezionato non risponde\n "
				+ "alle specifiche tecniche definite\n dal Ministero delle Finanze.";
				return esito;
			}
			// S types and I1 also need a B record.
			if ((ctr_B == 0) && ((tipoDoc.startsWith("S")) || tipoDoc.startsWith("I1"))) {
				esito = "E09 La preparazione del file e' stata interrotta.\n "
				+ "Errore: E - 09 (Assenza record B).\n "
				+ "Il file  selezionato non risponde\n "
				+ "alle specifiche tecniche definite\n dal Ministero delle Finanze.";
				return esito;
			}
			if ((ctr_V == 0) && (tipoDoc.startsWith("V"))){
				esito = "E10 La preparazione del file e' stata interrotta.\n "
					+ "Errore: E - 10 (Assenza record V).\n "
					+ "Il file  selezionato non risponde\n "
					+ "alle specifiche tecniche definite\n dal Ministero delle Finanze.";
				return esito;
			}
			if ((ctr_X == 0) && (tipoDoc.equals("D5"))) {
				esito = "E09 La preparazione del file e' stata interrotta.\n "
					+ "Errore: E - 09 (Assenza record X).\n "
					+ "Il file  selezionato non risponde\n "
					+ "alle specifiche tecniche definite\n dal Ministero delle Finanze.";
				return esito;
			}
			
			if ((ctr_Q == 0) && (tipoDoc.equals("Q1"))) {
				esito = "E09 La preparazione del file e' stata interrotta.\n "
					+ "Errore: E - 09 (Assenza record Q).\n "
					+ "Il file  selezionato non risponde\n "
					+ "alle specifiche tecniche definite\n dal Ministero delle Finanze.";
				return esito;
			}
				
			// Per i moduli 730 e RBS il numero max di dichiarazioni e' 30
			int maxB = 1;
			// 730 and RBS allow 30 B records, everything else one. A 730 file with 31 B records
			// gives the "more than 30" E27, and a UNI file with 2 gives the plain E27. The RBS
			// test repeats the limit because RB types do not start with D and so miss the first
			// test.
			if (codFornitura.startsWith("730") || codFornitura.startsWith("RBS")) {
				maxB = 30;
			}
			if (ctr_B > maxB && tipoDoc.startsWith("D")) {
				if (maxB == 30) {
					esito = "E27 La preparazione del file e' stata interrotta.\n "
						+ "Errore: E - 27 (Presenza di piu' di 30 dichiarazioni\n" 
						+ " all'interno del file).\n\n "
						+ "Il file  selezionato non puo' essere trasmesso\n "
						+ "via Internet.";
				} else {
					esito = "E27 La preparazione del file e' stata interrotta.\n "
						+ "Errore: E - 27 (Presenza di piu' documenti\n"
						+ " all'interno del file).\n\n "
						+ "Il file  selezionato non puo' essere trasmesso\n "
						+ "via Internet.";
				}
				return esito;
			}
			if (ctr_B > maxB && codFornitura.startsWith("RBS")) {
				esito = "E27 La preparazione del file e' stata interrotta.\n "
					+ "Errore: E - 27 (Presenza di piu' di 30 documenti\n"
					+ " all'interno del file).\n\n "
					+ "Il file  selezionato non puo' essere trasmesso\n "
					+ "via Internet.";
				return esito;
			}
			// Payment documents need at least one M record besides the V record.
			if (ctr_M == 0 && tipoDoc.startsWith("V")) {
				esito = "E09 La preparazione del file e' stata interrotta.\n "
					+ "Errore: E - 09 (Assenza record M).\n "
					+ "Il file  selezionato non risponde\n "
					+ "alle specifiche tecniche definite\n dal Ministero delle Finanze.";
				return esito;
			}
			if (ctr_Q > 1 && tipoDoc.startsWith("Q")) { 
				esito = "E27 La preparazione del file e' stata interrotta.\n "
					+ "Errore: E - 27 (Presenza di piu' documenti\n"
					+ " all'interno del file).\n\n "
					+ "Il file  selezionato non puo' essere trasmesso\n "
					+ "via Internet.";
				return esito;
			}
		} catch (IOException e) {
			esito = "E12 La preparazione del file e' stata interrotta.\n "
				+ "Errore: E - 12 (Errore durante la lettura\n del file).";
			return esito;
		}

		//Chiude il buffer di input (in).
		try {
			in.close();
		} catch (IOException e) {
			esito = "E13 La preparazione del file e' stata interrotta.\n "
				+ "Errore: E - 13 (Errore in fase di\n chiusura del file).";
			return esito;
		}
		return esito;
	}
	/* ***************************************************************************
	***************************************************************************
	********************************************************************************/
	/* ********************************************
	***Controlla correttezza del file da **********
	***autenticare in formato XML. ****************
	********************************************** */
	public String controllaStrutturaXML() {
		// Structure check for XML files through ReadXMLFileSAX: it reads the header for supply
		// code, supplier CF and supplier type, then the list of declarations, enforces the
		// one-declaration limit (30 for 730), and only afterwards matches code and type. Any
		// exception, including parser failures and a null declaration list, becomes E11.
		System.out.println("dentro controllaStrutturaXML");
		LogError.getLogError().debug("Prepara file - controllaStrutturaRec: inizio");
		String esito = "000";
		BufferedReader in = null;
		CF_recA = "";
		CF_recB = "";
		CF2_recB = "";
		tipoForn = "";
		codCarica_recB = "";

		CF_OpStraord = "";
		GestioneIntestazioneXML Intestazione = null;
		GestioneFrontespizioXML Frontespizio = null;
			
		Vector dati_recB = null;            

		String codFiscSoggetto = "";
		String codFiscRappr = "";
		String codiceFiscFornitore = "";
		String tipoFornitore = "";
		int numDich = 0;  
				
		try {
			XMLfile = new ReadXMLFileSAX(nomeFileTemp);

			Intestazione = new GestioneIntestazioneXML();
			XMLfile.leggiIntestazione();
			Intestazione = XMLfile.getIntestazione();
			codFornitura = Intestazione.getCodiceFornitura().toString();
			System.out.println("controllaStrutturaXML - dopo codFornitura :" + codFornitura);
			codiceFiscFornitore = Intestazione.getCodiceFiscaleFornitore(); 
			tipoFornitore = Intestazione.getTipoFornitore();
			System.out.println("nomeFileTemp: " + nomeFileTemp);
			// Each element of the vector is passed to GestioneFrontespizioXML as one declaration's
			// data.
			dati_recB = XMLfile.getMultiDichiarazione(codFornitura);
			System.out.println("dati_recB:" + dati_recB);
			numDich = dati_recB.size();
			System.out.println("numDichiarazioni - numDich:" + numDich);

			int maxDic = 1;
			if (codFornitura.startsWith("730")) {
				maxDic = 30;
			}
			if (numDich > maxDic) {
				if (maxDic == 30) {
					esito = "E27 La preparazione del file e' stata interrotta.\n"
						+ " Errore: E - 27 (Presenza di piu' di 30 dichiarazioni\n" 
						+ " all'interno del file).\n\n "
						+ "Il file  selezionato non puo' essere trasmesso\n"
						+ " via Internet.";
				} else {
					esito = "E27 La preparazione del file e' stata interrotta.\n "
						+ "Errore: E - 27 (Presenza di piu' documenti\n" 
						+ " all'interno del file).\n\n " 
						+ "Il file  selezionato non puo' essere trasmesso\n" 
						+ " via Internet.";
				}
				return esito;
			}			
			// Each pass overwrites the subject CF, the representative CF and the role, so the
			// values kept are those of the last declaration; under the limit of one that is the
			// only one.
			for (int i=0; i< numDich; i++) {	
			    System.out.println("dati_recB.elementAt(i):" + dati_recB.elementAt(i));
				Frontespizio = new GestioneFrontespizioXML(dati_recB.elementAt(i));
				System.out.println("frontespizio dopo new");
				codFiscSoggetto = Frontespizio.getCodiceFiscaleSoggetto();
				codFiscRappr = Frontespizio.getCodiceFiscaleRappresentante();
				codCarica_recB = Frontespizio.getCodiceCarica();
			}
			System.out.println("codFornitura:" + codFornitura);

			//Controlla che vi sia corrispondenza tra il codice della fornitura presente sul
			//file e il 'tipoDoc' indicato nella finestra corrente.
			esito = controllaTipoDoc();
	
			if (!esito.startsWith("000")) {
				if (in != null)
					in.close();
				return esito;
			}
			// The header and first-page values go into the same static fields the record checks
			// fill, so controlli compares the typed CFs with them exactly as for record files.
			CF_recA = codiceFiscFornitore;
			CF_recB = codFiscSoggetto;
			tipoForn = tipoFornitore;

			LogError.getLogError().debug("Prepara file - controllaStrutturaXML: CF fornitore  xml <" + CF_recA + ">");
			LogError.getLogError().debug("Prepara file - controllaStrutturaXML: tipo fornitore xml  <" + tipoForn + ">");
			LogError.getLogError().debug("Prepara file - controllaStrutturaXML: CF soggetto  xml <" + CF_recB  + ">");
				
			// Only IRA11 and IRA12 take the signer CF from the representative field; otherwise
			// CF2_recB stays blank.
			if (codFornitura.startsWith("IRA11") || codFornitura.startsWith("IRA12")) {
				CF2_recB = codFiscRappr;
				System.out.println("Prepara file - controllaStrutturaXML: CF_recA  xml <" + CF_recA + ">");
				System.out.println("Prepara file - controllaStrutturaXML: CF_recB  xml <" + CF_recB + ">");
				System.out.println("Prepara file - controllaStrutturaXML: CF2_recB  xml <" + CF2_recB + ">");
				System.out.println("Prepara file - controllaStrutturaXML: codCarica_recB xml  <" + codCarica_recB + ">");
			}
			
		} catch(Exception e) {
			 e.printStackTrace();
			esito = "E11 La preparazione del file e' stata interrotta.\n " + "Errore: E - 11 (Errore in fase di\n apertura del file).";
			return esito;
		}
	
		return esito;
	}
/* *********************************************************
*****Verifica che il tipo del file da autenticare **********
*****corrisponda ad uno dei tipi richiesti. *****************
  ********************************************************* */
	public String controllaTipoDoc() {
		// Matches the supply code against the document type through a chain of prefix pairs; the
		// first true pair decides and later ones are not tried. "UNI05" with D1 passes, while
		// "UNI05" with D4 falls through every pair and gets the E12 mismatch message. A matched
		// pair still fails when GLA marks the code as record type X but the file is not handled as
		// XML.
		String esito = "000";
		boolean rit = false;
		boolean tipoRecXML = false;
		
		if (GLA.getTipoRecord(codFornitura).equals("X")) {
			tipoRecXML = true;
		}
		System.out.println("tipoRecXML: "+tipoRecXML);
		
		if (codFornitura.startsWith("AS") && (tipoDoc.equals("AS"))) {
			rit=true ;
		}
		else if (codFornitura.startsWith("IVF06") && (tipoDoc.equals("XM"))) {
			rit=true ;
		}
		else if (codFornitura.startsWith("IVF07") && (tipoDoc.equals("XN"))) {
			rit=true ;
		}
		else if (codFornitura.startsWith("IVF08") && (tipoDoc.equals("X0"))) {
			rit=true ;
		}
		else if (codFornitura.startsWith("CPM") && (tipoDoc.startsWith("I1"))) {
			rit=true ;
		}
		else if (codFornitura.startsWith("TON") && tipoDoc.startsWith("DD")) {
			rit=true ;
		}
		else if (codFornitura.startsWith("PFC") && tipoDoc.startsWith("DE")) {
			rit=true ;
		}
		else if ((codFornitura.startsWith("CCN") || codFornitura.startsWith("CTR") || codFornitura.startsWith("INP"))
				&& tipoDoc.startsWith("DC")) {
			rit=true ;
		}
		else if (codFornitura.startsWith("F24A0") && tipoDoc.startsWith("V1")) {
			rit=true ;
		}
		else if (codFornitura.startsWith("F24EP") && tipoDoc.startsWith("V2")) {
			rit=true ;
		}
		else if (codFornitura.startsWith("UNI") && tipoDoc.startsWith("D1")) {
			rit=true ;
		}
		else if (codFornitura.startsWith("730") && tipoDoc.startsWith("D2")) {
			rit=true ;
		}
		else if (codFornitura.startsWith("77S") && tipoDoc.startsWith("D0")) {
			rit=true ;
		}
		else if ((codFornitura.startsWith("IV") || codFornitura.startsWith("770") ||
				(codFornitura.startsWith("RTI")) ) && (tipoDoc.startsWith("D4"))) {
			// The IV prefix also covers IVF, IVA, IVL and the other IV codes when the type is D4.
			rit=true ;
		}
		else if (codFornitura.startsWith("COM") && tipoDoc.startsWith("D4")) {
			rit=true ;
		}
		else if (codFornitura.startsWith("U") && (!codFornitura.startsWith("UNI")) && tipoDoc.startsWith("D3")) {
			// Any code starting with U except UNI fits D3, for example U50 or U6.
			rit=true ;
		}
		else if (codFornitura.startsWith("CNM") && tipoDoc.startsWith("D3")) {
			rit=true ;
		}
		else if (codFornitura.startsWith("EL") && (tipoDoc.startsWith("D4"))) {
			rit=true ;
		}
		else if (codFornitura.startsWith("CON") && tipoDoc.startsWith("D5")) {
			rit=true ;
		}
		else if (codFornitura.startsWith("LOC") && tipoDoc.startsWith("L")) {
			rit=true ;
		}
		else if (codFornitura.startsWith("IMP") && tipoDoc.startsWith("L4")) {
			rit=true ;
		}
		else if (codFornitura.startsWith("CAT") && tipoDoc.startsWith("C1")) {
			rit=true ;
		}
		else if (codFornitura.startsWith("CCB") && tipoDoc.startsWith("C2")) {
			rit=true ;
		}
		else if (codFornitura.startsWith("ECF") && tipoDoc.startsWith("C3")) {
			rit=true ;
		}
		else if (codFornitura.startsWith("CMF") && tipoDoc.startsWith("C4")) {
			rit=true ;
		}
		else if (codFornitura.startsWith("DIR") && tipoDoc.startsWith("C5")) {
			rit=true ;
		}
		else if (codFornitura.startsWith("SSP") && tipoDoc.startsWith("C6")) {
			rit=true ;
		}
		else if (codFornitura.startsWith("GRD") && tipoDoc.startsWith("C7")) {
			rit=true ;
		} else if (codFornitura.startsWith("IPG") && tipoDoc.startsWith("IN")) {
			rit=true ;
		} else if (codFornitura.startsWith("QU") && tipoDoc.startsWith("Q1")) {
			rit=true ;
		} 
        else if (codFornitura.startsWith("DIV") && tipoDoc.startsWith("DV")) {
			rit=true ;
		} 
        else if (codFornitura.startsWith("INP") && tipoDoc.startsWith("I1")) {
			rit=true ;
		} 
        else if (codFornitura.startsWith("SUC") && tipoDoc.startsWith("S1")) {
			rit=true ;
		} 
	    else if ((codFornitura.startsWith("FORDF") && tipoDoc.startsWith("F1")) || 
	    		(codFornitura.startsWith("INTE") && tipoDoc.startsWith("F1")) || 
	    		(codFornitura.startsWith("CSO") && tipoDoc.startsWith("F1")) || 
	    		(codFornitura.startsWith("OCS") && tipoDoc.startsWith("F1")) || 
	    		(codFornitura.startsWith("RSO") && tipoDoc.startsWith("F1"))  ) {
			rit=true ;
		}
	    else if (codFornitura.startsWith("RBS09") && tipoDoc.startsWith("RB")) {
			rit=true ;
		} 
		else if (codFornitura.startsWith("AA5") && tipoDoc.startsWith("A3")) {
			rit=true ;
		} 
		
		else if ((codFornitura.startsWith("AT5") || codFornitura.startsWith("VR5") || codFornitura.startsWith("CE3")) && tipoDoc.startsWith("A1")) {
			// CE3 appears in both this pair and the next, so CE3 files are accepted for A1 and for
			// A2.
			rit=true ;
		} 
		
		else if ((codFornitura.startsWith("AT6") || codFornitura.startsWith("VR6") || codFornitura.startsWith("CE3")) && tipoDoc.startsWith("A2")) {
			rit=true ;
		} else if ((codFornitura.startsWith("CVS") || codFornitura.startsWith("CTS")) && tipoDoc.startsWith("B1")) {
			rit=true ;
		}
		else if ((codFornitura.startsWith("IT") || codFornitura.startsWith("RT") || codFornitura.startsWith("ICO") || codFornitura.startsWith("ICC")) && tipoDoc.startsWith("D7")) {
			rit=true ;
		}
		else if ((codFornitura.startsWith("DEF") || codFornitura.startsWith("DEP")) && tipoDoc.startsWith("D6")) {
			rit=true ;
		}
		else if ((codFornitura.startsWith("AR7")) && tipoDoc.startsWith("D8")) {
			rit=true ;
		}
		else if ((codFornitura.startsWith("IP") && tipoDoc.startsWith("D9"))) {
			rit=true ;
		}
		else if ((codFornitura.startsWith("IMS") && tipoDoc.startsWith("DS"))) {
			rit=true ;
		}
		else if ((codFornitura.startsWith("IRE") && tipoDoc.startsWith("DS"))) {
			rit=true ;
		}
		else if ((codFornitura.startsWith("IAL") || codFornitura.startsWith("CAL") || codFornitura.startsWith("FRS")
				|| codFornitura.startsWith("RAL")) && tipoDoc.startsWith("DS")) {
			rit=true ;
		}
		else if ((codFornitura.startsWith("FAS")) && tipoDoc.startsWith("DS")) {
			rit=true ;
		} else if ((codFornitura.startsWith("COI")) && tipoDoc.startsWith("DS")) {
			rit=true ;
		} else if ((codFornitura.startsWith("RRF")) && tipoDoc.startsWith("RF")) {
			rit=true ;
		} else if ((codFornitura.startsWith("IIA")) && tipoDoc.startsWith("II")  ) {
			rit=true ;
		} else if ((codFornitura.startsWith("SFL")) && tipoDoc.startsWith("FL")  ) {
			rit=true ;
		} else if ((codFornitura.startsWith("ICS") || codFornitura.startsWith("RCS") || codFornitura.startsWith("CAP")) && tipoDoc.startsWith("D")  ) {
			// ICS, RCS and CAP fit any document type starting with D.
			rit=true ;
		} else if ((codFornitura.startsWith("MSS")) && tipoDoc.startsWith("MS")  ) {
			rit=true ;		
		} else if ((codFornitura.startsWith("ASR")) && tipoDoc.startsWith("ST")  ) {
			rit=true ;		
		} else if ((codFornitura.startsWith("SC")) && tipoDoc.startsWith("SC")  ) {
			rit=true ;		
		} else if ((codFornitura.startsWith("IVF09")) && tipoDoc.equals("XP")  ) {
			rit=true ;		
		} else if ((codFornitura.startsWith("IMP")) && tipoDoc.startsWith("C8")  ) {
			rit=true ;
		} else if ((codFornitura.startsWith("IRA")) && tipoDoc.startsWith("IR")  ) {
			rit=true ;	
		} else if ((codFornitura.startsWith("IRI")) && tipoDoc.startsWith("DS")  ) {
			rit=true ;
		} else if ((codFornitura.startsWith("RIV00")) && tipoDoc.startsWith("C9")  ) {
			rit=true ;
		} else if ((codFornitura.startsWith("SGR")) && tipoDoc.startsWith("CA")  ) { 
			rit=true ;		
		} else if ((codFornitura.startsWith("MIS")) && tipoDoc.startsWith("CB")  ) {
			rit=true ;	
		} else if ((codFornitura.startsWith("EAS")) && tipoDoc.startsWith("F1")  ) {
			rit=true ;
		} else if ((codFornitura.startsWith("IVF10")) && tipoDoc.equals("XQ")  ) {
			rit=true ;
		} else if ((codFornitura.startsWith("TRA")) && tipoDoc.startsWith("CI")  ) {
			rit=true ;
		} else if ((codFornitura.startsWith("T12")) && tipoDoc.startsWith("DS")  ) {
			rit=true ;
		} else if ((codFornitura.startsWith("T13")) && tipoDoc.startsWith("DS")  ) {
			rit=true ;
		} else if ((codFornitura.startsWith("DAS")) && tipoDoc.startsWith("DS")  ) { 
			rit=true ;
		} else if ((codFornitura.startsWith("IVL")) && tipoDoc.startsWith("DS")  ) { 
			rit=true;
		} else if (codFornitura.startsWith("MFC") && tipoDoc.startsWith("CS")) {
			rit = true;
		} else if (codFornitura.startsWith("MSU") && tipoDoc.startsWith("SU")) {
			rit = true;
		} else if ((codFornitura.startsWith("CRT")) && tipoDoc.startsWith("DS")  ) {
			rit=true ;			
		} else if ((codFornitura.startsWith("IVG")) && tipoDoc.startsWith("F2")) {
			rit=true ;		
		} else if ((codFornitura.startsWith("CEE")) && tipoDoc.startsWith("C9")) {
			rit=true ;		
		} else if ((codFornitura.startsWith("IAC")) && tipoDoc.startsWith("F3")) {
			rit=true ;		
		} else if ((codFornitura.startsWith("IVF11")) && tipoDoc.equals("XR")) {
			rit=true ;		
		} else if ((codFornitura.startsWith("SIC")) && tipoDoc.startsWith("DS")  ) {
			rit=true ;			
		} else if ((codFornitura.startsWith("RET")) && tipoDoc.startsWith("DS")  ) {
			rit=true ;
		} else if ((codFornitura.startsWith("SPE")) && tipoDoc.startsWith("C0")) {
			rit=true ;		
		} else if ((codFornitura.startsWith("DLF")) && tipoDoc.startsWith("DS")  ) {
			rit=true ;				
		} else if ((codFornitura.startsWith("UTE")) && tipoDoc.startsWith("CU")  ) {
			rit=true ;
		} else if ((codFornitura.startsWith("NDA")) && tipoDoc.startsWith("N1")) {
			rit=true ;
		} else if ((codFornitura.startsWith("IVF12")) && tipoDoc.equals("XS")) {  
			rit=true ;
		} else if ((codFornitura.startsWith("DER")) && tipoDoc.startsWith("DS")  ) { 
			rit=true ;		
		}
    	else rit = false;
    	
		if (rit) {
			// fileXMLGestito comes from controlloFlagInternet(boolean), so for XML files that call
			// must come before the structure check.
			if (tipoRecXML && fileXMLGestito == false) {
				esito = "E12 La preparazione del file e' stata interrotta.\n\n "
					+ "Errore: E - 12 (Il contenuto del file\n non e' conforme alle specifiche tecniche\n(il documento deve essere in formato XML).";
			}
			return esito;
		} else {
			esito = "E12 La preparazione del file e' stata interrotta.\n\n "
				+ "Errore: E - 12 (Il contenuto del file\n "
				+ "non e' coerente con il tipo di documento\n selezionato).";
			return esito;
		}
	}
	
	/* ************************************************
	***Controlla il tipo fornitore per i dati di ******
	***ufficio. ***************************************
	*********************************************** */
	
	public boolean controllaTipoForn() {

		// Only office data are constrained: when controllaDatiUff has set datiUff the supplier
		// type from the file must be "13"; otherwise any type passes.
		boolean rit = true;

		if (datiUff) {
			if (!(tipoForn.equals("13"))) {
				rit = false;
			} 
		} 
		return rit;
	}

	/* ******************************************************
	***Legge versione e data di controllo dal record A. ****
 ******************************************************** */
	public String controllaVersioneData() {
		// Reads only the first line, which needs at least 1711 characters; a shorter line, or an
		// empty file where s is null, throws an unchecked exception that escapes because only
		// IOException is caught.
		String esito = "000";
		BufferedReader in = null;
		String s = "";

		//Apre in lettura il file passato come parametro e lo riversa sul buffer "in".
		try {
			in = new BufferedReader(new FileReader(nomeFileTemp));
		} catch (FileNotFoundException e) {
			esito = "E11 La preparazione del file e' stata interrotta.\n " + "Errore: E - 11 (Errore in fase di\n apertura del file).";
			return esito;
		}

		//Legge il record A.
		try {
			s = in.readLine();
			versioneControllo = s.substring(1697, 1703).trim();
			dataVersioneControllo = s.substring(1703, 1711).trim();
		} catch (IOException e) {
			esito = "E12 La preparazione del file e' stata interrotta.\n " + "Errore: E - 12 (Errore durante la lettura\n del file).";
			return esito;
		}

		//Chiude il buffer di input (in).
		try {
			in.close();
		} catch (IOException e) {
			esito = "E13 La preparazione del file e' stata interrotta.\n " + "Errore: E - 13 (Errore in fase di\n chiusura del file).";
			return esito;
		}
		return esito;
	}
	/* ******************************************************
	***Controlli generali dei file da autenticare. **********
	****************************************************** */
	public String controlli() {
		// Cross-checks the typed data against what a controllaStruttura* method stored, so one of
		// those must run first. Order: record length, CR LF terminator, office rule, supplier
		// type, contributor CF, signer rules chosen by document type or supply, and finally the
		// supplier CF against the contributor or the signer. The first failure returns its
		// message; after a string helper passes, s holds "" instead of "000" and is returned that
		// way if nothing later fails.
		String s = "000";

		setFlagUff("I");

		//Controlla la lunghezza del file.
		if ( (!fileXMLGestito) && (!tipoDoc.startsWith("L")) && (!tipoDoc.equals("D5")) && (!tipoDoc.startsWith("C")) 
				&& (!tipoDoc.equals("IN")) && (!tipoDoc.startsWith("X")) && (!tipoDoc.startsWith("A"))
				&& !controllaFormatoFile()) {
			s = "E02 La preparazione del file e' stata interrotta.\n Errore: E - 02 (Lunghezza errata).\n\n "
				+ "Il file  selezionato non risponde alle\n specifiche tecniche definite dal\n Ministero delle Finanze.";
			return s;
		}

		//Controlla i caratteri di fine record (CR+LF).
		if (!controlloCaratteriFineRec(nomeFileTemp)) {
			s = "E04 La preparazione del file e' stata interrotta.\n Errore: E - 04 (Assenza"
				+ " caratteri di controllo).\n\n Il file  selezionato non risponde alle\n " + "specifiche tecniche definite dal\n Ministero delle Finanze.";
			return s;
		}

		//Verifica che se il CF comincia con 2000 il pincode deve avere il quinto carattere uguale a 0 e viceversa.
		if (!controllaDatiUff(cfDichiar.trim(), pincode.trim())) {
			s = "E26 La preparazione del file e' stata interrotta.\n Errore: E - 26.\n\n Il codice "
				+ "fiscale di chi firma il\n documento o effettua il versamento\n "
				+ "che e' stato indicato (" + cfDichiar + ")\n "
				+ "non risulta coerente con il codice PINCODE.";
			return s;
		}

		if (!controllaTipoForn()) {
			s = "E24 La preparazione del file e' stata interrotta.\n Errore: E - 24.\n\n Il tipo fornitore "
				+ "presente nel record \"A\" del file\n selezionato (" + getTipoForn() + ") risulta errato.";
			return s;
		}
		// The contributor check is skipped for L, D5, C*, IN, X* and RB* types.
		if (!(tipoDoc.startsWith("L")) && (!tipoDoc.equals("D5")) && (!tipoDoc.startsWith("C")) && (!tipoDoc.equals("IN")) &&
			(!tipoDoc.startsWith("X")) && (!tipoDoc.startsWith("RB")) && !controllaCF1(cfContrib)) {
			if (!codFornitura.startsWith("INTE"))
				s = "E20 La preparazione del file e' stata interrotta.\n Errore: E - 20.\n\n Il codice "
					+ "fiscale del contribuente\n che e' stato indicato (" + cfContrib + ")\n "
					+ "risulta diverso da quello presente\n nel documento selezionato\n (" + CF_recB + ").";
			return s;
		}
		// A payment whose contributor CF has 11 characters must not name a signer, unless record M
		// marked a third party through terzo_datorePNF.
		if ((tipoDoc.startsWith("V")) && (cfContrib.length() == 11) && (!controllaCF2Dich2(cfDichiar)) && (! terzo_datorePNF)) {
			s = "E25 La preparazione del file e' stata interrotta.\n "
				+ "Errore: E - 25.\n\n Il codice fiscale di chi effettua il versamento\n "
				+ "(in qualit\u00e0 di erede o tutore di persona fisica)\n "
				+ "non deve essere indicato\n per le Societa', Enti ecc.";
			return s;
		}
		// Office signers (flag U) skip this and all the following role checks except A1.
		if ((tipoDoc.startsWith("D1")) && (!getFlagUff().equals("U")) && (!controllaCF2Dich(cfDichiar))) {
			s = "E25 La preparazione del file e' stata interrotta.\n Errore: E - 25.\n\n Il codice fiscale di chi firma il documento\n (in qualit\u00e0 di erede o tutore di persona fisica)\n che e' stato indicato (" + cfDichiar
				+ ")\n non risulta coerente con il contenuto del\n documento (codice fiscale: " + getCF2_recB() + ";\n codice carica : " + codCarica_recB + ").";
			return s;
		}
		// The string helpers return "" to accept, so only a non-empty result stops the checks
		// here.
		if ((tipoDoc.startsWith("DV")) && (!getFlagUff().equals("U")) && (!cfDichiar.trim().equals(""))) {
			s = controllaCF2_DIV(cfDichiar);
			if (!s.trim().equals(""))
				return s;
		}
		if ( (tipoDoc.startsWith("AS")) && (!getFlagUff().equals("U")) && (!cfDichiar.trim().equals(""))) {
			s = controllaCF2_AS1(cfDichiar);
			if (!s.trim().equals(""))
				return s;
		}
		if ((tipoDoc.startsWith("D0")) && (!getFlagUff().equals("U")) && (!cfDichiar.trim().equals(""))) {
			s = controllaCF2_77S(cfDichiar);
			if (!s.trim().equals(""))
				return s;
		}
		// IIA is selected by supply code rather than by document type.
		if ((codFornitura.startsWith("IIA")) && (!getFlagUff().equals("U")) && (!cfDichiar.trim().equals(""))) {
			s = controllaCF2_IIA(cfDichiar);
			if (!s.trim().equals(""))
				return s;
		}
		// A1 checks also run for office signers: the CF match is checked first (E25), then the
		// role (E28).
		if ((tipoDoc.startsWith("A1")) && (!cfDichiar.trim().equals(""))) {
			if (!controllaCF2AnaDitta(cfDichiar)) {
				s = "E25 La preparazione del file e' stata interrotta.\n Errore: E - 25.\n\n Il codice "
					+ "fiscale di chi firma il documento\n (in qualit\u00e0 di erede o tutore di persona fisica)\n che e' stato indicato " + "(" + cfDichiar + ")\n "
					+ "non risulta coerente con quello presente nel\n documento selezionato " + "(" + getCF2_recB() + ").";
				return s;
			}
			if (!controllaCF2AnaDitta_CodCarica(cfDichiar)) {
				s = "E28 La preparazione del file e' stata interrotta.\n "
					+ "Errore: E - 28.\n\n Il codice fiscale di chi firma il documento\n "
					+ "(in qualit\u00e0 di erede o tutore di persona fisica)\n che e' stato indicato "
					+ "(" + cfDichiar + ")\n non risulta coerente con il contenuto del\n "
					+ "documento (codice carica : " + codCarica_recB + ").";
				return s;
			}
		}
		if ((tipoDoc.startsWith("D6")) && (!getFlagUff().equals("U")) && (!cfDichiar.trim().equals(""))) {
			s = controllaCF2_DEF03(cfDichiar);
			if (!s.trim().equals(""))
				return s;
		}
		if ((tipoDoc.startsWith("D8")) && (!getFlagUff().equals("U")) && (!cfDichiar.trim().equals(""))) {
			s = controllaCF2_AR703(cfDichiar);
			if (!s.trim().equals(""))
				return s;
		}
		System.out.println("tipoDoc: "+tipoDoc);
		System.out.println("getFlagUff(): "+getFlagUff());
		// D4, IR and DS share the prefix-based role table of controllaCF2Dich_CodCarica and report
		// any refusal as E28.
		if ((tipoDoc.startsWith("D4")) && (!getFlagUff().equals("U")) && (!cfDichiar.trim().equals("")) && (!controllaCF2Dich_CodCarica(cfDichiar))) {
			s = "E28 La preparazione del file e' stata interrotta.\n Errore: E - 28.\n\n Il codice fiscale di chi firma il documento\n (in qualit\u00e0 di erede o tutore di persona fisica)\n che e' stato indicato (" + cfDichiar
				+ ")\n non risulta coerente con il contenuto del\n" + " documento.";
			return s;
		}
		
		if ((tipoDoc.startsWith("IR")) && (!getFlagUff().equals("U")) && (!cfDichiar.trim().equals("")) && (!controllaCF2Dich_CodCarica(cfDichiar))) {
			s = "E28 La preparazione del file e' stata interrotta.\n Errore: E - 28.\n\n Il codice fiscale di chi firma il documento\n (in qualit\u00e0 di erede o tutore di persona fisica)\n che e' stato indicato (" + cfDichiar
				+ ")\n non risulta coerente con il contenuto del\n" + " documento.";
			return s;
		}
	
		if ((tipoDoc.startsWith("DS")) && (!getFlagUff().equals("U")) && (!cfDichiar.trim().equals("")) && (!controllaCF2Dich_CodCarica(cfDichiar))) {
			s = "E28 La preparazione del file e' stata interrotta.\n Errore: E - 28.\n\n Il codice fiscale di chi firma il documento\n (in qualit\u00e0 di erede o tutore di persona fisica)\n che e' stato indicato (" + cfDichiar
				+ ")\n non risulta coerente con il contenuto del\n" + " documento.";
			return s;
		}
		// DB, S1 and DC use controllaCF2Dich, which parses the year from the supply code, so these
		// codes need digits after their third character.
		if ((tipoDoc.startsWith("DB")) && (!getFlagUff().equals("U")) && (!cfDichiar.trim().equals(""))) {
			if (!controllaCF2Dich(cfDichiar)) {
				s = "E25 La preparazione del file e' stata interrotta.\n Errore: E - 25.\n\n Il codice fiscale di chi firma il documento\n (in qualit\u00e0 di erede o tutore di persona fisica)\n che e' stato indicato (" + cfDichiar + ")\n non risulta coerente con il contenuto del\n documento (codice fiscale: "
					+ getCF2_recB() + ";\n" + " codice carica : " + codCarica_recB + ").";
				return s;
			}
		}
		if ((tipoDoc.startsWith("S1")) && (!getFlagUff().equals("U")) && (!cfDichiar.trim().equals(""))) {
			if (!controllaCF2Dich(cfDichiar)) {
				s = "E25 La preparazione del file e' stata interrotta.\n Errore: E - 25.\n\n Il codice fiscale di chi firma il documento\n (in qualit\u00e0 di erede, tutore di persona fisica, etc.)\n che e' stato indicato (" + cfDichiar
					+ ")\n non risulta coerente con il contenuto del\n" + " documento (codice fiscale: " + getCF2_recB() + ";\n" + " codice carica : " + codCarica_recB + ").";
				return s;
			}
		}
		if ((tipoDoc.startsWith("DC")) && (!getFlagUff().equals("U")) && (!cfDichiar.trim().equals(""))) {
			if (!controllaCF2Dich(cfDichiar)) {
				s = "E25 La preparazione del file e' stata interrotta.\n Errore: E - 25.\n\n Il codice fiscale di chi firma il documento\n (in qualit\u00e0 di erede o tutore di persona fisica)\n che e' stato indicato (" + cfDichiar + ")\n non risulta coerente con il contenuto del\n documento (codice fiscale: "
					+ getCF2_recB() + ";\n" + " codice carica : " + codCarica_recB + ").";
				return s;
			}
		}
		
		System.out.println("cfDichiar : <" + cfDichiar + ">");
		// With no signer, the contributor must be the record A supplier; for D2 documents the
		// error names the CF as the withholding agent's.
		if (cfDichiar.trim().equals("")) {
			if (!controllaCF2(cfContrib)) {
				if (tipoDoc.startsWith("D2")) {
					s = "E21 La preparazione del file e' stata interrotta.\n Errore: E - 21.\n\n Il codice "
							+ "fiscale del sostituto d'imposta\n che e' stato indicato (" + cfContrib + ")\n "
							+ "risulta diverso da quello\n presente nel documento selezionato\n (" + CF_recA + ").";
				} else {
					s = "E21 La preparazione del file e' stata interrotta.\n Errore: E - 21.\n\n Il codice "
							+ "fiscale del contribuente\n che e' stato indicato (" + cfContrib + ")\n "
							+ "risulta diverso da quello\n presente nel documento selezionato\n (" + CF_recA + ").";
				}
				return s;
			}
		} else {
			// With a signer, controllaCF3 compares it with record A, and -1 becomes E23.
			int retCode = controllaCF3(cfDichiar);
			if (retCode == -2) {
				s = "E22 La preparazione del file e' stata interrotta.\n Errore: E - 22.\n\n Il codice fiscale di chi firma il\n documento o effettua il versamento\n che e' stato indicato (" + cfDichiar + ")\n non risulta coerente con il codice PINCODE.";
				return s;
			}
			if (retCode == -1) {
				s = "E23 La preparazione del file e' stata interrotta.\n Errore: E - 23.\n\n Il codice fiscale di chi firma il\n documento o effettua il versamento\n che e' stato indicato (" + cfDichiar + ")\n risulta diverso da quello presente nel\n documento selezionato (" + CF_recA + ").";
				return s;
			}
		}

		return s;
	}

	/* ********************************************
	***Controlla che i codici fiscali, il PIN Code
	***e i nomi dei file indicati siano corretti.
	******************************************** */
	public String controlliDatiComuni() {
		// Format checks on the typed values, in this order: contributor CF of 16 characters (EB1)
		// with a valid check character (EB2), signer CF empty or of 16 characters (EC1) and valid
		// when present (EC2), a 10-character PIN (ED1), and non-blank file and temporary names
		// (EE1). An 11-character company CF as contributor gives EB1.
		String s = "000";

		//Controlla la lunghezza del CF del contribuente.
		if (cfContrib.trim().length() != 16) {
			s = "EB1 La preparazione del file e' stata interrotta.\n Errore: E - B1";
			return s;
		}
		//Controlla la correttezza del carattere di controllo del CF del contribuente.
		U1CheckDigit cd = new U1CheckDigit(cfContrib);
		if (!cd.controllaCorrettezza()) {
			s = "EB2 La preparazione del file e' stata interrotta.\n Errore: E - B2";
			return s;
		}
		//Controlla la lunghezza del CF di chi firma il modello.
		if (cfDichiar.trim().length() != 16 && cfDichiar.trim().length() != 0) {
			s = "EC1 La preparazione del file e' stata interrotta.\n Errore: E - C1";
			return s;
		}
		//Controlla la correttezza del carattere di controllo del CF di chi firma il modello.
		cd = new U1CheckDigit(cfDichiar);
		if (cfDichiar.trim().length() == 16 && !cd.controllaCorrettezza()) {
			s = "EC2 La preparazione del file e' stata interrotta.\n Errore: E - C2";
			return s;
		}
		//Controlla la lunghezza della sequenze dei dati aggiuntivi (PIN Code).
		if (pincode.trim().length() != 10) {
			s = "ED1 La preparazione del file e' stata interrotta.\n Errore: E - D1";
			return s;
		}
		//Controlla se sono stati indicati il nome del file e il nome del file temporaneo.
		if ((nomeFile.trim().equals("")) || nomeFileTemp.trim().equals("")) {
			s = "EE1 La preparazione del file e' stata interrotta.\n Errore: E - E1";
			return s;
		}
		return s;
	}

	/* ********************************************
	***Controlla la correttezza dei dati relativi *
	***ai versamenti. ****************************
	******************************************** */
	public String controlliDatiVersamenti() {
		// Payment data checks, applied in order: payer CF of 16 characters (EF1) with a valid
		// check character (EF2), ABI and CAB of 5 characters (EG1, EH1) and an account number of
		// 25 characters (EI1). Only lengths are checked for the bank codes, so "ABCDE" passes as
		// an ABI.
		String s = "000";

		//Controlla la lunghezza del codice fiscale di chi effettua il versamento.
		if (cfVersam.trim().length() != 16) {
			s = "EF1 La preparazione del file e' stata interrotta.\n Errore: E - F1";
			return s;
		}
		//Controlla la correttezza del carattere di controllo del CF di chi effettua il versamento.
		U1CheckDigit cd = new U1CheckDigit(cfVersam.trim());
		if (!cd.controllaCorrettezza()) {
			s = "EF2 La preparazione del file e' stata interrotta.\n Errore: E - F2";
			return s;
		}
		//Controlla la lunghezza del codice ABI.
		if (codAbi.trim().length() != 5) {
			s = "EG1 La preparazione del file e' stata interrotta.\n Errore: E - G1";
			return s;
		}
		//Controlla la lunghezza del codice CAB.
		if (codCab.trim().length() != 5) {
			s = "EH1 La preparazione del file e' stata interrotta.\n Errore: E - H1";
			return s;
		}
		//Controlla la lunghezza del numero del conto corrente.
		if (numConto.trim().length() != 25) {
			s = "EI1 La preparazione del file e' stata interrotta.\n Errore: E - I1";
			return s;
		}
		return s;
	}

	/* **************************************************
	*** Controlla nome e lunghezza del file *************
	************************************************** */
	public String controlliNomeFile(String nomeDelFile) {
		// Stores the name and splits it with elaboraNomeFile, then refuses an already prepared
		// extension (E01) before checking the base name's length and characters (E03); nomeFile8
		// and estensione4 set here are used later by controllaEsistenzaFile().
		String s = "000";

		nomeFile = nomeDelFile;
		elaboraNomeFile();

		//Controlla se l'estensione non e' quella di un file autenticato
		if (!controllaEstensione()) {
			s = "E01 La preparazione del file e' stata interrotta.\n Errore: E - 01.\n " 
				+ "Sul  file  selezionato  potrebbe  essere  gi\u00e0\n" 
				+ " stato  apposto  il codice  di  riscontro.\n Per preparare comunque il file si consiglia\n "
				+ "di rinominarlo cambiando l'estensione. ";
			return s;
		}

		//Controlla la correttezza del nome del file.
		if (!controllaNomeFile(nomeFile8)) {
			s = "E03 La preparazione del file e' stata interrotta.\n Errore: E - 03.\n\n "
				+ "Il nome del file puo' essere composto da\n "
				+ "numeri, lettere non accentate ed i\n seguenti caratteri speciali: \"_\" o \"-\".\n "
				+ "(La lunghezza massima prevista e' di 30\n caratteri compresa l'estensione).\n\n "
				+ "Pertanto e' necessario rinominare il file.";
			return s;
		}
		return s;
	}

	/* ***************************************************
	***Controlli che richiedono l'uscita di *************
	***un warning **************************************
	*************************************************** */
	public String controlliWarning() {
		// When the output for this file already exists, the result is "W01 " followed by its full
		// path, which a caller can read from the fifth character on.
		String s = "000";

		// Controlla se esiste gia' il file autenticato.
		if (controllaEsistenzaFile()) {
			s = "W01 " + nomeFileAutenticato;
			System.out.println("controlliWarning2: " + nomeFileAutenticato);
			return s;
		}
		return s;
	}
	/* ****************************************************************************
	*** Controlla la presenza dei caratteri di fine record (13+10) di un file ******
	**************************************************************************** */
	public boolean controlloCaratteriFineRec(String source) {
		// Checks only the first record's terminator. The length of the first line read as text,
		// plus 2, gives the record size; the raw bytes at size-2 and size-1 must then be 13 and 10
		// (or 21). A first line of 1898 characters gives size 1900, so bytes 1898 and 1899 are
		// tested; with LF-only endings byte 1898 is the LF, not 13, and the check fails.
		boolean a = false;
		int bytes_scritti = 0;
		// The buffer holds 65335 bytes and each read copies at most what it returned, up to
		// 'size' bytes in all.
		byte[] buffer = new byte[65335];
		File in = new File(source);
		int size = lunghezzaRecordFile;
		BufferedReader inFile = null;
		String s = "";
		try {
			inFile = new BufferedReader(new FileReader(source));
		} catch (FileNotFoundException e) {
			a = false;
			return a;
		}
		//Legge la prima riga per trovarne la lunghezza (piu' i due byte di fine record)
		try {
			// An empty file makes readLine return null, and s.length() then throws
			// NullPointerException, which the IOException handler does not catch.
			s = inFile.readLine();
			size = s.length() + 2;
			inFile.close();
		} catch (IOException e) {
			a = false;
			return a;
		}
		FileInputStream fin = null;
		byte[] rigaFile = new byte[size];
		try {
			fin = new FileInputStream(in);
		} catch (IOException e) {
			a = false;
		}
		int bytes_letti = 0;
		// Only the first record is checked: the loop stops once 'size' bytes have been read or the
		// file ends, and the line passes when its last two bytes are CR (13) followed by LF (10)
		// or by byte 21.
		while (bytes_letti < size) {
			try {
				bytes_scritti = fin.read(buffer, 0, 65335);
				// The file ends before the first line's terminator: only what was read is copied.
				if (bytes_scritti == -1)
					break;
				for (int i = 0; i < Math.min(bytes_scritti, size - bytes_letti); i++) {
					rigaFile[bytes_letti + i] = buffer[i];
				}
				// bytes_letti counts everything read, not only what was copied, so the loop ends
				// as soon as the bytes read reach size, even when one read returned far more.
				bytes_letti += bytes_scritti;

				byte b = rigaFile[size - 1];
				byte b1 = rigaFile[size - 2];
				// Recomputed after each read, because the last two bytes may arrive in a later
				// read; once set, a stays true unless an IOException follows.
				if (((rigaFile[size - 1] == 10) || (rigaFile[size - 1] == 21)) && (rigaFile[size - 2] == 13)) {
					a = true;
				}
			} catch (IOException e) {
				a = false;
			}
		}
		try {
			fin.close();
		} catch (IOException e) {
			a = false;
		}
		return a;
	}
	/* ****************************************************
	*** Legge il Flag di compilazione *********************
	**************************************************** */
	public String controlloFlagCompilazione() {
		// Reads the compilation flag through HashCodeManager on the temporary file; any failure is
		// printed and "" is returned.
		String fl_Compilazione = "";
		try {
			HashCodeManager hash = new HashCodeManager(nomeFileTemp);
			fl_Compilazione = hash.readFlagCompilazione();
			hash.finalize();
			hash = null;
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return fl_Compilazione;
	}
	/* ****************************************************
	*** Legge il Flag Internet ****************************
	**************************************************** */
	public String controlloFlagInternet() {
		// Reads the internet flag and then asks HashCodeManager to delete its temporary file; any
		// failure yields "".
		String fl_Internet = "";
		try {
			HashCodeManager hash = new HashCodeManager(nomeFileTemp);
			fl_Internet = hash.readFlagInternet();
			hash.delFileTemp();
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return fl_Internet;
	}
	/**
	 * Also records in fileXMLGestito whether the file is XML, which controlli and controllaTipoDoc
	 * read later. XML files are read with HashCodeManagerXML after its header is loaded; record
	 * files use HashCodeManager as in the overload above.
	 */
	public String controlloFlagInternet(boolean fileXML) {
		String fl_Internet = "";
		fileXMLGestito = fileXML;
		HashCodeManager hash=null;
		HashCodeManagerXML hashXML=null; 
		try {
			if (fileXMLGestito) {
				hashXML = new HashCodeManagerXML(nomeFileTemp);
				hashXML.leggiIntestazione();
				fl_Internet = hashXML.readFlagInternet();
			} else {
				hash = new HashCodeManager(nomeFileTemp);
				fl_Internet = hash.readFlagInternet();
				hash.delFileTemp();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return fl_Internet;
	}

	/* ****************************************************
	*** Controlla la coincidenza dell'hash  *************
	**************************************************** */
	public boolean controlloHash() {
		// Compares the hash stored in the temporary file with one HashCodeManager computes on it;
		// any failure counts as a mismatch, and the manager's temporary file is deleted in finally
		// whenever the manager was created.
		LogError.getLogError().debug("Prepara file - controlloHash: inizio");
		boolean rit = false;
		String hashFileIn = "";
		String hashFileInCalcolato = "";
		HashCodeManager hash = null;
		try {
			hash = new HashCodeManager(nomeFileTemp);
			hashFileIn = hash.readHash();
			hashFileInCalcolato = hash.computeHash();
			if (hashFileInCalcolato.equals(hashFileIn)) {
				rit = true;
			}
		} catch (Throwable e) {
			e.printStackTrace();
		} finally {
			if (hash != null)
				hash.delFileTemp();
 		}
		LogError.getLogError().debug("Prepara file - controlloHash: hash uguali ? <" + rit + ">");
		LogError.getLogError().debug("Prepara file - controlloHash: fine");
		return rit;
	}

	/* ******************************************
	*** Elabora il nome del file per estrarne **
	*** nome ed estensione. *******************
	****************************************** */
	private void elaboraNomeFile() {
		// Splits nomeFile into base name and extension: drops the directory part up to the last
		// FS, cuts at the last ".p7m" (case-sensitive, dropping anything after it too), then
		// splits at the last dot. With FS "/", "d/mod.f24.p7m" gives "mod" and ".f24", and "mod"
		// gives "mod" and "".
		String app = "";
		int index1 = 0;
		int index2 = 0;
		int index3 = 0;

		index1 = nomeFile.lastIndexOf(FS);
		if (index1 != -1) {
			app = nomeFile.substring(index1 + 1);
		} else {
			app = nomeFile;
		}

		index3 = app.lastIndexOf(".p7m");
		if (index3 != -1) {
			app = app.substring(0, index3);
		}

		index2 = app.lastIndexOf(".");
		if (index2 != -1) {
			nomeFile8 = app.substring(0, index2);
			estensione4 = app.substring(index2);
		} else {
			nomeFile8 = app;
			estensione4 = "";
		}
	}
	/**
	 * Builds the expected output path for a given input name without touching the fields, since
	 * its locals shadow nomeFileOut and estensione4; ".p7m" is not removed here. With FS "/",
	 * "d/mod.f24" gives root + "invio/f24/mod.fcf" and "d/mod.txt" gives root +
	 * "invio/unico/mod.ccf".
	 */
	private String elaboraNomeFile(String nomeFileCompleto) {
		String nomeFileOut = "";
		String nomeFileSenzaEstensione = "";
		String estensione4 = "";
		String est = "";
		String dir = "";
		String app = "";
		int index1 = 0;
		int index2 = 0;

		index1 = nomeFileCompleto.lastIndexOf(FS);
		if (index1 != -1) {
			app = nomeFileCompleto.substring(index1 + 1);
		} else {
			app = nomeFileCompleto;
		}
		index2 = app.lastIndexOf(".");
		if (index2 != -1) {
			nomeFileSenzaEstensione = app.substring(0, index2);
			estensione4 = app.substring(index2);

			// Extensions starting with .F24 (the dot included) go to the f24 directory as .fcf;
			// every other extension maps to unico/.ccf. Without an extension dir and est stay
			// empty.
			if (estensione4.toUpperCase().startsWith(".F24")) {
				est = ".fcf";
				dir = "f24";
				if ((CostantiGlobali.SistemaOp.equals("AIX")) && ((System.getProperty("os.name")).regionMatches(true, 0, "linux", 0, 5))) {
				dir = "F24";
				}
				
			} else {
				est = ".ccf";
				dir = "unico";
				
				if ((CostantiGlobali.SistemaOp.equals("AIX")) && ((System.getProperty("os.name")).regionMatches(true, 0, "linux", 0, 5))) {
				dir = "Unico";
				}
				
			}
		} else {
			nomeFileSenzaEstensione = app;
			estensione4 = "";
		}
		
		nomeFileOut = CurrentDirectory.getRoot() + "invio" + FS + dir + FS + nomeFileSenzaEstensione + est;

		return nomeFileOut;
	}
	
	public Vector executeXPathQuery() {
			
		return null;
	}
	
	/* *****************************************************
	*** Metodi get per i vari dati contenuti nei file da *
	*** firmare. ******************************************
	***************************************************/

	public String getCF_recA() {
		// May return the office CF stored by controllaCF_Uff instead of the one read from record
		// A.
		return CF_recA;
	}
	
	public String getCF_recB() {
	
		return CF_recB;
	}
	
	public String getCF2_recB() {
		return CF2_recB;
	}
	public String getCF2_recV() {
		return CF2_recV;
	}

	// Recupera dal vettore la data dell'i-esimo saldo.
	public String getDataSaldo(int index) {
		// The index must be below getItemSaldo(), or Vector.elementAt throws
		// ArrayIndexOutOfBoundsException; the three saldo getters share the same index.
		return (String) VDataSaldo.elementAt(index);
	}

	public String getDataVersioneControllo() {
		return dataVersioneControllo;
	}

	public String getFlagSaldo() {
		return flagSaldo;
	}

	public String getFlagUff() {
		return fl_uff;
	}

	// Recupera dal vettore l'importo dell'i-esimo saldo.
	public String getImportoSaldo(int index) {
		return (String) VImportoSaldo.elementAt(index);
	}
	
	// Ritorna il numero dei saldi letti.	
	public int getItemSaldo() {
		return VImportoSaldo.size();
	}

	public String getNomeFileAutenticato() {
		return nomeFileAutenticato;
	}

	private boolean getPersonaFisica() {
		return cf_personaFisica;
	}

	public String getTipoForn() {
		return tipoForn;
	}

	// Recupera dal vettore la valuta dell'i-esimo saldo.
	public String getValutaSaldo(int index) {
		return (String) VValutaSaldo.elementAt(index);
	}

	public String getVersioneControllo() {
		return versioneControllo;
	}

	private String leggiPrimoRecordXML(String fileDoc) throws Throwable {
		return "";
	}

	public String scriviHeader(String flagUff, String flagAppl) {
		// Header made of the supply code, "G", the two flags and "**"; code "UNI05" with flags "I"
		// and "X" gives "UNI05GIX**". It uses the static codFornitura, so a structure check must
		// have run first.
		return codFornitura + "G" + flagUff + flagAppl + "**";
	}
	
	public String scriviHeader2(String flagUff, String flagAppl) {
		// Same as scriviHeader, but ending in "*U".
		return codFornitura + "G" + flagUff + flagAppl + "*U";
	}
	public String scriviHeader2(String flagUff, String flagAppl, boolean fileFirmato) {
		// Ends in "FU" for a signed file and "*U" otherwise, e.g. "UNI05GIXFU".
		String header = "";
		if (fileFirmato)
			header = codFornitura + "G" + flagUff + flagAppl + "FU";
		else 
			header = codFornitura + "G" + flagUff + flagAppl + "*U";
		return header;
	}
	/**
	 * Writes the static flag shared by every instance.
	 */
	private void setFlagUff(String f) {
		//U se il soggetto e' un ufficio, altrimenti I
		fl_uff = f;
	}
	public void setNomeFileAutenticato(String a) {
		nomeFileAutenticato = a;
	}
	public void setParametriComuni(Vector vParam1) {
		// Same positions 0-5 as the constructor, without the payment fields, which
		// setParametriVersamenti reads from its own vector.
		tipoDoc = ((String) vParam1.elementAt(0)).trim().toUpperCase();
		cfContrib = ((String) vParam1.elementAt(1)).trim().toUpperCase();
		cfDichiar = ((String) vParam1.elementAt(2)).trim().toUpperCase();
		pincode = ((String) vParam1.elementAt(3)).trim().toUpperCase();
		nomeFile = ((String) vParam1.elementAt(4)).trim();
		nomeFileTemp = ((String) vParam1.elementAt(5)).trim();

	}

	public void setParametriVersamenti(Vector vParam2) {
		// Positions 0-3: payer CF, ABI, CAB and account number, all trimmed and upper-cased.
		cfVersam = ((String) vParam2.elementAt(0)).trim().toUpperCase();
		codAbi = ((String) vParam2.elementAt(1)).trim().toUpperCase();
		codCab = ((String) vParam2.elementAt(2)).trim().toUpperCase();
		numConto = ((String) vParam2.elementAt(3)).trim().toUpperCase();
	}

	public void setPersonaFisica(boolean pf) {
		cf_personaFisica = pf;
	}

	private String VerificaAltreFornitureXML(String nomeFileCompleto) {
		return "";

	}

	private boolean verificaFileXMLGestito(String cfornitura) throws Throwable {
		return false;
	}
	
	/* *******************************************
	*** Metodi per Scrittura dati nel file temporaneo. ************
	******************************************** */
	
	//Scrive il CF nel record A del file temporaneo. 
	public void writeCF_recA(String codFisc) throws Throwable {
		// Overwrites the supplier CF area of record A in the temporary file: offset 22 is where
		// the structure checks read CF_recA (22-38), so a 16-character value fills it exactly. The
		// file is tempAut under jwsPath + prog when a JWS path is set, under prog when
		// CurrentDirectory.getStato() is true, and in the working directory otherwise.
		int startCf = 22;
		RandomAccessFile RAF = null;
		String fileTemp = null;
		if (NewAutenticaFileJws.jwsPath.length() > 0) {

			fileTemp = NewAutenticaFileJws.jwsPath + "prog" + FS + "tempAut";
		} else if (CurrentDirectory.getStato()) {
			fileTemp = "prog" + FS + "tempAut";
		} else {
			fileTemp = "tempAut";
		}

		try {
			RAF = new RandomAccessFile(fileTemp, "rw");
			// seek positions from the start of the file, so the readLine before it does not change
			// where the bytes land.
			RAF.readLine();
			RAF.seek(startCf);
			// writeBytes keeps only the low byte of each character.
			RAF.writeBytes(codFisc);
			RAF.close();
			LogError.getLogError().debug("Prepara file - scrittura CF record A effettuata con successo");
		} catch (Throwable e) {
			LogError.getLogError().debug("Prepara file - Attenzione! Scrittura CF record A NON EFFETTUATA");
			e.printStackTrace();
		} finally {
			// Closes again; if opening failed RAF is null, and the resulting exception is
			// swallowed by the empty catch.
			try {
				RAF.close();
			} catch (Throwable e) {}
		}
	}
	
	//Scrive il CIN forzato nel record A del file temporaneo. 
	public void writeCinForzato(String cin) throws Throwable {
		// Same file choice and write steps as writeCF_recA, at offset 1672 of record A.
		int startDati = 1672;
		RandomAccessFile RAF = null;
		String fileTemp = null;

		if (NewAutenticaFileJws.jwsPath.length() > 0) {
			fileTemp = NewAutenticaFileJws.jwsPath + "prog" + FS + "tempAut";
		} else if (CurrentDirectory.getStato()) {
			fileTemp = "prog" + FS + "tempAut";
		} else {
			fileTemp = "tempAut";
		}

		try {
			RAF = new RandomAccessFile(fileTemp, "rw");
			RAF.readLine();
			RAF.seek(startDati);
			RAF.writeBytes(cin);
			RAF.close();
			LogError.getLogError().debug("Prepara file - scrittura CIN forzato effettuata con successo");
		} catch (Throwable e) {
			LogError.getLogError().debug("Prepara file - Attenzione! Scrittura CIN forzato NON EFFETTUATA");
			e.printStackTrace();
		} finally {
			try {
				RAF.close();
			} catch (Throwable e) {}
		}
	}
	
	//Scrive dalla pos. 1787 del record A il timestamp di quando viene autenticato il documento.
	public void writeData() throws Throwable {

		// On Windows the default time zone of the whole JVM becomes Europe/Rome, which also
		// affects every later date formatting in the process.
		String os = System.getProperty("os.name");
		if (os.startsWith("Win")) {
			TimeZone.setDefault(TimeZone.getTimeZone("Europe/Rome"));
		}

		String dataAutentica = "";

		Date d = new Date();
		// Day, month and four-digit year, a space, then hours, minutes and seconds: 15 characters,
		// written at offsets 1786-1800.
		SimpleDateFormat formatter2 = new SimpleDateFormat("ddMMyyyy HHmmss");
		dataAutentica = formatter2.format(d);
		System.out.println("data autentica: <" + dataAutentica + ">");

		// Offset 1786 counted from 0 is position 1787 counted from 1, the position named in the
		// comment above the method.
		int startDati = 1786;
		RandomAccessFile RAF = null;
		String fileTemp = null;

		if (NewAutenticaFileJws.jwsPath.length() > 0) {
			fileTemp = NewAutenticaFileJws.jwsPath + "prog" + FS + "tempAut";
		} else if (CurrentDirectory.getStato()) {
			fileTemp = "prog" + FS + "tempAut";
		} else {
			fileTemp = "tempAut";
		}

		try {
			RAF = new RandomAccessFile(fileTemp, "rw");
			RAF.readLine();
			RAF.seek(startDati);
			RAF.writeBytes(dataAutentica);
			RAF.close();
		} catch (Throwable e) {
			e.printStackTrace();
		} finally {
			try {
				RAF.close();
			} catch (Throwable e) {}
		}
	}
	
	//Scrive le coordinate bancarie del pagamento delle imposte. 
	public void writeDatiVers_recA(String dati) throws Throwable {
		// Bank data are written from offset 1674 of record A with the same file choice as
		// writeCF_recA; the length of dati decides how many bytes are replaced.
		int startDati = 1674;
		RandomAccessFile RAF = null;
		String fileTemp = null;

		if (NewAutenticaFileJws.jwsPath.length() > 0) {
			fileTemp = NewAutenticaFileJws.jwsPath + "prog" + FS + "tempAut";
		} else if (CurrentDirectory.getStato()) {
			fileTemp = "prog" + FS + "tempAut";
		} else {
			fileTemp = "tempAut";
		}

		try {
			RAF = new RandomAccessFile(fileTemp, "rw");
			RAF.readLine();
			RAF.seek(startDati);
			RAF.writeBytes(dati);
			RAF.close();
			LogError.getLogError().debug("Prepara file - scrittura coordinate bancarie effettuata con successo");
			System.out.println("Prepara file - scrittura coordinate bancarie effettuata con successo");
		} catch (Throwable e) {
			LogError.getLogError().debug("Prepara file - Attenzione! Scrittura coordinate bancarie NON EFFETTUATA");
			e.printStackTrace();
		} finally {
			try {
				RAF.close();
			} catch (Throwable e) {}
		}
	}
	
	//Scrive la versione dell'applicazione nel record A del file temporaneo. 
	public void writeVersioneFI(String versioneFI) throws Throwable {
			// Application version written from offset 1770, before the timestamp area at 1786; a
			// value longer than 16 characters reaches into that area.
			int startDati = 1770;
			RandomAccessFile RAF = null;
			String fileTemp = null;
			if (NewAutenticaFileJws.jwsPath.length() > 0) {
				fileTemp = NewAutenticaFileJws.jwsPath + "prog" + FS + "tempAut";
			} else if (CurrentDirectory.getStato()) {
				fileTemp = "prog" + FS + "tempAut";
			} else {
				fileTemp = "tempAut";
			}

			try {
				RAF = new RandomAccessFile(fileTemp, "rw");
				RAF.readLine();
				RAF.seek(startDati);
				RAF.writeBytes(versioneFI);
				RAF.close();
				LogError.getLogError().debug("Prepara file - scrittura versione applicazione effettuata con successo");
			} catch (Throwable e) {
				LogError.getLogError().debug("Prepara file - Attenzione! Scrittura versione applicazione NON EFFETTUATA");
				e.printStackTrace();
			} finally {
				try {
					RAF.close();
				} catch (Throwable e) {}
			}
		}

}
