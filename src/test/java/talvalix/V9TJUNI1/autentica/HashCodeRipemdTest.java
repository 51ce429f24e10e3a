/*
 * Tests HashCodeRipemd on a sample declaration from FileDiProva. The hash skips its own field,
 * stays stable across fresh instances and garbage collections, and changes when other data does. A
 * PIN field starts blank and can be written in place. An unlisted supply code fails with
 * IOException, and an empty file gives empty strings.
 */
package talvalix.V9TJUNI1.autentica;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HashCodeRipemdTest {

	@TempDir
	File dir;

	@Test
	void hashDelFile() throws Throwable {
		File f = FileDiProva.dichiarazione(new File(dir, "dich.uni"));
		HashCodeRipemd hcr = new HashCodeRipemd(f.getPath());
		String hash = hcr.computeHash();
		assertEquals(40, hash.trim().length());
		// the hash field itself is left out of the hash
		hcr.writeHash(hash);
		assertEquals(hash, hcr.readHash());
		// Writing the hash into its field leaves the computed hash unchanged, because that field
		// is not hashed.
		assertEquals(hash, hcr.computeHash());
		// any other change gives another hash
		String testo = Files.readString(f.toPath());
		// Replacing the tax code after the "B" record type changes the data outside the hash
		// field.
		Files.writeString(f.toPath(), testo.replace("B" + FileDiProva.CF, "B" + "X".repeat(16)));
		assertNotEquals(hash, hcr.computeHash());
	}

	@Test
	void istanzeFinalizzateNonTolgonoLaCopiaAltrui() throws Throwable {
		File f = FileDiProva.dichiarazione(new File(dir, "dich.uni"));
		String hash = new HashCodeRipemd(f.getPath()).computeHash();
		assertEquals(40, hash.length());
		// Forcing collection and finalization between fresh instances checks that an instance
		// finalized earlier leaves the next one able to hash the same file.
		for (int i = 0; i < 20; i++) {
			System.gc();
			System.runFinalization();
			assertEquals(hash, new HashCodeRipemd(f.getPath()).computeHash());
		}
	}

	@Test
	void pin() throws Throwable {
		File f = FileDiProva.dichiarazione(new File(dir, "dich.uni"));
		HashCodeRipemd hcr = new HashCodeRipemd(f.getPath());
		// An unwritten PIN field reads as ten spaces.
		assertEquals(" ".repeat(10), hcr.readPIN());
		hcr.writePIN("1234567890");
		assertEquals("1234567890", hcr.readPIN());
		// Three records of 1900 bytes: writing the PIN overwrites in place without changing the
		// length.
		assertEquals(1900 * 3, f.length());
	}

	/** a supply code codaut.txt does not list: the fields can't be found, so nothing is hashed or written */
	@Test
	void fornituraSconosciuta() throws Throwable {
		File f = FileDiProva.scrivi(new File(dir, "altro.uni"), FileDiProva.record('A', 15, "ZZZ99"), FileDiProva.record('Z'));
		HashCodeRipemd hcr = new HashCodeRipemd(f.getPath());
		assertThrows(IOException.class, hcr::computeHash);
		assertThrows(IOException.class, () -> hcr.computeHashXML("ZZZ99"));
		assertThrows(IOException.class, () -> hcr.writeHash("X".repeat(40)));
		assertThrows(IOException.class, () -> hcr.writePIN("1234567890"));
	}

	@Test
	void fileVuoto() throws Throwable {
		File f = new File(dir, "vuoto");
		f.createNewFile();
		// An empty file gives "" for both the computed and the stored hash, with no exception.
		assertEquals("", new HashCodeRipemd(f.getPath()).computeHash());
		assertEquals("", new HashCodeRipemd(f.getPath()).readHash());
	}
}
