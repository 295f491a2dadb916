package com.iiordanov.pubkeygenerator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPublicKeySpec;

/**
 * Stand-in for the SSH key generator, which is not served: it shows no screen. Given an empty
 * "PrivateKey" extra it generates a 2048-bit RSA key pair with java.security; given a key, it keeps
 * it and derives its public key. It returns both as Base64 text ("PrivateKey": PKCS#8, "PublicKey":
 * X.509) with RESULT_OK, or RESULT_CANCELED when the given key cannot be read.
 */
public class GeneratePubkeyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String privateKeyText = getIntent().getStringExtra("PrivateKey");
        try {
            PrivateKey privateKey;
            PublicKey publicKey;
            if (privateKeyText == null || privateKeyText.length() == 0) {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(2048);
                KeyPair pair = generator.generateKeyPair();
                privateKey = pair.getPrivate();
                publicKey = pair.getPublic();
            } else {
                KeyFactory factory = KeyFactory.getInstance("RSA");
                privateKey = factory.generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKeyText, Base64.DEFAULT)));
                RSAPrivateCrtKey rsaKey = (RSAPrivateCrtKey) privateKey;
                publicKey = factory.generatePublic(new RSAPublicKeySpec(rsaKey.getModulus(), rsaKey.getPublicExponent()));
            }
            Intent result = new Intent();
            result.putExtra("PrivateKey", Base64.encodeToString(privateKey.getEncoded(), Base64.NO_WRAP));
            result.putExtra("PublicKey", Base64.encodeToString(publicKey.getEncoded(), Base64.NO_WRAP));
            setResult(RESULT_OK, result);
        } catch (GeneralSecurityException | IllegalArgumentException | ClassCastException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
