/*
 * Exception carrying a numeric error code, a fixed Italian message chosen from that code for
 * signing, encryption and verification failures, and a free-text detail. The two-argument
 * constructor prints message and detail to standard output as soon as the object is built. The
 * message is never handed to Exception, so getMessage() returns null and callers must read the
 * text through getMessaggio.
 */
package talvalix.V9TJUNI1.autentica;

public class GestoreFirmaException extends Exception {
	private String msg="";
	private String dettaglio="";
	/**
	 * Stays 0 with the no-argument constructor, which also leaves message and detail empty.
	 */
	private int errornum=0;
	
	public GestoreFirmaException()
	{
	    super();
	}
	
	// create with message and error number
	public GestoreFirmaException(int num, String det) 
	{
		this.dettaglio = det;
		this.errornum = num;
	    // Codes 1 to 23 each map to one message; any other value, including 0 or a negative
	    // number, gets "Errore generico". For example, 16 yields "Fallita la verifica della
	    // firma.".
	    switch(this.errornum){
	        case 1:
	        	        this.msg = "Impossibile accedere al file da firmare.";
	            		break;
	        case 2:
						this.msg = "Errore durante la firma.";
						break;
	        case 3:
	            		this.msg = "Errore nel salvataggio del file firmato.";
	            		break;
	        case 4:
	             		this.msg = "Errore nella compressione del file.";
	            		break;
	        case 5:
						this.msg = "Errore nella decompressione del file.";
						break;
			case 6:
	            		this.msg = "Impossibile accedere al file da cifrare.";
	            		break;
			case 7:
						this.msg = "Non e' presente il certificato di cifra.";
						break;
	        case 8:
				        this.msg = "Errore durante la cifratura del file.";
	            		break;
			case 9:
						this.msg = "Errore nel salvataggio del file cifrato.";
						break;
			case 10:
						this.msg = "Errore nell'apertura del database dei certificati.";
						break;
			case 11:
						this.msg = "Impossibile accedere al file da decifrare.";
						break;
	        case 12:
						this.msg = "Errore durante la decifratura del file.";
	            		break;
			case 13:
						this.msg = "Errore nel salvataggio del file decifrato.";
						break;
			case 14:
						this.msg = "Impossibile accedere al file da verificare.";
						break;
			case 15:
		            	this.msg = "Formato non valido del file firmato.";
						break;
	        case 16:
						this.msg = "Fallita la verifica della firma.";
            			break;
	        case 17:
						this.msg = "Il certificato del mittente non e' ancora valido.";
	            		break;
	        case 18:
						this.msg = "Il certificato del mittente e' scaduto.";
						break;
	        case 19:
						this.msg = "Errore nel salvataggio del file verificato.";
	            		break;
			case 20:
						this.msg = "Errore generico nella firma.";
						break;
			case 21:
		          		this.msg = "Errore generico nella verifica.";
						break;
			case 22:
						this.msg = "Errore nell'inserimento della testata.";
						break;
			case 23:
						this.msg = "Errore nel Trust del certificato.";
						break;
			default:
					this.msg = "Errore generico";
						break;
		}
	    // Printed on construction even if the exception is never thrown; an empty detail leaves a
	    // trailing space after the message.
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
