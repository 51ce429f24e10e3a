/*
 * Computes a RIPEMD hash of an input file with an external program, and reads or writes two
 * fixed-width fields in that file's first line. Each hash method works in five steps. It copies
 * the input to a per-instance temp file, blanks the hash field in the copy with spaces, runs a
 * "macro" command on the copy, takes the first line of the fixed output file hash.out, then
 * deletes both files. Field start and end offsets come from GLA, keyed by the five characters at
 * positions 15 to 19 of the first line, or by a header argument in one overload. The read and
 * write methods work on the input file itself, not on a copy.
 */
package talvalix.V9TJUNI1.autentica;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.RandomAccessFile;
import java.util.concurrent.atomic.AtomicInteger;

import talvalix.V9TJU000.utility.LogError;
import talvalix.V9TJUNI0.unicoPf.CostantiGlobali;
import talvalix.V9TJUNI0.unicoPf.CurrentDirectory;
import talvalix.V9TJUNI0.unicoPf.ExecutorExt;
import talvalix.V9TJUNI0.unicoPf.FileCopy;
import talvalix.V9TJUNI0.unicoPf.NewAutenticaFileJws;

/**
 * Each instance keeps one input path and one numbered temp path for its whole life.
 */
public class HashCodeRipemd{

	private static String fileSeparator = File.separator;
	private String fileIn = "";

	/**
	 * Each instance has its own temporary copy path, numbered, so finalizing one instance never
	 * removes the copy that another instance is hashing.
	 */
	private static AtomicInteger copie = new AtomicInteger();
	/**
	 * The counter rises once per instance, at field initialization. The first instance in the JVM
	 * gets suffix 1 and the next gets 2, both under the prog folder of CurrentDirectory.getRoot().
	 */
	private String tempFile = CurrentDirectory.getRoot()+"prog"+fileSeparator+"hashfile1."+copie.incrementAndGet();
	/**
	 * Maps a supply code and a field identifier to the start and end offsets of that field, which
	 * every method here uses.
	 */
	private GestoreListaAutentica GLA = new GestoreListaAutentica();
	/**
	 * Blanking takes ePos-sPos characters from this string, so a field wider than the string makes
	 * substring throw and the hash step fails.
	 */
	private static String SPACES = "                                                                      ";

	/**
	 * Only stores the path; no file is touched until a method runs.
	 */
	public HashCodeRipemd(String fi) throws Throwable{
	    fileIn = fi;
	}

