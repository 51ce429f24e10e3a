// Stand-in for the outside class cybertrust2.repository.RepositoryProperties: the repository configuration
// read from its properties file (key repository.smartcard.dll, see SmartcardRepositoryReader).
package cybertrust2.repository;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class RepositoryProperties extends Properties
{
	public RepositoryProperties(String file) throws RepositoryException
	{
		try(FileInputStream in = new FileInputStream(file))
		{
			load(in);
		}
		catch(IOException e)
		{
			throw new RepositoryException(1, e);
		}
	}
}
