/*
 * Reads display fields from an IAIK X509Certificate supplied through setCertificate. These are
 * issuer and subject name attributes, serial number, version, validity dates as dd/MM/yyyy, a
 * key-usage label, and a status measured against the current time. Every getter except getAlias
 * dereferences the certificate, so setCertificate must be called first. The alias byte array is
 * only stored and returned; this class never reads or checks it.
 */
package talvalix.V9TJUNI1.autentica;

import iaik.asn1.ObjectID;
import iaik.asn1.structures.Name;
import iaik.x509.X509Certificate;

import java.text.SimpleDateFormat;
import java.util.Date;

public class GestoreCertificato {
	private X509Certificate cert = null;
	private byte[] alias = null;
	/**
	 * One formatter per instance, shared by getStartValidity and getEndValidity, so both dates
	 * come out as day/month/four-digit year.
	 */
	private SimpleDateFormat formatoData = new SimpleDateFormat("dd/MM/yyyy");
	public GestoreCertificato() {
	}
	public byte[] getAlias(){
		return alias;
	}
	public String getCA(){

		String result = "";

		Name issuerDN = (Name) this.cert.getIssuerDN();

		if (issuerDN != null){
			// get the issuer's commonName (CN)
			result = issuerDN.getRDN(ObjectID.commonName);
		}
		return result;
	}
	public String getCACountry(){

		String result = "";

		Name issuerDN = (Name) this.cert.getIssuerDN();

		if (issuerDN != null){
			// get the issuer's Country (C)
			result = issuerDN.getRDN(ObjectID.country);
		}
		return result;
	}
	public String getCAOrganization(){

		String result = "";

		Name issuerDN = (Name) this.cert.getIssuerDN();

		if (issuerDN != null){
			// get the issuer's Organization (O)
			result = issuerDN.getRDN(ObjectID.organization);
		}
		return result;
	}
	public String getCAOrganizationUnit(){

		String result = "";

		Name issuerDN = (Name) this.cert.getIssuerDN();

		if (issuerDN != null){
			// get the issuer's OrganizationUnit (OU)
			result = issuerDN.getRDN(ObjectID.organizationalUnit);
		}
		return result;
	}
	/**
	 * Starts from the subject CN, but a serialNumber attribute beginning with "IT:" overrides it
	 * with the prefix removed, so serialNumber "IT:ABC123" yields "ABC123" whatever the CN says.
	 */
	public String getCF(){
		String result = "";

		String cf = "";
		
		Name subjectDN = (Name) this.cert.getSubjectDN();
		
		if (subjectDN != null){
			// get the subject's commonName (CN)
			result = subjectDN.getRDN(ObjectID.commonName);
			
			// get serialNumber (S) per leggere il CF
			cf = subjectDN.getRDN(ObjectID.serialNumber);
			
			if(cf!=null && cf.startsWith("IT:")){
				result = cf.substring(3);
			}
		}
		return result;
	}
	public String getCountry(){

		String result = "";

		Name subjectDN = (Name) this.cert.getSubjectDN();
		
		if (subjectDN != null){
			// get the subject's Country (C)
			result = subjectDN.getRDN(ObjectID.country);
		}
		return result;
	}
	public String getEndValidity(){

		return this.formatoData.format(cert.getNotAfter());
	}
	/**
	 * Reads X.509 KeyUsage bits: bit 1 (nonRepudiation) gives "Firma", and bit 2 or 3
	 * (keyEncipherment, dataEncipherment) gives "Cifra". Both together give "Firma e Cifra", and a
	 * certificate without the extension or without these bits gives an empty string.
	 */
	public String getKeyUsage(){
		String result = "";
		boolean[] keyUsages = this.cert.getKeyUsage();
		if(keyUsages!=null){
			if(keyUsages[1])
				result = "Firma";
			if(keyUsages[2] || keyUsages[3]){
				if(result.equals("")){
					result = "Cifra";
				}
				else{
					result += " e Cifra";	
				}
			}
		}
		return result;
	}
	public String getOrganization(){

		String result = "";

		Name subjectDN = (Name) this.cert.getSubjectDN();
		
		if (subjectDN != null){
			// get the subject's Organization (O)
			result = subjectDN.getRDN(ObjectID.organization);
		}
		return result;
	}
	public String getOrganizationUnit(){
		
		String result = "";

		Name subjectDN = (Name) this.cert.getSubjectDN();

		if (subjectDN != null){
			// get the subject's OrganizationUnit (OU)
			result = subjectDN.getRDN(ObjectID.organizationalUnit);
		}
		return result;
	}
	public String getSerialNo(){
		return this.cert.getSerialNumber().toString();
	}
	public String getStartValidity(){

		return this.formatoData.format(cert.getNotBefore());
	}
	/**
	 * Checks in order: before notBefore is NOT_VALID_YET, after notAfter is EXPIRED, and within
	 * the last day before notAfter is EXPIRING_SOON; anything else is VALID. Exactly notBefore
	 * counts as valid and exactly notAfter as expiring soon. For example, with notAfter at noon
	 * and now at 13:00 the day before, 23 hours remain, giving EXPIRING_SOON.
	 */
	public int getValidityStatus(){
		long start = cert.getNotBefore().getTime();
		long end = cert.getNotAfter().getTime();
		long today = new Date().getTime();
		// One day in milliseconds: 24*3600*1000 = 86,400,000.
		long intervallo = 1L*24*3600*1000;
		if(today < start)
			return ValidityStatus.NOT_VALID_YET;
		if(today > end)
			return ValidityStatus.EXPIRED;
		if(today > (end - intervallo))
			return ValidityStatus.EXPIRING_SOON;
		return ValidityStatus.VALID;
	}
	public String getVersion(){
		return String.valueOf(this.cert.getVersion());
	}
	public void setAlias(byte[] alias){
		this.alias = alias;
	}
	public void setCertificate(X509Certificate cert){
		this.cert = cert;
	}
}