	/**
	 * Returns "" when the copy fails or is empty, when the external command exits non-zero, or
	 * when hash.out cannot be read. It returns null if hash.out exists but is empty, since
	 * readLine gives null at end of file. A failure while blanking the copy, or while building or
	 * running the command, is rethrown.
	 */
	public String computeHash() throws Throwable{
		String StringaRead = "";
		LogError.getLogError().debug("calcolo hash 40: inizio ");
    	String retValue = "";
    	int sPos = 0;
    	int ePos = 0;
    	RandomAccessFile file = null;
		LogError.getLogError().debug("FILE IN: "+fileIn);
		LogError.getLogError().debug("TEMPFILE : "+tempFile);
		FileCopy copiatore = new FileCopy(fileIn);
		// A result of -1 counts as a failed copy in the check below, and so does a missing or
		// zero-length temp file.
		int ret_copy = copiatore.copyInto(tempFile);
		File to_delete_prep = new File(tempFile); // Le istanze di File vengono utilizzate per eliminare il file in uscita e quelle dei file temporanei
		// This early return throws nothing. A zero-length temp file left here is removed only
		// later, by finalize.
		if (!to_delete_prep.exists() || to_delete_prep.length() == 0 || ret_copy == -1)
	    	return  retValue;
		try {
			// azzera il campo hash nella copia prima del calcolo
			file = new RandomAccessFile(tempFile,"rw");
			// RandomAccessFile.readLine turns each byte into one char, so indexes into this string
			// match byte offsets in the file. That is why seek(sPos) below lands on the same field
			// the string offsets name.
			StringaRead = file.readLine();
			// The first line must have at least 20 characters, otherwise substring throws and no
			// hash is computed.
			String codiceFornitura = StringaRead.substring(15, 20);
    		sPos = GLA.getStart(codiceFornitura, GestoreListaAutentica.HASH_CODE_TELVOX);
    		ePos = GLA.getEnd(codiceFornitura, GestoreListaAutentica.HASH_CODE_TELVOX);
    		// Example: if getStart gives 100 and getEnd gives 140, this seeks to byte 100 and
    		// writes 40 spaces over bytes 100 to 139. The hash then does not depend on what the
    		// field held before.
    		file.seek(sPos);
    		file.writeBytes(SPACES.substring(0, ePos-sPos));
    		file.close();
    	} catch (Throwable e) {
    		System.out.println("eccezione in Hash: " + e.toString());
    		e.printStackTrace();
			// A blanking failure is rethrown, so no hash is computed over the copy without
			// blanking. If the RandomAccessFile was never opened, file is null here and the close
			// fails inside the inner catch.
			try {
				file.close();
			} catch(Throwable e2) {
					System.out.println("eccezione 2 in Hash: " + e2.toString());
			}
			throw e;
    	}
		// The same output path serves every instance and every method here; unlike the temp copy,
		// it is not numbered.
		String fileOut = CurrentDirectory.getRoot()+"prog" + fileSeparator +"exe" + fileSeparator + "hash.out";
    	System.out.println("fileOut: " + fileOut);
    	LogError.getLogError().debug("fileOut: " + fileOut);
		File to_delete = new File(fileOut);
	    // Removes any earlier output before the run, so the value read after a zero exit code
	    // comes from this run.
	    to_delete.delete();
		try {
			System.out.println("CostantiGlobali: " + CostantiGlobali.SistemaOp.toString());
			String callString=null;
		    	// The "macro.o hash" form is used only when SistemaOp is "AIX" and the JVM reports
		    	// a Linux OS name (case-insensitive prefix check); otherwise the "macro HASH" form
		    	// is used. In both forms the executable prefix is jwsPath when that is non-empty.
		    	// Otherwise it is "prog/exe/" when getStato() is true, or "exe/" relative to the
		    	// working directory.
		    	if(CostantiGlobali.SistemaOp.equals("AIX") && System.getProperty("os.name").regionMatches(true,0,"linux",0,5)){
	    		LogError.getLogError().debug("linux 333: CurrentDirectory.getStato() "+CurrentDirectory.getStato());
	    		if(NewAutenticaFileJws.jwsPath.length() > 0)
	    			callString = NewAutenticaFileJws.jwsPath+"prog" + fileSeparator +"exe" + fileSeparator + "macro.o hash ripemd -fin \""+tempFile+"\" -fout \""+fileOut+"\" -s -o";
	    		else
	    		if(CurrentDirectory.getStato())
		    		callString = "prog" + fileSeparator +"exe" + fileSeparator + "macro.o hash ripemd -fin \""+tempFile+"\" -fout \""+fileOut+"\" -s -o";
	    		else callString = "exe" + fileSeparator + "macro.o hash ripemd -fin \""+tempFile+"\" -fout \""+fileOut+"\" -s -o";
    	} else {
    		LogError.getLogError().debug("linux 333: CurrentDirectory.getStato() "+CurrentDirectory.getStato());
    		if(NewAutenticaFileJws.jwsPath.length() > 0)
    			callString = NewAutenticaFileJws.jwsPath+"prog" + fileSeparator + "exe"+ fileSeparator +"macro HASH ripemd -fin \""+tempFile+"\" -fout \""+fileOut+"\" -s -o";
    		else
    			if(CurrentDirectory.getStato())
    				callString = "prog" + fileSeparator + "exe"+ fileSeparator +"macro HASH ripemd -fin \""+tempFile+"\" -fout \""+fileOut+"\" -s -o";
    			else callString = "exe" + fileSeparator + "macro HASH ripemd -fin \""+tempFile+"\" -fout \""+fileOut+"\" -s -o";
    	}

	System.out.println("callString: " + callString);
	LogError.getLogError().debug("calcolo hash 40 start - callString: "+callString);
	ExecutorExt ext = new ExecutorExt(callString);
	// Only exit code 0 leads to reading the output; any other code leaves retValue as "".
	int esito = ext.exec();
	System.out.println("EXT"+esito);
	if(esito == 0) {
		try	{
    		BufferedReader inBR = new BufferedReader(new FileReader(fileOut));
    		// Only the first line of the output is returned, as read, without trimming.
    		StringaRead = inBR.readLine();
    		retValue = StringaRead;
    		inBR.close();
    	} catch (Throwable e) {
    		System.out.println("catch interna");
    		retValue = "";
    	}
  }
	// On the normal path both the output and the temp copy are deleted before returning.
	to_delete.delete();
	to_delete = new File(tempFile);
	    to_delete.delete();
} catch (Throwable e) {
	System.out.println("eccezione 3: " + e.toString());
	e.printStackTrace();
	to_delete.delete();
	to_delete = new File(tempFile);
	to_delete.delete();
	throw e;
}
return retValue;
}

/**
 * Same steps, return values and failure handling as computeHash, without the console prints.
 */
public String computeHashXML() throws Throwable{
    	String StringaRead = "";
LogError.getLogError().debug("calcolo hash 40: inizio ");
    	String retValue = "";
    	int sPos = 0;
    	int ePos = 0;
    	RandomAccessFile file = null;
LogError.getLogError().debug("FILE IN: "+fileIn);
LogError.getLogError().debug("TEMPFILE : "+tempFile);
		FileCopy copiatore = new FileCopy(fileIn);
		int ret_copy = copiatore.copyInto(tempFile);
File to_delete_prep = new File(tempFile); // Le istanze di File vengono utilizzate per eliminare il file in uscita e quelle dei file temporanei
		if (!to_delete_prep.exists() || to_delete_prep.length() == 0 || ret_copy == -1)
    	return  retValue;
    	try {
			// azzera il campo hash nella copia prima del calcolo
			file = new RandomAccessFile(tempFile,"rw");
			StringaRead = file.readLine();
			String codiceFornitura = StringaRead.substring(15, 20);

    		sPos = GLA.getStart(codiceFornitura, GestoreListaAutentica.HASH_CODE_TELVOX);
    		ePos = GLA.getEnd(codiceFornitura, GestoreListaAutentica.HASH_CODE_TELVOX);
    		file.seek(sPos);
    		file.writeBytes(SPACES.substring(0, ePos-sPos));
    		file.close();
    	} catch (Throwable e) {
    		System.out.println("eccezione in Hash: " + e.toString());
    		e.printStackTrace();
			try {
				file.close();
			} catch(Throwable e2) {
					System.out.println("eccezione 2 in Hash: " + e2.toString());
			}
			throw e;
    	}
		String fileOut = CurrentDirectory.getRoot()+"prog" + fileSeparator +"exe" + fileSeparator + "hash.out";

		File to_delete = new File(fileOut);
	    to_delete.delete();
		try {
			String callString=null;
		    	if(CostantiGlobali.SistemaOp.equals("AIX") && System.getProperty("os.name").regionMatches(true,0,"linux",0,5)){
	    		LogError.getLogError().debug("linux 333: CurrentDirectory.getStato() "+CurrentDirectory.getStato());
	    		if(NewAutenticaFileJws.jwsPath.length() > 0)
	    			callString = NewAutenticaFileJws.jwsPath+"prog" + fileSeparator +"exe" + fileSeparator + "macro.o hash ripemd -fin \""+tempFile+"\" -fout \""+fileOut+"\" -s -o";
	    		else
	    		if(CurrentDirectory.getStato())
		    		callString = "prog" + fileSeparator +"exe" + fileSeparator + "macro.o hash ripemd -fin \""+tempFile+"\" -fout \""+fileOut+"\" -s -o";
	    		else callString = "exe" + fileSeparator + "macro.o hash ripemd -fin \""+tempFile+"\" -fout \""+fileOut+"\" -s -o";
    	} else {
    		LogError.getLogError().debug("linux 333: CurrentDirectory.getStato() "+CurrentDirectory.getStato());
    		if(NewAutenticaFileJws.jwsPath.length() > 0)
    			callString = NewAutenticaFileJws.jwsPath+"prog" + fileSeparator + "exe"+ fileSeparator +"macro HASH ripemd -fin \""+tempFile+"\" -fout \""+fileOut+"\" -s -o";
    		else
    			if(CurrentDirectory.getStato())
    				callString = "prog" + fileSeparator + "exe"+ fileSeparator +"macro HASH ripemd -fin \""+tempFile+"\" -fout \""+fileOut+"\" -s -o";
    			else callString = "exe" + fileSeparator + "macro HASH ripemd -fin \""+tempFile+"\" -fout \""+fileOut+"\" -s -o";
    	}

	LogError.getLogError().debug("calcolo hash 40 start - callString: "+callString);
	ExecutorExt ext = new ExecutorExt(callString);
	int esito = ext.exec();
	if(esito == 0) {
		try	{
    		BufferedReader inBR = new BufferedReader(new FileReader(fileOut));
    		StringaRead = inBR.readLine();
    		retValue = StringaRead;
    		inBR.close();
    	} catch (Throwable e) {
    		retValue = "";
    	}
  }
	to_delete.delete();
	to_delete = new File(tempFile);
	    to_delete.delete();
} catch (Throwable e) {
	System.out.println("eccezione 3: " + e.toString());
	e.printStackTrace();
	to_delete.delete();
	to_delete = new File(tempFile);
	to_delete.delete();
	throw e;
}
return retValue;
}

/**
 * Same as computeHashXML(), except that the supply code used to find the hash field is the header
 * argument. So the input's first line need not hold the code at positions 15 to 19, nor be 20
 * characters long.
 */
public String computeHashXML(String header) throws Throwable{
    	String StringaRead = "";
LogError.getLogError().debug("calcolo hash 40: inizio ");
    	String retValue = "";
    	int sPos = 0;
    	int ePos = 0;
    	RandomAccessFile file = null;
LogError.getLogError().debug("FILE IN: "+fileIn);
LogError.getLogError().debug("TEMPFILE : "+tempFile);
		FileCopy copiatore = new FileCopy(fileIn);
		int ret_copy = copiatore.copyInto(tempFile);
File to_delete_prep = new File(tempFile); // Le istanze di File vengono utilizzate per eliminare il file in uscita e quelle dei file temporanei
		// An empty or failed copy returns "" here before header is used.
		if (!to_delete_prep.exists() || to_delete_prep.length() == 0 || ret_copy == -1)
    	return  retValue;
    	try {
			// azzera il campo hash nella copia prima del calcolo
			file = new RandomAccessFile(tempFile,"rw");
			StringaRead = file.readLine();
			String codiceFornitura = header;

    		sPos = GLA.getStart(codiceFornitura, GestoreListaAutentica.HASH_CODE_TELVOX);
    		ePos = GLA.getEnd(codiceFornitura, GestoreListaAutentica.HASH_CODE_TELVOX);
    		file.seek(sPos);
    		file.writeBytes(SPACES.substring(0, ePos-sPos));
    		file.close();
    	} catch (Throwable e) {
    		System.out.println("eccezione in Hash: " + e.toString());
    		e.printStackTrace();
			try {
				file.close();
			} catch(Throwable e2) {
					System.out.println("eccezione 2 in Hash: " + e2.toString());
			}
			throw e;
    	}
		String fileOut = CurrentDirectory.getRoot()+"prog" + fileSeparator +"exe" + fileSeparator + "hash.out";

		File to_delete = new File(fileOut);
	    to_delete.delete();
		try {
			String callString=null;
		    	if(CostantiGlobali.SistemaOp.equals("AIX") && System.getProperty("os.name").regionMatches(true,0,"linux",0,5)){
	    		LogError.getLogError().debug("linux 333: CurrentDirectory.getStato() "+CurrentDirectory.getStato());
	    		if(NewAutenticaFileJws.jwsPath.length() > 0)
	    			callString = NewAutenticaFileJws.jwsPath+"prog" + fileSeparator +"exe" + fileSeparator + "macro.o hash ripemd -fin \""+tempFile+"\" -fout \""+fileOut+"\" -s -o";
	    		else
	    		if(CurrentDirectory.getStato())
		    		callString = "prog" + fileSeparator +"exe" + fileSeparator + "macro.o hash ripemd -fin \""+tempFile+"\" -fout \""+fileOut+"\" -s -o";
	    		else callString = "exe" + fileSeparator + "macro.o hash ripemd -fin \""+tempFile+"\" -fout \""+fileOut+"\" -s -o";
    	} else {
    		LogError.getLogError().debug("linux 333: CurrentDirectory.getStato() "+CurrentDirectory.getStato());
    		if(NewAutenticaFileJws.jwsPath.length() > 0)
    			callString = NewAutenticaFileJws.jwsPath+"prog" + fileSeparator + "exe"+ fileSeparator +"macro HASH ripemd -fin \""+tempFile+"\" -fout \""+fileOut+"\" -s -o";
    		else
    			if(CurrentDirectory.getStato())
    				callString = "prog" + fileSeparator + "exe"+ fileSeparator +"macro HASH ripemd -fin \""+tempFile+"\" -fout \""+fileOut+"\" -s -o";
    			else callString = "exe" + fileSeparator + "macro HASH ripemd -fin \""+tempFile+"\" -fout \""+fileOut+"\" -s -o";
    	}

	LogError.getLogError().debug("calcolo hash 40 start - callString: "+callString);
	ExecutorExt ext = new ExecutorExt(callString);
	int esito = ext.exec();
	if(esito == 0) {
		try	{
    		BufferedReader inBR = new BufferedReader(new FileReader(fileOut));
    		StringaRead = inBR.readLine();
    		retValue = StringaRead;
    		inBR.close();
    	} catch (Throwable e) {
    		retValue = "";
    	}
  }
	to_delete.delete();
	to_delete = new File(tempFile);
	    to_delete.delete();
} catch (Throwable e) {
	System.out.println("eccezione 3: " + e.toString());
	e.printStackTrace();
	to_delete.delete();
	to_delete = new File(tempFile);
	to_delete.delete();
	throw e;
}
return retValue;
}

