// Stand-in for the outside class iaik.asn1.ObjectID: an ASN.1 object identifier and the constants the project uses.
package iaik.asn1;

public class ObjectID
{
	public static final ObjectID country = new ObjectID("2.5.4.6");
	public static final ObjectID organization = new ObjectID("2.5.4.10");
	public static final ObjectID organizationalUnit = new ObjectID("2.5.4.11");
	public static final ObjectID commonName = new ObjectID("2.5.4.3");
	public static final ObjectID serialNumber = new ObjectID("2.5.4.5");
	public static final ObjectID challengePassword = new ObjectID("1.2.840.113549.1.9.7");
	private String id;

	public ObjectID(String id)
	{
		this.id = id;
	}
	/** L'identificativo in forma puntata, es. "2.5.4.3" */
	public String getID()
	{
		return id;
	}
}
