// Stand-in for the outside class cybertrust2.repository.SmartcardRepositoryReader: the smart card reader.
// Plain device stand-in: the driver library named by repository.smartcard.dll gives the card, and the card
// is the key store file at that path (made like any FileRepository, opened with the card PIN).
// No such file means no card in the reader.
package cybertrust2.repository;

import java.io.File;

public class SmartcardRepositoryReader implements RepositoryReader
{
	private RepositoryProperties prop;
	private String carta;

	public SmartcardRepositoryReader(RepositoryProperties prop)
	{
		this.prop = prop;
		carta = prop.getProperty("repository.smartcard.dll", "");
	}
	public Repository getInstance(int slot)
	{
		if(slot >= getAvaiableRepositorys().length)
		{
			throw new IllegalStateException("Carta non presente nello slot " + slot);
		}
		return new FileRepository(prop, carta);
	}
	public String[] getAvaiableRepositorys()
	{
		if(carta.length() > 0 && new File(carta).isFile())
		{
			return new String[]{carta};
		}
		return new String[0];
	}
}
