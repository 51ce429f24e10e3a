package talvalix.V9TJUNI1.autentica;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import talvalix.V9TJUNI0.unicoPf.CurrentDirectory;
import talvalix.V9TJUNI0.unicoPf.NewAutenticaFileJws;

/**
 * Loads codaut.txt into a table keyed by 5-character supply code. Values are '@'-separated: the
 * record type, '#'-separated "start-end" positions indexed by the constants below, ';'-separated
 * "start-end" ranges for getDescrizione, and finally the heading.
 */
public class GestoreListaAutentica {
	
	FileReader file;
	BufferedReader buff;
	private static String FS = File.separator;
	/** Empty when the codes file can't be read, so every code is then unknown. */
	private Hashtable htCodout = new Hashtable();
	
	/**
	 * Position of a field in the '#'-separated list, counted from 1. It is used by getStart and
	 * getEnd.
	 */
	public final static int CODICE_FISCALE		= 1;
	public final static int VERSIONE_CONTROLLO	= 2;
	public final static int DATA_VERSIONE		= 3;
	public final static int FLAG_CONTROLLATO	= 4;
	public final static int HASH_CODE			= 5;
	public final static int PIN_CODE			= 6;
	public final static int HASH_CODE_TELVOX 	= 7;
	
	/**
	 * Costruttore 
	 */
	public GestoreListaAutentica() {
		
		String nomefile = "";
		int end = 0;
		try{
			if(NewAutenticaFileJws.jwsPath.length() > 0)
				nomefile = NewAutenticaFileJws.jwsPath + "prog" + FS + "codaut.txt";
			else
				nomefile = CurrentDirectory.getRoot() + "prog" + FS + "codaut.txt";
			file = new FileReader(nomefile);
			buff = new BufferedReader(file);
			htCodout = new Hashtable();
			while(end==0)
			{   
				String linea = buff.readLine();
				if (linea == null) 
		    		end = 1;
				else{
					// Characters 0-4 are the key and character 5 is skipped, so each line needs at
					// least 6 characters. A duplicate key keeps the later line.
					htCodout.put(linea.substring(0,5),linea.substring(6,linea.length()));
				}
			}
			buff.close();					
		}catch(IOException e){
		      System.err.println("IO exception reading C:\\Codaut.txt File ");
		}finally{
			try{
				if(buff!=null)
					buff.close();
			}catch(IOException e){
			}
		}
	}
	/**
	 * Costruttore 
	 * @param nomeFile - Stringa con il nome completo del file
	 */
	public GestoreListaAutentica(String nomeFile) {
		
		String nomefile = "";
		int end = 0;
		try{
			nomefile = nomeFile;
			file = new FileReader(nomefile);
			buff = new BufferedReader(file);
			htCodout = new Hashtable();
			while(end==0)
			{   
				String linea = buff.readLine();
				if (linea == null) 
		    		end = 1;
				else{
					// Same line rule as the default constructor: the key is 5 characters, with the
					// value from index 6.
					htCodout.put(linea.substring(0,5),linea.substring(6,linea.length()));
				}
			}
			buff.close();					
		}catch(IOException e){
		      System.err.println("IO exception reading C:\\Codaut.txt File ");
		}finally{
			try{
				if(buff!=null)
					buff.close();
			}catch(IOException e){
			}
		}
	}
	/**
	 * Verifica se esiste il Codice Fornitura all'interno del file codaut.txt
	 * @param codiceFornitura - Stringa contenente il Codice Fornitura
	 * @return boolean - vero o falso
	 */
	public boolean getCodiceFornitura(String codiceFornitura)
	{
		boolean esito=false;
		if(codiceFornitura.equals(""))
			return esito;
		if(htCodout.containsKey(codiceFornitura))
			esito = true;
		return esito;
	}
	/**
	 * Estrae da tipo i campi indicati per il codice fornitura nel file codaut.txt
	 * @param tipo - Stringa da cui estrarre i campi
	 * @param codiceFornitura - Stringa contenente il Codice Fornitura
	 * @return String 
	 */
	public String getDescrizione(String tipo, String codiceFornitura)
	{
    	String stringa = "";
		String stringaAppoggio = "";
    	// Returns "" for empty input and null for an unknown code.
    	if(codiceFornitura.equals("") || tipo.equals(""))
		    return "";
	    stringaAppoggio = (String)htCodout.get(codiceFornitura);
		if (stringaAppoggio == null)
			return null;
		// Needs at least three '@' fields, or nextToken throws NoSuchElementException.
		StringTokenizer stApp=new StringTokenizer(stringaAppoggio,"@",false);
		stringa=stApp.nextToken();
		stringa=stApp.nextToken();
		stringa=stApp.nextToken();
		StringTokenizer st=null;
		st=new StringTokenizer(stringa,";",false);
		String appo = "";
		stringa = "";
		boolean inizio = true;
		while(st.hasMoreTokens())
		{
			if(!inizio)
				stringa+="   ";
			appo=st.nextToken();
			// Each "s-e" range takes tipo.substring(s, e), joined with three spaces. For example,
			// "0-5;10-12" gives tipo[0..5) + "   " + tipo[10..12). Ranges beyond tipo's length
			// throw.
			stringa+=tipo.substring(Integer.parseInt(appo.substring(0,appo.indexOf("-"))),Integer.parseInt(appo.substring(appo.indexOf("-")+1)));
			inizio=false;
		}
		return stringa;
	}
	
