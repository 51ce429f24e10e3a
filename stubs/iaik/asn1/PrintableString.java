// Stand-in for the outside class iaik.asn1.PrintableString: an ASN.1 PrintableString, encoded through BouncyCastle.
package iaik.asn1;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERPrintableString;

public class PrintableString extends ASN1Object
{
	private String valore;

	public PrintableString(String valore)
	{
		this.valore = valore;
	}
	public ASN1Primitive toASN1Primitive()
	{
		return new DERPrintableString(valore);
	}
}
