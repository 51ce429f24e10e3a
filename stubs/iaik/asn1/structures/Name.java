// Stand-in for the outside class iaik.asn1.structures.Name: an X.500 distinguished name, kept as a BouncyCastle X500Name.
package iaik.asn1.structures;

import iaik.asn1.ObjectID;

import java.util.Arrays;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1String;
import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.style.BCStyle;

public class Name implements ASN1Encodable
{
	private X500Name nome = new X500Name(new RDN[0]);

	/** Aggiunge in coda l'RDN tipo=valore */
	public void addRDN(ObjectID tipo, String valore)
	{
		ASN1ObjectIdentifier oid = new ASN1ObjectIdentifier(tipo.getID());
		RDN[] rdn = Arrays.copyOf(nome.getRDNs(), nome.getRDNs().length + 1);
		rdn[rdn.length - 1] = new RDN(oid, BCStyle.INSTANCE.stringToValue(oid, valore));
		nome = new X500Name(rdn);
	}
	/** Il valore del primo RDN di quel tipo, null se il nome non lo ha */
	public String getRDN(ObjectID tipo)
	{
		RDN[] rdn = nome.getRDNs(new ASN1ObjectIdentifier(tipo.getID()));
		if(rdn.length == 0)
		{
			return null;
		}
		return ((ASN1String)rdn[0].getFirst().getValue()).getString();
	}
	public String toString()
	{
		return nome.toString();
	}
	public ASN1Primitive toASN1Primitive()
	{
		return nome.toASN1Primitive();
	}
}
