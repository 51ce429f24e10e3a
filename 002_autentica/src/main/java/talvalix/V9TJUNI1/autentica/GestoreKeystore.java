package talvalix.V9TJUNI1.autentica;

import cybertrust2.CTException;
import cybertrust2.repository.FileRepository;
import cybertrust2.repository.Repository;
import cybertrust2.repository.RepositoryException;
import cybertrust2.repository.RepositoryProperties;
import cybertrust2.repository.RepositoryReader;
import cybertrust2.repository.SmartcardRepositoryReader;

import iaik.asn1.ASN1Object;
import iaik.asn1.ObjectID;
import iaik.asn1.PrintableString;
import iaik.asn1.structures.AlgorithmID;
import iaik.asn1.structures.Attribute;
import iaik.asn1.structures.Name;
import iaik.pkcs.pkcs10.CertificateRequest;
import iaik.security.provider.IAIK;
import iaik.x509.X509Certificate;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.Enumeration;
import java.util.Vector;

import talvalix.V9TJU000.utility.XProperties;
import talvalix.V9TJUNI0.unicoPf.CurrentDirectory;
import talvalix.V9TJUNI0.unicoPf.NewAutenticaFileJws;

public class GestoreKeystore
{
	public static String FS = File.separator;
	private RepositoryProperties reposProp = null;
	private String fileRepository = null;
	private String passRepository = null;
	private boolean smartcard = false;
	private String commonName = "";
	private String organizationalUnit = "";
	private String organization = "";
	private String country = "";
	private Repository repository = null;
	private FileRepository keystore = null;
	private PrivateKey priksign = null;
	private PublicKey pubksign = null;
	private PrivateKey prikcypher = null;
	private PublicKey pubkcypher = null;
	private Name subject = null;
	private ByteArrayOutputStream ossign = null;
	private ByteArrayOutputStream oscypher = null;
	private final static String fileTMP = "pkcs10.out";
	private X509Certificate X509Sign = null;
	private X509Certificate X509Cypher = null;
	private final static boolean debug = true;
	/**
	 * Costruttore per la gestione del repository su smartcard
	 */
	public GestoreKeystore(String passRepository)
	{
		// The IAIK provider is registered before any repository or ASN.1 work.
		IAIK.addAsProvider();
		smartcard = true;
		this.passRepository = passRepository;
		organizationalUnit = "Servizi Telematici";
		organization = "Agenzia delle Entrate";
		country = "IT";

		try
		{
			if(CurrentDirectory.getStato())
			{
				// A missing or unreadable properties file is ignored here and leaves reposProp
				// null; openRepository reloads it anyway.
				reposProp = new RepositoryProperties("prog"+FS+"cfg"+FS+"repository.properties");
			}
			else
			{
				if(NewAutenticaFileJws.jwsPath.length() > 0)
				{
					reposProp = new RepositoryProperties(NewAutenticaFileJws.jwsPath+"prog"+FS+"cfg"+FS+"repository.properties");
				}
				else
				{
					reposProp = new RepositoryProperties("cfg"+FS+"repository.properties");
				}
			}
		}
		catch(RepositoryException e)
		{
		}
	}
	/** 
	 * Costruttore per la gestione del repository su filesystem
	 */
	public GestoreKeystore(String fileRepository,String passRepository)
	{
		IAIK.addAsProvider();
		this.fileRepository = fileRepository;
		this.passRepository = passRepository;
		organizationalUnit = "Servizi Telematici";
		organization = "Agenzia delle Entrate";
		country = "IT";

		try
		{
			if(CurrentDirectory.getStato())
			{
				reposProp = new RepositoryProperties("prog"+FS+"cfg"+FS+"repository.properties");
			}
			else
			{
				if(NewAutenticaFileJws.jwsPath.length() > 0)
				{
					reposProp = new RepositoryProperties(NewAutenticaFileJws.jwsPath+"prog"+FS+"cfg"+FS+"repository.properties");
				}
				else
				{
					reposProp = new RepositoryProperties("cfg"+FS+"repository.properties");
				}
			}
		}
		catch(RepositoryException e)
		{
		}
	}
	/**
	 * Cambia la password al repository
	 * @param newPassword la nuova password
	 * @throws GestoreKeyStoreException
	 */
	public void changePassword(String newPassword) throws GestoreKeyStoreException
	{
		try 
		{
			openRepository();
			repository.changePassword(passRepository,newPassword);
			debug("Eseguito il cambio password");
			repository.close();
			repository = null;
		} 
		catch (RepositoryException e) 
		{
			e.printStackTrace();
			throw new GestoreKeyStoreException(11,"Errore n."+e.getErrorCode()+" Messaggio: "+e.getMessage());
		}
	}
	/**
	 * Chiude il repository aperto per la gestione del keystore
	 * @throws GestoreKeyStoreException
	 */
	public void closeRepository() throws GestoreKeyStoreException
	{
		if(repository != null)
			repository.close();
		repository = null;
	}
	/**
	 * Crea il nuovo keystore
	 * @throws GestoreKeyStoreException
	 */
	public void createKeyStore() throws GestoreKeyStoreException
	{
		try
		{
			// Fails with code 1 when the file already exists, so an existing keystore is never
			// overwritten; the debug text says the opposite.
			if((new File(fileRepository)).exists())
			{
				debug("File keystore non esiste");
				throw new GestoreKeyStoreException(1,"");
			}
			keystore = new FileRepository(reposProp,fileRepository);
			if(keystore == null)
			{
				debug("Errore nell'apertura del keystore");
				throw new GestoreKeyStoreException(2,"");
			}
			// openNew creates the file protected by passRepository, and keystore stays open for
			// generateKeyPairs.
			keystore.openNew(passRepository);
			debug("Keystore creato");
		}
		catch(RepositoryException e)
		{
			e.printStackTrace();
			throw new GestoreKeyStoreException(3,"Errore n."+e.getErrorCode()+" Messaggio: "+e.getMessage());
		}
	}
	/** 
	 * Esegue la trace se debug è true
	 * @param value la stringa da visualizzare
	 */
	private void debug(String value)
	{
		if(debug)
		{
			System.out.println(value);
		}
	}
	/**
	 * Estrae i certificati (X509 di firma e cifra) dal file indicato
	 * Inizializza le variabili globali X509Sign e X509Cypher
	 * @throws GestoreKeyStoreException
	 */
	private void extractX509(String fileRequest) throws GestoreKeyStoreException
	{
		try
		{
			// The file is not closed here, on success or on failure.
			RandomAccessFile rf = new RandomAccessFile(fileRequest,"r");
			// Expects the same size-prefixed layout as generateFileRequests but with no serial
			// number at the start: two big-endian ints, then the signature certificate, then the
			// encryption certificate. A negative size makes the array allocation fail and is
			// reported as error 12.
			int dimSign = rf.readInt();
			int dimCypher = rf.readInt();
			byte [] certificateSign = new byte [dimSign];
			byte [] certificateCypher = new byte [dimCypher];
			rf.readFully(certificateSign);
			rf.readFully(certificateCypher);
			X509Sign = new X509Certificate(certificateSign);
			X509Cypher = new X509Certificate(certificateCypher);
			debug("Estratti i certificati di firma e cifra dal file");
		}
		catch(Exception e)
		{
			e.printStackTrace();
			throw new GestoreKeyStoreException(12,"Messaggio: "+e.getMessage());
		}
	}
	/**
	 * Crea il file delle richieste e lo cifra
	 * @param serialNumber il valore scritto in testa al file delle richieste
	 * @param fileEncrypted il file cifrato
	 * @throws GestoreKeyStoreException
	 */
	public void generateFileRequests(String serialNumber,String fileEncrypted) throws GestoreKeyStoreException
	{
		try
		{
			File fDel = new File(fileEncrypted);
			// Any earlier output file is removed first; delete failing silently is accepted, since
			// cifra writes the file anyway.
			fDel.delete();
			RandomAccessFile rf = new RandomAccessFile(fileTMP,"rw");
			// The serial number is written with writeBytes, which keeps only the low byte of each
			// char and writes no length, so the reader must know its length in advance. The layout
			// that follows is two big-endian ints (signature size, encryption size) and then the
			// two DER requests in that order; for example sizes 700 and 650 give 4+4+700+650 bytes
			// after the serial number.
			rf.writeBytes(serialNumber);
			rf.writeInt(ossign.size());
			rf.writeInt(oscypher.size());
			rf.write(ossign.toByteArray());
			rf.write(oscypher.toByteArray());
			rf.close();
			debug("Il file delle richieste è stato generato");
			GestoreFirma gf = new GestoreFirma(".");
			gf.cifra(fileTMP,fileEncrypted);
			debug("Il file delle richieste è stato cifrato");
			rf = null;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			throw new GestoreKeyStoreException(9,"Messaggio: "+e.getMessage());
		}
		finally
		{
			// The plain request file is removed on every path, including failure, so the
			// unencrypted requests never stay on disk under pkcs10.out.
			File f = new File(fileTMP);
			f.delete();
		}
	}
	/**
	 * Genera le chiavi di firma (1) e cifra (0), memorizzate nel repository
	 * Inizializza le variabili globali priksign pubksign prikcypher e pubkcypher
	 * @throws GestoreKeyStoreException
	 */
	public void generateKeyPairs() throws GestoreKeyStoreException
	{
		try
		{
			// Index 1 is the signature pair and 0 the encryption pair; updateCertificates uses the
			// same indexes, so the two must stay in step.
			KeyPair k = keystore.generateKeyPair(1);
			priksign = k.getPrivate();
			pubksign = k.getPublic();
			debug("Generata coppia di chiavi per la Firma");
			k = keystore.generateKeyPair(0);
			prikcypher = k.getPrivate();
			pubkcypher = k.getPublic();
			debug("Generata coppia di chiavi per la Cifra");
			// The keystore is closed and released here, so generatePKCS10s works only from the
			// keys held in the fields and importFileCert must reopen the file.
			keystore.close();
			keystore = null;
		}
		catch(RepositoryException e)
		{
			e.printStackTrace();
			throw new GestoreKeyStoreException(4,"Errore n."+e.getErrorCode()+" Messaggio: "+e.getMessage());
		}
	}
	/**
	 * Genera la struttura DN sia per la richiesta di firma sia per la richiesta di cifra
	 * @param commonName il CN
	 * @param challengePassword la challenge password inserita nelle richieste
	 * @throws GestoreKeyStoreException
	 */
	public void generatePKCS10s(String commonName,String challengePassword) throws GestoreKeyStoreException
	{
		/**
		 * Definizione DN per richiesta
		 */
		subject = new Name();
		// The RDN order (C, O, OU, CN, serialNumber) sets the DN encoding; both requests share
		// this same subject and the same challenge-password attribute. The common name is repeated
		// as serialNumber.
		subject.addRDN(ObjectID.country,country);
		subject.addRDN(ObjectID.organization,organization);
		subject.addRDN(ObjectID.organizationalUnit,organizationalUnit);
		subject.addRDN(ObjectID.commonName,commonName);
		subject.addRDN(ObjectID.serialNumber,commonName);
		Attribute[] attribute = new Attribute[1];
		ASN1Object [] objs = {new PrintableString(challengePassword)};
		attribute[0] = new Attribute(ObjectID.challengePassword,objs);
		/**
		 * Creazione PKCS#10 firma
		 */
		try
		{
			// Requires generateKeyPairs to have run first; otherwise the key fields are null and
			// the failure surfaces as error 5.
			CertificateRequest cfs = new CertificateRequest(pubksign,subject);
			cfs.setAttributes(attribute);
			cfs.sign(AlgorithmID.md5WithRSAEncryption,priksign);
			debug("La richiesta del certificato di firma è stata firmata");
			// Each request is verified against its own public key before being kept, so a bad
			// signature is caught here rather than by the certificate authority.
			boolean result = cfs.verify();
			if(!result)
			{
				debug("Errore nella verifica della richiesta del certificato di firma");
				// This exception is caught by the catch below and rethrown as code 5, so code 6
				// never reaches the caller; the same holds for code 8 becoming 7.
				throw new GestoreKeyStoreException(6,"");
			}
			// ossign is replaced only after a successful verify; on failure it keeps any earlier
			// value.
			ossign = new ByteArrayOutputStream();
			cfs.writeTo(ossign);
			debug("La richiesta del certificato di firma è stata creata");
		}
		catch(Exception e)
		{
			e.printStackTrace();
			throw new GestoreKeyStoreException(5,"Messaggio: "+e.getMessage());
		}
		/**
		 * Creazione PKCS#10 cifra
		 */
		try
		{
			CertificateRequest cfs = new CertificateRequest(pubkcypher,subject);
			cfs.setAttributes(attribute);
			cfs.sign(AlgorithmID.md5WithRSAEncryption,prikcypher);
			debug("La richiesta del certificato di cifra e' stata firmata");
			boolean result = cfs.verify();
			if(!result)
			{
				debug("Errore nella verifica della richiesta del certificato di cifra");
				throw new GestoreKeyStoreException(8,"");
			}
			oscypher = new ByteArrayOutputStream();
			cfs.writeTo(oscypher);
			debug("La richiesta del certificato di cifra e' stata creata");
		}
		catch(Exception e)
		{
			e.printStackTrace();
			throw new GestoreKeyStoreException(7,"Messaggio: "+e.getMessage());
		}
	}

