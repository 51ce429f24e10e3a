// Stand-in for the outside class iaik.asn1.structures.AlgorithmID: the signature algorithm the project names, by its JCA name.
package iaik.asn1.structures;

public class AlgorithmID
{
	public static final AlgorithmID md5WithRSAEncryption = new AlgorithmID("MD5withRSA");
	private String nome;

	private AlgorithmID(String nome)
	{
		this.nome = nome;
	}
	/** Il nome JCA dell'algoritmo, es. "MD5withRSA" */
	public String getNome()
	{
		return nome;
	}
}
