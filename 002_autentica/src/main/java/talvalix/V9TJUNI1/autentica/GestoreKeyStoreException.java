/*
 * Exception for key store, certificate request and smartcard failures, holding an error code, a
 * fixed Italian message derived from it and a caller-supplied detail. Building it with a code
 * prints message and detail to standard output immediately. Since nothing is passed to Exception,
 * getMessage() stays null; getMessaggio, getErrornum and getDettaglio are the way to read the
 * values.
 */
package talvalix.V9TJUNI1.autentica;

public class GestoreKeyStoreException extends Exception {
	private String msg="";
	private String dettaglio="";
	/**
	 * Remains 0 when the no-argument constructor is used, with message and detail left as empty
	 * strings.
	 */
	private int errornum=0;
	
	// create with no message
	public GestoreKeyStoreException()
	{
	    super();
	}
	// create with message and error number
	public GestoreKeyStoreException(int num, String det) 
	{
		this.dettaglio = det;
		this.errornum = num;
	    // Codes 1 to 23 each select one message; every other value, 0 included, falls to "Errore
	    // generico". For example, 10 yields "Password errata." and 19 the card-not-inserted
	    // message.
	    switch(this.errornum){
        case 1:
        		this.msg = "Keystore gia' presente.";
            	break;
        case 2:
				this.msg = "Impossibile inizializzare il Keystore.";
				break;
        case 3:
				this.msg = "Errore durante la creazione del Keystore.";
            	break;
        case 4:
				this.msg = "Errore durante la generazione delle coppie di chiavi.";
				break;
		case 5:
        		this.msg = "Errore durante la creazione della richiesta di certificato per la firma.";
        		break;
		case 6:
        		this.msg = "La verifica sulla richiesta di certificato per la firma e' fallita.";
        		break;
		case 7:
        		this.msg = "Errore durante la creazione della richiesta di certificato per la cifra.";
        		break;
		case 8:
		 		this.msg = "La verifica sulla richiesta di certificato per la cifra e' fallita.";
				break;
		case 9:
		 		this.msg = "Errore durante la creazione del file delle richieste.";
				break;
		case 10:
        		this.msg = "Password errata.";
        		break;
        case 11:
        		this.msg = "Errore durante il cambio password.";
				break;
		case 12:
        		this.msg = "Errore nella lettura del file di certificati.";
				break;
        case 13:
        		this.msg = "Errore nell'import dei certificati nel Keystore.";
				break;
		case 14:
        		this.msg = "Certificato di Firma non presente.";
        		break;
		case 15:
        		this.msg = "Certificato di Cifra non presente.";
        		break;
        case 16:
        		this.msg = "Errore nella lettura della chiave privata dal Keystore.";
        		break;
		case 17:
        	 	this.msg = "Errore nella lettura della chiave pubblica dal Keystore.";
				break;
		case 18:
         		this.msg = "Errore nella lettura di un certificato dal Keystore.";
				break;
        case 19:
        		this.msg = "Carta Non Inserita o Errore di Lettura della carta.";
				break;
		case 20:
        		this.msg = "Errore nella lettura del file di configurazione.";
				break;
		case 21:
        		this.msg = "Errore durante la configurazione della smartcard.";
				break;
        case 22:
				this.msg = "Errore durante la ricerca della smartcard.";
				break;
		case 23:
				this.msg = "Errore durante l'export delle chiavi.";
				break;
		default:
				this.msg = "Errore generico";
				break;
		}
	    // Runs at construction time, so the text appears even if the exception is caught silently
	    // or never thrown.
	    System.out.println(this.msg+" "+this.dettaglio);
	}
	
	public String getDettaglio(){
		return this.dettaglio;
	}
	public int getErrornum(){
		return this.errornum;
	}
	public String getMessaggio()
	{
		return this.msg;
	}
}