	/**
	 * When os.name starts with "mac" (any case), this replaces each separator with ':' and drops
	 * the first character. Example: "/a/b" becomes ":a:b" and then "a:b". On any other OS the path
	 * is returned unchanged.
	 */
	private String convertPath(String percorso){
		String result = percorso;

		if(System.getProperty("os.name").regionMatches(true,0,"mac",0,3)){
			result = percorso.replace(fileSeparator.charAt(0), ':');
			result = result.substring(1);
		}

		return result;
	}

	/**
	 * Removes this instance's temporary copy.
	 */
	public void finalize(){
			// File.delete returns false rather than throwing when the file is already gone, so
			// this also works after computeHash has cleaned up.
			new File(tempFile).delete();
	}

	/**
	 * Returns the hash field (HASH_CODE_TELVOX) of the first line, or "" on any error.
	 */
	public String readHash(){
    		String StringaRead = "";

    	String retValue = "";
    	int sPos = 0;
    	int ePos = 0;
    	RandomAccessFile file = null;
		try {
			// Opened read-only, so the input is never changed.
			file = new RandomAccessFile(fileIn,"r");
			StringaRead = file.readLine();
			String codiceFornitura = StringaRead.substring(15, 20);

    		sPos = GLA.getStart(codiceFornitura, GestoreListaAutentica.HASH_CODE_TELVOX);
    		ePos = GLA.getEnd(codiceFornitura, GestoreListaAutentica.HASH_CODE_TELVOX);
			// The field must lie inside the first line. If ePos is past the line's end, substring
			// throws and the method returns "".
			StringaRead = StringaRead.substring(sPos, ePos);
			retValue = StringaRead;
			file.close();
    	} catch (Throwable e) {
    		e.printStackTrace();
			try {
				// When the open itself failed, file is null, and the NullPointerException from
				// this close is swallowed by the empty catch.
				file.close();
			} catch(Throwable e2) {
			}
			retValue = "";
    	}
    	return  retValue;
	}

