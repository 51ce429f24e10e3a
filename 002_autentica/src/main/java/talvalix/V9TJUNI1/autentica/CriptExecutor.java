/*
 * Runs an external program on an input file, writing its result to a temporary file under the prog
 * directory, then passes that file, the output name and the header bytes to FileCopy.copyIntoPut.
 * Callers set the file names with setFilesName and the header with setHeader before calling start;
 * both default to empty strings. start returns 1003 when any of the three .att files under
 * prog/exe is missing, 1001 when the program exits with 0 but leaves no temporary file, and 1002
 * when the copy fails. Otherwise it returns the program's own exit code, and after any run it
 * removes the temporary file.
 */
package talvalix.V9TJUNI1.autentica;

import java.io.File;

import talvalix.V9TJU000.utility.LogError;
import talvalix.V9TJUNI0.unicoPf.CostantiGlobali;
import talvalix.V9TJUNI0.unicoPf.CurrentDirectory;
import talvalix.V9TJUNI0.unicoPf.ExecutorExt;
import talvalix.V9TJUNI0.unicoPf.FileCopy;
import talvalix.V9TJUNI0.unicoPf.NewAutenticaFileJws;

public class CriptExecutor {

	private static String FS = File.separator;
	private String fileHeader = "";
	private ExecutorExt executor = null;
	/**
	 * Both paths are built once, at construction, from CurrentDirectory.getRoot(); the .att files
	 * are looked up under pathEXE, while the launch path of the program is chosen separately in
	 * start.
	 */
	private String pathMacro = CurrentDirectory.getRoot()+"prog"+ FS;
	private String pathEXE = CurrentDirectory.getRoot()+"prog"+ FS+"exe"+ FS;
	private String nomeFileIn = "";
	private String nomeFileOut = "";
	public CriptExecutor() {
	}
	/**
	 * On an OS whose name starts with "mac" in any case, every separator becomes ':' and the first
	 * character is dropped, so "/Users/a/b" becomes "Users:a:b"; on other systems the path comes
	 * back unchanged.
	 */
	public String convertPath(String path)
	{
		String p= path;
		if(System.getProperty("os.name").regionMatches(true,0,"mac",0,3))
			p=path.replace(FS.charAt(0),':').substring(1);
		return p;
	}
	public void setFilesName(String inFile, String outfile) {
		nomeFileIn = inFile;
		nomeFileOut = outfile;
	}
	public void setHeader(String head) {
		fileHeader = head;
	}
	public int start() {
		
		LogError.getLogError().debug("CriptExecutor: start");
		
		int ext = 0;
		String nomeFileTemp = pathMacro + "fileappo";
		String seed="z1!e4gjh";
		String certute=pathEXE + "kcerute.att";
		String cerramm=pathEXE + "kceramm.att";
		String chiveu= pathEXE + "kpriute.att";
		File fTemp = new File(nomeFileTemp);
		File certFileUte = new File(certute);
		File certFileAmm = new File(cerramm);
		File privFileUte = new File(chiveu);
		 // If any of the three files is absent, nothing is launched and start returns 1003 at
		 // once, before the temporary-file cleanup below.
		 if(certFileUte.exists() && certFileAmm.exists() && privFileUte.exists()) {	// se i file kcerute, kceramm e kpriute esistono
		 String execStmnt="";
 			// The "macro.o casym" form is used only when the configured system is AIX and the JVM
 			// reports a Linux OS name; every other combination uses "macro CASYM" with the same
 			// arguments.
 			if (CostantiGlobali.SistemaOp.equals("AIX") && System.getProperty("os.name").regionMatches(true,0,"linux",0,5)) 
			{
			
			// A non-empty jwsPath makes the launch path start from it; otherwise getStato() picks
			// between the relative prefixes prog/exe/ and exe/.
			if (NewAutenticaFileJws.jwsPath.length() > 0)
					execStmnt=NewAutenticaFileJws.jwsPath + "prog" + FS + "exe" + FS
					+ "macro.o casym ffd -fin \"" + nomeFileIn + "\" -fout \"" + nomeFileTemp
					+ "\" -cmp -seed " + seed + " -iv 15375028 -fcertm \"" + certute + "\" -fcertd \""
					+ cerramm + "\" -fpri \"" + chiveu + "\" -krc5 clicrt10 -s -o";
			else 
			{
				if(	CurrentDirectory.getStato() )
					execStmnt="prog" + FS + "exe" + FS
					+ "macro.o casym ffd -fin \"" + nomeFileIn + "\" -fout \"" + nomeFileTemp
					+ "\" -cmp -seed " + seed + " -iv 15375028 -fcertm \"" + certute + "\" -fcertd \""
					+ cerramm + "\" -fpri \"" + chiveu + "\" -krc5 clicrt10 -s -o";
				else
					execStmnt="exe" + FS
					+ "macro.o casym ffd -fin \"" + nomeFileIn + "\" -fout \"" + nomeFileTemp
					+ "\" -cmp -seed " + seed + " -iv 15375028 -fcertm \"" + certute + "\" -fcertd \""
					+ cerramm + "\" -fpri \"" + chiveu + "\" -krc5 clicrt10 -s -o";
			}			}
			else
			{
				if (NewAutenticaFileJws.jwsPath.length() > 0)
					execStmnt=NewAutenticaFileJws.jwsPath + "prog" + FS + "exe" + FS
					+ "macro CASYM ffd -fin \"" + nomeFileIn + "\" -fout \"" + nomeFileTemp
					+ "\" -cmp -seed " + seed + " -iv 15375028 -fcertm \"" + certute + "\" -fcertd \""
					+ cerramm + "\" -fpri \"" + chiveu + "\" -krc5 clicrt10 -s -o";
				else
				{
					if(	CurrentDirectory.getStato() )
						execStmnt="prog" + FS + "exe" + FS
						+ "macro CASYM ffd -fin \"" + nomeFileIn + "\" -fout \"" + nomeFileTemp
						+ "\" -cmp -seed " + seed + " -iv 15375028 -fcertm \"" + certute + "\" -fcertd \""
						+ cerramm + "\" -fpri \"" + chiveu + "\" -krc5 clicrt10 -s -o";
					else
						execStmnt="exe" + FS
						+ "macro CASYM ffd -fin \"" + nomeFileIn + "\" -fout \"" + nomeFileTemp
						+ "\" -cmp -seed " + seed + " -iv 15375028 -fcertm \"" + certute + "\" -fcertd \""
						+ cerramm + "\" -fpri \"" + chiveu + "\" -krc5 clicrt10 -s -o";
					
				}
				
			}
			executor = new ExecutorExt(execStmnt);
			LogError.getLogError().debug("CriptExecutor: start - callString: " + execStmnt);
			// A non-zero exit code skips the copy entirely and is returned unchanged.
			ext = executor.exec();
			LogError.getLogError().debug("CriptExecutor: start - ext: " + ext);
		 }
	
		else	// altrimenti:
		{
			return 1003;
		}
		// A zero exit without the temporary file is reported as 1001.
		if(ext == 0 && !fTemp.exists())
			ext=1001;
		else if(ext == 0) {
			LogError.getLogError().debug("CriptExecutor: start - nomeFileTemp: " + nomeFileTemp);
			LogError.getLogError().debug("CriptExecutor: start - nomeFileOut: " + nomeFileOut);
			LogError.getLogError().debug("CriptExecutor: start - fileHeader: " + fileHeader);
			FileCopy objFCopy = new FileCopy(nomeFileTemp);
			ext = objFCopy.copyIntoPut(nomeFileOut, fileHeader.getBytes(), 10);
			// Any non-zero result from the copy is replaced by 1002, after the temporary file is
			// deleted.
			if(ext != 0) {
				if(fTemp.exists()) {
					fTemp.delete();
				}	
				ext = 1002;
			}
		}
		// Every path that ran the program reaches this point, so the temporary file is removed
		// whether the run succeeded or not.
		if(fTemp.exists()) {
			fTemp.delete();
		}
		return ext;
	}
}
