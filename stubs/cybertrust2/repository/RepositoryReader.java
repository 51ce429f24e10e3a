// Stand-in for the outside interface cybertrust2.repository.RepositoryReader: gives the repositories of a device by slot.
package cybertrust2.repository;

public interface RepositoryReader
{
	/** Il repository nello slot indicato; RuntimeException se nello slot non c'e' */
	Repository getInstance(int slot);
	/** I nomi dei repository presenti */
	String[] getAvaiableRepositorys();
}