	private byte [] getAliasCifra()
	{
		// The alias is the repository's encryption prefix followed by "0", encoded with the
		// platform default charset.
		String aliasC = repository.ENCRYPTION_ALIAS + "0";
		return aliasC.getBytes();  
	}

	private byte [] getAliasFirma()
	{
		String aliasS = repository.SIGNATURE_ALIAS + "0";
		return aliasS.getBytes();
	}
	/**
	 * Legge i certificati di firma disponibili all'interno del repository
	 * @return i certificati di firma trovati
	 * @throws GestoreKeyStoreException
	 */
	public Vector getAllX509Firma() throws GestoreKeyStoreException
	{
		Vector certificati = new Vector();
		try
		{
			if(repository == null)
			{
				openRepository();
			}
			X509Certificate x509 = null;
			for (Enumeration enumeration = repository.aliases(); enumeration.hasMoreElements();)
			{
				byte [] alias = (byte [])enumeration.nextElement();
				// Concatenating a byte array prints its identity, not the alias text.
				debug("Alias: "+alias);
				x509 = repository.getX509Certificate(alias);
				boolean [] keyUsage = x509.getKeyUsage();
				// keyUsage[1]: uso per firma
				if(keyUsage != null && keyUsage[1])
				{
					debug("Trovato il certificato di firma");
					GestoreCertificato gestoreCertificato = new GestoreCertificato();
					gestoreCertificato.setCertificate(x509);
					gestoreCertificato.setAlias(alias);
					certificati.addElement(gestoreCertificato);
				}
			}
			// The repository is closed and released, so later calls reopen it.
			repository.close();
			repository = null;
			debug("Sono stati individuati n."+certificati.size()+" certificati di firma nella smartcard");
			return certificati;
		} 
		catch (RepositoryException e)
		{
			e.printStackTrace();
			throw new GestoreKeyStoreException(14,"Errore n."+e.getErrorCode()+" Messaggio: "+e.getMessage());
		}
	}
	/**
	 * Restituisce la pri key corrispondente all'alias(fornito in input).
	 * @param alias il certificato selezionato
	 * @return la private key dell'alias specificato
	 * @throws GestoreKeyStoreException
	 */
	public PrivateKey getPriK(byte[] alias) throws GestoreKeyStoreException
	{
		try 
		{
			return repository.getPrivateKey(alias);
		}
		catch (RepositoryException e)
		{
			e.printStackTrace();
			throw new GestoreKeyStoreException(16,"Chiave di "+(new String(alias))+". Errore n."+e.getErrorCode()+" Messaggio: "+e.getMessage());
		}
	}
	/**
	 * Restituisce la Private Key richiesta
	 * @param tipoChiave stringa che indica il tipo di chiave (FIRMA o CIFRA)
	 * @return la chiave privata
	 * @throws GestoreKeyStoreException
	 */
	public PrivateKey getPriK(String tipoChiave) throws GestoreKeyStoreException
	{
		try
		{
			// Any value other than "FIRMA", in any case, selects the encryption key. A null
			// tipoChiave throws NullPointerException. The repository must already be open; unlike
			// getX509, these methods do not open it.
			if (tipoChiave.toUpperCase().equals("FIRMA"))
			{
				return repository.getPrivateKey(getAliasFirma());
			}
			else
			{
				return repository.getPrivateKey(getAliasCifra());
			}
		}
		catch (RepositoryException e)
		{
			e.printStackTrace();
			throw new GestoreKeyStoreException(16,"Chiave di "+tipoChiave+". Errore n."+e.getErrorCode()+" Messaggio: "+e.getMessage());
		}
	}
	/** 
	 * Restituisce la chiave pubblica richiesta
	 * @param tipoChiave stringa che indica il tipo di chiave (FIRMA o CIFRA)
	 * @return la chiave pubblica
	 * @throws GestoreKeyStoreException
	 */
	public PublicKey getPubK(String tipoChiave) throws GestoreKeyStoreException
	{
		try 
		{
			if (tipoChiave.toUpperCase().equals("FIRMA"))
			{
				return repository.getPublicKey(getAliasFirma());
			}
			else
			{
				return repository.getPublicKey(getAliasCifra());
			}
		}
		catch (RepositoryException e)
		{
			e.printStackTrace();
			throw new GestoreKeyStoreException(17,"Chiave di "+tipoChiave+". Errore n."+e.getErrorCode()+" Messaggio: "+e.getMessage());
		}
	}
	/**
	 * Restituisce il repository in cui sono memorizzati i certificati
	 * @return il repository aperto
	 */
	public Repository getRepository()
	{
		return repository;
	}
	/**
	 * Restituisce il certificato individuato con l'alias
	 * @param alias
	 * @return il certificato X509
	 * @throws GestoreKeyStoreException
	 */
	public X509Certificate getX509(byte[] alias) throws GestoreKeyStoreException
	{
		try 
		{
			if (repository == null)
			{
				openRepository();
			}
			return repository.getX509Certificate(alias);
		}
		catch (RepositoryException e) 
		{
			e.printStackTrace();
			throw new GestoreKeyStoreException(18,"Chiave di "+(new String(alias))+". Errore n."+e.getErrorCode()+" Messaggio: "+e.getMessage());
		}
	}
	/**
	 * Legge il certificato X509 richiesto
	 * @param tipoChiave stringa che indica il tipo di certificato (FIRMA o CIFRA)
	 * @return il certificato di firma se richiesto FIRMA, altrimenti quello di cifra
	 * @throws GestoreKeyStoreException
	 */
	public X509Certificate getX509(String tipoChiave) throws GestoreKeyStoreException
	{
		try 
		{
			if (repository == null)
			{
				openRepository();
			}
			if (tipoChiave.toUpperCase().equals("FIRMA"))
			{
				return repository.getX509Certificate(getAliasFirma());
			}
			else
			{
				return repository.getX509Certificate(getAliasCifra());
			}
		}
		catch (RepositoryException e)
		{
			e.printStackTrace();
			throw new GestoreKeyStoreException(18,"Chiave di "+tipoChiave+". Errore n."+e.getErrorCode()+" Messaggio: "+e.getMessage());
		}
	}
	/**
	 * Legge il certificato di cifra disponibile all'interno del repository
	 * aprendo il repository se non ancora aperto
	 * @return il certificato di cifra letto
	 * @throws GestoreKeyStoreException
	 */
	public GestoreCertificato getX509Cifra() throws GestoreKeyStoreException
	{
		X509Certificate x509Cifra = null;
		try
		{
			if (repository == null)
			{
				openRepository();
			}
			x509Cifra = repository.getX509Certificate(getAliasCifra());
			if(x509Cifra == null)
			{
				debug("Certificato di cifra non trovato");
				throw new GestoreKeyStoreException(15," Messaggio: Certificato non presente");
			}
			GestoreCertificato gestoreCertificato = new GestoreCertificato();
			gestoreCertificato.setCertificate(x509Cifra);
			debug("Certificato di cifra letto");
			return gestoreCertificato;
		}
		catch(GestoreKeyStoreException e)
		{
			e.printStackTrace();
			// Both "not found" (15) and open failures are reported to the caller as code 10.
			throw new GestoreKeyStoreException(10,"");
		}
		catch(RepositoryException e)
		{
			e.printStackTrace();
			throw new GestoreKeyStoreException(15,"Errore n."+e.getErrorCode()+" Messaggio: "+e.getMessage());
		}
	}
	/**
	 * Legge il certificato di firma disponibile all'interno del repository
	 * @return il certificato di firma letto
	 * @throws GestoreKeyStoreException
	 */
	public GestoreCertificato getX509Firma() throws GestoreKeyStoreException
	{
		try
		{
			debug("Ricerca Certificato di firma");
			if (repository == null)
			{
				openRepository();
			}
		}
		catch(GestoreKeyStoreException e)
		{
			e.printStackTrace();
			throw new GestoreKeyStoreException(10,"");
		}
		X509Certificate x509Firma = null;
		try
		{
			// Open failures are reported as code 10 by the block above; only lookup failures reach
			// the code 14 handlers here.
			x509Firma = repository.getX509Certificate(getAliasFirma());
			if(x509Firma == null)
			{
				debug("Certificato di firma non trovato");
				throw new GestoreKeyStoreException(14," Messaggio: Certificato non presente");
			}
			GestoreCertificato gestoreCertificato = new GestoreCertificato();
			gestoreCertificato.setCertificate(x509Firma);
			debug("Certificato di firma letto");
			return gestoreCertificato;
		} 
		catch (RepositoryException e) 
		{
			e.printStackTrace();
			throw new GestoreKeyStoreException(14,"Errore n."+e.getErrorCode()+" Messaggio: "+e.getMessage());
		}
		catch(Exception e)
		{
			e.printStackTrace();
			throw new GestoreKeyStoreException(14,"");
		}
	}
	/**
	 * Effettua l'import nel keystore dei certifcati rilasciati da Certificatore
	 * @throws GestoreKeyStoreException
	 */
	public void importFileCert(String fileCAResponse) throws GestoreKeyStoreException
	{
		// The steps must run in this order: updateCertificates needs the open keystore and the
		// certificates loaded by extractX509, and it closes the keystore when done.
		openKeystore();
		extractX509(fileCAResponse);
		updateCertificates();
		debug("Import dei certificati nel keystore effettuato con successo");
	}
	/**
	 * Apre il keystore
	 * @throws GestoreKeyStoreException
	 */
	private void openKeystore() throws GestoreKeyStoreException
	{
		try 
		{
			if(CurrentDirectory.getStato())
			{
				reposProp = new RepositoryProperties("prog"+FS+"cfg"+FS+"repository.properties");
			}
			else
			{
				if(NewAutenticaFileJws.jwsPath.length() > 0)
				{
					reposProp = new RepositoryProperties(NewAutenticaFileJws.jwsPath+"prog"+FS+"cfg"+FS+"repository.properties");
				}
				else
				{
					reposProp = new RepositoryProperties("cfg"+FS+"repository.properties");
				}
			}
			// The configuration path is resolved again on each open, so changes written by
			// setSmartcardDLL are picked up without building a new instance.
			keystore = new FileRepository(reposProp,fileRepository);
			if(keystore == null)
			{
				debug("Errore nell'apertura del keystore");
				throw new GestoreKeyStoreException(2,"");
			}
			keystore.open(passRepository);
			debug("Keystore aperto");
		} 
		catch (RepositoryException e) 
		{
			e.printStackTrace();
			throw new GestoreKeyStoreException(10,"Errore n."+e.getErrorCode()+" Messaggio: "+e.getMessage());
		}
	}
	/**
	 * Apre il repository in base al tipo (su smartcard o su filesystem)
	 * @throws GestoreKeyStoreException
	 */
	public void openRepository() throws GestoreKeyStoreException
	{
		RepositoryReader ar = null;
		try
		{
			// Configuration lookup: prog/cfg when CurrentDirectory reports true, otherwise under
			// jwsPath when that is non-empty, otherwise cfg relative to the working directory.
			if(CurrentDirectory.getStato())
			{
				reposProp = new RepositoryProperties("prog"+FS+"cfg"+FS+"repository.properties");
			}
			else
			{
				if(NewAutenticaFileJws.jwsPath.length() > 0)
				{
					reposProp = new RepositoryProperties(NewAutenticaFileJws.jwsPath+"prog"+FS+"cfg"+FS+"repository.properties");
				}
				else
				{
					reposProp = new RepositoryProperties("cfg"+FS+"repository.properties");
				}
			}
			if (!smartcard)
			{
				repository = new FileRepository(reposProp,fileRepository);
				if(repository == null)
				{
					debug("Errore nell'apertura del repository");
					throw new GestoreKeyStoreException(2,"");
				}
				repository.open(passRepository);
				debug("Repository aperto");
			}
			else
			{
				ar = new SmartcardRepositoryReader(reposProp);
				debug("Istanziato lo Smartcard reader");
				// Tentativi sui repository 0, 1 e 2 della smartcard
				try 
				{
					// Slots are tried in order 0, 1, 2. Slot 1 is tried only when more than one
					// repository is reported, and slot 2 only when more than two are reported.
					// Only RuntimeException triggers the next try; any failure, including the
					// no-slot code 19 itself, ends as code 19 through the catch below.
					repository = ar.getInstance(0);
					debug("Letto il repository 0 ");
					repository.open(passRepository);
					debug("Aperto il repository 0 ");
				} catch (RuntimeException e) 
				{
				    String [] s = ar.getAvaiableRepositorys();
				    debug("----------" + s.length);
						if(s.length > 1)
						{  
							try
							{	
								repository = ar.getInstance(1);
								debug("Letto il repository 1 ");
								repository.open(passRepository);
								debug("Aperto il repository 1 ");
							} catch (RuntimeException e1)
							{
								if(s.length > 2)
								{
									repository = ar.getInstance(2);
									debug("Letto il repository 2 ");
									repository.open(passRepository);
									debug("Aperto il repository 2 ");
								}
								else
									throw new GestoreKeyStoreException(19,"");
							}
						}
						else
							throw new GestoreKeyStoreException(19,"");
				}
				catch(Exception e)
				{
					e.printStackTrace();
					throw new GestoreKeyStoreException(19,"");
				}
			}
		}
		catch(RepositoryException e)
		{
		System.out.println("RepositoryException");
			e.printStackTrace();
			throw new GestoreKeyStoreException(10,"Errore n."+e.getErrorCode()+" Messaggio: "+e.getMessage());
		}
		catch(IOException e)
		{
		System.out.println("IOException");
			e.printStackTrace();
			// The message names the jwsPath or cfg location only; the prog/cfg path chosen when
			// CurrentDirectory reports true is never reported.
			if(NewAutenticaFileJws.jwsPath.length() > 0)
			{		
				throw new GestoreKeyStoreException(20,NewAutenticaFileJws.jwsPath+"prog"+FS+"cfg"+FS+"repository.properties");
			}
			else
			{
				throw new GestoreKeyStoreException(20,"cfg"+FS+"repository.properties");
			}
		}
	}
	/**
	 * Commento funzione:
	 * 	Ricerca nel file "dllist.properties", posizionato sotto la directory cfg, la libreria del
	 * 	driver della smartcard.
	 * 	Inizializza nel file "cfg/repository.properties", già esistente, la chiave 
	 * 	"repository.smartcard.dll" con ciascuna libreria elencata, fino a trovarne una valida.
	 * 	La validazione avviene aprendo il repository e leggendo i certificati di firma
	 * 	con getAllX509Firma.
	 * @return 
	 * 		true = trovata la libreria della smartcard
	 * 		false = libreria non trovata
	 * @throws GestoreKeyStoreException
	 */
	public boolean searchSmartcardDLL() throws GestoreKeyStoreException
	{
		try
		{
			// The files are those of the cfg folder that openRepository reads.
			RandomAccessFile rf = new RandomAccessFile(cartellaCfg()+"dllist.properties","r");
			String dllName = "";
			boolean trovato = false;
			// The non-short-circuit & still calls readLine after a match, so exactly one extra
			// line is consumed before the loop ends; trovato is checked only after each read.
			// Blank or whitespace-only lines are skipped without touching the configuration.
			while(((dllName = rf.readLine()) != null) & !trovato)
			{
				if(!dllName.trim().equals(""))
				{
					/**
					 * Impostazione dinamica della libreria
					 */
					XProperties reposProp = new XProperties();
					FileInputStream in = new FileInputStream(cartellaCfg()+"repository.properties");
					reposProp.load(in);
					in.close();
					// The key is removed before being added so the file ends with a single
					// repository.smartcard.dll entry; the file is rewritten on every attempt, so
					// after a full failed scan it holds the last listed library, not the original
					// value.
					reposProp.remove("repository.smartcard.dll");
					reposProp.add("repository.smartcard.dll",dllName);
					FileOutputStream out = new FileOutputStream(cartellaCfg()+"repository.properties");
					reposProp.store(out,null);
					out.close();
					try
					{
						// A library counts as valid only if opening the repository and enumerating
						// the signature certificates both succeed; any exception moves on to the
						// next line of dllist.properties.
						openRepository();
						getAllX509Firma();
						closeRepository();
						trovato  = true;
					}
					catch(Exception e)
					{
						debug("Fallito tentativo con dll="+dllName);
					}
				}
			}
			return trovato;
		}
		catch(Exception e)
		{
			debug(e.toString());
			throw new GestoreKeyStoreException(22,"");
		}
	}
	/**
	 * La cartella cfg di openRepository: prog/cfg dalla radice, sotto jwsPath se non vuoto,
	 * altrimenti cfg
	 */
	private String cartellaCfg()
	{
		if(CurrentDirectory.getStato())
		{
			return "prog"+FS+"cfg"+FS;
		}
		if(NewAutenticaFileJws.jwsPath.length() > 0)
		{
			return NewAutenticaFileJws.jwsPath+"prog"+FS+"cfg"+FS;
		}
		return "cfg"+FS;
	}
	/**
	 * Esegue la scrittura della dll del driver smartcard nel file di configurazione "repository.properties"
	 * @param dllName
	 * @throws GestoreKeyStoreException
	 */
	public void setSmartcardDLL(String dllName) throws GestoreKeyStoreException
	{
		try
		{
			XProperties reposProp = new XProperties();
			FileInputStream in = new FileInputStream(cartellaCfg()+"repository.properties");
			reposProp.load(in);
			in.close();
			reposProp.remove("repository.smartcard.dll");
			reposProp.add("repository.smartcard.dll",dllName);
			FileOutputStream out = new FileOutputStream(cartellaCfg()+"repository.properties");
			reposProp.store(out,null);
			out.close();
		}
		catch(Exception e)
		{
			throw new GestoreKeyStoreException(21,"");
		}
	}
	/**
	 * Commento funzione:
	 * esegue l'aggiornamento dei certificati memorizzati nel keystore
	 */
	private void updateCertificates() throws GestoreKeyStoreException
	{
		try
		{
			X509Certificate [] chain1 = new X509Certificate[]{X509Sign};
			X509Certificate [] chain0 = new X509Certificate[]{X509Cypher};
			// Slot indexes match generateKeyPairs: 1 is the signature pair and 0 the encryption
			// pair. Each chain holds only the end-entity certificate.
			keystore.updatePendingKeypair(1,chain1);
			debug("Aggiornato il certificato di firma del keystore");
			keystore.updatePendingKeypair(0,chain0);
			debug("Aggiornato il certificato di cifra del keystore");
			keystore.close();
			keystore = null;
		}
		catch(RepositoryException e)
		{
			e.printStackTrace();
			throw new GestoreKeyStoreException(13,"Errore n."+e.getErrorCode()+" Messaggio: "+e.getMessage());
		}
	}
	/**
	 * Visualizza il contenuto del repository
	 *
	 */
	public void viewInfo()
	{
		try
		{
			if(repository == null)
			{
				openRepository();
			}
			/**
			 * Alias
			 */
			for(Enumeration e = repository.aliases(); e.hasMoreElements(); )
			{
				byte [] alias = (byte [])e.nextElement();
				System.out.println("Alias certificato: "+(new String(alias)));
				X509Certificate c = repository.getX509Certificate(alias);
				System.out.println("Dump certificato: ");
				System.out.println(c.toString());
			}
			System.out.println("SIGNATURE_ALIAS="+repository.SIGNATURE_ALIAS);
			System.out.println("ENCRYPTION_ALIAS="+repository.ENCRYPTION_ALIAS);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			// repository.close() runs even when opening failed, which leaves repository null and
			// makes this line throw.
			repository.close();
			repository = null;
		}
	}
	/**
	 * Scrive le .p12 di firma e cifra
	 * @param fileFirma
	 * @param fileCifra
	 * @throws GestoreKeyStoreException
	 */
	public void writePKCS12(String fileFirma,String fileCifra) throws GestoreKeyStoreException
	{
		try
		{
			if(repository == null)
			{
				openRepository();
			}
			OutputStream ostream = new FileOutputStream(new File(fileFirma));
			// Both files are protected with the repository password. A stream is not closed if the
			// export throws.
			repository.exportPKCS12(getAliasFirma(),ostream,passRepository);
			ostream.close();
			ostream = null;
			/**
			 * Cifra
			 */
			ostream = new FileOutputStream(new File(fileCifra));
			repository.exportPKCS12(getAliasCifra(),ostream,passRepository);
			ostream.close();
			ostream = null;
		}
		catch(GestoreKeyStoreException e)
		{
			e.printStackTrace();
			throw new GestoreKeyStoreException(10,"");
		}
		catch(FileNotFoundException e)
		{
			e.printStackTrace();
			// FileNotFoundException here means the output file could not be created, for example
			// on read-only media.
			throw new GestoreKeyStoreException(23,"Verificare che il supporto non sia protetto in scrittura");
		}
		catch(Exception e)
		{
			e.printStackTrace();
			throw new GestoreKeyStoreException(23,"");
		}
	}
}
