package talvalix.V9TJUNI0.unicoPf;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The control package run as chiamaControllo/showRiepilogo join CercaClasse, LocalClassLoader and ClassRunner. */
class ControlloTest {

	@TempDir
	Path prog;

	/** Installs the control package in the program folder as the start does: copy of the compiled controllo/ classes. */
	@BeforeEach
	void installa() throws Exception {
		Path compilate = Paths.get(ClassLoader.getSystemResource("controllo/ControlloUnico.class").toURI()).getParent();
		Files.createDirectories(prog.resolve("controllo"));
		try (DirectoryStream<Path> classi = Files.newDirectoryStream(compilate, "*.class")) {
			for (Path c : classi)
				Files.copy(c, prog.resolve("controllo").resolve(c.getFileName()));
		}
	}

	private static Object esegui(LocalClassLoader loader, String classe, String metodo, Object... argomenti) throws Exception {
		ClassRunner cr = new ClassRunner(loader, classe, metodo);
		cr.setNumberOfArguments(argomenti.length);
		cr.setNumArgConstructor(0);
		cr.createInstance();
		for (Object a : argomenti)
			cr.addArgument(a);
		return cr.invokeMethod();
	}

	private static String record(char tipo, String codice, int lunghezza) {
		StringBuilder r = new StringBuilder(tipo + " ".repeat(14) + codice);
		while (r.length() < lunghezza)
			r.append('0');
		return r.substring(0, lunghezza);
	}

	/** Runs the control on the file content; returns percent, result, summary and the .dgn lines. */
	private Object[] controlla(String contenuto) throws Exception {
		Path file = prog.resolve("UNI.txt");
		Files.write(file, contenuto.getBytes(StandardCharsets.ISO_8859_1));
		String dgn = prog.resolve("tempUNI00.dgn").toString();
		String classe = new CercaClasse().getClasse("UNI00", "C");
		LocalClassLoader loader = new LocalClassLoader(prog.toString());
		esegui(loader, classe, "setAutentica", Boolean.TRUE);
		esegui(loader, classe, "main", (Object) new String[] { file.toString(), dgn });
		return new Object[] { esegui(loader, classe, "getPercentuale"), esegui(loader, classe, "getEsito"),
				esegui(loader, classe, "restituisciRiepilogo"), Files.readAllLines(Paths.get(dgn)) };
	}

	@Test
	void fileConformeDa100E0() throws Exception {
		Object[] r = controlla(record('A', "UNI00", 1898) + "\r\n" + record('B', "", 1898) + "\r\n" + record('Z', "", 1898) + "\r\n");
		assertEquals(100, r[0]);
		assertEquals(0, r[1]);
		assertEquals(List.of(), r[3]);
	}

	@Test
	void ogniAnomaliaEUnaRigaDelDgn() throws Exception {
		Object[] r = controlla(record('A', "UNI01", 1898) + "\r\n" + record('B', "", 100) + "\r\n"
				+ record('C', "", 1898) + "\n" + record('B', "", 1898));
		assertEquals(100, r[0]);
		assertEquals(1, r[1]);
		assertEquals(Arrays.asList("Record 2: lunghezza 100 invece di 1898", "Record 3: manca il fine riga CR LF",
				"Record 4: manca il fine riga CR LF", "Record 1: codice fornitura <UNI01> invece di UNI00",
				"Record 4: l'ultimo record non e' di tipo Z"), r[3]);
		assertTrue(((String) r[2]).endsWith("Anomalie riscontrate: 5"));
	}

	@Test
	void pacchettoNonInstallato() throws Exception {
		String classe = new CercaClasse().getClasse("UNI00", "C");
		// on the test class path but not in the folder: not installed
		Path vuota = Files.createDirectory(prog.resolve("vuota"));
		assertThrows(ClassNotFoundException.class, () -> esegui(new LocalClassLoader(vuota.toString()), classe, "setAutentica", Boolean.TRUE));
		// a supply code with no control class listed
		assertEquals("", new CercaClasse().getClasse("ABC00", "C"));
		assertThrows(ClassNotFoundException.class, () -> esegui(new LocalClassLoader(prog.toString()), "", "setAutentica", Boolean.TRUE));
	}
}
