/*
 * Lazily builds one S3 client and one TransferUtility on top of it, then hands out the same
 * TransferUtility on every later call. getTransferUtility is the entry point: it calls
 * getS3Client, which calls getEndpoint for the server address. Settings are therefore read only on
 * the first call, and later changes to the endpoint pref or the system properties have no effect
 * on this instance.
 */
package com.melratix.sanfmcg.singleton;

import android.content.Context;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.AnonymousAWSCredentials;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.melratix.sanfmcg.api.ApiClient;

import okhttp3.HttpUrl;

/**
 * Builds the S3 transfer helper used for uploads and downloads of audio remarks and form files
 * (bucket "happic"). The storage server and its keys come from settings:
 * <ul>
 * <li>endpoint: pref kS3Endpoint, else system property "sanfmcg.s3.endpoint", else the scheme,
 * host and port of the current API base URL (ApiClient.CURRENT_BASE);</li>
 * <li>keys: system properties "sanfmcg.s3.accessKey" / "sanfmcg.s3.secretKey" (requests go
 * unsigned when no access key is set);</li>
 * <li>signing region: system property "sanfmcg.s3.region", default us-east-1.</li>
 * </ul>
 * Buckets are addressed path-style (endpoint/bucket/key).
 */
public class Util {

    public static final String S3_ENDPOINT_KEY = "kS3Endpoint";

    private AmazonS3Client s3Client;
    private TransferUtility transferUtility;

    public TransferUtility getTransferUtility(Context context) {
        // The application context is passed instead of the caller's, so the cached utility keeps
        // no reference to an activity that may be destroyed.
        if (transferUtility == null) {
            transferUtility = TransferUtility.builder()
                    .context(context.getApplicationContext())
                    .s3Client(getS3Client())
                    .build();
        }
        return transferUtility;
    }

    private AmazonS3Client getS3Client() {
        if (s3Client == null) {
            String accessKey = System.getProperty("sanfmcg.s3.accessKey", "");
            // Only the access key decides the credential type. When it is set but the secret key
            // property is missing, the secret becomes an empty string.
            AWSCredentials credentials = accessKey.equals("")
                    ? new AnonymousAWSCredentials()
                    : new BasicAWSCredentials(accessKey, System.getProperty("sanfmcg.s3.secretKey", ""));
            // Regions.fromName throws IllegalArgumentException for a name it does not know, so the
            // region property must be a valid region name.
            Region region = Region.getRegion(Regions.fromName(System.getProperty("sanfmcg.s3.region", "us-east-1")));
            s3Client = new AmazonS3Client(credentials, region);
            // Setting the endpoint after construction sends requests to that server, while the
            // region passed above still drives signing.
            s3Client.setEndpoint(getEndpoint());
            // Path-style keeps the request host equal to the endpoint and puts the bucket in the
            // path instead of a bucket subdomain.
            s3Client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
        }
        return s3Client;
    }

    private String getEndpoint() {
        String endpoint = Constant.getInstance().getValue(S3_ENDPOINT_KEY, "");
        if (endpoint.equals("")) {
            endpoint = System.getProperty("sanfmcg.s3.endpoint", "");
        }
        if (endpoint.equals("")) {
            HttpUrl base = HttpUrl.parse(ApiClient.CURRENT_BASE);
            endpoint = base.scheme() + "://" + base.host() + ":" + base.port();
        }
        return endpoint;
    }
}
