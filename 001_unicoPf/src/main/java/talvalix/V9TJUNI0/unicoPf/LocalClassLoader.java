package talvalix.V9TJUNI0.unicoPf;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Carica le classi dai file .class installati nella cartella data (package = sottocartelle).
 * Sopra di se' ha solo le classi della piattaforma Java, cosi' una classe non installata nella
 * cartella non viene trovata (ClassNotFoundException).
 */
public class LocalClassLoader extends ClassLoader {

	private File cartella;

	public LocalClassLoader(String cartella) {
		super(ClassLoader.getPlatformClassLoader());
		this.cartella = new File(cartella);
	}

	protected Class<?> findClass(String nome) throws ClassNotFoundException {
		try {
			// Reached only after the platform loader fails: a.b.C is read from
			// cartella/a/b/C.class, and a missing file gives ClassNotFoundException.
			byte[] b = Files.readAllBytes(new File(cartella, nome.replace('.', File.separatorChar) + ".class").toPath());
			return defineClass(nome, b, 0, b.length);
		} catch (IOException e) {
			throw new ClassNotFoundException(nome, e);
		}
	}
}
