// Stand-in for the outside class com.engiweb.certificate.repository.CertStoreException: a certificate store error.
package com.engiweb.certificate.repository;

public class CertStoreException extends Exception
{
	public CertStoreException(String messaggio)
	{
		super(messaggio);
	}
}
