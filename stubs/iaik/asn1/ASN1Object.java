// Stand-in for the outside class iaik.asn1.ASN1Object: an ASN.1 value, encoded through BouncyCastle.
package iaik.asn1;

import org.bouncycastle.asn1.ASN1Encodable;

public abstract class ASN1Object implements ASN1Encodable
{
}
