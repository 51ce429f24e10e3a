package talvalix.V9TJUNI0.unicoPf;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Vector;

/**
 * Esegue per riflessione un metodo di una classe caricata da un LocalClassLoader: createInstance
 * crea l'istanza col costruttore che ha setNumArgConstructor argomenti (quelli aggiunti prima),
 * invokeMethod chiama il metodo che ha setNumberOfArguments argomenti con quelli aggiunti e ne
 * restituisce il risultato.
 */
public class ClassRunner {

	private LocalClassLoader loader;
	private String nomeClasse;
	private String nomeMetodo;
	private int numeroArgomenti = 0;
	private int numArgCostruttore = 0;
	private Vector argomenti = new Vector();
	private Object istanza;

	public ClassRunner(LocalClassLoader loader, String nomeClasse, String nomeMetodo) {
		this.loader = loader;
		this.nomeClasse = nomeClasse;
		this.nomeMetodo = nomeMetodo;
	}

	public void setNumberOfArguments(int n) {
		numeroArgomenti = n;
	}

	public void setNumArgConstructor(int n) {
		numArgCostruttore = n;
	}

	public void addArgument(Object argomento) {
		argomenti.addElement(argomento);
	}

	public void createInstance() throws Exception {
		Class classe = loader.loadClass(nomeClasse);
		// Only public constructors are searched. The first one with the right count is used, and
		// getConstructors has no set order.
		Constructor[] costruttori = classe.getConstructors();
		for (int i = 0; i < costruttori.length; i++)
			if (costruttori[i].getParameterCount() == numArgCostruttore) {
				istanza = costruttori[i].newInstance(argomenti.toArray());
				// Emptied so that arguments added next go only to the method.
				argomenti.clear();
				return;
			}
		throw new NoSuchMethodException(nomeClasse + ": nessun costruttore con " + numArgCostruttore + " argomenti");
	}

	public Object invokeMethod() throws Exception {
		// createInstance must run first. Public methods, inherited ones included, are searched and
		// the first with matching name and count is called. The arguments are not cleared, so a
		// second call reuses them.
		Method[] metodi = istanza.getClass().getMethods();
		for (int i = 0; i < metodi.length; i++)
			if (metodi[i].getName().equals(nomeMetodo) && metodi[i].getParameterCount() == numeroArgomenti)
				return metodi[i].invoke(istanza, argomenti.toArray());
		throw new NoSuchMethodException(nomeClasse + "." + nomeMetodo + " con " + numeroArgomenti + " argomenti");
	}
}
