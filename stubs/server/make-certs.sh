#!/bin/bash
# Makes the stand-in server's TLS files once (they are kept in the repo; the app's HTTP clients outlive a test class,
# so a CA made anew per run would break their trust): ca + server certificate for every *.example host the app names.
# truststore.p12 (the CA) is the JVM's trust store in the tests (pom.xml argLine); server.p12 is the server's key.
set -e
cd "$(dirname "$0")"
PW=standin
rm -f ca.p12 server.p12 truststore.p12 ca.pem server.csr server.pem
SAN="dns:*.example"
for d in $(grep -rhoE 'https?://[a-zA-Z0-9.-]+\.example' ../../src/main/java .. --include=*.java --include=*.kt \
    | sed -E 's#https?://##' | awk -F. 'NF>2{s=$2; for(i=3;i<=NF;i++) s=s"."$i; print s}' | sort -u); do
  SAN="$SAN,dns:*.$d"
done
SAN="$SAN,dns:localhost,ip:127.0.0.1"
keytool -genkeypair -keystore ca.p12 -storetype PKCS12 -storepass $PW -alias ca -keyalg RSA -keysize 2048 \
  -dname "CN=Stand-in server CA" -ext bc:c -validity 7300
keytool -genkeypair -keystore server.p12 -storetype PKCS12 -storepass $PW -alias server -keyalg RSA -keysize 2048 \
  -dname "CN=example" -validity 7300
keytool -certreq -keystore server.p12 -storepass $PW -alias server -file server.csr
keytool -gencert -keystore ca.p12 -storepass $PW -alias ca -infile server.csr -outfile server.pem -validity 7300 \
  -ext "san=$SAN" -ext ku:c=digitalSignature,keyEncipherment -ext eku=serverAuth
keytool -exportcert -keystore ca.p12 -storepass $PW -alias ca -rfc -file ca.pem
keytool -importcert -keystore server.p12 -storepass $PW -alias ca -file ca.pem -noprompt
keytool -importcert -keystore server.p12 -storepass $PW -alias server -file server.pem
keytool -importcert -keystore truststore.p12 -storetype PKCS12 -storepass $PW -alias ca -file ca.pem -noprompt
rm -f ca.p12 ca.pem server.csr server.pem
