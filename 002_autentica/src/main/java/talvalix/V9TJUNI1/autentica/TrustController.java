package talvalix.V9TJUNI1.autentica;

import com.engiweb.certificate.repository.CertStore;
import com.engiweb.certificate.repository.CertStoreException;

import iaik.asn1.structures.Name;
import iaik.x509.X509Certificate;

/**
 * Walks a certificate's issuer chain through the CertStore until it reaches a certificate held
 * there as a CA (location 0) or as trusted (location 1).
 */
public class TrustController{
	private CertStore rp;
	public static int NO_LENGTH_LIMIT=-1;

	public static int TRUST_ERROR=-1;
	public static int NOT_TRUSTED=0;
	public static int CA_TRUSTED=1;
	public static int TRUSTED_TRUSTED=2;

	public TrustController(CertStore r){
		rp=r;
	}

	/**
	 * maxChainLength must be NO_LENGTH_LIMIT or at least 0, otherwise TRUST_ERROR is returned.
	 * Because the counter starts at 1 and is pre-incremented, a limit of 1 examines no
	 * certificate, and a limit of 2 examines only cert.
	 */
	public int getCertificateTrustInfo(X509Certificate cert,int maxChainLength){
		if((cert==null)||(maxChainLength<TrustController.NO_LENGTH_LIMIT)){
			return TRUST_ERROR;
		}

		int trustInfo=NOT_TRUSTED;
		int chainLength=1;
		X509Certificate subjCert,issCert=null;
		boolean maxReached=(maxChainLength!=NO_LENGTH_LIMIT);
		String serial=null;
		int index,location;
		boolean notFound,goOn=true,firstRound=true;
		String[] results;

		for(subjCert=cert;goOn && ((!maxReached) || (++chainLength<=maxChainLength));){
			goOn=false;
			serial=rp.getUniqueID(subjCert.toByteArray());
			location=rp.getCertificateLocation(serial);
			if(location==0){
				// certificato di una CA presente nel repository
				trustInfo=CA_TRUSTED;
				goOn=false;
				break;
			}else if(location==1){
				// certificato fidato presente nel repository
				trustInfo=TRUSTED_TRUSTED;
				goOn=false;
				break;
			}else if((!firstRound)&&(location==-1)){
				//  no point continuing up the chain, because issuer cert is missing
				break;
			}

			results=searchSubjectDN((Name)subjCert.getIssuerDN());
			if(results==null){
				goOn=false;
				break;
			}

			notFound=true;
			issCert=null;
			subjCert=null;

			try{
				// In the first round the subject is cert itself, because it may not be in the
				// store. Later subjects are reloaded from the store by serial.
				if(firstRound){
					subjCert=cert;
					firstRound=false;
				}else{
					subjCert=rp.getX509(serial);
				}

				for(index=0;(index<results.length);index++){
					issCert=rp.getX509(results[index]);
					// A null issuer or subject stops the search over the remaining candidates.
					if(issCert==null||subjCert==null){
						notFound=true;
						break;
					}
					// The issuer must also be a CA certificate within its validity period.
					if(verifyCertSignature(issCert,subjCert)&&isValidCA(issCert)){
						notFound=false;
						break;
					}
				}
			}catch(CertStoreException e){
				notFound=true;
			}

			if(!notFound&&issCert!=null){
				subjCert=issCert;
				goOn=true;
			}else{
				//  no point continuing, because we didnt find the issuer cert
				goOn=false;
				trustInfo=NOT_TRUSTED;
			}
		}
		return trustInfo;
	}

	public String getCRLIssuer(X509Certificate cert){
		String crlIssuer=null;
		X509Certificate subjCert=null, issCert=null;

		int index;
		String[] results;

		results=searchSubjectDN((Name)cert.getIssuerDN());

		subjCert = cert;

		// The result is the store ID of the first candidate whose key verifies cert, or null, as
		// when the issuer lookup gives no candidates.
		for(index=0;(results!=null)&&(index<results.length);index++){
			try{
				 issCert=rp.getX509(results[index]);
			}catch(CertStoreException e){
				return crlIssuer;
			}
			if(issCert==null){
				break;
			}
			if(verifyCertSignature(issCert, subjCert)){
				crlIssuer = results[index];
				break;
			}
		}

		return crlIssuer;
	}

	private String[] searchSubjectDN(Name DN){
		if(DN==null){
			return null;
		}
		return rp.getCertificates(0,DN.toString());
	}

	/**
	 * True for a CA certificate (basicConstraints cA) that is valid now.
	 */
	private boolean isValidCA(X509Certificate issCert){
		try{
			issCert.checkValidity();
		}catch(Exception e){
			return false;
		}
		return issCert.getBasicConstraints()>=0;
	}

	/**
	 * Any verification exception, including a bad key or algorithm, counts as not signed.
	 */
	private boolean verifyCertSignature(X509Certificate issCert,X509Certificate subjCert){
		boolean b=true;
		try{
			subjCert.verify(issCert.getPublicKey());
		}catch(Exception e){
			b=false;
		}
		return b;
	}
}