	/**
	 * Same as readHash but for the PIN field (PIN_CODE).
	 */
	public String readPIN(){
    		String StringaRead = "";

    	String retValue = "";
    	int sPos = 0;
    	int ePos = 0;
    	RandomAccessFile file = null;
		try {
			// Opened read-only on the input file, as in readHash.
			file = new RandomAccessFile(fileIn,"r");
			StringaRead = file.readLine();
			String codiceFornitura = StringaRead.substring(15, 20);

    		sPos = GLA.getStart(codiceFornitura, GestoreListaAutentica.PIN_CODE);
    		ePos = GLA.getEnd(codiceFornitura, GestoreListaAutentica.PIN_CODE);
			// Like readHash, this gives "" when the PIN field runs past the end of the first line.
			StringaRead = StringaRead.substring(sPos, ePos);
			retValue = StringaRead;
			file.close();
    	} catch (Throwable e) {
    		e.printStackTrace();
			try {
				file.close();
			} catch(Throwable e2) {
			}
			retValue = "";
    	}
    	return  retValue;
	}

	/**
	 * Writes hash in place from the start of the HASH_CODE_TELVOX field. Its length is not checked against the field
	 * end, so a longer value overwrites the bytes that follow.
	 */
	public void writeHash(String hash) throws Throwable{
    		String StringaRead = "";

    	int sPos = 0;
    	RandomAccessFile file = null;
		try {
			// Writes into the input file itself, not into the temp copy the hash methods use.
			file = new RandomAccessFile(fileIn,"rw");
			StringaRead = file.readLine();
			String codiceFornitura = StringaRead.substring(15, 20);
    		sPos = GLA.getStart(codiceFornitura, GestoreListaAutentica.HASH_CODE_TELVOX);
    		file.seek(sPos);
    		// writeBytes keeps only the low byte of each char, matching the one-byte-per-char
    		// reading used to find the offsets. A shorter value leaves the old trailing bytes of
    		// the field in place.
    		file.writeBytes(hash);
			file.close();
			LogError.getLogError().debug("Prepara file - scrittura hash40 effettuata con successo");
    	} catch (Throwable e) {
			LogError.getLogError().debug("Prepara file - Attenzione! Scrittura hash40 NON EFFETTUATA");
    		e.printStackTrace();
			// The failure is rethrown to the caller after the log records it.
			try {
				file.close();
	    	} catch(Throwable e2) {
			}
			throw e;
    	}
	}

	/**
	 * Same as writeHash but for the PIN field (PIN_CODE).
	 */
	public void writePIN(String pin) throws Throwable{
    		String StringaRead = "";

    	int sPos = 0;
    	RandomAccessFile file = null;
		try {
			// Opens the input file for writing, as writeHash does, and locates the field from the
			// first line's supply code.
			file = new RandomAccessFile(fileIn,"rw");
			StringaRead = file.readLine();
			String codiceFornitura = StringaRead.substring(15, 20);
    		sPos = GLA.getStart(codiceFornitura, GestoreListaAutentica.PIN_CODE);
    		file.seek(sPos);
    		// As in writeHash, the PIN's length is not checked against the field end, and a
    		// shorter PIN leaves old bytes after it.
    		file.writeBytes(pin);
			file.close();
			LogError.getLogError().debug("Prepara file - scrittura PIN effettuata con successo");
    	} catch (Throwable e) {
    		LogError.getLogError().debug("Prepara file - Attenzione! Scrittura PIN NON EFFETTUATA");
    		e.printStackTrace();
			try {
				file.close();
			} catch(Throwable e2) {
			}
			// The failure is rethrown to the caller after the log records that the PIN was not
			// written.
			throw e;
    	}
	}
}
