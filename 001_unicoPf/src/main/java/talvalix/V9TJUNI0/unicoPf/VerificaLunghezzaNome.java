package talvalix.V9TJUNI0.unicoPf;

/**
 * Fits a file name into the room of a dialog line.
 */
public class VerificaLunghezzaNome {

	/**
	 * Returns the name as it is when it has at most lunghezza characters, otherwise "..." and its
	 * last characters, lunghezza in all.
	 */
	public String controllaLunghezza(String nome, int lunghezza) {
		if (nome.length() <= lunghezza)
			return nome;
		// lunghezza must be at least 3. With 10 characters and lunghezza 8: "..." and the last 5.
		return "..." + nome.substring(nome.length() - lunghezza + 3);
	}
}
