// Stand-in for the outside class cybertrust2.repository.RepositoryException: a key repository error.
// Codes: 1 configuration file unreadable, 2 key store file unreadable or wrong password,
// 3 key store file not written, 4 key or certificate operation failed.
package cybertrust2.repository;

import cybertrust2.CTException;

public class RepositoryException extends CTException
{
	public RepositoryException(int codice, Exception causa)
	{
		super(codice, causa.toString());
	}
}
