// Stand-in for the outside class iaik.asn1.structures.Attribute: an attribute (type and values), encoded through BouncyCastle.
package iaik.asn1.structures;

import iaik.asn1.ASN1Object;
import iaik.asn1.ObjectID;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERSet;

public class Attribute implements ASN1Encodable
{
	private ObjectID tipo;
	private ASN1Object[] valori;

	public Attribute(ObjectID tipo, ASN1Object[] valori)
	{
		this.tipo = tipo;
		this.valori = valori;
	}
	public ASN1Primitive toASN1Primitive()
	{
		return new org.bouncycastle.asn1.pkcs.Attribute(new ASN1ObjectIdentifier(tipo.getID()), new DERSet(valori)).toASN1Primitive();
	}
}