	/**
	 * Restituisce la Vector contenente i codici dei dati e la loro descrizione estratte dal file codaut.txt
	 * @return Vector - contenente le dette informazioni
	 */
	public Vector getElencoCodiciFornitura()
	{
		Vector dati = new Vector();
		String desc = "";
		// Hashtable key order is unspecified, so the list order is not stable.
		Enumeration codici=htCodout.keys();
		while(codici.hasMoreElements())
		{
			String codice = (String)codici.nextElement();
			desc= getTestata(codice);
			dati.addElement(codice+" - "+desc);
		}
		return dati;
	}
	/**
	 * In base al tipo di dato passato restiutuisce posizione di fine del dato stesso
	 * @param codiceFornitura - stringa contenente il Codice Fornitura
	 * @param tipo - indica il tipo di dato (CF, versione, ...)
	 * @return int - intero contenente la posizione assoluta di fine del dato cercato
	 */
	public int getEnd(String codiceFornitura, int tipo)
	{
		String stringaAppoggio = "";
		int  end = 0;
		String stringa = "";
		if(codiceFornitura.equals(""))
			return -1;
        stringaAppoggio = (String)htCodout.get(codiceFornitura);
		if (stringaAppoggio == null)
			return -1;
		StringTokenizer stApp = new StringTokenizer(stringaAppoggio,"@",false);
		stringa = stApp.nextToken();
		stringa = stApp.nextToken();
		StringTokenizer st = new StringTokenizer(stringa,"#",false);
		// If the list has fewer than tipo entries, the result is 0 here, while getStart gives -1.
		if(st.countTokens() >= tipo)
		{
			for(int i=0;i<tipo;i++)
				stringa=st.nextToken();
			end = Integer.parseInt(stringa.substring(stringa.indexOf("-")+1));
		}
		return end;
	}
	/**
	 * In base al tipo di dato passato restiutuisce posizione di inizio
	 * @param codiceFornitura - stringa contenente il Codice Fornitura
	 * @param tipo - indica il tipo di dato 
	 * @return int 
	 */
	public int getStart(String codiceFornitura, int tipo)
	{
		String stringaAppoggio = "";
		int  start = -1;
		String stringa = "";
		if(codiceFornitura.equals(""))
			return -1;
        stringaAppoggio = (String)htCodout.get(codiceFornitura);
		if (stringaAppoggio == null)
			return -1;
		StringTokenizer stApp=new StringTokenizer(stringaAppoggio,"@",false);
		stringa=stApp.nextToken();
		stringa=stApp.nextToken();
		StringTokenizer st=new StringTokenizer(stringa,"#",false);
		// Keeps -1 when the list has fewer than tipo entries. Every "not found" case here returns
		// -1.
		if(st.countTokens() >= tipo)
		{
			for(int i=0;i<tipo;i++)
				stringa=st.nextToken();
			start = Integer.parseInt(stringa.substring(0,stringa.indexOf("-")));
		}
		return start;
	}
	/**
	 * Ricava da codiceFornitura la descrizione del Codice stesso presente sul file codaut.txt
	 * @param codiceFornitura - stringa contenente il Codice Fornitura
	 * @return String - descrizione del Codice Fornitura
	 */
	public String getTestata(String codiceFornitura)
	{
		String stringa = "";
		if(codiceFornitura.equals(""))
			return "";
		String stringaAppoggio = "";
		stringaAppoggio = (String)htCodout.get(codiceFornitura);
		if(stringaAppoggio == null)
			return null;
		// The heading is the last '@' field, whatever the field count.
		StringTokenizer st = new StringTokenizer(stringaAppoggio,"@",false);
		while(st.hasMoreTokens())
				stringa = st.nextToken();
		return stringa;
	}
	/**
	 * Restituisce il tipo record (primo carattere) associato al codice fornitura nel file codaut.txt
	 * @param codiceFornitura - stringa contenente il Codice Fornitura
	 * @return String - tipo record
	 */
	public String getTipoRecord(String codiceFornitura)
	{
		String stringaAppoggio = "";
		String stringa = "";
		if(codiceFornitura.equals(""))
			return "";
		stringaAppoggio = (String)htCodout.get(codiceFornitura);
		if (stringaAppoggio == null)
			return "";
		// Needs a non-empty value, or substring throws.
		stringa = stringaAppoggio.substring(0,1);
		return stringa;
	}

}
